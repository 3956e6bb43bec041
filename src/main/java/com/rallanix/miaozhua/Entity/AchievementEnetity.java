/*
 * Holds a group's name, description and image, plus a list of its achievements, each with the same
 * three strings. The class never assigns its fields, so their values must come from outside, as
 * from a JSON parser; until then every getter returns null.
 */
package com.rallanix.miaozhua.Entity;

import java.io.Serializable;
import java.util.List;

public class AchievementEnetity {

    private String name;
    private String description;
    private String achievementImg;
    private List<AchievementsBean> achievements;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAchievementImg() {
        return achievementImg;
    }

    /**
     * Null unless filled from outside, since nothing here assigns it.
     */
    public List<AchievementsBean> getAchievements() {
        return achievements;
    }

    /**
     * Only this nested type is Serializable; the outer class is not.
     */
    public static class AchievementsBean implements Serializable {

        private String name;
        private String description;
        private String achievementImg;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getAchievementImg() {
            return achievementImg;
        }
    }
}
