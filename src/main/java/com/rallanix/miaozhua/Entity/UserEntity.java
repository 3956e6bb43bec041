/*
 * Mostly read-only: setters exist only for checkDays, todayChecked and pav, and for every field of
 * PavBean, so code can update the cached copy in place without fetching the profile again.
 * MainActivity.needLogin treats any non-null cached instance as logged in.
 */
package com.rallanix.miaozhua.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the login, profile and update replies, kept in AppContext.mUserEntity. vip is 100000
 * for VIP and 110000 for SVIP; gender 0 is male. pav is the postal address.
 */
public class UserEntity {

    private String nick;
    private int gender;
    private int vip;
    private int vipDay;
    private String birthday;
    private String uid;
    private String avatar;
    private int couponNumber;
    /**
     * Shown in MainActivity's personal menu as the coin balance.
     */
    private int diamondsCount;
    private String tag;
    /**
     * checkDays and todayChecked are primitives, so they read 0 and false when the reply leaves
     * them out.
     */
    private int checkDays;
    private boolean todayChecked;
    private PavBean pav;
    /**
     * "new" is a Java keyword, so the JSON key maps to newX through this annotation; dropping the
     * annotation would leave newX always false.
     */
    @SerializedName("new")
    private boolean newX;

    public String getNick() {
        return nick;
    }

    public int getGender() {
        return gender;
    }

    public int getVip() {
        return vip;
    }

    public int getVipDay() {
        return vipDay;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public int getDiamondsCount() {
        return diamondsCount;
    }

    public String getTag() {
        return tag;
    }

    public int getCheckDays() {
        return checkDays;
    }

    public void setCheckDays(int checkDays) {
        this.checkDays = checkDays;
    }

    public boolean isTodayChecked() {
        return todayChecked;
    }

    public void setTodayChecked(boolean todayChecked) {
        this.todayChecked = todayChecked;
    }

    public PavBean getPav() {
        return pav;
    }

    public void setPav(PavBean pav) {
        this.pav = pav;
    }

    public boolean isNewX() {
        return newX;
    }

    /**
     * The postal address; its id is a String while PsCreateEntity's id is an int, so copying one
     * into the other needs a conversion.
     */
    public static class PavBean {

        private String id;
        private String addr;
        private String name;
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
