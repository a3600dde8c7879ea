package com.elroza.shoppingguide.network;

import com.elroza.shoppingguide.model.ResponseGoodsList;
import com.elroza.shoppingguide.model.ResponseRushBuyRound;
import com.elroza.shoppingguide.ui.index.category.bean.ResponseCategoryPro;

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

    /** r = ddq/rounds: today's rush-buy rounds, each with its state by the server's clock. */
    @GET(".")
    Observable<ResponseRushBuyRound> getRushBuyRounds(@QueryMap(encoded = true) Map<String, String> params);
}
