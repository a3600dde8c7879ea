/*
 * Holds the nine/index reply as NineIndexPresenterImpl reads it: a status and a data block with
 * the navigation items and the tabs.
 */
package com.elroza.shoppingguide.ui.index.nine.bean;

import java.util.List;

/**
 * The reply of nine/index: the 9.9 page's navigation items and tabs.
 */
public class ResponseNineIndex {

    /**
     * NineIndexPresenterImpl treats 0 as success; any other value ends the load, showing the error
     * block only when the page was empty.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NavigationBean> navigation;
        private List<NineNewTabBean> tabs;

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<NineNewTabBean> getTabs() {
            return tabs;
        }
    }

    public static class NavigationBean {

        private String title;
        private String image;
        /**
         * Passed with jump_value and title to IntentUtil.openJump when the navigation item is
         * clicked.
         */
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
