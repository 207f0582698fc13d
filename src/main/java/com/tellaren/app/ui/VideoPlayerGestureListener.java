/*
 * Turns touch gestures on VideoPlayerActivity into player actions. A double tap cycles the video
 * layout mode through 0 to 3 and applies it. A drag that starts near the right or left edge passes
 * a screen-height-relative vertical distance to onRightSlide or onLeftSlide.
 */
package com.tellaren.app.ui;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 播放器手势监听器
 */
class VideoPlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The parent activity holding this handler
     */
    final VideoPlayerActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    VideoPlayerGestureListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    // 双击
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The cycle is 0, 1, 2, 3, then back to 0.
        if (activity.videoLayout == 3) {
            activity.videoLayout = 0;
        } else {
            activity.videoLayout++;
        }

        // The layout value still advances when there is no video view, and it is applied by the
        // next double tap that finds one.
        if (activity.videoView != null) {
            activity.videoView.setVideoLayout(activity.videoLayout, 0);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // The slide amount is (startY - y) / windowHeight and is positive when the finger has
        // moved up. For example, with a height of 1000, a start at 800 and a current value of 600,
        // the amount is 0.2.
        float startX = e1.getX(), startY = e1.getY();
        int y = (int) e2.getRawY();
        Display disp = activity.getWindowManager().getDefaultDisplay();
        int windowWidth = disp.getWidth();
        int windowHeight = disp.getHeight();

        // On a screen 1000 wide, drags starting past 800 go right, drags starting before 200 go
        // left, and drags starting in the middle are ignored.
        if (startX > windowWidth * 4.0 / 5) {
            activity.onRightSlide((startY - y) / windowHeight);
        } else if (startX < windowWidth / 5.0) {
            activity.onLeftSlide((startY - y) / windowHeight);
        }
        // The inherited result is returned, so the scroll is not reported as consumed here.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
