package io.dcloud.bainuo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.presenter.Contract;

import java.util.List;

public class ChaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Contract.BaseView {
    private final List<TypeBean.InfoBean> list;

    public ChaperAdapter(List<TypeBean.InfoBean> list, Context context, String kname) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String msg) {
    }
}
