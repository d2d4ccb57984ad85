/*
 * Pages through the wrong-answer review: the pager asks getItem for a position and gets a new
 * ExamErrorItemFragment built from that index. The page count is the size of the static list held
 * by CheckErrorParsingActivity, so that shared list must be filled before the pager is set up, and
 * a change to it needs notifyDataSetChanged.
 */
package io.dcloud.bainuo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.bainuo.activity.bank.CheckErrorParsingActivity;
import io.dcloud.bainuo.fragment.bank.ExamErrorItemFragment;
import io.dcloud.bainuo.fragment.bank.QuestionItemFragment;

import java.util.HashSet;

/**
 * 错题解析Fragment
 */
public class ExamErrorItemAdapter extends FragmentStatePagerAdapter {

    Context context;

    public ExamErrorItemAdapter(FragmentManager manager) {
        super(manager);
    }


    @Override
    public Fragment getItem(int position) {
        // Each index becomes its own page, and the fragment is given only the index.
        return new ExamErrorItemFragment(position);
    }


    @Override
    public int getCount() {
        return CheckErrorParsingActivity.list.size();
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
