package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 修改昵称响应
 */
class ChangeNicknameResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The parent activity holding this handler
     */
    final ChangeNicknameActivity activity;

    /**
     * The name bind to this handler
     */
    private final String nickname;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     * @param name the name bind to this handler
     */
    ChangeNicknameResponseHandler(ChangeNicknameActivity activity, String name) {
        this.activity = activity;
        nickname = name;
    }

    @Override
    public void onSuccess(String response) {
        // type is read as a string, and only "1" counts as success. A missing or different type
        // shows the failure toast.
        JSONObject json = JSON.parseObject(response);
        String type = json.getString("type");
        if ("1".equals(type)) {
            // The cached current user takes the new name only on success, and only then does the
            // screen close.
            AppContext.CurrentUser.setU_user(nickname);
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // On a network error only a toast appears, and the activity stays open so the user can
        // send again.
        Toast.makeText(activity, activity.getResources().getString(R.string.net_work_error), Toast.LENGTH_SHORT).show();
    }
}
