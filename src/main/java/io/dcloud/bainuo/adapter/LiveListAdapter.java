/*
 * Binds live-class rows and, during binding, works out whether each class is upcoming, live or
 * over by comparing the current time with its start and end times, then reports that status to the
 * server. The comparison runs DateUtil.timeCompare on the formatted strings. Each status branch
 * calls getData, which builds a LiveDirePresenter with this adapter as its view, so replies come
 * back to onScuess or onFaile. A request goes out each time a row is bound.
 */
package io.dcloud.bainuo.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.LiveListBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.LivePresenter.LiveDirePresenter;
import io.dcloud.bainuo.util.DateUtil;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> implements Contract.BaseView {
    private LiveDirePresenter liveDirePresenter;

    public LiveListAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(R.layout.item_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        LiveListBean.DataBean.ListBean.LiClassBean li_class = item.getLi_class();

        // Start and end arrive as ints and are formatted by DateUtil.timedate; timeCompare
        // compares these formatted strings.
        int timeStart = li_class.getLive_lat();
        int timeLast = li_class.getLive_eat();
        String state = li_class.getLive_states();
        String date1 = DateUtil.timedate("" + timeStart);
        String date2 = DateUtil.timedate("" + timeLast);

        // The teacher line is set only for a non-empty instructor. Otherwise it is emptied, so a
        // recycled row shows no other item's teacher.
        if (!li_class.getLive_instructor().equals("")) {
            helper.setText(R.id.teacher, "讲师 | " + li_class.getLive_instructor());

        } else {
            helper.setText(R.id.teacher, "");
        }
        helper.setText(R.id.s_name, li_class.getLive_courseware())
                .setText(R.id.time, date1 + " — " + date2);

        LiveListBean.DataBean.ListBean.LiTypeBean li_type = item.getLi_type();

        // A null type skips this step and leaves live_name as it was; an empty name hides it.
        if (li_type != null) {
            String live_name = li_type.getLive_name();
            if (!live_name.equals("")) {
                helper.setText(R.id.live_name, live_name).setVisible(R.id.live_name, true);
            } else {
                helper.setVisible(R.id.live_name, false);
            }
        }

        String date = DateUtil.getCurDate();
        int startCurP = DateUtil.timeCompare(date, date1);
        int endCurP = DateUtil.timeCompare(date, date2);

        int class_id = item.getLi_class().getLive_id();
        // 按当前时间与开始、结束时间的比较结果设置直播状态并同步到服务端
        // The live animation shows only on a live row; a recycled row starts without it.
        helper.setVisible(R.id.gif_show, false);
        // A start result of 3 gives 未开始 and sends "1"; a start of 1 with an end of 3 gives 直播中 and
        // sends "0"; an end of 1 gives 已结束 and sends "2". Any other result sets no status text and
        // sends nothing.
        if (startCurP == 3) {
            helper.setText(R.id.zhibo, "未开始").setTextColor(R.id.zhibo, mContext.getResources().getColor(R.color.live_bule));
            getData(class_id, "1");
        } else if (startCurP == 1 && endCurP == 3) {
            helper.setText(R.id.zhibo, "直播中").setVisible(R.id.gif_show, true);
            Glide.with(mContext).load(R.drawable.zbs).into((ImageView) helper.getView(R.id.gif_show));
            getData(class_id, "0");
        } else if (endCurP == 1) {
            helper.setText(R.id.zhibo, "已结束").setTextColor(R.id.zhibo, mContext.getResources().getColor(R.color.live_bule));
            getData(class_id, "2");
        }

        helper.addOnClickListener(R.id.re_live);


    }

    public void getData(int class_id, String state) {

        // A new presenter is made on each call and replaces the field, so only the most recent one
        // stays referenced here.
        liveDirePresenter = new LiveDirePresenter(this);
        // The saved token is sent as the Authorization header value; the parameters carry the
        // class id and the status code.
        String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);

        Map<String, Object> param = new HashMap<>();
        param.put("id", class_id);
        param.put("states", state);

        liveDirePresenter.update(param, header);

    }

    @Override
    public void onScuess(Object object) {
        if (object instanceof RegistBean) {
            Log.e("tag", "onScuess: " + ((RegistBean) object).getMsg());
        }
    }

    @Override
    public void onFaile(String msg) {

    }
}
