/*
 * Renders a question's answer options in a ListView and styles each row from the ListView's
 * checked state. The ListView holds the selection and this adapter only reads it. getSelect
 * returns how many options are checked, and getSelectAnswer returns the checked ids, which are the
 * option positions.
 */
package io.dcloud.bainuo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.ChaperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题列表中的 选项
 */
public class OptionsListAdapter extends BaseAdapter {
    private Context mContext;
    public List<ChaperBean.DateBean.ListBean.TextBean> options;
    ListView lv;
    List<Integer> numlist;
    int index;


    public OptionsListAdapter(Context context, List<ChaperBean.DateBean.ListBean.TextBean> list, ListView lv, int viewType) {
        mContext = context;
        options = list;
        this.lv = lv;
        numlist = new ArrayList<>();

    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both the position, so a checked id equals the option's index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids let ListView.getCheckedItemIds report the checked options, and
        // getSelectAnswer depends on that.
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is ignored, so the unchecked branch
        // does not need to reset the text color.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);
        //选项
        TextView ctvName = convertView.findViewById(R.id.ctv_name);

        TextView tvOption = convertView.findViewById(R.id.tv_option);
        //赋值选项
        ctvName.setText(options.get(position).getT_selec());
        tvOption.setText(options.get(position).getT_ques());


        updateBackground(position, ctvName);


        return convertView;
    }

    public void updateBackground(int position, TextView ctvName){

        int id=0;
        if (lv.isItemChecked(position)) {
            id = R.drawable.option_btn_single_checked;
            ctvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            id = R.drawable.option_btn_single_normal;
        }
        ctvName.setBackground(mContext.getResources().getDrawable(id));

    }









    public int getSelect() {
        return lv.getCheckedItemCount();
    }

    /**
     * With options 0 and 2 checked, the array holds 0 and 2, which can be used directly as indexes
     * into options.
     */
    public long[] getSelectAnswer() {
        return lv.getCheckedItemIds();
    }


    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
