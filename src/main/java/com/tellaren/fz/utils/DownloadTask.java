/*
 * Downloads one queued entry over HTTP into a file under the entry's local path, resuming from its
 * stored start position, and then moves the queue forward. onPreExecute marks the entry running
 * and notifies listeners. downloadFile runs in the background: it probes the size once, then
 * streams with a Range header and saves progress after each chunk. onPostExecute passes the result
 * code to handleResult, whose complete, failed or stopped handler updates the queue and database,
 * notifies listeners and calls startNextDownload. The static keepDownloading flag stops the read
 * loop of whichever task is running.
 */
package com.tellaren.fz.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.LocalFileInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadTask extends AsyncTask<Void, String, Integer> {

	private static final String TAG = DownloadTask.class.getSimpleName();
	/**
	 * Package-visible so the retry timer task and runnable can use it to start a new task.
	 */
	Context context;
	private DownloadEntry entry;
	/**
	 * Static, so clearing it stops whichever task is in its read loop. That loop sets it back to
	 * true before returning 4, so one clear stops one loop.
	 */
	public static boolean keepDownloading = true;
	private File localFile;
	/**
	 * timer and timerTask serve only scheduleDownload's retry path. handler is bound to the thread
	 * that constructs this task, and the retry runnable is posted there.
	 */
	TimerTask timerTask;
	Timer timer = new Timer();
	Handler handler = new Handler();
	private String localPath;
	/**
	 * Each read asks for up to 24576 bytes. A read may return fewer, and each read triggers one
	 * database update.
	 */
	private final int bufferSize = 24 * 1024;// 每次从网络响应read的大小

	public DownloadTask(Context context, DownloadEntry entry) {
		super();
		this.context = context;
		this.entry = entry;
	}

	@Override
	protected Integer doInBackground(Void... params) {

		return downloadFile(params);
	}

	private void onDownloadComplete() {
		String msg = entry.getName() + "下载完成";
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		// Moves the entry from the download table into a local file record. That record is what
		// checkAndDownload later uses to refuse a repeat download.
		if (!DownloadManager.getInstance().getQueue().isEmpty()) {
			DownloadManager.getInstance().getQueue().remove(entry);
			entry.setProgress(100);
			// 下载完成后,做的处理
			entry.setState(String.valueOf(3));
			DownloadDbHelper.getInstance(context).updateDownloadEntry(entry);
			LocalFileInfo fileinfo = new LocalFileInfo();
			fileinfo.setSeverpath(entry.getSeverPath());
			fileinfo.setDowntime(entry.getDownTime());
			fileinfo.setFilename(entry.getName());
			fileinfo.setImgurl(entry.getImageUrl());
			fileinfo.setLocalpath(entry.getLocalPath());
			fileinfo.setSize(entry.getSize() + "");
			DownloadDbHelper.getInstance(context).insertLocalFileInfo(fileinfo);
			DownloadDbHelper.getInstance(context).deleteDownloadEntry(
					entry.getSeverPath());
		}
		// Opens the downloaded file as an Android package via ACTION_VIEW, which offers it to the
		// system installer.
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.setDataAndType(
				Uri.fromFile(new File(entry.getLocalPath(), entry.getName())),
				"application/vnd.android.package-archive");
		context.startActivity(installIntent);

		for (DownloadListener downloadListener : (ArrayList<DownloadListener>) DownloadManager.getInstance()
				.getListeners()) {
			// 回调
			downloadListener.onDownloadFinished(entry);
		}
		// Runs after the entry has been removed, so the queue head is the next waiting entry.
		startNextDownload();
	}

	private void onDownloadFailed(int code) {
		String msg = entry.getName() + "下载失败";

		// Code 8 swaps in a file-name-too-long message; every other code keeps the generic failure
		// text.
		if (code == 8) {
			msg = "文件名过长，下载失败";
		}
		DensityUtils.showToast(context, msg, Toast.LENGTH_SHORT);

		if (!DownloadManager.getInstance().getQueue().isEmpty()) {
			DownloadManager.getInstance().getQueue().remove(entry);
			// State "4" is the value startDownload treats as eligible for a retry.
			entry.setState(String.valueOf(4));
		}
		for (DownloadListener downloadListener : (ArrayList<DownloadListener>) DownloadManager.getInstance()
				.getListeners()) {
			downloadListener.onDownloadFailed(entry);
		}
		// 保存失败状态到数据库
		DownloadDbHelper.getInstance(context).updateDownloadEntry(entry);
		// 发现下载失败删除损坏文件
		if (code == 7) {
			if (localFile != null)
				localFile.delete();
		}

		startNextDownload();
	}

	private void scheduleDownload(DownloadEntry entry) {
		// With a network, the next task starts at once. Otherwise a DownloadRetryTimerTask checks
		// first after 2000 ms, then every 2000 ms, and restarts the entry when connectivity
		// returns.
		if (NetworkUtils.isNetworkAvailable(context)) {
			new DownloadTask(context, entry).execute();
		} else {
			// 无网络时每2秒检查一次,网络恢复后再下载
			timerTask = new DownloadRetryTimerTask(this, entry);
			timer.schedule(timerTask, 2000, 2000);
			return;
		}
	}

	private void onTaskStopped(boolean failed) {
		for (DownloadListener downloadListener : (ArrayList<DownloadListener>) DownloadManager.getInstance()
				.getListeners()) {
			downloadListener.onDownloadPaused(entry);
		}
		// A stopped entry is dropped from both the queue and the download table. A later
		// startDownload then finds no row and inserts it afresh.
		if (!DownloadManager.getInstance().getQueue().isEmpty()) {
			DownloadManager.getInstance().getQueue().remove(entry);
			DownloadDbHelper.getInstance(context).deleteDownloadEntry(
					entry.getSeverPath());
		}

		startNextDownload();
	}

	private void startNextDownload() {
		// 启动队列中下一个未在下载的任务
		if (!DownloadManager.getInstance().getQueue().isEmpty()) {
			DownloadEntry nextEntry = (DownloadEntry) DownloadManager
					.getInstance().getQueue().getFirst();
			// Skips a head already in state "1" (running), so an entry that enqueue has already
			// launched is not started a second time.
			if (nextEntry != null
					&& !String.valueOf(1).equals(nextEntry.getState())) {
				scheduleDownload(nextEntry);
			}
		}
	}

	protected Integer downloadFile(Void[] params) {
		RandomAccessFile raf = null;
		URL url;
		HttpURLConnection conn = null;
		InputStream is = null;
		// 处理第一次下载（即获取需要下载文件的大小,不设置Range）
		if (entry.getIsFirst() == 0) {
			try {
				url = new URL(entry.getSeverPath());
				conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int fileSize = conn.getContentLength();
				System.out.println("文件长度是:" + fileSize);
				entry.setSize(fileSize);
				entry.setIsFirst(1);
				DownloadDbHelper.getInstance(context).updateDownloadEntry(entry);
			} catch (Exception e) {
				// 获取文件大小失败时下载失败
				return 2;
			} finally {
				try {

					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		try {
			url = new URL(entry.getSeverPath());
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			// Requests bytes from the saved start position onward; for example, start 1048576 and
			// size 5000000 send "bytes=1048576-5000000".
			conn.setRequestProperty("Range", "bytes=" + entry.getStartPosition()
					+ "-" + entry.getSize());
			// "rwd" writes file content synchronously to the device. resolveLocalFile throws for a
			// name that resolves outside the save directory, which ends as code 2.
			raf = new RandomAccessFile(resolveLocalFile(entry.getLocalPath(),entry.getName()),"rwd");
			// Seeking makes the resumed bytes land directly after those already saved.
			raf.seek(entry.getStartPosition());
			is = conn.getInputStream();
			int fileSize = entry.getSize();
			int startPosition = entry.getStartPosition();
			int len = -1;
			byte[] buf = new byte[bufferSize];
			// keepDownloading is checked after each read, so a stop discards the chunk just read
			// and the saved start position still matches the bytes on disk.
			while ((len = is.read(buf)) != -1 && keepDownloading) {
				raf.write(buf, 0, len);
				startPosition += len;
				// 保存下载进度
				entry.setStartPosition(startPosition);
				// Persisting after every chunk lets a later task resume from startPosition.
				DownloadDbHelper.getInstance(context).updateDownloadEntry(entry);
				// 更新界面的进度
				publishProgress(((int) ((startPosition * 1.0 / fileSize) * 100))
						+ "");
			}
			// Resets the shared flag so the next task is not stopped at once, and returns 4 for
			// the stopped branch.
			if (!keepDownloading) {
				keepDownloading = true;
				return 4;
			} else {
				return 1;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any connection or I/O error here maps to the failure code 2.
			return 2;
		} finally {
			try {
				if (is != null)
					is.close();
				if (raf != null)
					raf.close();
				if (conn != null)
					conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Canonical paths resolve ".." and symbolic links. For example, dir /sdcard/fzdownload with
	 * name ../x.apk falls outside the prefix /sdcard/fzdownload/ and throws. Adding the separator
	 * stops a sibling such as /sdcard/fzdownload2 from matching.
	 */
	private static File resolveLocalFile(String dir, String name) throws IOException {
		File file = new File(dir, name);
		String basePath = new File(dir, ".").getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!file.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	protected void handleResult(Integer result) {
		// 4: 已停止, 2/7/8: 失败, 6: 停止并继续下一个, 其余: 完成
		if (result == 4) {
			onTaskStopped(false);
		} else if (result == 2
				|| result == 7
				|| result == 8) {
			onDownloadFailed(result);
		} else if (result == 6) {
			onTaskStopped(true);
		} else {
			// Every other code, including 1 from a finished read loop, is treated as success.
			onDownloadComplete();
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {

		localPath = entry.getLocalPath();
		// State "1" marks the entry running, and startNextDownload will not relaunch a queue head
		// in this state.
		entry.setState(String.valueOf(1));
		DownloadDbHelper.getInstance(context).updateDownloadEntry(entry);
		for (DownloadListener downloadListener : (ArrayList<DownloadListener>) DownloadManager.getInstance()
				.getListeners()) {
			// 回调
			downloadListener.onDownloadStarted(entry);
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		// Values arrive as decimal strings from publishProgress; clamping keeps what listeners see
		// between 0 and 100.
		int percentage = Integer.parseInt(values[0].toString());
		percentage = percentage > 100 ? 100 : percentage;
		percentage = percentage < 0 ? 0 : percentage;
		entry.setProgress(percentage);
		for (DownloadListener downloadListener : (ArrayList<DownloadListener>) DownloadManager.getInstance()
				.getListeners()) {
			// 回调
			downloadListener.onDownloadProgress(entry);
		}

		super.onProgressUpdate(values);
	}
}
