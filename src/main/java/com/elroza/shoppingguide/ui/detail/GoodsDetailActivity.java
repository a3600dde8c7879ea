package com.elroza.shoppingguide.ui.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.adapter.PagerGoodsPicAdapter;
import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.elroza.shoppingguide.model.ResponseData;
import com.elroza.shoppingguide.model.db.AppDatabase;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.activity.base.BaseActivity;
import com.elroza.shoppingguide.ui.detail.bean.GoodsDetailBean;
import com.elroza.shoppingguide.ui.detail.bean.StoreGoodsBean;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.elroza.shoppingguide.util.price.PriceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The goods page of the jump's goods id: its pictures, title, price and coupon, then the
 * recommended, best-selling and same-store goods, each opening its own page. A loaded page is
 * recorded as a footprint.
 */
public class GoodsDetailActivity extends BaseActivity {

    private View scrollGoodsDetail;
    private View linearLoading;
    private View linearErrorReload;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.goods_detail_title);
        scrollGoodsDetail = findViewById(R.id.scroll_goods_detail);
        linearLoading = findViewById(R.id.linear_loading);
        linearErrorReload = findViewById(R.id.linear_error_reload);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        } else if (v.getId() == R.id.btn_error_reload) {
            loadInitialData();
        } else {
            String[] goods = (String[]) v.getTag();
            IntentUtil.openJump(this, IntentUtil.JUMP_GOODS, goods[0], goods[1]);
        }
    }

    @Override
    protected void loadInitialData() {
        linearLoading.setVisibility(View.VISIBLE);
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestParams.encode("goods/detail"));
        params.put("id", RequestParams.encode(intent.getStringExtra(IntentUtil.EXTRA_VALUE)));
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getGoodsDetail(RequestParams.build(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<GoodsDetailBean>>() {
                    @Override
                    public void call(ResponseData<GoodsDetailBean> response) {
                        linearLoading.setVisibility(View.GONE);
                        if (response.getData() == null) {
                            linearErrorReload.setVisibility(View.VISIBLE);
                        } else {
                            show(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        linearLoading.setVisibility(View.GONE);
                        linearErrorReload.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void show(GoodsDetailBean detail) {
        GoodsNormalBean goods = detail.getGoods();
        AppDatabase.get(this).addFootprint(goods);
        ((ViewPager) findViewById(R.id.viewpager_goods_pic)).setAdapter(new PagerGoodsPicAdapter(this, detail.getPics()));
        ((TextView) findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.tv_goods_price)).setText(
                getString(R.string.goods_detail_price, PriceUtil.format(goods.getPrice())));
        ((TextView) findViewById(R.id.tv_goods_coupon)).setText(
                getString(R.string.goods_detail_coupon, PriceUtil.format(goods.getCoupon_value())));
        addRows(R.id.linear_recommend, detail.getRecommend_hot().getRecommend());
        addRows(R.id.linear_sales, detail.getRecommend_hot().getSales());
        List<GoodsNormalBean> store = new ArrayList<>();
        TextView tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        for (StoreGoodsBean item : detail.getStore_goods()) {
            tvStoreName.setText(item.getDict().getShop_name());
            tvStoreName.setVisibility(View.VISIBLE);
            GoodsNormalBean row = new GoodsNormalBean();
            row.setId(item.getId());
            row.setTitle(item.getTitle());
            row.setPrice(item.getPrice());
            store.add(row);
        }
        addRows(R.id.linear_store, store);
        scrollGoodsDetail.setVisibility(View.VISIBLE);
    }

    /** One line per goods: title and price; a tap opens its goods page. */
    private void addRows(int listId, List<? extends GoodsNormalBean> goodsList) {
        LinearLayout list = (LinearLayout) findViewById(listId);
        for (GoodsNormalBean goods : goodsList) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(R.string.goods_row, goods.getTitle(), PriceUtil.format(goods.getPrice())));
            row.setTag(new String[]{goods.getId(), goods.getTitle()});
            row.setOnClickListener(this);
            list.addView(row);
        }
    }
}
