package io.dcloud.bainuo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.bean.CourseBean;

import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    private final Context context;
    private List<CourseBean.InfoBean.SubjectBean> sid;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DataTree<String, String>> datas) {
        notifyNewData(datas);
    }

    public void setSid(List<CourseBean.InfoBean.SubjectBean> sid) {
        this.sid = sid;
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        return groupItemViewHolder(parent);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, RecyclerView.ViewHolder holder, int groupItemIndex) {
    }

    @Override
    public void onSubItemClick(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
    }
}
