package com.tellaren.fz.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;

/**
 * Tracks one loading dialog in a static field. Each showLoading call closes the tracked one and
 * replaces the reference.
 */
public class LoadingDialogHelper {
    public static Dialog loadingDialog;

    /**
     * Does nothing when no dialog is tracked. Nulls the field after dismissing.
     */
    public static void dismissLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void showLoading(Context context, String message){
        dismissLoading();
        loadingDialog = new Dialog(context, 2131361821);
        //创建出我们的View
        View view = LayoutInflater.from(context).inflate(2130903079, null);
        //获取里面的 ImageView 真正盛放动画的控件
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_loading);
        //获取动画背景
        final AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();
        // The cast requires iv_loading's background to be an AnimationDrawable.
        // LoadingDismissListener stops the animation when the dialog closes.
        animation.start();

        //设置我们的 dialog 关闭时的监听
        loadingDialog.setOnDismissListener(new LoadingDismissListener(animation));

        TextView textView = (TextView) view.findViewById(R.id.tv_loading);
        textView.setText(message);

        //设置我们的布局
        loadingDialog.setContentView(view);

        // The back key cancels the dialog, which still fires the dismiss listener. Touches outside
        // the dialog do not close it.
        loadingDialog.setCancelable(true);//点击后退就是狗带
        //true 点dialog 外面，狗带
        loadingDialog.setCanceledOnTouchOutside(false);
        //设置开始显示
        loadingDialog.show();
    }
}
