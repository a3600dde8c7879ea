/*
 * Abstract base for tab views: a FrameLayout that also implements Checkable, leaving the checked
 * state to subclasses.
 */
package com.elroza.shoppingguide.ui.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabView extends FrameLayout implements Checkable {
    public CheckableTabView(Context context) {
        super(context);
    }


}
