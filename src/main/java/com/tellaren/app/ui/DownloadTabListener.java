/*
 * The tab at index 0 of the activity's fragments list is the downloading list, and index 1 is the
 * downloaded one. Passing the visible hint lets DownloadingFragment register or drop its progress
 * listener as its tab is shown or left.
 */
package com.tellaren.app.ui;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.tellaren.fz.R;

/**
 * Switches between the two download tabs: it shows the checked fragment, hides the other, and
 * passes setUserVisibleHint(true) to the shown one and setUserVisibleHint(false) to the other.
 */
class DownloadTabListener implements RadioGroup.OnCheckedChangeListener {
    final DownloadActivity activity;

    DownloadTabListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A fresh transaction is opened on each change, because a transaction that has been
        // committed cannot be committed again.
        activity.fragmentTransaction = activity.fragmentManager
                .beginTransaction();
        // An id that matches neither case still commits the empty transaction.
        switch (checkedId) {
            case R.id.radio_downloading:
                activity.fragmentTransaction.show(((Fragment) activity.fragments.get(0)));
                ((Fragment) (activity.fragments.get(0))).setUserVisibleHint(true);
                ((Fragment) (activity.fragments.get(1))).setUserVisibleHint(false);
                activity.fragmentTransaction.hide(((Fragment) activity.fragments.get(1)));
                break;
            case R.id.radio_downloaded:
                activity.fragmentTransaction.show(((Fragment) activity.fragments.get(1)));
                activity.fragmentTransaction.hide(((Fragment) activity.fragments.get(0)));
                ((Fragment) (activity.fragments.get(0))).setUserVisibleHint(false);
                ((Fragment) (activity.fragments.get(1))).setUserVisibleHint(true);
                break;
        }
        activity.fragmentTransaction.commit();
    }
}
