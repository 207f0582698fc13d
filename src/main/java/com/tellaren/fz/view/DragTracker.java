/*
 * Keeps a start height and a cap for a damped pull-down.
 */
package com.tellaren.fz.view;

/**
 * 下拉阻尼：头部高度从按下时的底边起只跟随一半的拖动距离，最多到endY
 */
class DragTracker {
    private final int startY;
    private final int endY;

    DragTracker(DampView view, int startX, int startY, int endX, int endY) {
        this.startY = startY;
        this.endY = endY;
    }

    int computeHeight(float dy) {
        // Start 100, drag 60, cap 200 gives 130; a drag of 300 stops at 200.
        return Math.min(startY + (int) (dy / 2), endY);
    }
}
