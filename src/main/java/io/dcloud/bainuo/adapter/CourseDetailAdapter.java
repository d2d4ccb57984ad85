package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.CourseDetailBean;

import java.util.List;

/**
 * Course entries of one subject, shown as "year name". rl_next is reported through the child click
 * listener.
 */
public class CourseDetailAdapter extends BaseQuickAdapter<CourseDetailBean.DateBean.ListBean, BaseViewHolder> {
    public CourseDetailAdapter(int layoutResId, @Nullable List<CourseDetailBean.DateBean.ListBean> data) {
        super(R.layout.item_course_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.DateBean.ListBean item) {
        helper.setText(R.id.k_name, item.getS_year() + " " + item.getS_name());
        helper.addOnClickListener(R.id.rl_next);
    }
}
