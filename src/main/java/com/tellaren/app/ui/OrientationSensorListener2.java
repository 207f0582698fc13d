/*
 * Sensor listener that releases a manual orientation lock. When the media controller reports the
 * orientation as fixed and the third sensor value's absolute value is below 30, the activity goes
 * back to full-sensor rotation and the lock flag is cleared.
 */
package com.tellaren.app.ui;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class OrientationSensorListener2 implements SensorEventListener {

	final VideoActivity activity;

	OrientationSensorListener2(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// 屏幕状态已切换且传感器values[2]绝对值小于30时，恢复按传感器旋转屏幕
		if (activity.mediaController != null) {
			if (activity.mediaController.isOrientationFixed()
					&& Math.abs(event.values[2]) < 30) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
				// Clearing the flag makes later events skip this block until the controller fixes
				// the orientation again.
				activity.mediaController.setOrientationFixed(false);
			}
		}
	}
}
