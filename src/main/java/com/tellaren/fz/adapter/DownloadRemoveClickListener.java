/*
 * Handles the remove button of one download row, fixed to the position it was created with. If the
 * entry matches the head of the DownloadManager queue by server path, it clears
 * DownloadTask.keepDownloading. Otherwise it removes every matching queue entry and reports the
 * entry as paused to each registered listener. In both cases it then deletes the entry's database
 * record by server path, removes the row from the adapter list and refreshes the list.
 */
package com.tellaren.fz.adapter;

import android.view.View;

import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DownloadListener;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.DownloadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

class DownloadRemoveClickListener implements android.view.View.OnClickListener {

	final DownloadAdapter adapter;
	private final int position;

	DownloadRemoveClickListener(DownloadAdapter downloadAdapter, int position) {
		super();
		this.adapter = downloadAdapter;
		this.position = position;

	}

	public void onClick(View v) {
		// Compares by server path against the queue head only, so the entry takes this branch only
		// when it is first in the queue.
		if (DownloadManager.getInstance().getQueue() != null&&DownloadManager.getInstance().getQueue().size()>0&&
				 ((DownloadEntry) DownloadManager.getInstance().getQueue().getFirst()).getSeverPath().
						     equals(((DownloadEntry)adapter.items.get(position)).getSeverPath())) {
			System.out.println("\u6211\u6539\u6210false\u4e86\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
			// This branch leaves the queue untouched and clears the static flag instead.
			DownloadTask.keepDownloading = false;

		} else {
			System.out.println("我来移除了");
			System.out.println(DownloadManager.getInstance().getQueue().size());
			if (DownloadManager.getInstance().getQueue() != null) {
				// Removes entries through the iterator so they can be dropped during the walk.
				// Every entry with the same server path is removed, not just the first one.
				Iterator<DownloadEntry> iterator = ((LinkedList<DownloadEntry>) DownloadManager.getInstance().getQueue()).iterator();
				while (iterator.hasNext()) {
					DownloadEntry de = iterator.next();
					  if (de.getSeverPath().equals(((DownloadEntry)adapter.items.get(position)).getSeverPath())) {
				                iterator.remove();
					  }
				}
			}
			System.out.println(DownloadManager.getInstance().getQueue().size());
			// Listeners are told the entry is paused, not deleted.
			for (DownloadListener listener : (ArrayList<DownloadListener>) DownloadManager.getInstance()
					.getListeners()) {
				listener.onDownloadPaused((DownloadEntry) adapter.items
						.get(position));
			}
		}
		// 更新数据库
		DownloadDbHelper.getInstance(adapter.context).deleteDownloadEntry(
				((DownloadEntry) adapter.items.get(position)).getSeverPath());
		// 移除并更新界面
		adapter.items.remove(position);
		// The position was captured at bind time and the list shifts after the removal, so the
		// refresh rebinds the rows with their new positions and new listeners.
		adapter.notifyDataSetChanged();
	}
}
