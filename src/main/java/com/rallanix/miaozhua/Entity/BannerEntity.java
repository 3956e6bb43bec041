/*
 * One banner entry; MainActivity passes a list of these to the looping banner adapter.
 */
package com.rallanix.miaozhua.Entity;

public class BannerEntity {

    private String bannerBigImg;

    public String getBannerBigImg() {
        return bannerBigImg;
    }
}
