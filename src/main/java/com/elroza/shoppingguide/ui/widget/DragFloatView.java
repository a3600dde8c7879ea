/*
 * Moves itself by the finger's raw screen movement once that movement passes the touch slop, and
 * keeps itself inside its parent. The intercept path and the touch path feed the same tracking, so
 * a child keeps the gesture until the slop is passed and the layout then takes over.
 */
package com.elroza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout the user can drag within its parent; a touch that does not move reaches its children.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Smallest movement in pixels that counts as a drag, taken from the system's view
        // configuration.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Once dragging is true, intercepting takes the rest of the gesture away from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        // Always consumes the event, so when no child takes the down event, the later moves still
        // arrive here.
        return true;
    }

    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are relative to the screen, so they do not shift as the view itself
            // moves.
            lastX = ev.getRawX();
            lastY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getRawX() - lastX;
            float dy = ev.getRawY() - lastY;
            // Once set, dragging stays true until the next down event.
            dragging = dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
            if (dragging) {
                View parent = (View) getParent();
                // Clamps x to the range 0 to parent width minus own width; e.g. a 200 px view in a
                // 1080 px parent stays between 0 and 880.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                // The reference point resets only while dragging, so the movement made below the
                // slop is applied in the first step.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
            }
        }
    }
}
