/*
 * Lists the course resources of one subject, picked by the "sid" extra, as a paged list that
 * fetches 15 rows per page through ProjectMyPresenter. initView reads the extras and the stored
 * token and asks for page 1, and initData wires up the list, its adapter, and the pull and
 * load-more listeners. Each reply comes back to onScuess, which appends rows, rebuilds the
 * playlist handed to SpeedPlayActivity, and tells the footer whether more pages remain. A row can
 * open the player or send a collect request, and that request's RegistBean reply is shown as a
 * toast.
 */
package io.dcloud.bainuo.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.video.SpeedPlayActivity;
import io.dcloud.bainuo.adapter.CourseResouceAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.CourseResoureBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectItemActivity extends BaseActivity implements Contract.BaseView {

    /**
     * The next page to request. It starts at 1 and only the load-more listener raises it, so pages
     * are asked for in order.
     */
    int page = 1;
    int count = 15;

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.name)
    TextView names;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.li)
    LinearLayout li;


    private String name;
    /**
     * Every row received so far across all pages, in arrival order. The adapter shows this list
     * and item clicks index into it by position.
     */
    private List<CourseResoureBean.DateBean.ListBean> list;
    private ProjectMyPresenter projectMyPresenter;
    /**
     * Sent with every request as the Authorization header, holding the token saved under "token".
     */
    private Map<String, Object> headmap;
    private Map<String, Object> paramap;
    private String class_type;
    private int s_id;
    private CourseResouceAdapter courseResouceAdapter;
    /**
     * The player's playlist, built from list with one entry per row at the same index.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;

    @Override
    protected void initView() {

        Intent intent = getIntent();

        name = intent.getStringExtra("name");
        class_type = intent.getStringExtra("class_type");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        headmap = new HashMap<>();
        headmap.put("Authorization", token);
        // If the "sid" extra is missing this gives 0, and 0 is then sent as s_id.
        s_id = intent.getIntExtra("sid", 0);
        names.setText(name);
        toolbarTitle.setText(class_type);
        projectMyPresenter = new ProjectMyPresenter(this);
        getData(page);
    }

    /**
     * Builds a fresh parameter map on each call. The result arrives later through onScuess or
     * onFaile.
     */
    public void getData(int page) {
        paramap = new HashMap<>();
        paramap.put("s_id", s_id);
        paramap.put("page", page);
        paramap.put("count", count);
        projectMyPresenter.courseGet(paramap, headmap);

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        videoDatas = new ArrayList<>();
        recyclerView.useDefaultLoadMore();
        recyclerView.setLayoutManager(new LinearLayoutManager(ProjectItemActivity.this));
        recyclerView.setLoadMoreListener(loadMoreListener);
        refresh.setOnRefreshListener(refreshListener);
        courseResouceAdapter = new CourseResouceAdapter(1, list);
        recyclerView.setAdapter(courseResouceAdapter);

    }

    /**
     * 刷新的监听
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Only stops the spinner, about 3 seconds after the pull (2000 ms, then another 1000
            // ms). No request is sent and page is left as it is, so the list is not reloaded.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.postDelayed(() -> refresh.setRefreshing(false), 1000);
                }
            }, 2000); // 延时2s
        }
    };

    /**
     * 加载更多的监听
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the delayed call, so the request one second later asks for the
            // following page, for example 2 after the first load-more.
            page += 1;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData(page);
                }
            }, 1000); // 延时1s
        }
    };


    @Override
    public int getActivityLayoutId() {

        return R.layout.activity_project_item;
    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof CourseResoureBean) {
            CourseResoureBean bean = (CourseResoureBean) o;
            CourseResoureBean.DateBean dateBean = bean.getDate();
            if (dateBean != null) {
                // Three cases: a non-empty page is appended, an empty page after earlier rows ends
                // paging, and an empty first page shows the li placeholder.
                if (dateBean.getList().size() > 0) {

                    list.addAll(dateBean.getList());
                    courseResouceAdapter.setNewData(list);
                    if (videoDatas != null) {
                        // The playlist is rebuilt from the whole list rather than from the new
                        // rows only, so after pages of 15 and 4 rows it holds 19 entries matching
                        // list.
                        videoDatas.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        HuodeVideoInfo huodeVideoInfo = new HuodeVideoInfo(list.get(i).getS_name(), list.get(i).getR_url());
                        videoDatas.add(huodeVideoInfo);
                    }
                    // Set again after every page, replacing the earlier listener. It reads list at
                    // click time, so rows from later pages are covered too.
                    courseResouceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            String url = list.get(position).getR_url();
                            list.get(position).getR_at();
                            String sname = list.get(position).getS_name();
                            list.get(position).getP_name();
                            String cid = SharedPreferencesUtil.getInstance(ProjectItemActivity.this).getSP("cid");
                            int sId = list.get(position).getS_id();
                            switch (view.getId()) {
                                case R.id.ready_study:
                                    Intent intent = new Intent(ProjectItemActivity.this, SpeedPlayActivity.class);
                                    intent.putExtra("videoId", url);
                                    intent.putExtra("videoTitle", sname);
                                    // String concatenation makes both extras Strings: a null cid
                                    // becomes the text "null", and an sId of 42 becomes "42".
                                    intent.putExtra("cid", "" + cid);
                                    intent.putExtra("sid", "" + sId);
                                    intent.putExtra("tag", "1");
                                    intent.putExtra("title", name);
                                    // The whole playlist goes to the player along with the clicked
                                    // row's url and title.
                                    intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                                    startActivity(intent);
                                    break;
                                case R.id.cancel_coll:
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("sid", sId);
                                    map.put("name", sname);
                                    map.put("url", url);
                                    projectMyPresenter.collsubject(map, headmap);
                                    break;
                            }


                        }
                    });
                    // The arguments are dataEmpty=false and hasMore=true, so the footer stays
                    // ready to fire loadMoreListener again.
                    recyclerView.loadMoreFinish(false, true);
                } else if (list.size() > 0) {

                    // hasMore=false makes the footer show the end of the list, and load-more
                    // stops.
                    recyclerView.loadMoreFinish(false, false);

                } else {
                    // Nothing was ever loaded, so the li placeholder replaces the subject name.
                    li.setVisibility(View.VISIBLE);
                    names.setVisibility(View.GONE);
                }
            }
        } else if (o instanceof RegistBean) {
            RegistBean registBean = (RegistBean) o;
            ToastUtil.showText(this, registBean.getMsg());

        }

    }

    @Override
    public void onFaile(String msg) {
        // The load-more footer stops and shows the failure instead of loading on.
        recyclerView.loadMoreError(0, msg);
    }
}
