package com.elroza.shoppingguide.model;

import java.util.List;

/**
 * The reply of the goods query (r = goods/list): one page of goods and the total that match.
 */
public class ResponseGoodsList {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<GoodsNormalBean> list;

        public int getTotal() {
            return total;
        }

        public List<GoodsNormalBean> getList() {
            return list;
        }
    }
}
