/*
 * Gives a search presenter the page's activity, its launch intent and each widget of the search
 * screen: the keyword box, the hot, category and history tag flows, their containers, and the
 * related-word list with its keyword row. Through searchFor the presenter can also ask the page to
 * run a search for a keyword.
 */
package com.elroza.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elroza.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The search page as its presenter sees it.
 */
public interface ISearchView {

    Activity getCurrentActivity();

    Intent getActivityIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    LinearLayout getLinearSearchTvBac();

    ListView getListRelativeSearchWord();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    String getKeyword();

    void searchFor(String keyWord);
}
