/*
 * Runnable posted by the list fragment's onRefresh; its run body is empty.
 */
package com.tellaren.app.ui;

class EmptyRefreshTask implements Runnable {
   final VideoListFragment fragment;

   EmptyRefreshTask(VideoListFragment fragment) {
      this.fragment = fragment;
   }

   public void run() {
   }
}
