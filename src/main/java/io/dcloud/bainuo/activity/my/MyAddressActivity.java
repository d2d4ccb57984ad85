/*
 * Shows the address from the user's profile. The empty-state image and 暂无地址 text are set first.
 * The profile request uses the stored token as the Authorization header. The address replaces the
 * empty state only when the first profile entry has a non-empty stu_address.
 */
package io.dcloud.bainuo.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的地址: the address saved in the profile, or an empty state. */
public class MyAddressActivity extends BaseActivity implements Contract.BaseView {
    private TextView address;
    private ImageView img;
    private TextView shoucang;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initView() {
        initToolbar("我的地址");
        address = findViewById(R.id.address);
        img = findViewById(R.id.img);
        shoucang = findViewById(R.id.shoucang);
        // The empty state is set up before any reply, so it stays on screen if the request fails
        // or returns nothing.
        img.setBackgroundResource(R.mipmap.noti);
        shoucang.setText("暂无地址");
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        new MyPersonalPresenter(this).postCode(headmap);
    }

    @Override
    public void onScuess(Object o) {
        List<MyPersonalBean.ListBean> list = ((MyPersonalBean) o).getList();
        // Only the first entry is read; later entries are ignored.
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0).getStu_address())) {
            address.setText(list.get(0).getStu_address());
            address.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            shoucang.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFaile(String msg) {
    }
}
