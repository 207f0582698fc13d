/*
 * Handles the server's reply to a password change started from ChangePwdActivity. A parsed
 * "result" of 1 signs the user out and sends them to the login screen. Any other value is reported
 * as a wrong original password, and a transport failure shows the shared network error text. On
 * success, the saved "password" preference is overwritten with an empty string.
 */
package com.tellaren.app.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tellaren.fz.AppContext;
import com.tellaren.fz.R;
import com.tellaren.fz.utils.PreferenceHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 修改密码响应
 */
class ChangePwdResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The parent activity holding this handler
     */
    final ChangePwdActivity activity;

    /**
     * Construct a new handler
     *
     * @param activity the parent activity
     */
    ChangePwdResponseHandler(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        System.out.println("result==" + response);
        // fastjson's getIntValue returns 0 when "result" is absent or null, so a reply without
        // that key falls into the wrong-password branch.
        int result = JSON.parseObject(response).getIntValue("result");
        if (1 == result) {
            // The steps run in this order: clear the current user, finish this screen, open
            // UserInfoActivity through the application instance, blank the stored password, then
            // open LoginActivity.
            AppContext.CurrentUser = null;
            Toast.makeText(activity, "修改密码成功,请重新登录", Toast.LENGTH_SHORT).show();
            activity.finish();
            AppContext.getInstance().openActivity(UserInfoActivity.class);
            // A fresh PreferenceHelper replaces the activity's field before the write, so the
            // empty password goes through a helper bound to this activity.
            activity.passwordHelper = new PreferenceHelper(activity);
            activity.passwordHelper.putString("password", "");
            activity.openActivity(LoginActivity.class);
        } else {
            Toast.makeText(activity, "原密码不正确", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getResources().getString(R.string.net_work_error), Toast.LENGTH_SHORT).show();
    }
}
