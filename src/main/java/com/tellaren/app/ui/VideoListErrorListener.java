package com.tellaren.app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tellaren.fz.R;

/**
 * 错误监听器
 */
class VideoListErrorListener implements Response.ErrorListener {
    /**
     * The parent fragment holding this listener
     */
    final VideoListFragment2 fragment;

    /**
     * Construct a new listener
     *
     * @param fragment the parent fragment
     */
    VideoListErrorListener(VideoListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getActivity(),
                fragment.getResources().getString(R.string.net_work_error), Toast.LENGTH_SHORT)
                .show();
        // Indicators must stop on failure too. page is untouched, so the next load more asks for
        // the same page again.
        fragment.onLoadComplete();
    }
}
