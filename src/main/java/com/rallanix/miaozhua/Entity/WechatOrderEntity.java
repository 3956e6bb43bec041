/*
 * Payment parameters kept as strings. "package" is a Java keyword, so that JSON key maps to
 * _package through the annotation and is read with get_package.
 */
package com.rallanix.miaozhua.Entity;

import com.google.gson.annotations.SerializedName;

public class WechatOrderEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String _package;
    private String noncestr;
    /**
     * timestamp is text, not a number; pass it on unchanged.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String get_package() {
        return _package;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
