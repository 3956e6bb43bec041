/*
 * Feeds a RollPagerView loop pager from a list of image URLs. Each page is a new full-size,
 * center-cropped ImageView that Glide fills from the URL at that position. getRealCount reports
 * the number of URLs, which the LoopPagerAdapter base uses as the real page count behind its
 * looping.
 */
package com.rallanix.miaozhua.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class MixLoopAdapter extends LoopPagerAdapter {
    List<String> mList;

    public MixLoopAdapter(RollPagerView viewPager, List<String> mList) {
        super(viewPager);
        this.mList = mList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new view is made on each call; no view is reused between pages.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(container.getContext())
				.load(mList.get(position))
                .into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        return mList.size();
    }
}
