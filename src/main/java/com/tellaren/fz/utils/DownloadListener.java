/*
 * Callbacks that DownloadManager and DownloadTask fire on every registered listener as a download
 * is queued, started, progresses, pauses, finishes or fails.
 */
package com.tellaren.fz.utils;

import com.tellaren.fz.entity.DownloadEntry;

public interface DownloadListener
{
  void onDownloadFailed(DownloadEntry entry);

  void onDownloadFinished(DownloadEntry entry);

  void onDownloadPaused(DownloadEntry entry);

  void onDownloadProgress(DownloadEntry entry);

  void onDownloadQueued(DownloadEntry entry, boolean autoResume);

  void onDownloadStarted(DownloadEntry entry);
}
