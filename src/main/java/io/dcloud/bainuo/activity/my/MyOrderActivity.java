/*
 * Sets up two tabs backed by OrderFragment. Argument "0" gives 待付款 and "1" gives 已完成. The titles
 * array must follow the fragment order, because setupWithViewPager takes each tab's title from the
 * pager adapter.
 */
package io.dcloud.bainuo.activity.my;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.PagerAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/** 我的订单: unpaid and paid orders, one tab each. */
public class MyOrderActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        initToolbar("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderFragment.newIntence("0"));
        fragments.add(OrderFragment.newIntence("1"));
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments, new String[]{"待付款", "已完成"}));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(vp);
    }

    @Override
    protected void initData() {
    }
}
