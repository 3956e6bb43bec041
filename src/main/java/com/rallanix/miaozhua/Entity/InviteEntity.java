/*
 * Lists invited users in content, each with a nick and an avatar address; the class only reads, so
 * content is null until reflection fills it.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

public class InviteEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String nick;
        private String avatar;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
