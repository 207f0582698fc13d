package com.tellaren.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.DownloadListenerAdapter;

import java.util.Iterator;

/**
 * Only progress and start events are handled; the other callbacks do nothing.
 */
class DownloadProgressListener extends DownloadListenerAdapter {
    final DownloadingFragment fragment;

    DownloadProgressListener(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadQueued(DownloadEntry entry, boolean autoResume) {

    }

    @Override
    public void onDownloadStarted(DownloadEntry entry) {
        fragment.viewsNeedLookup = true;
    }

    @Override
    public void onDownloadPaused(DownloadEntry entry) {

    }

    @Override
    public void onDownloadFinished(DownloadEntry entry) {

    }

    @Override
    public void onDownloadFailed(DownloadEntry entry) {

    }

    @Override
    public void onDownloadProgress(DownloadEntry entry) {
        if (!fragment.layoutReady) return;
        // Counting up from -1 makes position equal the index of the matching entry when the loop
        // breaks; an entry that is not listed leaves -1.
        fragment.position = -1;
        boolean found = false;
        for (Iterator iter = fragment.tasks.iterator(); iter.hasNext(); ) {
            DownloadEntry de = (DownloadEntry) iter.next();
            fragment.position++;
            if (de.getSeverPath().equals(entry.getSeverPath())) {
                found = true;
                break;
            }
        }
        if (!found) {
            fragment.position = -1;
        }

        if (fragment.position >= 0) {
            if (fragment.viewsNeedLookup) {
                // getChildAt counts visible children, so the row is found from the first visible
                // position; a row off screen is looked up again on the next update. The views are
                // cached until the next download start.
                View row = fragment.listView.getChildAt(fragment.position - fragment.listView.getFirstVisiblePosition());
                if (row != null) {
                    fragment.viewsNeedLookup = false;
                    fragment.progressBar = (ProgressBar) row.findViewById(R.id.pb_download_progress);
                    fragment.progressText = (TextView) row.findViewById(R.id.tv_download_progresstext);
                }
            }
            ((DownloadEntry) fragment.tasks.get(fragment.position)).setProgress(entry.getProgress());
            if (!fragment.viewsNeedLookup) {
                fragment.progressBar.setProgress(entry.getProgress());
                // Bytes done from a percentage. A size of 2,000,000 at progress 25 gives 20,000 * 25 =
                // 500,000. Float division keeps fractions.
                float offset = (float) entry.getSize() / 100 * entry.getProgress();
                fragment.progressText.setText(DensityUtils
                        .formatSize(offset));
            }
            // Completion is checked after the row is drawn, so the bar reaches 100 before
            // DownloadActivity is started afresh.
            if (entry.getProgress() == 100) {
                fragment.getActivity().finish();
                Intent intent = new Intent(fragment.getActivity(), DownloadActivity.class);
                fragment.getActivity().startActivity(intent);
            }
        }
    }
}
