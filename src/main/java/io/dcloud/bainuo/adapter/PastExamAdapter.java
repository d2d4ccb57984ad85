/*
 * Lists past exam papers by name in item_pastexam rows, each with a start button and a collect
 * button whose label shows whether the paper is collected.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.TypeBean;

import java.util.List;

public class PastExamAdapter extends BaseQuickAdapter<TypeBean.InfoBean, BaseViewHolder> {
    private String title;

    public PastExamAdapter(int layoutResId, @Nullable List<TypeBean.InfoBean> data) {
        super(R.layout.item_pastexam, data);
    }

    public void setTitle(String title) {
        this.title=title;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.InfoBean item) {
        helper.setText(R.id.zhenti,item.getN_name())
                .setText(R.id.collect, item.getN_coll() == 1 ? "已收藏" : "收藏");
        // Taps on start and collect go to the adapter's child click listener, not the row click.
        helper.addOnClickListener(R.id.start).addOnClickListener(R.id.collect);
    }
}
