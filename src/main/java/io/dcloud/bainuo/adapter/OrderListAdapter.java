/*
 * Binds each paid order into an item_order row: course name, a fixed paid label and background on
 * the pay button, the price, the formatted order time and the order number.
 */
package io.dcloud.bainuo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.PayOrderBean;
import io.dcloud.bainuo.util.Arith;
import io.dcloud.bainuo.util.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<PayOrderBean.DateBean.ListBean, BaseViewHolder> {
    public OrderListAdapter(int layoutResId, @Nullable List<PayOrderBean.DateBean.ListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayOrderBean.DateBean.ListBean item) {
        String timestr=item.getClass_at()+"";
        String date = DateUtil.changeYue(timestr);
        // class_real_price is parsed to a double and passed to Arith.div with divisor 100 and
        // scale 2.
        double price = Arith.div(Double.valueOf(item.getClass_real_price()),100,2);
        // new BigDecimal(double) keeps the exact binary value, e.g. 19.989999…, and HALF_UP to two
        // places brings it back to 19.99; as a double it drops trailing zeros, so 20.00 shows as
        // ￥20.0.
        BigDecimal b = new BigDecimal(price);
        double roundedPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        helper.setText(R.id.class_cname,item.getClass_cname())
                .setText(R.id.btn_pay,"已支付")
                .setBackgroundRes(R.id.btn_pay,R.drawable.bg_submit_my)
                .setText(R.id.class_real_price,"￥"+roundedPrice)
                .setTextColor(R.id.class_real_price,mContext.getResources().getColor(R.color.textcolor))
                .setText(R.id.class_at,"下单时间: "+date)
                .setText(R.id.class_order_no,"订单编号: "+item.getClass_order_no());
    }
}
