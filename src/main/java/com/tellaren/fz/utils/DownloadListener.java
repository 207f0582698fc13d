package com.tellaren.fz.utils;

import com.tellaren.fz.entity.DownloadEntry;

public abstract interface DownloadListener
{
  public abstract void onDownloadFailed(DownloadEntry paramDownloadEntry);

  public abstract void onDownloadFinished(DownloadEntry paramDownloadEntry);

  public abstract void onDownloadPaused(DownloadEntry paramDownloadEntry);

  public abstract void onDownloadProgress(DownloadEntry paramDownloadEntry);

  public abstract void onDownloadQueued(DownloadEntry paramDownloadEntry, boolean paramBoolean);

  public abstract void onDownloadStarted(DownloadEntry paramDownloadEntry);
}
