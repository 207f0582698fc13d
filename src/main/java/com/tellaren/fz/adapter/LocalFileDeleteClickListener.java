/*
 * Delete action for one local file row. In order, it removes the file under localpath/filename,
 * removes the database record keyed by the server path, drops the entry from the adapter's list,
 * and redraws. Each step runs regardless of whether the file deletion succeeded.
 */
package com.tellaren.fz.adapter;

import android.view.View;

import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.LocalFileInfo;

import java.io.File;

/**
 * 删除本地文件: 文件本身、数据库记录与列表项
 */
class LocalFileDeleteClickListener implements View.OnClickListener {
	final LocalFileAdapter adapter;
	private final LocalFileInfo info;

	LocalFileDeleteClickListener(LocalFileAdapter adapter, LocalFileInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		new File(info.getLocalpath(), info.getFilename()).delete();
		DownloadDbHelper.getInstance(adapter.context).deleteLocalFileInfo(info.getSeverpath());
		// Removal is by equals on the LocalFileInfo held here. If no element matches, the list is
		// left unchanged.
		adapter.items.remove(info);
		adapter.notifyDataSetChanged();
	}
}
