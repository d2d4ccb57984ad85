/*
 * Renders each option string in a have_do row and marks it chosen, white on the checked
 * background, when the same text is in the list handed to setData.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;

import java.util.List;

public class PeiWuAdapter extends BaseQuickAdapter {
    private List<String> moreidlist;

    public PeiWuAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(R.layout.have_do, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.test,item.toString());
        // convert reads moreidlist on every bind, so setData has to be called before rows are
        // drawn. The caller's list itself is kept, so edits to it take effect on the next rebind.
        if (moreidlist.contains(item.toString())){
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.white));
        } else {
            // A recycled row of a chosen item gets the unchosen style back.
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_normal);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.textgray));
        }
    }
    public void setData(List<String> moreidlist) {
        this.moreidlist=moreidlist;
    }
}
