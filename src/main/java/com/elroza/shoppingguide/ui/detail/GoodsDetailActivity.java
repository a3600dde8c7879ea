/*
 * Loads one goods item by the id in the intent's EXTRA_VALUE and fills the page. loadInitialData
 * shows the loading state and sends the request, and show either shows the error block or records
 * a footprint and fills pictures, texts and three row lists. Every row is a TextView tagged with
 * its GoodsNormalBean, so onClick can open that goods item's own page through IntentUtil.
 */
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The goods page of the jump's goods id: pictures, title, price, coupon, then the recommended,
 * best-selling and same-store goods, each opening its own page. A loaded page is a footprint.
 */
public class GoodsDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setText(R.id.tv_title, getString(R.string.goods_detail_title));
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.btn_error_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and reload are matched by id; every other click comes from a row built by addRows.
        if (v.getId() == R.id.tv_back) {
            finish();
        } else if (v.getId() == R.id.btn_error_reload) {
            loadInitialData();
        } else {
            // The tag is the GoodsNormalBean stored by addRows, so the new page gets its id and
            // title.
            GoodsNormalBean goods = (GoodsNormalBean) v.getTag();
            IntentUtil.openJump(this, IntentUtil.JUMP_GOODS, goods.getId(), goods.getTitle());
        }
    }

    @Override
    protected void loadInitialData() {
        // Each attempt, retries included, shows loading and hides the error block.
        setVisible(R.id.linear_loading, true);
        setVisible(R.id.linear_error_reload, false);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestParams.encode("goods/detail"));
        // The goods id is the intent's EXTRA_VALUE string, encoded like the action.
        params.put("id", RequestParams.encode(intent.getStringExtra(IntentUtil.EXTRA_VALUE)));
        ApiClient.create(ApiClient.DEFAULT_BASE_URL)
                .getGoodsDetail(RequestParams.build(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseData<GoodsDetailBean>>() {
                    @Override
                    public void call(ResponseData<GoodsDetailBean> response) {
                        // Null data goes to show, which treats it the same as a failed request.
                        show(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        show(null);
                    }
                });
    }

    private void show(GoodsDetailBean detail) {
        setVisible(R.id.linear_loading, false);
        setVisible(R.id.linear_error_reload, detail == null);
        if (detail == null) {
            return;
        }
        GoodsNormalBean goods = detail.getGoods();
        // The footprint is stored before any view is filled, on every successful load.
        AppDatabase.get(this).addFootprint(goods);
        ((ViewPager) findViewById(R.id.viewpager_goods_pic)).setAdapter(new PagerGoodsPicAdapter(this, detail.getPics()));
        setText(R.id.tv_goods_title, goods.getTitle());
        setText(R.id.tv_goods_price, getString(R.string.goods_detail_price, PriceUtil.format(goods.getPrice())));
        setText(R.id.tv_goods_coupon, getString(R.string.goods_detail_coupon, PriceUtil.format(goods.getCoupon_value())));
        addRows(R.id.linear_recommend, detail.getRecommend_hot().getRecommend());
        addRows(R.id.linear_sales, detail.getRecommend_hot().getSales());
        // Each same-store item adds one row and rewrites the store name, so the name of the last
        // item remains.
        for (StoreGoodsBean item : detail.getStore_goods()) {
            setText(R.id.tv_store_name, item.getDict().getShop_name());
            setVisible(R.id.tv_store_name, true);
            GoodsNormalBean row = new GoodsNormalBean();
            row.setId(item.getId());
            row.setTitle(item.getTitle());
            row.setPrice(item.getPrice());
            // Each store item is wrapped as a one-element list so it reuses addRows and gets the
            // same tap handling.
            addRows(R.id.linear_store, java.util.Collections.singletonList(row));
        }
        // The content shows only after every part is filled.
        setVisible(R.id.scroll_goods_detail, true);
    }

    /** One line per goods, title and price; a tap opens its page. */
    private void addRows(int listId, List<? extends GoodsNormalBean> goodsList) {
        // Rows are appended to whatever the list already holds; an empty list adds nothing.
        for (GoodsNormalBean goods : goodsList) {
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            row.setText(getString(R.string.goods_row, goods.getTitle(), PriceUtil.format(goods.getPrice())));
            // Storing the goods as the tag is what lets onClick open its page.
            row.setTag(goods);
            row.setOnClickListener(this);
            ((LinearLayout) findViewById(listId)).addView(row);
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void setVisible(int id, boolean visible) {
        // Unlike the null-tolerant helper of the search page, this expects the id to exist in this
        // layout.
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
