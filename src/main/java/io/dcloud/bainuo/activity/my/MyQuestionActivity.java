/*
 * Sets up three tabs: asking a question, the user's questions and all questions. The titles array
 * follows the order of the fragments. The TabLayout is stored in the static Constants.PAGER before
 * it is wired to the pager, so other code can reach these tabs through that field.
 */
package io.dcloud.bainuo.activity.my;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.PagerAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.fragment.question.AllQuestionFragment;
import io.dcloud.bainuo.fragment.question.AskQuestionFragment;
import io.dcloud.bainuo.fragment.question.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

/** 我的提问: ask a question, the user's questions and every question; Constants.PAGER holds the tabs. */
public class MyQuestionActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        initToolbar("我的提问");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AskQuestionFragment());
        fragments.add(new QuestionFragment());
        fragments.add(new AllQuestionFragment());
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments, new String[]{"提问", "我的提问", "全部问题"}));
        // Each time this activity is created, the static field is overwritten with the new
        // TabLayout.
        Constants.PAGER = findViewById(R.id.tab);
        Constants.PAGER.setupWithViewPager(vp);
    }

    @Override
    protected void initData() {
    }
}
