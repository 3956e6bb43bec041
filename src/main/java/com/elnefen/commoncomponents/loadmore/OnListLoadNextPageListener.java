package com.elnefen.commoncomponents.loadmore;

import android.view.View;

/**
 * Receives the footer view so implementers can update what it shows.
 */
public interface OnListLoadNextPageListener {

    /***
     *
     * @param footer
     *            you can use it to show something in the end
     */
    void onLoadNextPage(View footer);
}
