/*
 * Lists the user's teachers, using the stored token as the Authorization header. The empty state
 * from initList stays until MyTeacherPresenter returns a non-empty list. Each row is then drawn by
 * an inline BaseQuickAdapter.
 */
package io.dcloud.bainuo.activity.my;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.MyTeacherBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyTeacherPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的老师: the user's teachers, or an empty state. */
public class MyTeacherActivity extends BaseActivity implements Contract.BaseView {
    private RecyclerView recyclerView;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    @Override
    protected void initView() {
        recyclerView = initList("我的老师", R.mipmap.noti, "暂无老师");
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        new MyTeacherPresenter(this).postCode(headmap);
    }

    @Override
    public void onScuess(Object o) {
        List<MyTeacherBean.ListBean> list = ((MyTeacherBean) o).getList();
        // A null or empty list keeps the empty state and sets no adapter.
        if (list != null && list.size() > 0) {
            showEmpty(false);
            recyclerView.setAdapter(new BaseQuickAdapter<MyTeacherBean.ListBean, BaseViewHolder>(R.layout.item_teacher, list) {
                @Override
                protected void convert(BaseViewHolder helper, MyTeacherBean.ListBean item) {
                    // Each row shows the teacher's name, subject and phone in the item_teacher
                    // views.
                    helper.setText(R.id.tea_name, item.getTea_name())
                            .setText(R.id.tea_subject, item.getTea_subject())
                            .setText(R.id.tea_phone, item.getTea_phone());
                }
            });
        }
    }

    @Override
    public void onFaile(String msg) {
    }
}
