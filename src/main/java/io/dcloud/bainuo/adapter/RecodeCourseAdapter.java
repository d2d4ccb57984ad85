/*
 * Lists collected courses as item_recode_course rows showing the course name and the collection
 * time, with buttons to start studying and to cancel the collection.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.RecodeCourseBean;
import io.dcloud.bainuo.util.DateUtil;

import java.util.List;

public class RecodeCourseAdapter extends BaseQuickAdapter<RecodeCourseBean.DataBean.ListBean, BaseViewHolder> {
    public RecodeCourseAdapter(int layoutResId, @Nullable List<RecodeCourseBean.DataBean.ListBean> data) {
        super(R.layout.item_recode_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecodeCourseBean.DataBean.ListBean item) {
        // coll_at is stringified and formatted by DateUtil.changeYue.
        String timestr=item.getColl_at()+"";
        String date = DateUtil.changeYue(timestr);
        helper.setText(R.id.class_type,item.getColl_name())
                .setText(R.id.time,date);
        // Both buttons report through the adapter's child click listener, so the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.ready_study);
        helper.addOnClickListener(R.id.cancel_coll);
    }
}
