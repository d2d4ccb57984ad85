/*
 * Binds exam records into item_exam_list rows showing the name, accuracy, date and total score,
 * and registers the parsing and redo buttons for child clicks.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.ExamListBean;
import io.dcloud.bainuo.util.DateUtil;

import java.util.List;

/**
 * 考试列表
 */

public class ExanListAdapter extends BaseQuickAdapter<ExamListBean.DataBean.ListBean, BaseViewHolder> {

    public ExanListAdapter(int layoutResId, @Nullable List<ExamListBean.DataBean.ListBean> data) {
        super(R.layout.item_exam_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataBean.ListBean item) {
        String date= DateUtil.changeYue(""+item.getExam_update_at());

        helper.setText(R.id.title, item.getExam_name())
                .setText(R.id.accuracy, item.getExam_rate() + "%")
                .setText(R.id.time, date)
                .setText(R.id.score, item.getExam_total() + "");

        // Taps on these two buttons go to the adapter's item child click listener, not the row
        // click listener.
        helper.addOnClickListener(R.id.parsing);
        helper.addOnClickListener(R.id.redo);


    }
}
