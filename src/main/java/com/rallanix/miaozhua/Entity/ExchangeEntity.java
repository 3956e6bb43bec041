/*
 * Lists records in content, each with a type name, creation time and image address as text and an
 * integer point amount; with no setters, the fields are filled only by reflection.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

public class ExchangeEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String typeName;
        private int integral;
        private String createTime;
        private String awardImg;

        public String getTypeName() {
            return typeName;
        }

        public int getIntegral() {
            return integral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAwardImg() {
            return awardImg;
        }
    }
}
