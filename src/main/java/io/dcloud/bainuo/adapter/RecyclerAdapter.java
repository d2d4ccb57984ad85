/*
 * Drives a two-level list built on SecondaryListAdapter. Group rows show a subject name with an
 * expand or collapse label, and sub rows show the strings in that subject's DataTree. setData
 * supplies the rows and setSid supplies the subjects, and both are read by the same group index.
 * They must therefore be in the same order, and setSid must be called before any sub row is
 * tapped.
 */
package io.dcloud.bainuo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.PracticeActivity;
import io.dcloud.bainuo.bean.CourseBean;

import java.util.List;

/**
 * The question bank's subjects. A subject row expands into 历年真题 (sub row 0) and 章节练习 (sub row
 * 1), which open that subject's papers or chapters.
 */
public class RecyclerAdapter extends SecondaryListAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    private final Context context;
    private List<DataTree<String, String>> datas;
    private List<CourseBean.InfoBean.SubjectBean> sid;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DataTree<String, String>> datas) {
        this.datas = datas;
        // The list is kept for the bind methods and also passed to notifyNewData, which redraws
        // from it.
        notifyNewData(datas);
    }

    public void setSid(List<CourseBean.InfoBean.SubjectBean> sid) {
        this.sid = sid;
    }

    private RecyclerView.ViewHolder holder(ViewGroup parent, int layout) {
        // The empty body is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        return holder(parent, R.layout.item_course);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        ((TextView) holder.itemView.findViewById(R.id.k_name)).setText(datas.get(groupItemIndex).getGroupItem());
        ((TextView) holder.itemView.findViewById(R.id.study)).setText("展开");
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        return holder(parent, R.layout.item_sub);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        ((TextView) holder.itemView).setText(datas.get(groupItemIndex).getSubItems().get(subItemIndex));
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, RecyclerView.ViewHolder holder, int groupItemIndex) {
        ((TextView) holder.itemView.findViewById(R.id.study)).setText(isExpand ? "展开" : "收起");
    }

    @Override
    public void onSubItemClick(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        // The subject is taken by the group's position. The third group, index 2, opens
        // sid.get(2).
        CourseBean.InfoBean.SubjectBean subject = sid.get(groupItemIndex);
        context.startActivity(new Intent(context, PracticeActivity.class)
                .putExtra("path", subItemIndex == 0 ? "0" : "1")
                .putExtra("sid", String.valueOf(subject.getK_id()))
                .putExtra("kname", subject.getK_name()));
    }
}
