// Stand-in for the jude RollViewPager library's OnItemClickListener, which no registry serves.
package com.jude.rollviewpager;

/**
 * Told which page was tapped; a looping adapter reports the real page index.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
