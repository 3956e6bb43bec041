/*
 * Defines what a tab entry supplies: a title, drawable resource ids for its selected and
 * unselected states, and an image string.
 */
package com.rallanix.miaozhua.Common.widget;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();

    String getImgUrl();
}
