/*
 * Pager adapter for the question list: each position becomes a new QuestionItemFragment built from
 * that index, and the page count is the size of the mList passed to the two-argument constructor.
 * GoOnItemAdapter builds on it. The getters each create a QuestionItemFragment and return what
 * that fragment reports.
 */
package io.dcloud.bainuo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.fragment.bank.QuestionItemFragment;

import java.util.HashSet;
import java.util.List;

/**
 * 题型列表
 */
public class ItemAdapter extends FragmentStatePagerAdapter {

    Context context;

    /**
     * Only the two-argument constructor sets this field. getCount reads it, so a subclass that
     * uses the one-argument constructor must override getCount, as GoOnItemAdapter does.
     */
    private List<ChaperBean.DateBean.ListBean> mList;


    public ItemAdapter(FragmentManager manager) {
        super(manager);
    }

    public ItemAdapter(FragmentManager manager, List<ChaperBean.DateBean.ListBean> mList) {
        super(manager);
        this.mList = mList;
    }


    @Override
    public Fragment getItem(int position) {
        return new QuestionItemFragment(position);
    }

    /**
     * Builds a fragment from the three ids outside the pager; the caller decides where it goes.
     */
    public Fragment setId(String nid, String sid, String cid) {
        return new QuestionItemFragment(nid, sid, cid);
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    public int getNum() {
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getCheckedItemIds();
    }

    public int getDuiFen() {
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getDuifen();
    }


    public int getCuoFen() {
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getCuofen();
    }

    public int getDui() {
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getdui();
    }


    public HashSet<String> getMap() {
        QuestionItemFragment fragment = new QuestionItemFragment();
        return fragment.getMap();
    }
}
