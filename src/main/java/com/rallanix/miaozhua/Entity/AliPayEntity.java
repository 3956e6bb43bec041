/*
 * Holds one string, orderBody, readable only through its getter.
 */
package com.rallanix.miaozhua.Entity;

public class AliPayEntity {

    private String orderBody;

    public String getOrderBody() {
        return orderBody;
    }
}
