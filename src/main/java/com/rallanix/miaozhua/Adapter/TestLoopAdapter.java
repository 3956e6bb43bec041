/*
 * Supplies banner pages to a looping RollPagerView. Each getView call builds a fresh ImageView
 * that fills the page and loads that banner's big image with Glide, cropped to fill and with
 * rounded corners.
 */
package com.rallanix.miaozhua.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.rallanix.miaozhua.Entity.BannerEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TestLoopAdapter extends LoopPagerAdapter {
    List<BannerEntity> mList;
    public TestLoopAdapter(RollPagerView viewPager,List<BannerEntity> list) {
        super(viewPager);
        mList = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The rounded-corner transformation gets a radius of 40, a margin of 0 and all four
        // corners.
        Glide.with(container.getContext()).load(mList.get(position).getBannerBigImg()).bitmapTransform(new RoundedCornersTransformation(container.getContext(), 40, 0, RoundedCornersTransformation.CornerType.ALL)).into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        // The number of banners. getView indexes mList directly with position, so position must
        // stay below this count.
        return mList.size();
    }
}
