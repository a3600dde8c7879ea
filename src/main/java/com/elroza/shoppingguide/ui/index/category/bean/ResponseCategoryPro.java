/*
 * Maps the reply to the aggregated-category request: a status, a message and a list of level-1
 * categories. With getters only, the fields are filled by deserialization that matches their names
 * to the reply's keys. Each category carries its own banner and banner jump, plus child entries
 * that each have a name, an icon and a jump of their own.
 */
package com.elroza.shoppingguide.ui.index.category.bean;

import java.util.List;

/**
 * The reply of home/agg-class: the level-1 categories, each with its banner, jump and sub-classes.
 */
public class ResponseCategoryPro {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One level-1 category: banner, jump_type and jump_value belong to the category itself, while
     * sub_class holds its children.
     */
    public static class DataBean {

        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Left null when the reply has no sub_class key; the getter returns the list as is.
         */
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public static class SubClassBean {

            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
