/*
 * Pager adapter for continuing practice: it keeps ItemAdapter's pager setup but makes a
 * GoOnQuestionFragment for each page and counts pages from its own mList. The helper getters each
 * build a GoOnQuestionFragment and return what that fragment reports: two score values, a right
 * count, a checked count and a set of strings.
 */
package io.dcloud.bainuo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.fragment.bank.GoOnQuestionFragment;

import java.util.HashSet;
import java.util.List;

/**
 * 继续做题列表
 */
public class GoOnItemAdapter extends ItemAdapter {

    Context context;

    /**
     * This field is separate from ItemAdapter's private mList. Only the two-argument constructor
     * sets it, and getCount needs it.
     */
    private List<ChaperBean.DateBean.ListBean> mList;


    public GoOnItemAdapter(FragmentManager manager) {
        super(manager);
    }

    public GoOnItemAdapter(FragmentManager manager, List<ChaperBean.DateBean.ListBean> mList) {
        super(manager);
        this.mList = mList;
    }


    @Override
    public Fragment getItem(int position) {
        return new GoOnQuestionFragment(position);
    }

    /**
     * Returns a fragment built from the three ids; it is not placed in the pager.
     */
    public Fragment setId(String nid, String sid, String cid) {
        return new GoOnQuestionFragment(nid, sid, cid);
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    public int getDuiFen() {
        GoOnQuestionFragment fragment = new GoOnQuestionFragment();
        return fragment.getDuifen();
    }


    public int getCuoFen() {
        GoOnQuestionFragment fragment = new GoOnQuestionFragment();
        return fragment.getCuofen();
    }

    public int getDui() {
        GoOnQuestionFragment fragment = new GoOnQuestionFragment();
        return fragment.getdui();
    }

    public int getNum() {
        GoOnQuestionFragment fragment = new GoOnQuestionFragment();
        return fragment.getCheckedItemIds();
    }

    public HashSet<String> getMap() {
        GoOnQuestionFragment fragment = new GoOnQuestionFragment();
        return fragment.getMap();
    }
}
