package com.tellaren.app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * PostRequest
 */
class VideoListRequest extends StringRequest {
    /**
     * The parent fragment holding this request
     */
    final VideoListFragment2 fragment;

    /**
     * Construct a new request
     *
     * @param fragment the parent fragment
     */
    VideoListRequest(VideoListFragment2 fragment, int method, String url, Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.fragment = fragment;
    }

    /**
     * 添加分页参数
     */
    @Override
    protected Map getParams() {
        Map params = new HashMap();
        // Asks for the next page not yet loaded. With page 0 it sends "1", and with page 2 it
        // sends "3".
        params.put("page", String.valueOf(fragment.page + 1));

        return params;
    }
}
