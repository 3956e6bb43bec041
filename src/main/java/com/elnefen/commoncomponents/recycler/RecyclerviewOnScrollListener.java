/*
 * Two-method callback, onScroll and onStop, neither taking arguments nor returning anything.
 */
package com.elnefen.commoncomponents.recycler;

public interface RecyclerviewOnScrollListener {
    void onScroll();

    void onStop();

}
