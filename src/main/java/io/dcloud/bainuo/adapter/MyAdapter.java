package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;

import java.util.List;

/**
 * 已经做题
 */

public class MyAdapter extends BaseQuickAdapter {

    private List<String> moreidlist;

    /**
     * layoutResId is ignored, and rows always inflate have_do.
     */
    public MyAdapter(int layoutResId, @Nullable List data) {
        super(R.layout.have_do, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.setText(R.id.test, item.toString() );
        // setData must be called before the first bind, because contains is called on moreidlist
        // without a null check.
        if (moreidlist.contains(item.toString())) {

            // Only items found in moreidlist get the checked style. Others get the layout's
            // defaults.
            helper.setBackgroundRes(R.id.test, R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test, mContext.getResources().getColor(R.color.white));

        } else {
            // A recycled row of a chosen item gets the unchosen style back.
            helper.setBackgroundRes(R.id.test, R.drawable.option_btn_single_normal);
            helper.setTextColor(R.id.test, mContext.getResources().getColor(R.color.textgray));
        }


    }

    public void setData(List<String> moreidlist) {
        this.moreidlist=moreidlist;
    }
}
