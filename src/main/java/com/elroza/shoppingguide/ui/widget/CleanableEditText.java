/*
 * Shows the clear drawable in the right compound slot whenever the field holds text, and empties
 * the field when a touch ends over the right padding. Every text change resyncs the drawable, and
 * the touch check uses the drawable's presence as the sign that clearing applies.
 */
package com.elroza.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1086677.R;

/**
 * An EditText with a clear button at its right end while it holds text; a tap on it empties the text.
 */
public class CleanableEditText extends EditText {

    private Drawable clear;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, R.drawable.shape_search_clear);
        // setCompoundDrawables draws with the bounds already set on each drawable, so the bounds
        // are set here once.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        updateClear();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    private void updateClear() {
        // TextView's constructor sets the text before clear exists.
        if (clear != null) {
            Drawable[] drawables = getCompoundDrawables();
            // Keeps the left, top and bottom drawables; only the right slot toggles.
            setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clear : null, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the whole right padding, drawable included, measured from the left edge,
        // so getX is compared with the width minus the total right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text triggers onTextChanged, which removes the drawable again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
