/*
 * Builds the user-center tab. It inflates the layout, binds and configures its views, then tries
 * to log in with the username and password saved in preferences. With a saved pair, a login
 * request runs; its LoginResponseHandler fills AppContext.CurrentUser and signals handler to show
 * the user layout. Without a saved pair, LoginActivity opens. onResume redraws from CurrentUser
 * each time the tab comes back, and clicks route to other screens, calling autoLogin instead for
 * the entries that need a logged-in user.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellaren.fz.AppContext;
import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.PreferenceHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.view.SmartCircleImageView;
import com.tellaren.fz.view.DampView;
import com.loopj.android.http.RequestParams;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
    private Button loginButton;
    LinearLayout guestLayout;
    LinearLayout userLayout;
    TextView usernameView;
    private ImageView headerImage;
    SmartCircleImageView avatarView;
    private PreferenceHelper prefs;
    private DampView dampView;


    private LinearLayout uploadEntry;
    private LinearLayout downloadEntry;
    private LinearLayout commentEntry;
    private LinearLayout userInfoEntry;
    private LinearLayout settingEntry;
    private View rootView;
    /**
     * LoginResponseHandler sends a message here after a successful login; UserCenterHandler then
     * fills the name and avatar from CurrentUser.
     */
    Handler handler = new UserCenterHandler(this);
    private Intent intent;

    /**
     * If either the saved username or the saved password is null or empty (TextUtils.isEmpty
     * treats both the same), the user is sent to LoginActivity with a "please log in" toast and no
     * request is made. Otherwise the stored values are used to log in. Requires prefs, which
     * initViews creates.
     */
    private void autoLogin() {
        if (TextUtils.isEmpty(prefs.getString("username")) || TextUtils.isEmpty(prefs.getString("password"))) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        login(prefs.getString("username"), prefs.getString("password"));
    }

    private void login(String username, String password) {
        // This loading dialog is dismissed by LoginResponseHandler on both success and failure.
        LoadingDialogHelper.showLoading(getActivity(), "登录中");
        RequestParams params = new RequestParams();
        params.put("u_tel_email", username);
        params.put("u_password", password);
        // A third form field is sent along with the two credentials.
        params.put("submit2", "登录");
        System.out.println(UrlConstants.loginUrl);
        // The reply arrives asynchronously, so login returns before CurrentUser is set; the UI
        // changes only when LoginResponseHandler signals handler.
        HttpHelper.post(getActivity(), UrlConstants.loginUrl, params, new LoginResponseHandler(this));
    }

    /**
     * Must run after rootView is inflated and before initViews, which dereferences every field
     * looked up here.
     */
    public void bindViews() {
        uploadEntry = (LinearLayout) rootView.findViewById(R.id.user_upload_entry);
        downloadEntry = (LinearLayout) rootView.findViewById(R.id.user_download_entry);
        commentEntry = (LinearLayout) rootView.findViewById(R.id.user_comment_entry);
        userInfoEntry = (LinearLayout) rootView.findViewById(R.id.user_info_entry);
        settingEntry = (LinearLayout) rootView.findViewById(R.id.user_setting_entry);
        avatarView = (SmartCircleImageView) rootView.findViewById(R.id.user_avatar);
        loginButton = (Button) rootView.findViewById(R.id.go_login_btn);
        usernameView = (TextView) rootView.findViewById(R.id.username);
        headerImage = (ImageView) rootView.findViewById(R.id.iv_dampview);
        dampView = (DampView) rootView.findViewById(R.id.dv_user_center);
        guestLayout = (LinearLayout) rootView.findViewById(R.id.guest_layout);
        userLayout = (LinearLayout) rootView.findViewById(R.id.user_layout);
    }

    public void initViews() {
        avatarView.setClickable(true);

        uploadEntry.setOnClickListener(this);
        downloadEntry.setOnClickListener(this);
        commentEntry.setOnClickListener(this);
        userInfoEntry.setOnClickListener(this);
        settingEntry.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        avatarView.setBorderColor(getResources().getColor(R.color.white));
        // Converts 5 dp to pixels for the border. At a density of 2.0 this gives 10 px.
        avatarView.setBorderWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
        loginButton.setOnClickListener(this);
        // Keeps the header image at a 640:244 aspect ratio across the screen width. For example, a
        // width of 1080 gives 1080 / 640 * 244 = 411.75, truncated to 411.
        headerImage.setLayoutParams(new RelativeLayout.LayoutParams(MyApplication.screenWidth, (int) (MyApplication.screenWidth * 1.0d / 640 * 244.0d)));
        dampView.setImageView(headerImage);
        // prefs is created just before autoLogin, which reads it, so the automatic login attempt
        // happens during onCreateView.
        prefs = new PreferenceHelper(getActivity());
        autoLogin();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.user_tab_center, null);
        // The order matters: initViews uses the views that bindViews looks up from rootView.
        bindViews();
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a user set or replaced elsewhere, for example by the
        // user-info screen, is shown when the tab returns.
        if (AppContext.CurrentUser != null) {
            usernameView.setText(AppContext.CurrentUser.getU_user());
            ImageLoaderHelper.displayCenterCropped(UrlConstants.imgPosterUrl + AppContext.CurrentUser.getU_logo(), avatarView);
            userLayout.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // With no user, only the guest layout with the login button is visible.
        userLayout.setVisibility(View.INVISIBLE);
        guestLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_upload_entry:
                // The upload, avatar, comment and user-info entries need a logged-in user. Without
                // one they call autoLogin and return without opening their screen; autoLogin
                // either logs in in the background or opens LoginActivity.
                if (AppContext.CurrentUser == null) {
                    autoLogin();
                    return;
                } else {
                    intent = new Intent(getActivity(), UserUploadActivity.class);
                    getActivity().startActivity(intent);
                    break;
                }
            // The login button, downloads and settings open directly, whether or not a user is
            // logged in.
            case R.id.go_login_btn:
                intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.user_download_entry:
                intent = new Intent(getActivity(), DownloadActivity.class);
                getActivity().startActivity(intent);
                break;
            // The avatar and the user-info entry both open UserInfoActivity.
            case R.id.user_avatar:
                if (AppContext.CurrentUser == null) {
                    autoLogin();
                    return;
                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    getActivity().startActivity(intent);
                    break;
                }
            case R.id.user_comment_entry:
                if (AppContext.CurrentUser == null) {
                    autoLogin();
                    return;
                } else {
                    intent = new Intent(getActivity(), UserCommentActivity.class);
                    getActivity().startActivity(intent);
                    break;
                }
            case R.id.user_info_entry:
                if (AppContext.CurrentUser == null) {
                    autoLogin();
                    return;
                } else {
                    intent = new Intent(getActivity(), UserInfoActivity.class);
                    getActivity().startActivity(intent);
                    break;
                }
            case R.id.user_setting_entry:
                intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }
}
