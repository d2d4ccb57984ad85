/*
 * Runs the phone sign-up screen. The user enters an 11-digit number starting with 1, asks for an
 * SMS code, types the code and a password, and picks an education level and a project from wheel
 * pickers. register() then sends all of it through RegistPresenter, which answers through onScuess
 * and onFaile. onScuess tells the project list, the code reply and the sign-up reply apart only by
 * their class, and the project names and ids it loads feed the project picker. A java.util.Timer
 * ticks once a second while the code button is disabled, and a main-thread Handler counts those
 * ticks down from 60.
 */
package io.dcloud.bainuo.activity.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.UserAgreementActivity;
import io.dcloud.bainuo.activity.WebViewActivity;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.base.BaseApp;
import io.dcloud.bainuo.bean.ProjectBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.SmsBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.RegisterPresenter.RegistPresenter;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.MD5Utils;
import io.dcloud.bainuo.util.ToastUtil;
import io.dcloud.bainuo.view.CenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegistActivity extends BaseActivity implements Contract.BaseView {


    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.auto_code)
    EditText autoCode;
    @BindView(R.id.get_auto_code)
    TextView getAutoCode;
    @BindView(R.id.li_auto)
    LinearLayout liAuto;
    @BindView(R.id.ed_pws)
    EditText edPws;
    @BindView(R.id.ch_pws)
    CheckBox chPws;
    @BindView(R.id.li_pws)
    LinearLayout liPws;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.im_phone)
    ImageView imPhone;
    @BindView(R.id.sms)
    TextView sms;
    @BindView(R.id.project)
    TextView project;
    /**
     * Education code sent as "education" and set to the picker index + 1, so the default 2 matches
     * the picker's preselected second item; picking the fourth item (index 3) gives 4.
     */
    private int education1 = 2;
    private SinglePicker<String> picker;
    private List<String> datelist;
    /**
     * Project ids kept in the same order as datelist: the name and the id at index i describe the
     * same project, which onItemPicked relies on to turn a pick into an id.
     */
    private List<Integer> p_idlist;
    private List<ProjectBean.DateBean> date;
    /**
     * Stays 0 until a project is picked and is sent as "pid" as it stands.
     */
    private int project_id;
    private RegistPresenter registPresenter;
    /**
     * Reused on every attempt; each put overwrites the same keys.
     */
    private Map<String, Object> regMap;
    // Empty until the project list has loaded, so the picker says 暂无项目 before then.
    private String[] stringArray = new String[0];
    private Map<String, Object> smsMap;
    /**
     * Null until the first code request, which is why onStop and onDestroy check it before
     * cancelling.
     */
    private Timer timer;


    @Override
    protected void initView() {
        datelist = new ArrayList<>();
        p_idlist = new ArrayList<>();
        regMap = new HashMap<>();
        smsMap = new HashMap<>();
        // Toggling the eye checkbox switches the field between plain text and masked dots and
        // swaps its icon to match; this listener, not onViewClicked, handles ch_pws.
        chPws.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    chPws.setBackground(getDrawable(R.mipmap.yan));
                } else {
                    edPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    chPws.setBackground(getDrawable(R.mipmap.yan_nor));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void initData() {
        toolbarTitle.setText("");
        // The presenter gets this activity as its view, so its replies come back through onScuess
        // and onFaile.
        registPresenter = new RegistPresenter(this);
        registPresenter.start();

    }


    @Override
    public void onScuess(Object result) {
        // Every presenter call reports through this single callback, so the branch is chosen by
        // the result's class.
        if (result instanceof ProjectBean) {
            date = ((ProjectBean) result).getDate();
            // Names and ids are appended together in the same loop, which keeps the two lists
            // index-aligned.
            for (int i = 0; i < date.size(); i++) {
                datelist.add(date.get(i).getP_name());
                p_idlist.add(Integer.valueOf(date.get(i).getP_id()));
            }

            if (datelist != null) {
                // The picker takes an array, so this copy is what lets onEducationPicker(2) show
                // the loaded names.
                stringArray = datelist.toArray(new String[datelist.size()]);
            }
        } else if (result instanceof SmsBean) {
            LogUtils.e(((SmsBean) result).getMsg());
        } else if (result instanceof RegistBean) {
            RegistBean registBean = (RegistBean) result;
            ToastUtil.showTextCenter(this,registBean.getMsg());
            // err 0 means success: the server message shows first, then the fixed success text,
            // and the screen closes. Any other err leaves the form open with only the server
            // message.
            if (registBean.getErr()==0){
                ToastUtil.showTextCenter(this,"注册成功");
                finish();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        // Failures are only logged; no message reaches the user.
        LogUtils.e(msg);
    }


    /**
     * ch_pws is listed here but has no case in the switch, so its clicks only do the checkbox's
     * own toggle.
     */
    @OnClick({R.id.clear, R.id.education, R.id.get_auto_code, R.id.ch_pws, R.id.im_back, R.id.project, R.id.register, R.id.sms, R.id.xieyi, R.id.yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yinsi:
                goTo(WebViewActivity.class);
                break;
            case R.id.clear:
                phone.setText("");
                break;
            case R.id.sms:
                showDialog();
                break;
            case R.id.xieyi:
                goTo(UserAgreementActivity.class);
                break;
            case R.id.education:
                onEducationPicker(1);
                break;
            case R.id.project:
                onEducationPicker(2);
                break;
            case R.id.register:
                register();
                break;
            case R.id.get_auto_code:
                // The empty check and the regex give the same message. The regex needs exactly 11
                // digits starting with 1, so 12345678901 passes, while 1234567890 (10 digits) and
                // 22345678901 fail.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
                } else {
                    if (!phone.getText().toString().matches("^(1)\\d{10}$")) {
                        ToastUtil.showText(BaseApp.mContext, "请输入正确的手机号");


                    } else {
                        smsMap.put("phone", phone.getText().toString());
                        registPresenter.getCode(smsMap);
                        // The first tick comes one second after the request and then one every
                        // second. The button stays disabled until the Handler's countdown turns it
                        // back on.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The TimerTask runs on the Timer's own thread, so it only posts
                                // message 1, and the Handler, created on the main thread, updates
                                // the views.
                                handlers.sendEmptyMessage(1);
                            }
                        }, 1000, 1000);
                        getAutoCode.setEnabled(false);
                    }
                }
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    public void showDialog() {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // doProceed's dismiss is the way out.
        CenterDialog centerDialog = new CenterDialog(this, "", "继续提问", "去查看", 2);
        centerDialog.setCancelable(false);
        centerDialog.show();
        centerDialog.setClicklistener(new CenterDialog.ClickListenerInterface() {
            @Override
            public void doProceed() {
                centerDialog.dismiss();
            }

            @Override
            public void doSure() {
            }
        });
    }


    /**
     * Seconds left on the code button; it counts from 60 down to 0 and is reset to 60 when the
     * countdown ends or the screen stops.
     */
    int time = 60;
    @SuppressLint("HandlerLeak")
    Handler handlers = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Trace: from 60, the first tick shows 59s and the sixtieth shows 0s. The
                // sixty-first cancels the timer, restores the label and turns the button back on,
                // about 61 seconds after the request.
                if (time > 0) {
                    time--;
                    getAutoCode.setText("获取验证码" + "(" + time + "s)");
                } else {
                    timer.cancel();
                    getAutoCode.setText("获取验证码");
                    time = 60;
                    getAutoCode.setEnabled(true);
                }
            }

        }
    };

    public void register() {
        // The checks run in order: phone empty, phone format, code, password. The first that fails
        // shows its toast and nothing is sent.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
        } else {
            if (!phone.getText().toString().matches("^(1)\\d{10}$")) {
                ToastUtil.showText(RegistActivity.this, "请输入正确的手机号");
            } else {
                if (TextUtils.isEmpty(autoCode.getText().toString())) {
                    ToastUtil.showText(RegistActivity.this, "请输入验证码");
                } else {
                    if (TextUtils.isEmpty(edPws.getText().toString())) {
                        ToastUtil.showText(RegistActivity.this, "请输入密码");
                    } else {

                        // The password goes out as the MD5Utils.MD5 result, not as the typed text.
                        String md5Pass = MD5Utils.MD5(edPws.getText().toString());
                        regMap.put("education", education1);
                        regMap.put("phone", phone.getText().toString());
                        regMap.put("code", autoCode.getText().toString());
                        regMap.put("pass", md5Pass);
                        // pname is whatever the project label currently shows, and pid stays 0 if
                        // no project was picked.
                        regMap.put("pname", project.getText().toString());
                        regMap.put("pid", project_id);
                        regMap.put("prothe", "4");
                        registPresenter.starts(regMap);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStop has usually cancelled already; cancelling a java.util.Timer a second time has no
        // effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stopped screen can't show the countdown, so the timer is cancelled rather than left
        // ticking in the background.
        if (timer != null) {
            timer.cancel();
            // The countdown ends here, so a new code can be asked for on return.
            getAutoCode.setText("获取验证码");
            time = 60;
            getAutoCode.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_regist;
    }

    public void onEducationPicker(int type) {
        String no;
        String zhong;
        String da;
        String ben;
        String yan;
        // Labels follow the device language: the Chinese set is used if the default language's
        // display name contains 中文, otherwise English. The order is the same either way, so
        // index-based codes don't change.
        boolean cn = Locale.getDefault().getDisplayLanguage().contains("中文");
        if (cn) {
            no = "无学历";
            zhong = "中专";
            da = "大专";
            ben = "本科";
            yan = "研究生";
        } else {
            no = "No record";
            zhong = "technical secondary school";
            da = "junior college";
            ben = "regular college course";
            yan = "graduate student";
        }
        // A new picker is built on every call. Type 1 starts on the second item to match
        // education1's default of 2, and type 2 starts on the first project.
        if (type == 1) {
            picker = new SinglePicker<>(this, new String[]{no, zhong, da, ben, yan});
            picker.setSelectedIndex(1);
        } else if (type == 2) {
            picker = new SinglePicker<>(this, stringArray);
            picker.setSelectedIndex(0);
        }


        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(getResources().getColor(R.color.text_gray));
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(getResources().getColor(R.color.lan));
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(getResources().getColor(R.color.lan));
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLACK);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(320);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                if (type == 1) {
                    // Index 0 (no record) gives 1 and index 4 (graduate) gives 5.
                    education1 = index + 1;
                    education.setText(item);
                } else if (type == 2) {
                    project.setText(item);
                    // The index maps straight into p_idlist because the picker's items come from
                    // stringArray, which was copied from datelist in the same order.
                    project_id = p_idlist.get(index);
                }

            }
        });
        // the education picker has fixed items and does not depend on the project list
        if (type == 1 || stringArray.length > 0) {
            picker.show();
        } else {
            ToastUtil.showText(RegistActivity.this, "暂无项目");
        }

    }
}
