/*
 * No-op implementation of every DownloadListener callback, so a listener can extend it and
 * override only the events it needs; each method here does nothing.
 */
package com.tellaren.fz.utils;

import com.tellaren.fz.entity.DownloadEntry;

public class DownloadListenerAdapter
  implements DownloadListener
{
  @Override
  public void onDownloadFailed(DownloadEntry entry)
  {
  }

  @Override
  public void onDownloadFinished(DownloadEntry entry)
  {
  }

  @Override
  public void onDownloadPaused(DownloadEntry entry)
  {
  }

  @Override
  public void onDownloadProgress(DownloadEntry entry)
  {
  }

  @Override
  public void onDownloadQueued(DownloadEntry entry, boolean autoResume)
  {
  }

  @Override
  public void onDownloadStarted(DownloadEntry entry)
  {
  }
}
