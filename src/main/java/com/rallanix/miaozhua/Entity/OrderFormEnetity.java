/*
 * One order with its status, postage, creation and update times, remarks, and the prizes in
 * drawOrders, each a title and an image address.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * A mailing order with its prizes; status 1 shipped.
 */
public class OrderFormEnetity {

    private int status;
    /**
     * Postage is a whole number; no unit or currency is kept with it.
     */
    private int postage;
    /**
     * Both times are kept as text exactly as received.
     */
    private String createTime;
    private String updateTime;
    private String remarks;
    private List<DrawOrdersBean> drawOrders;

    public int getStatus() {
        return status;
    }

    public int getPostage() {
        return postage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<DrawOrdersBean> getDrawOrders() {
        return drawOrders;
    }

    public static class DrawOrdersBean {

        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
