/*
 * While the view is scrolled to the top and the finger moves below where the pull began, the
 * header grows by half the pull distance; on release or cancel it animates back to its rest
 * height. setHeaderLayoutParams must be called first: until then header is null and every touch
 * goes straight to the scroll view.
 */
package com.elroza.shoppingguide.ui.widget.pullzoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Its header (the content's first view) grows while pulled down at the top, springs back on release. */
public class PullToZoomScrollViewEx extends ScrollView {

    private View header;
    private int headerHeight;
    /**
     * -1 means no pull is in progress.
     */
    private float startY = -1;

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderLayoutParams(ViewGroup.LayoutParams params) {
        // The header is the first child of the scroll view's single child.
        header = ((ViewGroup) getChildAt(0)).getChildAt(0);
        // params.height becomes the rest height that the header springs back to.
        headerHeight = params.height;
        header.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (header != null && action == MotionEvent.ACTION_MOVE) {
            // The pull starts at the first move seen while the view is scrolled to the top.
            if (startY < 0 && getScrollY() == 0) {
                startY = event.getY();
            }
            if (startY >= 0 && event.getY() > startY) {
                // Adding only half the distance gives resistance; e.g. a 300 px pull on a 400 px
                // header sets 550.
                setHeaderHeight(headerHeight + (int) (event.getY() - startY) / 2);
                // Consumes the move so the view does not also scroll.
                return true;
            }
        } else if (header != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            startY = -1;
            // Animates from the current height; a release without a pull animates from the rest
            // height to itself.
            ValueAnimator back = ValueAnimator.ofInt(header.getLayoutParams().height, headerHeight);
            back.addUpdateListener(animation -> setHeaderHeight((Integer) animation.getAnimatedValue()));
            back.start();
        }
        return super.onTouchEvent(event);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }
}
