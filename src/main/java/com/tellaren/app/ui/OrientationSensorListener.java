/*
 * Watches a sensor while the media controller has locked the screen orientation. Once the third
 * reading's magnitude drops below 30, it hands orientation back to the sensor and clears the lock.
 */
package com.tellaren.app.ui;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class OrientationSensorListener implements SensorEventListener {
   final UserVideoActivity activity;

   OrientationSensorListener(UserVideoActivity activity) {
      this.activity = activity;
   }

   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   public void onSensorChanged(SensorEvent event) {
      if(this.activity.mediaController != null && this.activity.mediaController.isOrientationFixed()) {
         // Only the third value is checked: -12.5 unlocks, while 45 keeps the lock. Clearing the
         // fixed flag stops further checks until something locks it again.
         float z = event.values[2];
         System.out.println("z=" + z);
         if(Math.abs(z) < 30.0F) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            this.activity.mediaController.setOrientationFixed(false);
         }
      }

   }
}
