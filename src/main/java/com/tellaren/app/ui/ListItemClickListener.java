/*
 * Plays the tapped list entry in the host UserVideoActivity.
 */
package com.tellaren.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tellaren.fz.entity.UserVideo;

class ListItemClickListener implements AdapterView.OnItemClickListener {
   final VideoListFragment fragment;

   ListItemClickListener(VideoListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The position is reduced by one both for the list lookup and for the index passed on. Position
    * 1 therefore selects the first video, at index 0.
    */
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      ((UserVideoActivity)this.fragment.getActivity()).switchVideo((UserVideo)this.fragment.videos.get(position - 1), position - 1);
   }
}
