package com.elroza.shoppingguide.presenter.fragment;

import android.widget.TextView;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.presenter.fragment.contract.DiscountListPresenter;
import com.elroza.shoppingguide.ui.fragment.view.DiscountListView;

/**
 * A discount category page: the category's discount goods; while shown, the screen's title is the
 * page's banner title with the countdown.
 */
public class DiscountListPresenterImpl extends GoodsClassListPresenter implements DiscountListPresenter {

    private final DiscountListView view;

    public DiscountListPresenterImpl(DiscountListView view) {
        super(view, "discount");
        this.view = view;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        ticking = visible;
        tick();
    }

    @Override
    void showCountdown(String left, long end) {
        TextView title = (TextView) view.getTitleLayout().findViewById(R.id.tv_title);
        title.setText(view.getHostActivity().getString(R.string.discount_countdown, view.getBannerTitle(), left));
    }
}
