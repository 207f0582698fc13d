package com.tellaren.app.ui;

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
      if(this.activity.mediaController != null && this.activity.mediaController.getScreenStatu()) {
         float z = event.values[2];
         System.out.println((new StringBuilder("z=")).append(z).toString());
         if(Math.abs(z) < 30.0F) {
            this.activity.setRequestedOrientation(10);
            this.activity.mediaController.setScreenStatu(false);
         }
      }

   }
}
