/*
 * Binds purchased-course records into item_listener_course rows showing the name, the total time
 * with a "总时长:" prefix and the lecture time, and exposes the study and delete buttons as child
 * clicks.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.ListenerCourseBean;
import io.dcloud.bainuo.util.DateUtil;

import java.util.List;

/**
 * 已购课程的列表
 */

public class ListenerCourseAdapter extends BaseQuickAdapter<ListenerCourseBean.DataBean.ListBean, BaseViewHolder> {

    public ListenerCourseAdapter(int layoutResId, @Nullable List<ListenerCourseBean.DataBean.ListBean> data) {
        super(R.layout.item_listener_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenerCourseBean.DataBean.ListBean item) {

        // Both durations pass through DateUtil.toTime before display; the lecture time is shown
        // without a prefix.
        String totalTime = DateUtil.toTime(item.getCord_total_at());
        String lectureTime = DateUtil.toTime(item.getCord_lecture_at());

        helper.setText(R.id.k_name, item.getCord_name())
                .setText(R.id.study_time, "总时长:"+totalTime)
                .setText(R.id.shang, lectureTime );

        // Taps go to the item child click listener, where the clicked view's id tells study from
        // delete.
        helper.addOnClickListener(R.id.study);
        helper.addOnClickListener(R.id.delete);
    }
}
