/*
 * Stores each check change in checkedStates under the position held in the check box's tag, and
 * caps the selection at nine pictures. A tenth check is undone and a toast is shown; any other
 * change updates the count on the done button.
 */
package com.tellaren.app.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChooseMutiPicAdapter adapter;

    SelectionChangeListener(ChooseMutiPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        adapter.checkedStates.put((Integer) button.getTag(), isChecked);
        // The new state is stored first so that the count includes it. Unchecking the box runs
        // this listener again, which refreshes the count.
        if (isChecked && adapter.activity.picAdapter.getSelectedPaths().size() > 9) {
            Toast.makeText(adapter.activity, "最多选择9张图片", Toast.LENGTH_SHORT).show();
            adapter.checkedStates.put((Integer) button.getTag(), false);
            button.setChecked(false);
        } else {
            adapter.activity.doneButton.setText("完成(" + adapter.activity.picAdapter.getSelectedPaths().size() + ")");
        }
    }
}
