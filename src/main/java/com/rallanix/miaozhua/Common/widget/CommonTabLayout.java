/*
 * Builds its tabs as TextViews in one horizontal LinearLayout that fills the scroll view.
 * setTabData rebuilds them and selects tab 0. A click on another tab calls setCurrentTab and then
 * the listener, while a click on the current tab does nothing. setCurrentTab restyles every tab
 * through updateTabs and, after layout, scrolls the chosen tab to the center. mCurrentTab is the
 * only selection state and is never checked against the tab count.
 */
package com.rallanix.miaozhua.Common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A strip of text tabs, one per CustomTabEntity title. The selected tab is bold and orange, the
 * others grey. Tabs share the width when they fit and scroll sideways when they do not.
 */
public class CommonTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#FF8A00");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private final LinearLayout mTabsContainer;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the container at least as wide as this view, so weighted tabs stretch to share the
        // width when their total fits.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the tabs; the first one is selected.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabsContainer.removeAllViews();
        // 12dp of side padding per tab, converted to pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabEntities.size(); i++) {
            // A final copy of i, which the click listener captures.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected neither restyles the tabs nor
                    // notifies the listener.
                    if (position != mCurrentTab) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            // Weight 1 with wrap_content width: each tab takes its text width plus an equal share
            // of any space left over.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Reset because the old index may not exist among the new tabs. The listener is not called
        // for this selection.
        mCurrentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab at position and scrolls it into the middle; the listener is not told.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabs();
        // An out-of-range position gives null here, so nothing scrolls, and updateTabs has already
        // left every tab unselected.
        final View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Posted so the scroll uses measured sizes. Right after setTabData, the new tab would
            // still have zero left and width.
            post(new Runnable() {
                @Override
                public void run() {
                    // This scroll x puts the tab's center at the view's center. For example, tab
                    // left 600, tab width 200 and view width 400 give 600 - 100 = 500, so the tab
                    // spans 100 to 300 of the visible 400. HorizontalScrollView clamps targets
                    // below 0 or past the end.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // The cast holds because setTabData adds only TextViews to the container.
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
