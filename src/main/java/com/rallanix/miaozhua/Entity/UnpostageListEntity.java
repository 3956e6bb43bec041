/*
 * A list of unmailed prizes plus list-level freePost and postDiamonds, which each prize also
 * carries for itself. Only checked can change after parsing, so the user's selection lives in the
 * item objects themselves. Being Serializable down to its items lets the whole list go into an
 * Intent extra.
 */
package com.rallanix.miaozhua.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Prizes not yet mailed; passed between screens as a Serializable extra.
 */
public class UnpostageListEntity implements Serializable {

    private List<ContentBean> content;
    private boolean freePost;
    private int postDiamonds;

    public List<ContentBean> getContent() {
        return content;
    }

    public boolean isFreePost() {
        return freePost;
    }

    public int getPostDiamonds() {
        return postDiamonds;
    }

    /**
     * One prize waiting to be mailed. awardType 0 is a physical prize. checked is the selection
     * made on this device.
     */
    public static class ContentBean implements Serializable {

        private int id;
        private int mid;
        private String shortName;
        private String title;
        private String img;
        /**
         * redeemCode and remainingTime are text; remainingTime cannot be counted down without
         * parsing it first.
         */
        private String redeemCode;
        private int conversionIntegral;
        private String remainingTime;
        private int awardType;
        /**
         * Per-prize copies of the same-named fields in MerchantEntity.MerchantVOBean and, for
         * freePost and postDiamonds, of this list's own fields.
         */
        private int freePostAwardNumber;
        private int postDiamonds;
        private boolean freePost;
        /**
         * Starts false unless the data holds a value for it, and only setChecked changes it
         * afterwards.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public int getMid() {
            return mid;
        }

        public String getShortName() {
            return shortName;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getRedeemCode() {
            return redeemCode;
        }

        public int getConversionIntegral() {
            return conversionIntegral;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public int getAwardType() {
            return awardType;
        }

        public int getFreePostAwardNumber() {
            return freePostAwardNumber;
        }

        public int getPostDiamonds() {
            return postDiamonds;
        }

        public boolean isFreePost() {
            return freePost;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
