/*
 * Contract of the search presenter: tags, history, resume refresh and searching for one word.
 */
package com.elroza.shoppingguide.presenter.fragment.contract;

import com.elroza.shoppingguide.model.db.Goods_Search_Hot_New;

public interface ISearchPresenter {

    void loadSearchTags();

    void loadSearchHistory();

    void onResume();

    /** An empty word does nothing. */
    void search(Goods_Search_Hot_New word);
}
