/*
 * Shows the user's collected courses, fetched once with the stored token through
 * RecodeCoursePresenter, and shows an empty-state image and text when there are none. A row can
 * open the video player with the whole collection as its playlist, or send a cancel request.
 * Cancel requests are queued in cancelling. Each RegistBean reply takes the oldest entry, drops
 * that row from both list and the playlist, and restores the empty state when the list runs out.
 */
package io.dcloud.bainuo.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.video.SpeedPlayActivity;
import io.dcloud.bainuo.adapter.RecodeCourseAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.RecodeCourseBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ProjectFragmentPresenter.RecodeCoursePresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RecodeActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;


    /**
     * Collected rows in display order. Clicks, cancels and the playlist all use its positions.
     */
    private List<RecodeCourseBean.DataBean.ListBean> list;
    private RecodeCourseAdapter recodeCourseAdapter;
    private RecodeCoursePresenter recodeCoursePresenter;
    private Map<String, Object> headmap;
    /**
     * One map shared by every cancel request; "id" is overwritten on each child click before the
     * request goes out.
     */
    private Map<String, Object> paramap;
    private String cid;
    /**
     * The player's playlist, built from list in the same order, so index i in both names the same
     * row.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;

    @Override
    protected void initView() {
        toolbarTitle.setText("课程收藏");
        img.setBackgroundResource(R.mipmap.soucang);

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        recodeCourseAdapter = new RecodeCourseAdapter(1, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recodeCourseAdapter);
        videoDatas = new ArrayList<>();
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        headmap = new HashMap<>();
        headmap.put("Authorization", token);
        paramap = new HashMap<>();
        recodeCoursePresenter = new RecodeCoursePresenter(this);
        // This is the only fetch; its reply arrives in onScuess as a RecodeCourseBean.
        recodeCoursePresenter.recodeCourse(headmap);

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_recode;
    }


    @OnClick({R.id.im_back, R.id.toolbar_right_test})
    public void onViewClicked(View view) {
        // Clicks on toolbar_right_test also reach this method but match no case, so they do
        // nothing.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    // The rows whose cancel has been sent, in the order sent; each reply takes the first one.
    private final LinkedList<RecodeCourseBean.DataBean.ListBean> cancelling = new LinkedList<>();

    @Override
    public void onScuess(Object o) {
        if (o instanceof RecodeCourseBean) {
            RecodeCourseBean bean = (RecodeCourseBean) o;
            RecodeCourseBean.DataBean dataBean = bean.getData();
            // The empty state depends on total, not on the list size: a total of 0 shows the image
            // and text, and anything above 0 hides them.
            if (dataBean.getTotal() > 0) {
                shoucang.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                list.addAll(dataBean.getList());
                recodeCourseAdapter.setNewData(list);
                // Adds one playlist entry per row, using the collected name and url, in list
                // order.
                for (int i = 0; i < list.size(); i++) {
                    HuodeVideoInfo huodeVideoInfo = new HuodeVideoInfo(list.get(i).getColl_name(), list.get(i).getColl_url());
                    videoDatas.add(huodeVideoInfo);
                }
                recodeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int coll_id = list.get(position).getColl_id();
                        String coll_url = list.get(position).getColl_url();
                        String coll_name = list.get(position).getColl_name();
                        int coll_sid = list.get(position).getColl_sid();
                        String class_type = SharedPreferencesUtil.getInstance(RecodeActivity.this).getSP("class_type");
                        // Written before the switch, so opening the player also updates "id" in
                        // paramap, but only the cancel branch sends it.
                        paramap.put("id", coll_id);
                        switch (view.getId()) {
                            case R.id.ready_study:
                                Intent intent = new Intent(RecodeActivity.this, SpeedPlayActivity.class);
                                intent.putExtra("videoId", coll_url);
                                intent.putExtra("videoTitle", coll_name);
                                intent.putExtra("cid", "" + cid);
                                intent.putExtra("sid", "" + coll_sid);
                                intent.putExtra("tag", "1");
                                intent.putExtra("title", class_type);
                                intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                                startActivity(intent);
                                break;
                            case R.id.cancel_coll:
                                // Saved so the RegistBean response knows which row to drop.
                                cancelling.add(list.get(position));
                                recodeCoursePresenter.cancelCourse(headmap, paramap);
                                break;
                        }
                    }
                });
                // Plain row taps do nothing; only the child views handled above act.
                recodeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });

            } else {
                shoucang.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
            }

        } else if (o instanceof RegistBean) {
            RegistBean registBean = (RegistBean) o;
            ToastUtil.showText(RecodeActivity.this, registBean.getMsg());
            // Replies are matched to requests by order, so the first reply takes the first queued
            // row. If the queue is empty, poll returns null.
            RecodeCourseBean.DataBean.ListBean cancelled = cancelling.poll();
            // An err of 0 marks success. Any other code only shows the toast, and the queued row
            // has still been taken off.
            if (registBean.getErr() == 0) {
                // The row leaves the list and the playlist, which share positions.
                int index = list.indexOf(cancelled);
                // An index of -1 leaves both list and the playlist untouched.
                if (index >= 0) {
                    list.remove(index);
                    videoDatas.remove(index);
                    recodeCourseAdapter.setNewData(list);
                }
                if (list.size() == 0) {
                    shoucang.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                }


            }
        }
    }

    @Override
    public void onFaile(String msg) {

    }
}
