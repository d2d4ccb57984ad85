/*
 * Binds download records into item_off rows with the title and creation time, and exposes the
 * ready_study button as a child click.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.bokecc.vod.data.DownloadInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.util.DateUtil;

import java.util.List;

public class OffLineAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {
    public OffLineAdapter(int layoutResId, @Nullable List<DownloadInfo> data) {
        super(R.layout.item_off, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {

        // getTime() is divided by 1000 with integer division, so the remainder is dropped (5999
        // becomes 5). That number is then passed as a string to DateUtil.changeYue.
        String times= DateUtil.changeYue(String.valueOf(item.getCreateTime().getTime()/1000));
        helper.setText(R.id.class_type,item.getTitle())
                .setText(R.id.time,times);
        helper.addOnClickListener(R.id.ready_study);
    }
}
