package com.tellaren.app.ui;

import android.content.Intent;
import android.view.View;

class WeiboSendImageClickListener implements View.OnClickListener {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    WeiboSendImageClickListener(WeiboSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ImagePagerActivity.class);
        intent.putStringArrayListExtra(
                "image_urls", activity.picPaths);
        // The view's tag must hold the thumbnail's position as an Integer, or the cast fails.
        intent.putExtra("image_index",
                (Integer) v.getTag());
        intent.putExtra("image_urls_title", "file://");
        intent.putExtra("image_edit", true);
        // Request code 600 marks this pager's result when it comes back to the activity.
        activity.startActivityForResult(intent, 600);
    }
}
