/*
 * Deletes a downloaded file when its row is swiped away. It removes the file on disk by its stored
 * directory and name, and deletes the database record by its server path. It then drops the entry
 * from the fragment's list and refreshes the adapter.
 */
package com.tellaren.app.ui;

import com.tellaren.fz.entity.LocalFileInfo;
import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.swipelistview.SwipeActionListener;

import java.io.File;

class SwipeDeleteListener extends SwipeActionListener {
    final LocalFileFragment fragment;

    SwipeDeleteListener(LocalFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDeleted(int position) {
        super.onItemDeleted(position);
        File file = new File(
                ((LocalFileInfo) fragment.files.get(position)).getLocalpath(),
                ((LocalFileInfo) fragment.files.get(position)).getFilename());
        if (file != null || file.exists()) {
            file.delete();
        }
        DownloadDbHelper.getInstance(fragment.getActivity()).deleteLocalFileInfo(
                ((LocalFileInfo) fragment.files.get(position)).getSeverpath());

        // The entry is removed from the list only after the database delete, which still reads it
        // at this position.
        fragment.files.remove(position);
        fragment.adapter.notifyDataSetChanged();
    }
}
