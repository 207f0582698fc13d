/*
 * A ScrollView that records the header image's geometry on touch down and resizes the image's
 * layout height from the drag distance on move. On release it starts a Scroller, which
 * computeScroll steps frame by frame to shrink the image back to its height at touch down.
 */
package com.tellaren.fz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * Stretches a header ImageView while the user drags and animates it back on release. setImageView
 * must be called before any touch or scroll callback.
 */
public class DampView extends ScrollView {

    /**
     * Snapshot of the image and view geometry taken at ACTION_DOWN; contentHeight is the height
     * the release animation returns to.
     */
    int originalBottom;
    int originalLeft;
    float touchX, touchY, touchDownX, touchDownY;
    int viewWidth;
    int viewHeight;
    int contentHeight;
    ImageView imageView;
    /**
     * True from ACTION_UP until the next move, so computeScroll writes animated heights to the
     * layout params only after release.
     */
    boolean released;
    DragTracker dragTracker;
    private Scroller scroller;

    public DampView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        int newY, newX;
        if (scroller.computeScrollOffset()) {
            newX = scroller.getCurrX();
            newY = scroller.getCurrY();
            // Each frame lays the image out with its top-left at 0,0 and its bottom at the
            // scroller's current y.
            imageView.layout(0, 0, newX + imageView.getWidth(), newY);
            invalidate();
            // Layout alone would be undone by the next layout pass, so the height is also written
            // to the layout params, but only while it stays above 200.
            if (released && newY > 200) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = newY;
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // While the return animation runs, events go straight to onTouchEvent and none of the drag
        // handling below is applied.
        if (!scroller.isFinished()) {
            return super.onTouchEvent(event);
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录原始参数
                originalLeft = imageView.getLeft();
                originalBottom = imageView.getBottom();
                viewWidth = getWidth();
                viewHeight = getHeight();
                contentHeight = imageView.getHeight();
                touchDownX = touchX;      // 记录手指按下的坐标
                touchDownY = touchY;
                dragTracker = new DragTracker(this, imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom() + 200);
                break;

            case MotionEvent.ACTION_MOVE:
                // 控制滑动
                if (imageView.isShown()) {
                    if (imageView.getTop() >= 0) {
                        if (dragTracker != null) {
                            int newHeight = dragTracker.computeHeight(touchY - touchDownY);
                            // Heights are accepted only between the bottom recorded at touch down
                            // and 200 pixels below the current bottom. For example, with
                            // originalBottom 400 and a current bottom of 450, values from 400 to
                            // 650 are accepted and a result of 380 is dropped.
                            if (newHeight >= originalBottom && newHeight <= (imageView.getBottom() + 200)) {
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.height = newHeight ;
                                imageView.setLayoutParams(layoutParams);
                            }
                        }
                        released = false;
                    }
                }
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                released = true;
                // Animates from the current left and bottom back to x 0 and contentHeight over 500
                // ms; with a bottom of 550 and a contentHeight of 400, dy is -150.
                scroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(), contentHeight - imageView.getBottom(), 500);
                invalidate();
        }
        // Every event, including handled drags, still reaches ScrollView's own dispatch, so the
        // content keeps scrolling as usual.
        return super.dispatchTouchEvent(event);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
