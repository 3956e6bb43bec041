/*
 * A player profile: nick, gender, constellation, vip level, avatar and achievement images,
 * Serializable so it can travel in an Intent extra or Bundle.
 */
package com.rallanix.miaozhua.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of another player in a room.
 */
public class RoomUserEneity implements Serializable {

    private String nick;
    private int gender;
    private String constellation;
    private int vip;
    private String avatar;
    private List<AchievementsBean> achievements;

    public String getNick() {
        return nick;
    }

    public int getGender() {
        return gender;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getVip() {
        return vip;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<AchievementsBean> getAchievements() {
        return achievements;
    }

    /**
     * Must stay Serializable too: serializing the profile writes every element of achievements,
     * and a non-serializable one would throw NotSerializableException.
     */
    public static class AchievementsBean implements Serializable {

        private String achievementImg;

        public String getAchievementImg() {
            return achievementImg;
        }
    }
}
