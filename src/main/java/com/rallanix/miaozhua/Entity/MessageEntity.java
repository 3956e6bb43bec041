/*
 * Lists messages in content; every field is text, so time parsing and decoding the JSON in custom
 * are left to the caller.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * Push messages. custom is the JSON text of a PushEntity; startTime is "yyyy-MM-dd HH:mm:ss".
 */
public class MessageEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String title;
        private String body;
        /**
         * As text, the fixed zero-padded layout also sorts in time order, e.g. "2-digit month 09"
         * before "10", so string comparison matches date comparison.
         */
        private String startTime;
        private String custom;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getCustom() {
            return custom;
        }
    }
}
