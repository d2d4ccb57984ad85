/*
 * Runs a timed practice session over one chapter's questions: it requests the chapter through
 * BankListPresenter, shows each question as a ViewPager page and counts elapsed seconds. Intent
 * extras plus the saved token and cid identify the chapter, and the presenter answers in onScuess
 * or onFaile. An intro popup, shown on the first window focus, starts the timer and reveals the
 * pager. Local broadcasts move between pages, and a non-empty set from the adapter's getMap
 * decides whether leaving asks for confirmation. Hand-in passes counts, the set and the question
 * list to ResultReportActivity, while the static question list and type-index lists are shared
 * state refilled on each successful load.
 */
package io.dcloud.bainuo.activity.bank;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ItemAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.fragment.bank.QuestionItemFragment;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.bainuo.util.Arith;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;
import io.dcloud.bainuo.view.ConfirmDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 做题
 */
public class DoExerciseActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.handin)
    TextView handin;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.answer_sheet)
    TextView answerSheet;
    @BindView(R.id.index)
    TextView index;

    /**
     * Static, so every instance and any class reading DoExerciseActivity.list see the same list;
     * onScuess clears and refills it in place rather than replacing it, and it is handed to the
     * report and answer-sheet screens through a Serializable cast.
     */
    public static List<ChaperBean.DateBean.ListBean> list = new ArrayList<>();
    /**
     * These four lists hold the positions in list of questions with t_type 0, 1, 2 and 3 (typedan,
     * typeduo, typepan, typepei); onScuess rebuilds them, and only their sizes are passed to the
     * next screens.
     */
    public static List<Integer> typedan;
    public static List<Integer> typeduo;
    public static List<Integer> typepan;
    public static List<Integer> typepei;
    /**
     * Request body and headers for the chapter load; examAdd builds its own local maps with the
     * same names instead of reusing these.
     */
    private HashMap<String, Object> map;
    private HashMap<String, Object> headmap;
    private BankListPresenter bankListPresenter;
    /**
     * Lets the intro popup appear only on the first window-focus gain, not each time focus
     * returns.
     */
    boolean isFirst = true;
    private String s_id;
    private String n_id;
    /**
     * Question count from the intent, default 1; used only as the denominator in the intro popup,
     * while the toolbar shows the loaded list's size.
     */
    private int num;
    private String cid;
    private String title;
    private ItemAdapter pagerAdapter;
    /**
     * Set by examAdd: div is the correct-to-total ratio and rate its whole-number percentage as a
     * string.
     */
    private double div;
    private String rate;
    private int scrollState;

    @Override
    protected void initView() {
        toolbarTitle.setTextSize(16);
    }

    @Override
    protected void initData() {
        map = new HashMap<>();
        headmap = new HashMap<>();
        typeduo = new ArrayList<>();
        typedan = new ArrayList<>();
        typepan = new ArrayList<>();
        typepei = new ArrayList<>();

        // The token goes into the Authorization header; cid is kept for the adapter, the record
        // upload and the report.
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        headmap.put("Authorization", token);
        Intent intent = getIntent();
        s_id = intent.getStringExtra("s_id");
        n_id = intent.getStringExtra("n_id");
        title = intent.getStringExtra("title");
        num = intent.getIntExtra("num", 1);

        map.put("s_id", s_id);
        map.put("n_id", n_id);
        bankListPresenter = new BankListPresenter(this);
        // The reply arrives through onScuess or onFaile, which fill list or report the failure.
        bankListPresenter.chapter(map, headmap);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.leyikao.jumptonext");
        intentFilter.addAction("com.leyikao.jumptopage");
        // onDestroy unregisters this same receiver instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, intentFilter);
        // Stays hidden until the start button in the intro popup is tapped.
        vp.setVisibility(View.GONE);
    }

    //自定义一个广播接收器,接收对题目切换的通知
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions added in initData reach this receiver; jumptopage reads the
            // target position from the "index" extra, default 0.
            if (intent.getAction().equals("com.leyikao.jumptonext")) {
                jumpToNext();
            } else if (intent.getAction().equals("com.leyikao.jumptopage")) {
                int index = intent.getIntExtra("index", 0);
                jumpToPage(index);
            }
        }
    };

    /**
     * 切换下一题
     */
    public void jumpToNext() {
        // ViewPager clamps the target to the adapter's range, so on the last question this leaves
        // the page unchanged.
        int currentItem = vp.getCurrentItem();
        vp.setCurrentItem(currentItem + 1);
    }

    /**
     * 切换到指定页面
     */
    public void jumpToPage(int index) {
        vp.setCurrentItem(index);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_do_exercise;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst = false;
            getPopupWindow();
        }
    }

    /**
     * Shows the start popup centred on screen and dims the activity to half opacity while it is
     * up; the popup is not focusable and touches outside it do not dismiss it.
     */
    private void getPopupWindow() {
        View popupView = View.inflate(this, R.layout.activity_do_exers, null);//弹窗布局
        int width = ActionBar.LayoutParams.WRAP_CONTENT;
        int height = ActionBar.LayoutParams.MATCH_PARENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setTouchable(true);//设置PopupWindow可触摸
        popupWindow.setFocusable(false);//设置非PopupWindow区域可触摸
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        TextView num1 = popupView.findViewById(R.id.num);
        TextView doti = popupView.findViewById(R.id.do_ti);
        // Uses the intent count, since the chapter may not have loaded by the time the popup
        // appears.
        num1.setText("1" + "/" + num);

        //在pop每次消失时设置界面背景透明度恢复为1
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // If the chapter has not arrived yet, a loading indicator stays up until onScuess or
        // onFaile dismisses it; then the timer starts, the dim is lifted and the pager is shown.
        doti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    if (list.size() == 0) {
                        showLoading();
                    }
                    popupWindow.dismiss();
                }
                startCounter();
                backgroundAlpha(1f);
                vp.setVisibility(View.VISIBLE);
            }
        });
        // Dims only if showAtLocation put the popup on screen; dismissal restores alpha 1 through
        // the listener above.
        if (popupWindow.isShowing()) {
            backgroundAlpha(0.5f);
        }
    }

    /**
     * 设置界面背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, content included; FLAG_BLUR_BEHIND is
        // added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onScuess(Object msg) {
        // A ChaperBean carries the chapter's questions; a RegistBean has its message logged and
        // closes the screen.
        if (msg instanceof ChaperBean) {
            ChaperBean chaperBean = (ChaperBean) msg;
            List<ChaperBean.DateBean.ListBean> daList = chaperBean.getDate().getList();
            if (list != null) {
                list.clear();
            }
            dismissLoading();
            list.addAll(daList);
            // index and toolbarTitle together read as "current/total", e.g. "1" and "/20" for a
            // 20-question chapter; the null checks cover a reply arriving after the views are
            // unbound.
            if (index != null) index.setText("1");
            if (toolbarTitle != null) toolbarTitle.setText("/" + list.size());
            vp.setCurrentItem(0);//数据更新之前默认起始页就面是0
            // A new adapter is built on each load, and setId hands it the ids its pages need
            // before it is attached.
            pagerAdapter = pager(list);
            pagerAdapter.setId(n_id, s_id, cid);
            vp.setAdapter(pagerAdapter);
            vp.setCurrentItem(0);
            pagerAdapter.notifyDataSetChanged();
            // Keeps the "current/total" counter in step with swipes and broadcast jumps; position
            // 4 shows "5".
            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    index.setText((position + 1) + "");
                    toolbarTitle.setText("/" + list.size());

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    scrollState = state;
                }
            });
            // Cleared before rebuilding so they match the new list; t_type values outside 0 to 3
            // land in none of the four.
            if (typedan != null) {
                typedan.clear();
            }
            if (typeduo != null) {
                typeduo.clear();
            }
            if (typepan != null) {
                typepan.clear();
            }
            if (typepei != null) {
                typepei.clear();
            }
            // Example: t_type values [0, 0, 1, 2] give typedan [0, 1], typeduo [2], typepan [3]
            // and an empty typepei.
            for (int i = 0; i < list.size(); i++) {
                int t_type = list.get(i).getT_type();
                if (t_type == 0) {
                    typedan.add(i);
                } else if (t_type == 1) {
                    typeduo.add(i);
                } else if (t_type == 2) {
                    typepan.add(i);
                } else if (t_type == 3) {
                    typepei.add(i);

                }
            }

        } else if (msg instanceof RegistBean) {
            LogUtils.e(((RegistBean) msg).getMsg());
            finish();
        }


    }

    /** The pages of the questions, one QuestionItemFragment each. */
    protected ItemAdapter pager(List<ChaperBean.DateBean.ListBean> list) {
        return new ItemAdapter(getSupportFragmentManager(), list);
    }

    /**
     * 进入记录生成
     */
    public void examAdd() {
        // The correct count dui comes from the adapter, and rate is derived from dui over the
        // question count.
        int dui = pagerAdapter.getDui();
        pagerAdapter.getDuiFen();
        pagerAdapter.getCuoFen();
        // Arith.div is called with 2 as its last argument; the result times 100 is rounded half-up
        // to two places, then to a whole number. Example: if div is 0.67, div * 100 may be
        // 67.00000000000001, setScale gives 67.0 and rate becomes "67".
        div = Arith.div(dui, list.size(), 2);
        BigDecimal bigDecimal = new BigDecimal(div * 100);
        double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        rate = String.valueOf(Math.round(doubleValue));
        //header
        Map<String, Object> headmap = new HashMap<String, Object>();
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        headmap.put("Authorization", token);

        // Record body: the ids, the chapter title, the correct count as total, state "1" and rate.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sid", s_id);
        map.put("nid", n_id);
        map.put("cid", cid);
        map.put("name", title);
        map.put("total", dui);
        map.put("state", "1");
        map.put("rate", rate);
        BankListPresenter examAddPresenter = new BankListPresenter(this);
        // A fresh presenter sends the record; its reply also comes back to this activity's
        // onScuess or onFaile.
        examAddPresenter.examAdd(map, headmap);
    }

    /**
     * 返回
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // pagerAdapter stays null until a chapter loads.
        if (pagerAdapter != null) {
            HashSet<String> map = pagerAdapter.getMap();
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // A non-empty set makes back ask for confirmation; an empty one just closes
                    // the screen. Returning true consumes the key so the default back handling
                    // does not also run.
                    if (map.size() > 0) {
                        back();
                    } else {
                        finish();
                    }
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        } else {
            // Before the chapter has loaded, or after its load failed, keys act as usual.
            return super.onKeyDown(keyCode, event);
        }

    }

    public void back() {
        // Cancel only closes the dialog and confirm calls examAdd; the activity stays open either
        // way.
        final AlertDialog finalAlertDialog = new AlertDialog.Builder(this).setMessage(R.string.baocun).setNegativeButton(R.string.quxiao, null).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                examAdd();

            }
        }).create();
        // Colours are set in onShow because getButton returns the buttons only once the dialog has
        // been shown.
        finalAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                finalAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.lan));
                finalAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textgray));
            }
        });
        finalAlertDialog.show();
    }

    @Override
    public void onFaile(String msg) {
        // Also clears the loading indicator the start tap may have shown.
        dismissLoading();
        ToastUtil.showText(this, msg);
    }

    @OnClick({R.id.im_back, R.id.handin, R.id.time, R.id.answer_sheet})
    public void onViewClicked(View view) {
        // The time view is bound to this handler but does nothing on click.
        switch (view.getId()) {
            case R.id.im_back:
                if (pagerAdapter != null) {
                    HashSet<String> map = pagerAdapter.getMap();
                    // Same rule as the hardware back key, with an extra null check on the set.
                    if (map != null && map.size() > 0) {
                        back();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                break;
            case R.id.handin:
                // pagerAdapter is assigned only in onScuess: before the chapter has loaded there is
                // nothing to hand in.
                if (pagerAdapter == null) {
                    break;
                }
                // Read once here and captured by the dialog callback below.
                final int num = pagerAdapter.getNum();
                int dui = pagerAdapter.getDui();
                int duifen = pagerAdapter.getDuiFen();
                final int cuofen = pagerAdapter.getCuoFen();
                // The timer pauses while the confirm dialog is up; cancel resumes it, and confirm
                // leaves it stopped so the time text passed on is final.
                stopCounter();
                // Example: with 20 questions and num 15, the message shows 15 done and 5 not done.
                final ConfirmDialog confirmDialog = new ConfirmDialog(DoExerciseActivity.this, "已做:" + num + "题  未做:  " + (list.size() - num) + "题", "取消", "确定");
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doProceed() {
                        confirmDialog.dismiss();
                        startCounter();
                    }

                    @Override
                    public void doSure() {
                        confirmDialog.dismiss();
                        // The report gets the time text, ids, per-type counts, the adapter's set,
                        // the whole question list and the scores; this screen then finishes.
                        HashSet<String> map = pagerAdapter.getMap();
                        Intent intent = new Intent(DoExerciseActivity.this, ResultReportActivity.class);
                        intent.putExtra("time", time.getText().toString());
                        intent.putExtra("title", title);
                        intent.putExtra("sid", s_id);
                        intent.putExtra("nid", n_id);
                        intent.putExtra("cid", cid);
                        intent.putExtra("dansize", typedan.size());
                        intent.putExtra("duosize", typeduo.size());
                        intent.putExtra("pansize", typepan.size());
                        intent.putExtra("peisize", typepei.size());
                        intent.putExtra("map", map);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("dui", dui + "");
                        intent.putExtra("duifen", duifen);
                        intent.putExtra("cuofen", cuofen);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case R.id.time:
                break;
            case R.id.answer_sheet:
                // Ignored until a chapter has loaded.
                if (pagerAdapter == null) {
                    break;
                }
                HashSet<String> map = pagerAdapter.getMap();
                Intent intent = new Intent(DoExerciseActivity.this, AnswerSheetActivity.class);
                intent.putExtra("dansize", typedan.size());
                intent.putExtra("duosize", typeduo.size());
                intent.putExtra("peisize", typepei.size());
                intent.putExtra("pansize", typepan.size());
                intent.putExtra("map", map);
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);

                break;
        }
    }

    /**
     * 做题计时
     */
    int times = 0;

    /**
     * Queues the first tick one second ahead; each tick queues the next one.
     */
    public void startCounter() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void stopCounter() {
        // Removes every pending message on this handler, which ends the tick chain; times is not
        // reset, so a restart continues from the same count.
        handler.removeCallbacksAndMessages(null);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                times++;
                // Example: times 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05";
                // hours are not wrapped, so the first field just grows.
                int hour = times / 3600;    //时
                int minute = (times % 3600) / 60;   //分
                int second = times % 60;    //秒
                String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
                // The null check covers a tick that arrives after the bound views are cleared.
                if (time != null) time.setText(timeStr);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the tick chain and the receiver so neither acts on this screen after destruction;
        // QuestionItemFragment.clear is also called here.
        stopCounter();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        QuestionItemFragment.clear();
        finish();
        super.onDestroy();
    }
}
