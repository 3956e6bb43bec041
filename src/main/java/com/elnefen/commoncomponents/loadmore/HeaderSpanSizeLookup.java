/*
 * Tells a GridLayoutManager how many columns each adapter position spans. Header and footer
 * positions, and position 0 when haveHeader is set, take mSpanSize columns, and every other
 * position takes one.
 */
package com.elnefen.commoncomponents.loadmore;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span size lookup instance which manages header-footer spans
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        super();
        this.adapter = adapter;
        mSpanSize = spanSize;
    }
    
    boolean haveHeader = false;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize, boolean haveHeader) {
        super();
        this.adapter = adapter;
        mSpanSize = spanSize;
        this.haveHeader = haveHeader;
    }

    /**
     * For example, with spanSize 3 a footer position returns 3 and an ordinary item returns 1. The
     * 3 stored for position 0 only marks it as non-zero; the width returned is still mSpanSize.
     */
    @Override
    public int getSpanSize(int position) {
        int span = 0;

        if (haveHeader && position == 0) {
            span = 3;
        } else {
            span = adapter.isHeader(position) || adapter.isFooter(position) ? 1 : 0;
        }

        // headers and footers take the full row
        if (span != 0) {
            return mSpanSize;
        }
        return 1;
    }

}
