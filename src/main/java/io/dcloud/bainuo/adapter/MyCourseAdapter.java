/*
 * Binds course subjects into item_course rows that show only the course name, and exposes the
 * study button as a child click.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.CourseBean;

import java.util.List;

/**
 * 我的课程
 */
public class MyCourseAdapter extends BaseQuickAdapter<CourseBean.InfoBean.SubjectBean, BaseViewHolder> {


    public MyCourseAdapter(int layoutResId, @Nullable List<CourseBean.InfoBean.SubjectBean> data) {
        super(R.layout.item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.InfoBean.SubjectBean item) {
        helper.setText(R.id.k_name, item.getK_name());

        // A study tap reaches the item child click listener with the row position, not the row
        // click listener.
        helper.addOnClickListener(R.id.study);


    }
}
