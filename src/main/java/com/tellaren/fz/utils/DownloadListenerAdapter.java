package com.tellaren.fz.utils;

import com.tellaren.fz.entity.DownloadEntry;

public class DownloadListenerAdapter
  implements DownloadListener
{
  @Override
  public void onDownloadFailed(DownloadEntry paramDownloadEntry)
  {
  }

  @Override
  public void onDownloadFinished(DownloadEntry paramDownloadEntry)
  {
  }

  @Override
  public void onDownloadPaused(DownloadEntry paramDownloadEntry)
  {
  }

  @Override
  public void onDownloadProgress(DownloadEntry paramDownloadEntry)
  {
  }

  @Override
  public void onDownloadQueued(DownloadEntry paramDownloadEntry, boolean paramBoolean)
  {
  }

  @Override
  public void onDownloadStarted(DownloadEntry paramDownloadEntry)
  {
  }
}
