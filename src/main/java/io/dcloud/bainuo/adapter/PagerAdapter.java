/*
 * Serves a fixed list of fragments to a ViewPager, pairing the fragment at each position with the
 * title at the same index of the title array.
 */
package io.dcloud.bainuo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private String[] mList;
    public PagerAdapter(FragmentManager fm, List<Fragment> fragmentList,String[] mList) {
        super(fm);
        this.fragmentList=fragmentList;
        this.mList=mList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragmentList needs at least as many entries as
        // mList or getItem fails.
        return mList.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList[position];
    }
}
