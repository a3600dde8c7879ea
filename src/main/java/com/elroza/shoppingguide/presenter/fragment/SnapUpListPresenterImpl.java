/*
 * Specializes GoodsClassListPresenter for snap-up goods: it passes the "snap_up" key to the base
 * and fills the countdown and end-time texts when showCountdown is called.
 */
package com.elroza.shoppingguide.presenter.fragment;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.presenter.fragment.contract.SnapUpListPresenter;
import com.elroza.shoppingguide.ui.fragment.view.SnapUpListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A snap-up category page: the category's snap-up goods; the screen's countdown and end time.
 */
public class SnapUpListPresenterImpl extends GoodsClassListPresenter implements SnapUpListPresenter {

    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        super(view, "snap_up");
        this.view = view;
    }

    @Override
    void showCountdown(String left, long end) {
        view.getCountdownText().setText(view.getHostActivity().getString(R.string.snap_up_countdown, left));
        // end is read as milliseconds since the epoch and shown as month-day hour:minute;
        // Locale.US keeps the digits ASCII whatever the device language.
        view.getTimeText().setText(view.getHostActivity().getString(R.string.snap_up_end_time,
                new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new Date(end))));
    }
}
