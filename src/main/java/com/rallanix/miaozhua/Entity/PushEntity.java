package com.rallanix.miaozhua.Entity;

/**
 * Custom part of a push message. For type "1" content is the JSON text of a PushContentEntity.
 */
public class PushEntity {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
