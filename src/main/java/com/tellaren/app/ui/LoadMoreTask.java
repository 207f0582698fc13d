/*
 * Runnable posted when the list asks to load more; it requests the next page of related videos.
 */
package com.tellaren.app.ui;

class LoadMoreTask implements Runnable {
   final VideoListFragment fragment;

   LoadMoreTask(VideoListFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
      fragment.loadLikeVideos();
   }
}
