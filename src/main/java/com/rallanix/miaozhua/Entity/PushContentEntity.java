/*
 * Holds one pushed content item: image, share and title strings, a scheme, several int codes and
 * four long timestamps, all exposed through getter and setter pairs that do no validation. Unlike
 * the other holder in this package with the same image and share fields, its id and redirectType
 * are ints, so values read here can be switched on or compared without a cast.
 */
package com.rallanix.miaozhua.Entity;

/**
 * Plain holder for one pushed content item.
 */
public class PushContentEntity {

    private String advertiseImg;
    private String bannerBigImg;
    private String bannerSmallImg;
    /**
     * The four time fields are long, so values beyond the int range, such as millisecond counts,
     * fit without overflow; each stays 0 until set.
     */
    private long createTime;
    /**
     * Nothing ties displayEndTime to displayStartTime, so an end earlier than the start is stored
     * without error.
     */
    private long displayEndTime;
    private long displayStartTime;
    private int id;
    /**
     * Kept as an int rather than a boolean, so any value may be stored and is read back unchanged
     * through getIsReomoved.
     */
    private int isReomoved;
    private int redirectType;
    private String scheme;
    /**
     * Stored as given; this class neither checks it nor orders anything by it.
     */
    private int sequence;
    private String shareImg;
    private String shareSubtitle;
    private String shareTitle;
    /**
     * showType and status are plain int codes with no range check, defaulting to 0.
     */
    private int showType;
    private int status;
    private String title;
    private long updateTime;

    /**
     * String setters keep the passed reference, null included, and the getters return it
     * unchanged.
     */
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDisplayEndTime() {
        return displayEndTime;
    }

    public void setDisplayEndTime(long displayEndTime) {
        this.displayEndTime = displayEndTime;
    }

    public long getDisplayStartTime() {
        return displayStartTime;
    }

    public void setDisplayStartTime(long displayStartTime) {
        this.displayStartTime = displayStartTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsReomoved() {
        return isReomoved;
    }

    public void setIsReomoved(int isReomoved) {
        this.isReomoved = isReomoved;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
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

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
