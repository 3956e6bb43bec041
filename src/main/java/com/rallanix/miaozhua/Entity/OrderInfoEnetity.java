/*
 * Wraps courier tracking in result: an overall delivery status and a list of events, each a time
 * and a status as text.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * Courier tracking of an order; deliverystatus "3" means signed for.
 */
public class OrderInfoEnetity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Held as a String, so the signed-for check must compare with equals("3"), not with the
         * number 3.
         */
        private String deliverystatus;
        private List<ListBean> list;

        public String getDeliverystatus() {
            return deliverystatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
