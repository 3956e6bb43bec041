/*
 * One award type; MainActivity makes a lobby tab from each, titled by getTitle.
 */
package com.rallanix.miaozhua.Entity;

public class TypeEntity {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
