/*
 * Keeps the tab group in step with the view pager: selecting page 0 or 1 checks the matching tab,
 * the reverse of TabCheckedListener. Other positions and both scroll callbacks do nothing.
 */
package com.tellaren.app.ui;

class VideoPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
   final UserVideoActivity activity;

   VideoPageChangeListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onPageSelected(int position) {
      if(position == 0) {
         this.activity.tabGroup.check(2131099858);
      } else if(position == 1) {
         this.activity.tabGroup.check(2131099859);
      }

   }

   public void onPageScrolled(int arg0, float arg1, int arg2) {
   }

   public void onPageScrollStateChanged(int arg0) {
   }
}
