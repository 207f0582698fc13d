/*
 * Moves the view pager to page 0 or 1 when one of two tab buttons is checked.
 * VideoPageChangeListener maps the same two IDs the other way, so tabs and pages stay in step.
 * Other IDs are ignored.
 */
package com.tellaren.app.ui;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final UserVideoActivity activity;

   TabCheckedListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(RadioGroup group, int checkedId) {
      switch(checkedId) {
      case 2131099858:
         this.activity.viewPager.setCurrentItem(0);
         break;
      case 2131099859:
         this.activity.viewPager.setCurrentItem(1);
      }

   }
}
