package com.elroza.shoppingguide.ui.index.home.bean;

import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * A reply of the home's actions (home/title, home/classify, home/float-ad): {status, msg, data}.
 */
public class ResponseHome<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /** home/title: the logo and the hot words (assign 1 marks the one the search entry shows). */
    public static class Title {

        private String logo;
        private List<Goods_Search_Hot_New> hot_words;

        public String getLogo() {
            return logo;
        }

        public List<Goods_Search_Hot_New> getHot_words() {
            return hot_words;
        }
    }

    /** home/float-ad: the float ad's picture and the jump a click follows. */
    public static class FloatAd {

        private String pic;
        private String title;
        private int jump_type;
        private String jump_value;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
