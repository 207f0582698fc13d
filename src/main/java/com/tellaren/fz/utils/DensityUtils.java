/*
 * Static helpers for dp-to-pixel conversion, readable byte sizes, the storage-mounted check and
 * toasts, sharing no state.
 */
package com.tellaren.fz.utils;

import java.text.DecimalFormat;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

public class DensityUtils {

	/**
	 * dp转px
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating to round: 3 dp at density 1.5 is 4.5, which becomes 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 字节数转为B/KB/MB文本
	 */
	public static String formatSize(float size) {
		// Uses 1024 steps and two decimals, so 1536 gives 1.50KB, and everything from 1024 KB up
		// is shown in MB.
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return df.format(size) + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024) + "KB";
		}
		return df.format(size / 1024 / 1024) + "MB";
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}
}
