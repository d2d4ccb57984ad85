/*
 * Shows the user's course page: initData reads cid and token from shared preferences and asks
 * ProjectMyPresenter for the course list and the study time, sending the token as an Authorization
 * header. onScuess tells the two replies apart by type. A CourseBean fills the RecyclerView with
 * subjects or shows the empty-state image and text. A CourseTimeBean sets the time text. Three
 * entry rows open other activities through onViewClicked, and the views come from the ButterKnife
 * binding class.
 */
package io.dcloud.bainuo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.course.MyCourseActivity;
import io.dcloud.bainuo.activity.course.ProjectDetailActivity;
import io.dcloud.bainuo.activity.course.RecodeActivity;
import io.dcloud.bainuo.activity.video.DownloadListActivity;
import io.dcloud.bainuo.adapter.MyCourseAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.CourseBean;
import io.dcloud.bainuo.bean.CourseTimeBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.bainuo.util.DateUtil;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectFragment extends BaseFragment implements Contract.BaseView {

    /**
     * Created in initData, which makes both requests, so it is null until initData has run.
     */
    private ProjectMyPresenter projectMyPresenter;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.li_listener)
    LinearLayout liListener;
    @BindView(R.id.li_recode)
    LinearLayout liRecode;
    @BindView(R.id.li_off_line)
    LinearLayout liOffLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> headerMap = new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        // cid + "" always puts a String in the map; a null cid would be sent as the text "null".
        map.put("cid", cid + "");
        headerMap.put("Authorization", token);
        // The presenter gets this fragment as its Contract.BaseView, and the replies it reports
        // arrive in onScuess or onFaile.
        projectMyPresenter = new ProjectMyPresenter(this);
        projectMyPresenter.courseCid(map, headerMap);
        projectMyPresenter.getTime(headerMap);
        // Only the layout manager is set here; onScuess sets the adapter once a non-empty course
        // list comes back.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initView(View view) {
        // The back control is hidden, though it keeps a click binding; onViewClicked has no case
        // for im_back, so a click on it does nothing.
        imBack.setVisibility(View.GONE);
        // This is the default empty-state text; onScuess replaces it with another message when the
        // course list is empty.
        shoucang.setText("暂无课程");
        toolbarTitle.setText("我的课程");
        img.setBackgroundResource(R.mipmap.noti);
    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_project;
    }

    /**
     * Each of the three rows hands its activity class to goTo; im_back falls through the switch
     * untouched.
     */
    @OnClick({R.id.im_back, R.id.li_listener, R.id.li_recode, R.id.li_off_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_listener:
                goTo(MyCourseActivity.class);
                break;
            case R.id.li_recode:
                goTo(RecodeActivity.class);
                break;
            case R.id.li_off_line:
                goTo(DownloadListActivity.class);
                break;
        }
    }

    @Override
    public void onScuess(Object o) {
        // Each pass through the loop adds that entry's subjects to one list, so the list ends up
        // showing the subjects of every entry in info.
        if (o instanceof CourseBean) {
            List<CourseBean.InfoBean> info = ((CourseBean) o).getInfo();
            // A null or empty info list takes the else branch, which shows the empty image and
            // message.
            if (info != null && info.size() > 0) {
                List<CourseBean.InfoBean.SubjectBean> subject = new ArrayList<>();
                for (int i = 0; i < info.size(); i++) {
                    img.setVisibility(View.GONE);
                    shoucang.setVisibility(View.GONE);
                    subject.addAll(info.get(i).getSubject());
                    // Each pass builds a new adapter over the same growing list and replaces the
                    // previous one, so only the last adapter stays. For example, two entries with
                    // 3 and 2 subjects give a 3-row adapter and then a 5-row one.
                    MyCourseAdapter adapter = new MyCourseAdapter(1, subject);
                    recyclerView.setAdapter(adapter);

                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes the same list the adapter shows, so the clicked row
                            // maps to its subject; only a click on the R.id.study child opens
                            // ProjectDetailActivity, with k_id as "sid" and k_name as "name".
                            int sid = subject.get(position).getK_id();
                            String name = subject.get(position).getK_name();
                            if (view.getId() == R.id.study) {
                                Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
                                intent.putExtra("sid", sid);
                                intent.putExtra("name", name);
                                startActivity(intent);
                            }
                        }
                    });


                }
            } else {
                img.setVisibility(View.VISIBLE);
                shoucang.setVisibility(View.VISIBLE);
                shoucang.setText("暂无购买课程");
            }

        } else if (o instanceof CourseTimeBean) {
            List<CourseTimeBean.InfoBean> info = ((CourseTimeBean) o).getInfo();
            if (info != null && info.size() > 0) {
                // Only the first entry's count is used; an empty string leaves the time text as it
                // is, otherwise the count is parsed as an int and formatted by DateUtil.toTime.
                String count = info.get(0).getCount();
                if (!count.equals("")) {
                    time.setText(DateUtil.toTime(Integer.valueOf(count)));
                }
            }
        }
    }

    @Override
    public void onFaile(String s) {
        // A failure is only logged; the views keep whatever state they had.
        LogUtils.e(s);
    }
}
