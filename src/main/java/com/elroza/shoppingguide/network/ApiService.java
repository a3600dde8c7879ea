package com.elroza.shoppingguide.network;

import com.elroza.shoppingguide.model.GoodsClassBean;
import com.elroza.shoppingguide.model.ResponseData;
import com.elroza.shoppingguide.model.ResponseGoodsList;
import com.elroza.shoppingguide.model.db.Today_Classify;
import com.elroza.shoppingguide.ui.index.home.bean.ResponseHome;
import com.elroza.shoppingguide.model.ResponseSearchWords;
import com.elroza.shoppingguide.ui.detail.bean.GoodsDetailBean;
import com.elroza.shoppingguide.model.ResponseRushBuyRound;
import com.elroza.shoppingguide.ui.index.category.bean.ResponseCategoryPro;
import com.elroza.shoppingguide.ui.index.nine.bean.ResponseNineIndex;

import java.util.List;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The API's actions. Every request is one GET whose query (from RequestParams.build, already
 * encoded) names the action in {@code r}; every reply is {status, msg, data}, status 0 = ok.
 */
public interface ApiService {

    @GET(".")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap(encoded = true) Map<String, String> params);

    /** r = goods/list: the one goods query of every list screen (filters, order, page). */
    @GET(".")
    Observable<ResponseGoodsList> getGoodsList(@QueryMap(encoded = true) Map<String, String> params);

    /** r = home/title: the home's logo and hot words. */
    @GET(".")
    Observable<ResponseData<ResponseHome.Title>> getHomeTitle(@QueryMap(encoded = true) Map<String, String> params);

    /** r = home/classify: the home's category tabs. */
    @GET(".")
    Observable<ResponseData<List<Today_Classify>>> getTodayClassify(@QueryMap(encoded = true) Map<String, String> params);

    /** r = home/float-ad: the home's float ad, data null when there is none. */
    @GET(".")
    Observable<ResponseData<ResponseHome.FloatAd>> getFloatAd(@QueryMap(encoded = true) Map<String, String> params);
    /** r = search/hot-words, search/category-words, or search/related-words (with keyword). */
    @GET(".")
    Observable<ResponseSearchWords> getSearchWords(@QueryMap(encoded = true) Map<String, String> params);
    /** r = goods/detail, id: the goods page's data. */
    @GET(".")
    Observable<ResponseData<GoodsDetailBean>> getGoodsDetail(@QueryMap(encoded = true) Map<String, String> params);

    /** r = goods/class: the categories of the snap-up and discount screens. */
    @GET(".")
    Observable<ResponseData<List<GoodsClassBean>>> getGoodsClasses(@QueryMap(encoded = true) Map<String, String> params);

    /** r = countdown/end: when the current sale ends, in seconds. */
    @GET(".")
    Observable<ResponseData<Long>> getCountdownEnd(@QueryMap(encoded = true) Map<String, String> params);
    /** r = nine/index: the 9.9 page's navigation items and tabs. */
    @GET(".")
    Observable<ResponseNineIndex> getNineIndex(@QueryMap(encoded = true) Map<String, String> params);
    /** r = app/version, app/share, app/page (page = its code): data with url and more. */
    @GET(".")
    Observable<JsonObject> getAppInfo(@QueryMap(encoded = true) Map<String, String> params);
    /** r = ddq/rounds: today's rush-buy rounds, each with its state by the server's clock. */
    @GET(".")
    Observable<ResponseRushBuyRound> getRushBuyRounds(@QueryMap(encoded = true) Map<String, String> params);
}
