/*
 * Postal contact as id, address, name and phone; unlike UserEntity.PavBean its id is an int and it
 * has no setters.
 */
package com.rallanix.miaozhua.Entity;

public class PsCreateEntity {

    private int id;
    private String addr;
    private String name;
    private String phone;

    public int getId() {
        return id;
    }

    public String getAddr() {
        return addr;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
