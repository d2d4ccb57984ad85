/*
 * Loads course-detail rows for the saved class id and the sid given in the Intent, lists them and
 * opens ProjectItemActivity for the tapped row. initView reads the token and class type and fills
 * the header map that initData sends with the course request. onScuess builds the list from the
 * reply's date section. On a row's rl_next tap it forwards that row's id, a year-and-name label
 * and the class type.
 */
package io.dcloud.bainuo.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.CourseDetailAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.CourseDetailBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ProjectFragmentPresenter.ProjectMyPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String names;
    private String class_type;
    private Map<String, Object> headmap;

    @Override
    protected void initView() {
        // initData reads headmap, so it relies on this having run before it.
        headmap = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        toolbarTitle.setText(class_type);
        headmap.put("Authorization",token);
    }

    @Override
    protected void initData() {
        String cid = SharedPreferencesUtil.getInstance(this).getSP("cid");

        Map<String,Object> map = new HashMap<>();
        Intent intent = getIntent();
        names = intent.getStringExtra("name");
        // A missing "sid" extra becomes 0, and that 0 is sent as s_id.
        int sid = intent.getIntExtra("sid", 0);
        map.put("c_id",cid);
        map.put("s_id",sid);
        name.setText(names);
        ProjectMyPresenter projectMyPresenter = new ProjectMyPresenter(this);
        projectMyPresenter.course(map,headmap);

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void onScuess(Object t) {
        if (t instanceof CourseDetailBean){
            CourseDetailBean courseDetailBean=(CourseDetailBean)t;
            CourseDetailBean.DateBean date = courseDetailBean.getDate();
            // A null date leaves the list without an adapter, so the screen shows only the toolbar
            // and name.
            if (date!=null){
                List<CourseDetailBean.DateBean.ListBean> list = date.getList();
                CourseDetailAdapter courseDetailAdapter=new CourseDetailAdapter(1,list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(courseDetailAdapter);
                courseDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        int s_id = list.get(i).getS_id();
                        String s_name = list.get(i).getS_name();
                        int s_year = list.get(i).getS_year();
                        switch (view.getId()){
                            case R.id.rl_next:
                                Intent intent=new Intent(ProjectDetailActivity.this, ProjectItemActivity.class);
                                intent.putExtra("sid",s_id);
                                // The label joins year and name with a space: s_year 1 and s_name
                                // "Unit" give "1 Unit".
                                intent.putExtra("name",s_year+" "+s_name);
                                // sid goes as an int, and the class type read in initView is
                                // passed along, so the next screen shows the same class label.
                                intent.putExtra("class_type",class_type);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFaile(String msg) {

    }

    /**
     * Only the back area is bound, and it closes the screen.
     */
    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
