// Stand-in for the jude RollViewPager library's LoopPagerAdapter, which no registry serves.
// Written from the app's subclasses (MixLoopAdapter, TestLoopAdapter).
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Repeats getRealCount() pages many times over, so the pager can be swiped endlessly either way.
 * Page positions are reduced modulo the real count before getView is asked for them.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOPS = 200;
    private final RollPagerView mRollView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mRollView = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    /**
     * A position in the middle of the loop that shows page 0.
     */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (LOOPS / 2);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt when the data changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // A pager at the very start, or past the end of a shorter loop, goes back to the middle.
        ViewPager pager = mRollView.getViewPager();
        int current = pager.getCurrentItem();
        super.notifyDataSetChanged();
        if (pager.getAdapter() == this && (current == 0 || current >= getCount())) {
            pager.setCurrentItem(getStartPosition(), false);
        }
    }
}
