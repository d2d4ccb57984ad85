/*
 * Feeds a ListView with the options of one answered question and marks those the user picked.
 * getView inflates a new row on every call and sets the option's label and text. It paints the
 * label as checked when the recorded answer contains that label.
 */
package io.dcloud.bainuo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.ExamWrongBean;

import java.util.List;

/** The options of a wrong answer, the ones the user chose marked. */
public class CheckErrorListAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<ExamWrongBean.DataBean.ListBean.TextBean> options;
    private final ExamWrongBean.DataBean.ListBean questionBean;

    public CheckErrorListAdapter(Activity activity, List<ExamWrongBean.DataBean.ListBean.TextBean> list, ListView listView,
                                 ExamWrongBean.DataBean.ListBean questionBean) {
        this.activity = activity;
        this.options = list;
        this.questionBean = questionBean;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row and no earlier row's styling can
        // carry over.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_option, parent, false);
        TextView name = view.findViewById(R.id.ctv_name);
        name.setText(options.get(position).getT_selec());
        ((TextView) view.findViewById(R.id.tv_option)).setText(options.get(position).getT_ques());
        // contains is a substring test, so an answer of "AC" marks both option A and option C. A
        // null tlog_answer throws NullPointerException here.
        if (questionBean.getTlog_answer().contains(options.get(position).getT_selec())) {
            name.setBackgroundResource(R.drawable.option_btn_single_checked);
            // Only checked labels get white text. Unchecked ones keep the freshly inflated
            // layout's color, which is enough because rows are never reused.
            name.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            name.setBackgroundResource(R.drawable.option_btn_single_normal);
        }
        return view;
    }
}
