package com.rallanix.miaozhua.Utils;

import android.content.Context;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the corners of an image by the given radius in dp.
 */
public class GlideRoundTransform extends RoundedCornersTransformation {

    public GlideRoundTransform(Context context, int dp) {
        super(context, Math.round(dp * context.getResources().getDisplayMetrics().density), 0);
    }
}
