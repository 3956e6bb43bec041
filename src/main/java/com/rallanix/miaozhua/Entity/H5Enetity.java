/*
 * Carries one item's image, share text, title and scheme strings plus two numeric fields, each
 * read and written through a plain getter and setter pair with no validation.
 */
package com.rallanix.miaozhua.Entity;

/**
 * Plain holder for one banner or share item.
 */
public class H5Enetity {

    /**
     * String fields start as null, and each setter stores whatever reference it is given, null
     * included.
     */
    private String advertiseImg;
    private String bannerBigImg;
    private String bannerSmallImg;
    /**
     * Held as a double, so a whole-number id such as 12 comes back from getId as 12.0; comparing
     * it with an int widens the int, and casting back to int truncates toward zero.
     */
    private double id;
    /**
     * Also a double, so code that switches on this value must cast it to int first, since Java
     * cannot switch on a double.
     */
    private double redirectType;
    private String scheme;
    private String shareImg;
    private String shareSubtitle;
    private String shareTitle;
    private String title;

    public String getAdvertiseImg() {
        return advertiseImg;
    }

    public void setAdvertiseImg(String advertiseImg) {
        this.advertiseImg = advertiseImg;
    }

    public String getBannerBigImg() {
        return bannerBigImg;
    }

    public void setBannerBigImg(String bannerBigImg) {
        this.bannerBigImg = bannerBigImg;
    }

    public String getBannerSmallImg() {
        return bannerSmallImg;
    }

    public void setBannerSmallImg(String bannerSmallImg) {
        this.bannerSmallImg = bannerSmallImg;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public double getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(double redirectType) {
        this.redirectType = redirectType;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareSubtitle() {
        return shareSubtitle;
    }

    public void setShareSubtitle(String shareSubtitle) {
        this.shareSubtitle = shareSubtitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
