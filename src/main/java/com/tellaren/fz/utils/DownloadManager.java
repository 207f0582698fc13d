/*
 * Holds one shared FIFO queue of download entries and a listener list, and decides whether a
 * requested download is refused, re-queued or started. checkAndDownload refuses a URL whose
 * completed file is still on disk. startDownload then reconciles the request with its database row
 * before calling enqueue. enqueue drops URLs already queued, notifies listeners and starts a
 * DownloadTask only when the entry is alone in the queue; later entries wait until DownloadTask
 * finishes the head and starts the next. DownloadTask reads and changes the queue and listener
 * list directly through the getters.
 */
package com.tellaren.fz.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.LocalFileInfo;
import com.tellaren.fz.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class DownloadManager {

	private ArrayList listeners = new ArrayList();
	private LinkedList queue = new LinkedList();
	private static DownloadManager instance = null;
	private static final String TAG = DownloadManager.class.getSimpleName();

	/**
	 * Creates the shared instance lazily on the first call; later calls return that same object.
	 */
	public static DownloadManager getInstance( ) {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * Builds the path of a completed download from its local file record, or returns null when the
	 * database has no record for this URL; the returned file may no longer exist.
	 */
	private File getLocalFile(Context context, String serverUrl) {
		LocalFileInfo  fileinfo = DownloadDbHelper.getInstance(context)
				.getLocalFileInfo(serverUrl);
		if (fileinfo != null) {
			return new File(fileinfo.getLocalpath(), fileinfo.getFilename());
		} else {
			return null;
		}
	}

	private void enqueue(Context context, DownloadEntry entry, boolean autoResume) {

		// Duplicates are matched by server URL. A second request for a queued URL only shows a
		// toast and notifies no listener.
		if (isQueued(entry.getSeverPath())) {
			Toast.makeText(context, "任务已存在于下载队列", Toast.LENGTH_SHORT).show();
			return;
		}
		getInstance().getQueue().addLast(entry);
		Logger.logDebug(TAG, "add queue: " + entry);
		for (DownloadListener downloadListener : (ArrayList<DownloadListener>) getListeners()) {
			// 回调
			downloadListener.onDownloadQueued(entry, autoResume);
		}
		Logger.logDebug(TAG,
				"beginDownloadFile queue size: " + getInstance().getQueue().size());
		// A size of 1 means nothing else is queued, so this entry starts now. Otherwise it waits
		// until the running DownloadTask ends and calls startNextDownload.
		if (getInstance().getQueue().size() == 1) {
			// 当队列中仅此一个时才开始下载
			new DownloadTask(context, entry).execute();
			// 提示开始下载
			Toast.makeText(context, entry.getName() + "开始下载", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "任务已添加到下载队列", Toast.LENGTH_SHORT).show();
		}
	}

	private boolean isQueued(String serverUrl) {
		Iterator<DownloadEntry> it = getInstance().getQueue().iterator();
		while (it.hasNext()) {
			DownloadEntry taskEntry = (DownloadEntry) it.next();
			if (taskEntry.getSeverPath().equals(serverUrl)) {
				return true;
			}
		}
		return false;
	}

	public void startDownload(Context context, DownloadEntry entry) {
		
		// Without external storage nothing is written to the database or the queue.
		if (!DensityUtils.hasSdCard()) {
			Toast.makeText(context, "请插入sdcard", Toast.LENGTH_SHORT).show();
			return;
		}
		// 先查数据库是否对应entry项,
		DownloadEntry dbEntry = DownloadDbHelper.getInstance(context).getDownloadEntry(
				entry.getSeverPath());
		// 如果存在 该url 则取出数据库中的对象
		if (dbEntry != null) {
			// State "4" is what DownloadTask writes on failure. Rows in that state or in state "5"
			// are reset to "2" and queued again with autoResume true.
			String failedState = String.valueOf(4);
			String restartableState = String.valueOf(5);
			// 处于failedState状态的任务 或 restartableState状态的任务 可以重新添加到下载队列
			if (failedState.equals(dbEntry.getState())
					|| restartableState.equals(dbEntry.getState())) {
				dbEntry.setState(String.valueOf(2));
				DownloadDbHelper.getInstance(context).updateDownloadEntry(
						dbEntry);
				enqueue(context, dbEntry, true);
			} else {
				// 没有下载完的任务也没有下载失败的任务，且已存在于数据库中直接显示已存在队列中
				Toast.makeText(context, dbEntry.getName() + "已存在于下载队列", Toast.LENGTH_SHORT)
						.show();
				// For any other stored state, the entry is queued again only if no queue entry has
				// its URL. An example is a database row whose entry is missing from the in-memory
				// queue after the process restarts.
				boolean queued = false;
				Iterator<DownloadEntry> it = getQueue().iterator();
				while (it.hasNext()) {
					DownloadEntry taskEntry = it.next();
					if (taskEntry.getSeverPath().equals(dbEntry.getSeverPath())) {
						queued = true;
						break;
					}
				}
				if (!queued) {
					dbEntry.setState(String.valueOf(2));
					// Points the row back at the default save directory before re-queueing it.
					dbEntry.setLocalPath(Environment
							.getExternalStorageDirectory() + "/fzdownload");
					System.out.println(dbEntry.getLocalPath());
					DownloadDbHelper.getInstance(context).updateDownloadEntry(
							dbEntry);
					enqueue(context, dbEntry, true);
				}
				return;
			}
		} else {
			// 数据表里面没有找到记录,先把 entry 里面对应的文件路径添加进去
			String savePath = Environment.getExternalStorageDirectory()
					+ "/fzdownload";
			// mkdir creates only the last directory level, so the external storage root must
			// already exist.
			ensureDirectory(savePath);
			entry.setLocalPath(savePath);
			// The entry is queued only if the insert succeeds. autoResume is true when a file with
			// this name already sits in the save directory.
			if (DownloadDbHelper.getInstance(context).insertDownloadEntry(entry)) {
				// 检查本地是否已有同名文件
				File file = new File(savePath + "/" + entry.getName());
				enqueue(context, entry, file.exists());
			}
		}
	}

	public void checkAndDownload(DownloadEntry entry, Context context) {
		File localFile = getLocalFile(context, entry.getSeverPath());
		// 检测本地是否存在此文件。
		Logger.logDebug(TAG,
				"entry is file and exists: " + (localFile != null));
		// A recorded file that has been deleted from disk falls through to startDownload, so it
		// can be downloaded again.
		if (localFile != null && localFile.exists()) {
			Toast.makeText(context, "你已经下载过该任务了", Toast.LENGTH_LONG).show();
		} else {
			getInstance().startDownload(context, entry);
		}
	}

	public void addListener(DownloadListener listener) {
		// A listener that is already registered is ignored, so each one gets a single call per
		// event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void ensureDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdir();
		}
	}

	/**
	 * Returns the live list, not a copy; DownloadTask iterates it to fire its callbacks.
	 */
	public ArrayList getListeners() {
		return listeners;
	}

	public void removeListener(DownloadListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Returns the live queue; DownloadTask removes entries from it and reads its head.
	 */
	public LinkedList getQueue() {
		return queue;
	}
}
