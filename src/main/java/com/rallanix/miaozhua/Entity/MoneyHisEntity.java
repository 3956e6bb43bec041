/*
 * Lists coin-change records in content, each with a numeric type and its display name, a creation
 * time as text, a sign and an amount.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * Coin history. mp is the sign of the change, "+" or "-".
 */
public class MoneyHisEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private int type;
        private String typeName;
        private String createTime;
        private String mp;
        /**
         * Read together with mp: mp "-" and diamonds 10 describe a change of minus 10.
         */
        private int diamonds;

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMp() {
            return mp;
        }

        public int getDiamonds() {
            return diamonds;
        }
    }
}
