/*
 * Binds unpaid order records into item_order rows showing the admin name, price, order time and
 * bill number.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.NoPayOrderBean;
import io.dcloud.bainuo.util.Arith;
import io.dcloud.bainuo.util.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class NoOrderListAdapter extends BaseQuickAdapter<NoPayOrderBean.DateBean.ListBean, BaseViewHolder> {

    //待付款和待支付
    public NoOrderListAdapter(int layoutResId, @Nullable List<NoPayOrderBean.DateBean.ListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoPayOrderBean.DateBean.ListBean item) {

        String date_ordat = DateUtil.changeYue(""+item.getOrd_at());
        // The stored price goes to Arith.div with 100 and a scale of 2, and BigDecimal then rounds
        // it half-up to two places. If the result is 123.5, the label reads "￥123.5", because a
        // double prints without trailing zeros.
        double price = Arith.div(Double.valueOf(item.getOrd_real_price()),100,2);

        // 结果格式化
        BigDecimal b = new BigDecimal(price);
        price =  b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();


        helper.setText(R.id.class_cname,item.getOrd_admin_name())
                .setText(R.id.class_real_price,"￥"+price)
                .setText(R.id.class_at,"下单时间: "+date_ordat)
                .setText(R.id.class_order_no,"订单编号: "+item.getOrd_bill_no());
    }
}
