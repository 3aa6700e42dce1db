/*
 * Lets the children receive a touch until a move counts as an upward drag; from then on this
 * layout takes the gesture. On release, it calls the listener if the finger still ends clearly
 * above where it started. downX and downY are recorded on each ACTION_DOWN in
 * onInterceptTouchEvent and are shared by both checks.
 */
package com.braterex.sajiao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A page that opens its detail when dragged up. Only a mostly vertical upward drag is taken, so a
 * sideways swipe still reaches the ViewPager around it.
 */
public class DragLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private GotoDetailListener gotoDetailListener;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setGotoDetailListener(GotoDetailListener gotoDetailListener) {
        this.gotoDetailListener = gotoDetailListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDragUp(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isDragUp(ev) && gotoDetailListener != null) {
            gotoDetailListener.gotoDetail();
        }
        // Returns true for every event, so once the gesture is taken its remaining events keep
        // coming here.
        return true;
    }

    private boolean isDragUp(MotionEvent ev) {
        float dy = downY - ev.getY();
        // Example: the slop is 24 px and the finger went down at (100, 500). At (120, 450), dy is
        // 50, which beats both 24 and the 20 px sideways move, so it counts as a drag up. At (160,
        // 450), the 60 px sideways move is larger, so it does not.
        return dy > touchSlop && dy > Math.abs(ev.getX() - downX);
    }

    public interface GotoDetailListener {
        void gotoDetail();
    }
}
