/*
 * Runs when the user confirms the dialog. The steps go in this order: files are removed, then the
 * in-memory image cache is cleared, then the size text is recomputed so that it reflects the
 * emptied directory.
 */
package com.tellaren.app.ui;

import java.io.File;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tellaren.fz.callback.Callback;
import com.tellaren.fz.view.ConfirmDialog;

/**
 * 清除缓存：删除getCacheSizeText统计的目录下的文件并清空图片内存缓存
 */
class SettingConfirmListener implements Callback {
	final SettingActivity activity;
	private final ConfirmDialog dialog;

	SettingConfirmListener(SettingActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Deletes everything under folder, children before parents, but keeps folder itself. listFiles
	 * returns null for a plain file or an unreadable directory, and that ends the recursion.
	 */
	private void delete(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
				file.delete();
			}
		}
	}

	@Override
	public void execute() {
		delete(StorageUtils.getCacheDirectory(activity));
		ImageLoader.getInstance().clearMemoryCache();
		activity.cacheSizeText.setText(activity.getCacheSizeText());
		dialog.dismiss();
	}
}
