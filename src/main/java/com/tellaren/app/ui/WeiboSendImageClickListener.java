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
        Intent tointent = new Intent(activity,
                ImagePagerActivity.class);
        tointent.putStringArrayListExtra(
                "image_urls", activity.picPaths);
        // The tag must hold an Integer index into picPaths. The list and index are passed to the
        // pager together.
        tointent.putExtra("image_index",
                (Integer) v.getTag());
        tointent.putExtra("image_urls_title", "file://");
        tointent.putExtra("image_edit", true);
        // The pager's result comes back to the activity under request code 600.
        activity.startActivityForResult(tointent, 600);
    }
}
