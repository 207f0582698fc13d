/*
 * Handles the reply to a signature change request. On success it parses the JSON body. A type of
 * "1" stores the new signature on the current user and closes the activity; any other type shows a
 * retry toast. A network failure shows the connection-failed toast.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;

class SignUpdateHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final ChangeSignActivity activity;
    private final String newSignature;

    SignUpdateHandler(ChangeSignActivity activity, String newSignature) {
        this.activity = activity;
        this.newSignature = newSignature;
    }

    @Override
    public void onSuccess(String content) {
        JSONObject json = JSON.parseObject(content);
        // The comparison starts from the literal, so a missing type, which fastjson returns as
        // null, just counts as a failure.
        if ("1".equals(json.getString("type"))) {
            AppContext.CurrentUser.setU_idiograph(newSignature);
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.connection_fail), Toast.LENGTH_SHORT).show();
    }
}
