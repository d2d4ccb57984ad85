/*
 * Stand-in for the Banner library's Banner (com.to.aboomy.banner), which no registry here serves: a
 * ViewPager over the given pages, their views made by a HolderCreator, with an indicator along the
 * bottom. Only the members the app calls.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * By default the library's banner loops and turns pages on its own; this ViewPager stops at the
 * ends and moves only when swiped.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private HolderCreator holderCreator;
    private IndicatorView indicator;
    private List<?> pages = new ArrayList<>();

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setPages(pages.size(), position);
            }
        });
    }

    public void setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
    }

    public void setOuterPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    /** The outer margin at each side and the gap between pages, in pixels. */
    public void setPageMargin(int margin, int pageMargin) {
        pager.setPadding(margin, 0, margin, 0);
        pager.setClipToPadding(false);
        pager.setPageMargin(pageMargin);
    }

    public void setPages(List<?> pages) {
        this.pages = pages;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holderCreator.createView(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) indicator.setPages(pages.size(), 0);
    }
}
