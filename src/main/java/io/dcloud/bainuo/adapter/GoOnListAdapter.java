/*
 * Builds the option rows of a continued question for a ListView and styles each row from its
 * checked state. When tag is 1 and the question has a log, the first log's answer decides which
 * options are drawn checked, and those options are also marked checked on the ListView while
 * rendering. Otherwise the ListView's own checked positions decide. getSelect then reports how
 * many positions the ListView holds checked.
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

import java.util.HashSet;
import java.util.List;

/**
 * 继续做题中的 选项
 */
public class GoOnListAdapter extends BaseAdapter {
    private Context mContext;
    public List<ChaperBean.DateBean.ListBean.TextBean> options;
    ListView lv;
    HashSet<String> list = new HashSet<>();
    int index;
    /**
     * A value of 1 turns on the previous-answer mode in updateBackground; any other value uses
     * only the ListView's checked state.
     */
    private int tag;
    private ChaperBean.DateBean.ListBean listBean;
    public void setTag(int tag) {
        this.tag = tag;
    }


    //单选
    public GoOnListAdapter(Context context, List<ChaperBean.DateBean.ListBean.TextBean> list, ListView lv, int viewType,ChaperBean.DateBean.ListBean listBean,int tag) {
        mContext = context;
        options = list;
        this.lv = lv;
        this.listBean=listBean;
        this.tag=tag;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both the position, so with stable ids the ListView keys checked ids by
        // option index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Each row therefore
        // starts from the layout's default text color, and only the checked branch has to set a
        // color.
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


    //单选
    public void updateBackground(int position, TextView ctvName) {
        int id;
        if (tag == 1) {
            //显示上次作答的选项
            if (listBean.getLog() != null && listBean.getLog().size() > 0) {
                // Matching is by substring: with a logged answer "AC", the options lettered "A"
                // and "C" are drawn checked and "B" stays normal.
                if (listBean.getLog().get(0).getTlog_answer().contains(options.get(position).getT_selec())) {
                    ctvName.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Setting the check on the ListView here means getSelect counts the previously
                    // answered options once they have been rendered.
                    lv.setItemChecked(position, true);
                    lv.setSelected(true);
                    id = R.drawable.option_btn_single_checked;
                } else {
                    id = R.drawable.option_btn_single_normal;
                }
                ctvName.setBackground(mContext.getResources().getDrawable(id));
            }else {
                if (lv.isItemChecked(position)) {
                    id = R.drawable.option_btn_single_checked;
                    ctvName.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    id = R.drawable.option_btn_single_normal;
                }
                ctvName.setBackground(mContext.getResources().getDrawable(id));

            }
        } else {
            if (lv.isItemChecked(position)) {
                id = R.drawable.option_btn_single_checked;
                ctvName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                id = R.drawable.option_btn_single_normal;
            }
            ctvName.setBackground(mContext.getResources().getDrawable(id));
        }
    }

    public int getSelect() {
        return lv.getCheckedItemCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * A value of false makes the ListView ask isEnabled for each position, and isEnabled returns
     * true for every position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

}
