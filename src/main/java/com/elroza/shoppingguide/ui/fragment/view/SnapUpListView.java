package com.elroza.shoppingguide.ui.fragment.view;

import android.widget.TextView;

/**
 * A snap-up category page: also the screen's countdown and end time.
 */
public interface SnapUpListView extends GoodsClassListView {

    TextView getCountdownText();

    TextView getTimeText();
}
