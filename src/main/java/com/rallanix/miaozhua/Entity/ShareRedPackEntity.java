/*
 * Four read-only text fields for a share: title, description, image address and link.
 */
package com.rallanix.miaozhua.Entity;

public class ShareRedPackEntity {

    private String title;
    private String desc;
    private String img;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
