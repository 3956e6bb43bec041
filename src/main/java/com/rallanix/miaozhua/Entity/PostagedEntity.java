/*
 * Lists shipped orders in content; each has a numeric id, a text sid, a status, a short name and
 * the images of its prizes.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

public class PostagedEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One shipped order. status 1 shipped, 0 being packed, else done; a null shortName is the
     * official shop.
     */
    public static class ContentBean {

        private int id;
        private int status;
        /**
         * sid is text while id is a number, so one cannot stand in for the other without
         * conversion.
         */
        private String sid;
        private String shortName;
        /**
         * Each award carries only an image address.
         */
        private List<AwardsBean> awards;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getSid() {
            return sid;
        }

        public String getShortName() {
            return shortName;
        }

        public List<AwardsBean> getAwards() {
            return awards;
        }

        public static class AwardsBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
