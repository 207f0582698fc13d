/*
 * Shows a list of videos for the hosting screen. setVideos supplies the first page and enables
 * pull-to-load, and each load-more gesture posts a VideoListLoadMoreTask that calls requestVideos.
 * That method POSTs videoUrl plus queryString with a page parameter through a lazily created
 * Volley queue. The response listener appends results and advances page, and both the response
 * path and the error path call onLoadComplete to stop the list indicators. Pull-to-refresh stays
 * disabled, and its posted task does nothing.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.VideoListAdapter2;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 视频列表窗口
 */
public class VideoListFragment2 extends BaseFragment implements XListViewListener {
    private View rootView;

    /**
     * 列表视图
     */
    private XListView listView;

    /**
     * This is package-visible so VideoListResponseListener can notify it after appending.
     */
    VideoListAdapter2 adapter;

    /**
     * 用于存储视频信息
     */
    List videos = new ArrayList();

    private Handler handler = new Handler();

    /**
     * 刷新时间
     */
    private String refreshTime;

    /**
     * The format is month-day hour:minute:second, and the result is shown as the list's last
     * refresh time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * This counts the pages appended by the response listener and starts at 0. VideoListRequest
     * sends page + 1, so after two successful loads the next request asks for page 3. setVideos
     * does not reset it.
     */
    int page;

    /**
     * 请求队列
     */
    private RequestQueue requestQueue;

    /**
     * Only the most recent request is held here, and it is what onDestroy cancels.
     */
    private StringRequest request;

    /**
     * This suffix is appended to UrlConstants.videoUrl. It is set by setVideos.
     */
    private String queryString;

    /**
     * 初始化视图
     */
    private void initViews() {
        // The view is inflated without a parent and returned from onCreateView for the framework
        // to attach.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_list, null);
        listView = (XListView) rootView.findViewById(R.id.listView);
    }

    /**
     * 设置列表显示
     */
    private void setupListView() {
        // The adapter receives the shared videos list, so the later in-place changes show up after
        // notifyDataSetChanged.
        adapter = new VideoListAdapter2(getActivity(), videos);
        listView.setAdapter(adapter);

        // 设置上拉、下拉
        listView.setPullLoadEnable(false);
        // Both pull directions start disabled. Only setVideos turns load-more on, once a first
        // page exists.
        listView.setPullRefreshEnable(false);

        // 设置监听事件
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new VideoListItemClickListener(this));
        // Image loading is paused while the list is dragged (the first true) and while it flings
        // (the second true).
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }

    /**
     * 加载完成
     */
    public void onLoadComplete() {
        // Both indicators are stopped because this is reached from the load-more path and from the
        // error path alike.
        listView.stopRefresh();
        listView.stopLoadMore();

        refreshTime = dateFormat.format(new Date());
        listView.setRefreshTime(refreshTime);
    }

    public List getVideos() {
        return videos;
    }

    public void requestVideos() {
        System.out.println(UrlConstants.videoUrl + queryString);

        String url = UrlConstants.videoUrl + queryString;

        // The request queue is made on the first call and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Each call builds a new request with fresh response and error listeners, and this field
        // is overwritten with it.
        request = new VideoListRequest(this, Request.Method.POST, url, new VideoListResponseListener(this), new VideoListErrorListener(this));

        requestQueue.add(request);
        requestQueue.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run first, because setupListView uses the listView it finds.
        initViews();
        setupListView();
        return rootView;
    }

    public void setVideos(List videos, String queryString) {
        // Clearing and refilling keeps the list instance the adapter holds.
        this.videos.clear();
        this.videos.addAll(videos);
        this.queryString = queryString;

        adapter.notifyDataSetChanged();
        listView.setPullLoadEnable(true);
    }

    @Override
    public void onRefresh() {
        // Posting with a delay of 0 runs the task on a later pass of the handler's message queue
        // instead of inside the list callback. The same applies to onLoadMore.
        handler.postDelayed(new VideoListIdleTask(this), 0);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new VideoListLoadMoreTask(this), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both are checked for null because the fragment can be destroyed before requestVideos has
        // ever run.
        if (request != null) {
            request.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
