package com.tellaren.app.ui;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.tellaren.fz.R;

/**
 * Switches between the two download tabs: it shows the checked fragment, hides the other, and
 * passes c(true) to the shown one and c(false) to the other.
 */
class DownloadTabListener implements RadioGroup.OnCheckedChangeListener {
    final DownloadActivity activity;

    DownloadTabListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.fragmentTransaction = activity.fragmentManager
                .a();
        // Index 0 pairs with radio_downloading and index 1 with radio_downloaded. An unknown id
        // changes neither fragment.
        switch (checkedId) {
            case R.id.radio_downloading:
                activity.fragmentTransaction.c(((Fragment) activity.fragments.get(0)));
                ((Fragment) (activity.fragments.get(0))).c(true);
                ((Fragment) (activity.fragments.get(1))).c(false);
                activity.fragmentTransaction.b(((Fragment) activity.fragments.get(1)));
                break;
            case R.id.radio_downloaded:
                activity.fragmentTransaction.c(((Fragment) activity.fragments.get(1)));
                activity.fragmentTransaction.b(((Fragment) activity.fragments.get(0)));
                ((Fragment) (activity.fragments.get(0))).c(false);
                ((Fragment) (activity.fragments.get(1))).c(true);
                break;
        }
        activity.fragmentTransaction.a();
    }
}
