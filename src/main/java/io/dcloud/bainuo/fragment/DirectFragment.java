/*
 * Shows a paged list of live courses and opens the live player for a tapped course. onStart,
 * pull-to-refresh and load-more all go through getData, whose presenter replies return to onScuess
 * or onFaile. onScuess tells replies apart by type: a LiveListBean fills the list the adapter
 * holds, and a MyPersonalBean supplies the avatar path and viewer name. A tap on an item's live
 * area parses the course's client URL into room, user and password fields. It then logs into the
 * DWLive SDK, and on success starts LivePlayActivity with a state worked out from the course's
 * start and end times.
 */
package io.dcloud.bainuo.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.popup.LoginPopupWindow;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.LiveListAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.LiveListBean;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.LivePresenter.LiveDirePresenter;
import io.dcloud.bainuo.util.DateUtil;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectFragment extends BaseFragment implements Contract.BaseView {

    @BindView(R.id.feiji)
    ImageView feiji;
    /**
     * Counts the grants seen by requestpermission; reaching 3 starts intent.
     */
    private int grantNum;
    /**
     * Built in the login callback; requestpermission starts whatever it holds, so it must be set
     * first.
     */
    private Intent intent;
    /**
     * Minimum milliseconds between two accepted taps on an item's live area.
     */
    public static final long TIME_INTERVAL = 1000L;

    private View mRoot;

    @BindView(R.id.recy)
    SwipeRecyclerView recy;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private LiveDirePresenter liveDirePresenter;
    private List<LiveListBean.DataBean.ListBean> list;
    /**
     * Zero-based page index; onScuess reads it to decide between replacing and appending rows, so
     * it must be set before the fetch runs.
     */
    int page = 0;
    int count = 20;//每页请求的数量
    /**
     * Keys looked up in the parsed URL map; passwardStr is also the separator inside the userid
     * value.
     */
    String passwardStr = "密码";
    String userIdStr = "userid";
    String roomIdStr = "roomid";
    String viewNameStr = "viewername";
    private LiveListAdapter liveListAdapter;
    private RxPermissions rxPermissions;
    /**
     * Filled from the profile reply and used as the avatar path and the login viewer name.
     */
    private String stu_file;
    private String stu_name;
    private String live_instructor;
    /**
     * Start and end values of the tapped course, turned into dates by DateUtil.timedate.
     */
    private int live_lat;
    private int live_eat;
    private String roomid;
    private String userId;
    private String viewname;
    private String passward;
    private int live_states;
    private LoginPopupWindow loginPopupWindow;
    /**
     * Query parameters of the last tapped URL, or null when it had fewer than two.
     */
    Map<String, String> map;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from the first page, so the reply replaces the rows instead of adding
        // to them.
        page = 0;
        getData(page);
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);//动态权限适配
    }

    @Override
    protected void initView(View view) {
        imBack.setVisibility(View.GONE);//隐藏返回键
        toolbarTitle.setText("直播");
        list = new ArrayList<>();
        // Activity and fragment callbacks fill the list and the adapter holds the same instance,
        // so onScuess changes the rows by changing this list.
        liveDirePresenter = new LiveDirePresenter(this);
        recy.useDefaultLoadMore();
        recy.setLayoutManager(new LinearLayoutManager(getContext()));

        recy.setLoadMoreListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        liveListAdapter = new LiveListAdapter(1, list);
        recy.setAdapter(liveListAdapter);

    }

    //上下拉加载
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped when the delayed fetch starts, not when its result arrives.
            // The counter goes back to 0 first, so the reply replaces the rows.
            recy.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                    page = 0;
                    getData(page);

                }
            }, 1000);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The counter moves on at once, but the fetch reads the field only when the runnable
            // runs one second later.
            page++;
            recy.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData(page);
                }
            }, 1000);
        }
    };


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_direct;
    }

    /**
     * Sends the stored token as the Authorization header, along with the page, the page size and
     * fixed coll and rule values.
     */
    public void getData(int page) {

        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> header = new HashMap<>();

        header.put("Authorization", token);
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("count", count);
        data.put("coll", "3");
        data.put("rule", "1");
        liveDirePresenter.LiveList(data, header);
        // Both presenter calls share the header; their replies arrive separately in onScuess.
        liveDirePresenter.postCode(header);
    }

    /**
     * The consumer runs once per permission, and only granted ones raise the count.
     */
    public void requestpermission() {
        rxPermissions.requestEach(

                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            ELog.i("tag", "permission granted:" + permission.name);
                            grantNum++;
                            if (grantNum == 3) {
                                ELog.i("tag", "all permission is granted:");
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    @Override
    public void onFaile(String msg) {

        LogUtils.e("gfdsdf" + msg);
        // The load-more footer stops and shows the failure; a refresh starts again from page 0.
        if (recy != null) {
            // loadMoreError takes an error code and the message shown in the footer.
            recy.loadMoreError(0, msg);
        }

    }

    @Override
    public void onScuess(Object obj) {
        if (obj instanceof LiveListBean) {
            LiveListBean.DataBean data = ((LiveListBean) obj).getData();
            // A reply for the first page empties the list before its rows are added.
            if (page == 0) {
                if (list != null) {
                    list.clear();
                    liveListAdapter.setNewData(list);
                }
            }
            if (data != null) {
                final List<LiveListBean.DataBean.ListBean> list1 = data.getList();
                // A non-empty page hides reLayout, appends its rows and refreshes the adapter.
                if (list1 != null && list1.size() > 0) {
                    reLayout.setVisibility(View.GONE);
                    list.addAll(list1);
                    liveListAdapter.setNewData(list);

                    // The listener is set again on every non-empty page; it reads the accumulated
                    // list at tap time, so a position indexes all loaded rows.
                    liveListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // These course fields are read on any child click, before the view id
                            // is checked.
                            final String live_clienturl = list.get(position).getLi_class().getLive_clienturl();
                            live_instructor = list.get(position).getLi_class().getLive_instructor();
                            live_lat = list.get(position).getLi_class().getLive_lat();
                            live_eat = list.get(position).getLi_class().getLive_eat();
                            switch (view.getId()) {
                                case R.id.re_live:
                                    long curTime = System.currentTimeMillis();
                                    // Example: taps at 5000 ms and 5800 ms differ by 800, which is
                                    // not over 1000, so the second is ignored; a tap at 6100 ms
                                    // differs by 1100 and is accepted.
                                    if (curTime - mLastClickTime > TIME_INTERVAL) {
                                        mLastClickTime = curTime;

                                        map = parseUrl(live_clienturl);
                                        // Login is attempted only when the URL had at least two
                                        // parameters.
                                        if (map != null) {
                                            initEditTextInfo();
                                            doLiveLogin();
                                        }

                                    }
                                    break;
                            }

                        }
                    });


                    if (recy != null) {
                        // The arguments tell the footer that the page had data and that more pages
                        // may follow.
                        recy.loadMoreFinish(false, true);
                    }
                } else {
                    if (recy != null) {
                        // An empty later page marks the end of the list; an empty first page
                        // leaves the footer and reLayout as they were.
                        if (page > 0) {
                            recy.loadMoreFinish(false, false);
                        }
                    }
                }
            }
        } else if (obj instanceof MyPersonalBean) {
            List<MyPersonalBean.ListBean> stu = ((MyPersonalBean) obj).getList();
            if (null != stu && stu.size() > 0) {
                // Each entry overwrites the two fields, so the last entry wins.
                for (int i = 0; i < stu.size(); i++) {
                    stu_file = stu.get(i).getStu_file();
                    stu_name = stu.get(i).getStu_phone();
                }
            }
        }

    }

    /**
     * Time of the last accepted tap; starting at 0, it lets the first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Needs roomid, userId and passward from initEditTextInfo and stu_name from the profile reply.
     * The result arrives later through the listener, which must be registered before startLogin.
     */
    private void doLiveLogin() {
        mRoot = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomid);
        loginInfo.setUserId(userId);
        loginInfo.setViewerName(stu_name);
        loginInfo.setViewerToken(passward);
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {

                writeSharePreference();
                String class_type = SharedPreferencesUtil.getInstance(getContext()).getSP("class_type");
                intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("headurl", "http://" + stu_file);//头像
                intent.putExtra("name", live_instructor);
                intent.putExtra("class_type", class_type);//区分直播的类型

                //判断当前时间在开课前或者结课后，在讲课中
                String curDate = DateUtil.getCurDate();//当前时间
                String startDate = DateUtil.timedate(live_lat + "");//开讲时间
                String endDate = DateUtil.timedate(live_eat + "");//结课时间


                int startCurP = DateUtil.timeCompare(curDate, startDate);
                int endCurP = DateUtil.timeCompare(curDate, endDate);
                // By this mapping, a result of 3 against the start time means not started, 1
                // against the start with 3 against the end means in progress, and 1 against the
                // end means ended.
                if (startCurP == 3) {
                    live_states = 0;
                } else if (startCurP == 1 && endCurP == 3) {
                    live_states = 1;
                } else if (endCurP == 1) {
                    live_states = 2;
                }
                intent.putExtra("states", live_states);//1在讲中、2课程结束、0未开讲

                startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
                // The message goes through toastOnUiThread, which can be called from any thread.
                toastOnUiThread(e.getLocalizedMessage());
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    protected boolean checkOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 在主线程提示用户
     */
    public void toastOnUiThread(final String msg) {
        // Off the main thread, the toast is posted to the main looper's handler.
        if (!checkOnMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText(getContext(), msg);
                }
            });
        } else {
            ToastUtil.showText(getContext(), msg);
        }
    }

    private void dismissPopupWindow() {
        // The check and the dismissal both run on the UI thread; nothing happens when no popup is
        // showing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loginPopupWindow != null && loginPopupWindow.isShowing()) {
                    loginPopupWindow.dismiss();
                }
            }
        });
    }


    private void writeSharePreference() {
        // Saves the parsed user and room ids; the name and password keys get fixed values.
        SharedPreferencesUtil.getInstance(getContext()).putSP("liveuid", userId);
        SharedPreferencesUtil.getInstance(getContext()).putSP("liveroomid", roomid);
        SharedPreferencesUtil.getInstance(getContext()).putSP("liveusername", "s");
        SharedPreferencesUtil.getInstance(getContext()).putSP("livepassword", "1");


    }

    private void initEditTextInfo() {

        if (map.containsKey(roomIdStr)) {
            roomid = map.get(roomIdStr);
        }
        if (map.containsKey(userIdStr)) {
            // Example: for the value "abc " + passwardStr + ":xyz", the piece before the
            // separator, "abc", becomes userId. Without the separator the whole value is used.
            String[] split = map.get(userIdStr).split(" " + passwardStr);
            for (int i = 0; i < split.length; i++) {
                if (split.length > 0) {
                    userId = split[0];
                }
            }

        }
        if (map.containsKey(viewNameStr)) {
            viewname = map.get(viewNameStr);
        }
        if (map.containsKey(userIdStr)) {
            // The loop leaves the last piece, so the same example gives "xyz". With no separator
            // the whole value becomes the password as well.
            String[] split = map.get(userIdStr).split(passwardStr + ":");
            for (int i = 0; i < split.length; i++) {
                passward = split[i];
            }

        }


    }


    /**
     * 功能描述: 解析地址中的参数，参数少于两个时返回null
     */
    private Map<String, String> parseUrl(String url) {
        Map<String, String> liveInfo = new HashMap<String, String>();
        // The text after the first '?' is used; without one, indexOf returns -1 and the whole
        // string is kept.
        String mHttpParameters = url.substring(url.indexOf("?") + 1, url.length());
        String[] paramList = mHttpParameters.split("&");
        if (paramList.length < 2) {
            return null;
        }
        for (String liveParam : paramList) {
            // A piece without '=' maps to an empty value; for "a=b=c" only "a" and "b" are used.
            String[] liveInfoTmp = liveParam.split("=");
            if (liveInfoTmp.length < 2) {
                liveInfo.put(liveInfoTmp[0], "");
                LogUtils.e(liveInfoTmp[0]);
            } else {
                LogUtils.e(liveInfoTmp[0] + "=======" + liveInfoTmp[1]);
                liveInfo.put(liveInfoTmp[0], liveInfoTmp[1]);
            }
            // Each piece is also split on passwardStr and every part is added as a key with an
            // empty value. A piece without the marker is stored whole, next to its parsed key.
            String[] split = liveParam.split("密码");
            for (int i = 0; i < split.length; i++) {
                liveInfo.put(split[i], "");
            }
        }


        return liveInfo;
    }



}
