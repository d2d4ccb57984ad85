/*
 * Shows recommended classes as item_re_class rows with the class name and price, and a see-detail
 * button.
 */
package io.dcloud.bainuo.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.RecommentBean;

import java.util.List;

public class RecommClassAdapter extends BaseQuickAdapter<RecommentBean.ListBeanX.ListBean, BaseViewHolder> {
    public RecommClassAdapter(int layoutResId, @Nullable List<RecommentBean.ListBeanX.ListBean> data) {
        super(R.layout.item_re_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommentBean.ListBeanX.ListBean item) {
        Log.e("tag", "onScuess: " + item.getClassX().getC_name());
        // getClassX() must be non-null for every item; the price is the plain string form of
        // c_price, with no currency sign or rounding.
        helper.setText(R.id.c_name, item.getClassX().getC_name())
                .setText(R.id.price, "" + item.getClassX().getC_price());
        // seedetail taps go to the adapter's child click listener.
        helper.addOnClickListener(R.id.seedetail);
    }
}
