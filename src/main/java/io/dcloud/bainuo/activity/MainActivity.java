/*
 * Tab host that builds its five tabs from three parallel arrays, where index i gives a tab's
 * label, icon and fragment class. It then publishes the host in Constants.TAB_HOST.
 */
package io.dcloud.bainuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.fragment.BankQuestionFragment;
import io.dcloud.bainuo.fragment.DirectFragment;
import io.dcloud.bainuo.fragment.MainFragment;
import io.dcloud.bainuo.fragment.MyZoneFragment;
import io.dcloud.bainuo.fragment.ProjectFragment;

/** The tab host: 首页, 课程, 直播, 题库, 我的. The fragments switch tabs through Constants.TAB_HOST. */
public class MainActivity extends BaseActivity {
    /**
     * All three arrays must have the same length, because the loop runs over LABELS.length. Each
     * label is also the tab's tag, so labels must be unique.
     */
    private static final String[] LABELS = {"首页", "课程", "直播", "题库", "我的"};
    private static final int[] ICONS = {R.mipmap.tab_home, R.mipmap.tab_course, R.mipmap.tab_live, R.mipmap.tab_bank, R.mipmap.tab_my};
    private static final Class<?>[] FRAGMENTS = {MainFragment.class, ProjectFragment.class, DirectFragment.class,
            BankQuestionFragment.class, MyZoneFragment.class};

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        FragmentTabHost tabHost = findViewById(android.R.id.tabhost);
        // setup must come before any addTab. Tab content is placed in R.id.real_content.
        tabHost.setup(this, getSupportFragmentManager(), R.id.real_content);
        for (int i = 0; i < LABELS.length; i++) {
            // Inflated with no parent, so the tab view gets no layout params from a root.
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            ((ImageView) tab.findViewById(R.id.tab_icon)).setImageResource(ICONS[i]);
            ((TextView) tab.findViewById(R.id.tab_label)).setText(LABELS[i]);
            // The null passes no arguments Bundle to the tab's fragment.
            tabHost.addTab(tabHost.newTabSpec(LABELS[i]).setIndicator(tab), FRAGMENTS[i], null);
        }
        // Set only after all five tabs exist, so indexes 0 to 4 are valid for anyone using the
        // host.
        Constants.TAB_HOST = tabHost;
    }

    @Override
    protected void initData() {
    }
}
