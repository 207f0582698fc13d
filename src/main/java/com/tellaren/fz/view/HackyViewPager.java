/*
 * A ViewPager whose touch interception keeps working through two exception types thrown by the
 * base class.
 */
package com.tellaren.fz.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }
    public HackyViewPager(Context context , AttributeSet attrs ) {
        super(context,attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        // If super throws IllegalArgumentException or ArrayIndexOutOfBoundsException, the error is
        // logged and false is returned, so the event is not intercepted and goes on to the
        // children.
        try {
            intercepted = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e("HackyViewPager", "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("HackyViewPager", "hacky viewpager error2");
        }
        return intercepted;
    }
}
