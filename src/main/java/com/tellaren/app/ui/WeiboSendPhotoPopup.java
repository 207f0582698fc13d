/*
 * A full-screen popup for WeiboSendActivity that slides a three-button menu in from the bottom.
 * The constructor does everything in order: it inflates popup_photo, starts the animations,
 * configures the window, shows it at the bottom of the given view, and then wires the buttons. The
 * gallery-id button goes through WeiboSendAddPhotoClickListener, which refuses once 9 pictures are
 * picked and otherwise calls takePhoto. The camera-id button calls choosePictures, and cancel only
 * dismisses. Every button that acts also dismisses the popup.
 */
package com.tellaren.app.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tellaren.fz.R;

/**
 * 照片贴
 */
public class WeiboSendPhotoPopup extends PopupWindow {
    /**
     * The parent activity holding this handler
     */
    final WeiboSendActivity activity;

    /**
     * 构造去一个新的弹出贴
     *
     * @param activity the parent activity
     * @param context the context of this activity
     * @param view the parent viewGroup of this dialog
     */
    public WeiboSendPhotoPopup(WeiboSendActivity activity, Context context, View view) {
        // Kept so the button listeners can reach the activity's picPaths and photo methods through
        // popup.activity.
        this.activity = activity;
        
        // 布局
        View popView = View.inflate(context, R.layout.popup_photo, null);

        // 设置动画
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.dialog_enter);
        // Two animations run: dialog_enter on the whole content and push_bottom_in on the menu
        // area alone.
        popView.startAnimation(animation);
        // 动画
        animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        // R.id.menu_view must be a LinearLayout in popup_photo, or this cast fails.
        LinearLayout menuView = (LinearLayout) popView.findViewById(R.id.menu_view);
        menuView.startAnimation(animation);

        // 设置popwindow
        PopupWindow popup = this;
        // Width and height both match the parent, so the popup covers the screen and the menu sits
        // at its bottom.
        popup.setWidth(LayoutParams.MATCH_PARENT);
        popup.setHeight(LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // window. Without one, setOutsideTouchable has no dismissing effect.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup receive key events, including back, while it is open.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // The content must be set before showAtLocation, because that call displays whatever
        // content is set.
        popup.setContentView(popView);
        // 显示popupWindow
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // update applies the focus and touch settings to the window now on screen.
        popup.update();

        // The buttons are looked up in popView, the popup's own content, not in the activity's
        // layout.
        Button photoBtn = (Button) popView.findViewById(R.id.btn_choose_from_gallery);
        Button cameraBtn = (Button) popView.findViewById(R.id.btn_choose_from_camera);
        Button cancelBtn = (Button) popView.findViewById(R.id.btn_cancel);

        // 事件监听器
        photoBtn.setOnClickListener(new WeiboSendAddPhotoClickListener(this, context));
        // The camera-id button leads to choosePictures, and the gallery-id button above leads to
        // takePhoto.
        cameraBtn.setOnClickListener(new WeiboSendCameraClickListener(this));
        cancelBtn.setOnClickListener(new WeiboSendCancelPopupClickListener(this));
    }
}
