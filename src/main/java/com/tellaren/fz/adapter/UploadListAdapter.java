/*
 * Adapter for the user's uploads, one UserVideo per row, showing the cover, name, introduction and
 * upload time. Views are found with findViewById on each getView call. The cover URL is
 * imgVideoUrl joined with uv_img.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的上传：每行一个视频，封面、名称、简介和上传时间
 */
public class UploadListAdapter extends BaseAdapter {
    private List videos;
    private LayoutInflater inflater;
    /**
     * One formatter per adapter instance, with the pattern year-month-day hour:minute:second in
     * the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public UploadListAdapter(List videos, Context context) {
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated only when none is offered for recycling. Every field is rebound
        // either way.
        if (view == null) {
            view = inflater.inflate(R.layout.item_user_upload, null);
        }
        UserVideo video = (UserVideo) videos.get(position);
        ((TextView) view.findViewById(R.id.upload_item_name)).setText(video.getUv_name());
        ((TextView) view.findViewById(R.id.upload_item_intro)).setText(video.getUv_cutline());
        // uv_time is stored in seconds
        ((TextView) view.findViewById(R.id.upload_item_time)).setText(
                dateFormat.format(new Date(Long.parseLong(video.getUv_time()) * 1000)));
        // The base image URL and the relative image name are joined by plain string concatenation.
        ImageLoaderHelper.displayImage(UrlConstants.imgVideoUrl + video.getUv_img(),
                (ImageView) view.findViewById(R.id.upload_item_img));
        return view;
    }
}
