/*
 * Binds the lessons of one course entry into item_recode_course rows. Each row shows the lesson
 * name, a date that DateUtil.changeYue builds from r_at, and a collect label.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.CourseResoureBean;
import io.dcloud.bainuo.util.DateUtil;

import java.util.List;

/**
 * Lessons of one course entry. ready_study and cancel_coll are both reported through the child
 * click listener.
 */
public class CourseResouceAdapter extends BaseQuickAdapter<CourseResoureBean.DateBean.ListBean, BaseViewHolder> {
    public CourseResouceAdapter(int layoutResId, @Nullable List<CourseResoureBean.DateBean.ListBean> data) {
        // The layoutResId argument is not used; every row uses item_recode_course.
        super(R.layout.item_recode_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResoureBean.DateBean.ListBean item) {
        helper.setText(R.id.class_type, item.getS_name())
                .setText(R.id.time, DateUtil.changeYue(item.getR_at() + ""))
                .setText(R.id.cancel_coll, "收藏");
        helper.addOnClickListener(R.id.ready_study);
        helper.addOnClickListener(R.id.cancel_coll);
    }
}
