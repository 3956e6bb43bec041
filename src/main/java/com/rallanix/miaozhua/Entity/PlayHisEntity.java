/*
 * Lists past games in content, each with its trade number, outcome code, whether an award and a
 * red packet were given, the prize's image and title, a short name, the offline flag and the time
 * as text.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * Game history. gStatus 2 means caught; offline 1 is a game in the shop.
 */
public class PlayHisEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        /**
         * The getter is getgTradeNo, with a lower-case g, the same form StartGameEntity uses.
         */
        private String gTradeNo;
        private int gStatus;
        /**
         * These booleans are read through getIsGiveAward and getIsGiveRedPackets rather than the
         * usual isX form.
         */
        private boolean isGiveAward;
        private boolean isGiveRedPackets;
        private String img;
        private String title;
        private String shortName;
        private int offline;
        private String createTime;

        public String getgTradeNo() {
            return gTradeNo;
        }

        public int getGStatus() {
            return gStatus;
        }

        public boolean getIsGiveAward() {
            return isGiveAward;
        }

        public boolean getIsGiveRedPackets() {
            return isGiveRedPackets;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getShortName() {
            return shortName;
        }

        public int getOffline() {
            return offline;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
