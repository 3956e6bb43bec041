// Stand-in for the jude RollViewPager library's RollPagerView, which no registry serves. Written
// from the app's callers: a banner that holds a ViewPager, plays its pages in turn and reports
// taps.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

/**
 * A ViewPager that moves on one page every few seconds until pause() is called. The play stops
 * while a finger is down and while the view is off the window. It shows no page indicator.
 */
public class RollPagerView extends RelativeLayout {
    private static final long PLAY_DELAY = 3000;
    private final ViewPager mViewPager;
    private final GestureDetector mTapDetector;
    private OnItemClickListener mOnItemClickListener;
    private boolean mPaused;

    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next < adapter.getCount()) {
                    mViewPager.setCurrentItem(next, true);
                } else {
                    mViewPager.setCurrentItem(adapter instanceof LoopPagerAdapter
                            ? ((LoopPagerAdapter) adapter).getStartPosition() : 0, false);
                }
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null && mViewPager.getAdapter() != null) {
                    mOnItemClickListener.onItemClick(getRealPosition());
                }
                return false;
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Shows adapter's pages from the first one and starts playing them. A LoopPagerAdapter starts
     * in the middle of its loop.
     */
    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The callers pass null, for no page indicator; this view shows none.
     */
    public void setHintView(android.widget.TextView hintView) {
    }

    /**
     * Stops playing the pages; swiping still works.
     */
    public void pause() {
        mPaused = true;
        removeCallbacks(mPlayNext);
    }

    private int getRealPosition() {
        PagerAdapter adapter = mViewPager.getAdapter();
        int position = mViewPager.getCurrentItem();
        if (adapter instanceof LoopPagerAdapter) {
            int real = ((LoopPagerAdapter) adapter).getRealCount();
            return real > 0 ? position % real : 0;
        }
        return position;
    }

    private void schedule() {
        removeCallbacks(mPlayNext);
        if (!mPaused) {
            postDelayed(mPlayNext, PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mTapDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mPlayNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayNext);
        super.onDetachedFromWindow();
    }
}
