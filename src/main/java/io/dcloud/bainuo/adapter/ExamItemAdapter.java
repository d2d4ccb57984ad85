/*
 * Pages through the exam-result review: getItem builds a new ExamItemFragment for the requested
 * index. The page count is the size of the static list held by CheckParsingActivity, so the pager
 * depends on that shared list being filled first.
 */
package io.dcloud.bainuo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.bainuo.activity.bank.CheckParsingActivity;
import io.dcloud.bainuo.fragment.bank.ExamItemFragment;
import io.dcloud.bainuo.fragment.bank.QuestionItemFragment;

import java.util.HashSet;

/**
 * 考试结果解析Fragment
 */
public class ExamItemAdapter extends FragmentStatePagerAdapter {

    Context context;

    public ExamItemAdapter(FragmentManager manager) {
        super(manager);
    }


    @Override
    public Fragment getItem(int position) {
        return new ExamItemFragment(position);
    }


    @Override
    public int getCount() {
        // After CheckParsingActivity.list changes, notifyDataSetChanged must be called before the
        // pager uses the new count.
        return CheckParsingActivity.list.size();
    }

    public int getNum(){
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getCheckedItemIds();
    }

    public HashSet<String> getMap(){
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getMap();
    }
}
