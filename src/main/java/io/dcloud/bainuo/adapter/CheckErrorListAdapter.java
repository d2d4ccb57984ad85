package io.dcloud.bainuo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import io.dcloud.bainuo.bean.ExamWrongBean;

import java.util.List;

public class CheckErrorListAdapter extends BaseAdapter {
    private final List<ExamWrongBean.DataBean.ListBean.TextBean> list;

    public CheckErrorListAdapter(Activity activity, List<ExamWrongBean.DataBean.ListBean.TextBean> list, ListView listView,
                                 ExamWrongBean.DataBean.ListBean questionBean) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new View(parent.getContext());
    }
}
