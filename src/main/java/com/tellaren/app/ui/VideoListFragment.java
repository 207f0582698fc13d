/*
 * Shows the related-video list on the second page of the player screen and loads more entries from
 * the server. setVideos fills the list with a first batch and enables load-more. Each load-more
 * posts LoadMoreTask, which sends a LikeVideosRequest for page + 1. The listeners then append
 * results, advance page and call finishLoading. Destroying the fragment cancels the last request
 * and stops the queue.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.VideoListAdapter;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.xListView.XListView;
import com.tellaren.fz.xListView.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoListFragment extends BaseFragment implements XListViewListener {
   private View rootView;
   private XListView listView;
   VideoListAdapter adapter;
   /**
    * setVideos and LikeVideosListener change this one instance in place rather than replacing it;
    * it is the list given to the adapter.
    */
   List videos = new ArrayList();
   private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
   /**
    * Number of pages fetched by load-more. It starts at 0, the request sends page + 1, and only a
    * non-empty response increments it.
    */
   int page;
   private com.android.volley.RequestQueue requestQueue;
   private com.android.volley.toolbox.StringRequest likeRequest;
   private String refreshTime;
   private String category;
   private Handler handler = new Handler();

   private void createListView() {
      rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_xlist, null);
      listView = (XListView)rootView.findViewById(R.id.video_xlist);
   }

   private void setupListView() {
      this.adapter = new VideoListAdapter(this.getActivity(), this.videos);
      listView.setAdapter(this.adapter);
      // Both pull gestures start disabled; setVideos enables load-more once a first batch is
      // shown.
      listView.setPullLoadEnable(false);
      listView.setPullRefreshEnable(false);
      listView.setXListViewListener(this);
      listView.setOnItemClickListener(new ListItemClickListener(this));
      // Image loading pauses while the list scrolls or flings.
      listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), true, true));
   }

   /**
    * Called by both listeners to stop the header and footer indicators and stamp the current
    * month, day and time as the refresh time.
    */
   public void finishLoading() {
      listView.stopRefresh();
      listView.stopLoadMore();
      refreshTime = dateFormat.format(new Date());
      listView.setRefreshTime(refreshTime);
   }

   public List getVideos() {
      return this.videos;
   }

   public void loadLikeVideos() {
      System.out.println(UrlConstants.userVideoUrl + this.category);
      // The category is the id given to setVideos, appended to the base URL; before setVideos it
      // is null.
      String url = UrlConstants.userVideoUrl + this.category;
      if(this.requestQueue == null) {
         this.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.getActivity());
      }
      // Method 1 is POST in Volley, so the page parameter from getParams is sent in the request
      // body.
      this.likeRequest = new LikeVideosRequest(this, 1, url, new LikeVideosListener(this), new LikeVideosErrorListener(this));
      this.requestQueue.add(this.likeRequest);
      this.requestQueue.start();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.createListView();
      this.setupListView();
      return rootView;
   }

   /**
    * Must run after onCreateView, because it uses the adapter and list view built there.
    */
   public void setVideos(List vs, String category) {
      videos.clear();
      videos.addAll(vs);
      this.category = category;
      adapter.notifyDataSetChanged();
      listView.setPullLoadEnable(true);
   }

   @Override
   public void onRefresh() {
      // Posting with no delay runs the task on a later pass of the handler's message queue, not
      // inside the list's callback.
      handler.postDelayed(new EmptyRefreshTask(this), 0L);
   }

   @Override
   public void onLoadMore() {
      handler.postDelayed(new LoadMoreTask(this), 0L);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.likeRequest != null) {
         this.likeRequest.cancel();
      }
      if(this.requestQueue != null) {
         this.requestQueue.stop();
      }

   }
}
