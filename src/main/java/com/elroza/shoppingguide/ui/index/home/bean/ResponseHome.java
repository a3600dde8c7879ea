package com.elroza.shoppingguide.ui.index.home.bean;

import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * The data of the home's actions home/title and home/float-ad.
 */
public class ResponseHome {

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
