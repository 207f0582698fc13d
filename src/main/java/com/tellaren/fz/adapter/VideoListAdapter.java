/*
 * Adapter for a user's video list, one UserVideo per row, showing the cover, title and upload
 * date. Cover size is derived once in the constructor from MyApplication.screenWidth. That value
 * is set in MyApplication.onCreate, which runs before any activity builds this adapter. Row views
 * are cached in a VideoItemViewHolder stored as the view's tag.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户视频列表，每行一个视频：封面、标题和上传时间（用户视频没有评分）
 */
public class VideoListAdapter extends BaseAdapter {
    private List videos;
    private LayoutInflater inflater;
    /**
     * One LayoutParams instance shared by every cover view, so its size and margin are the same on
     * every row.
     */
    private RelativeLayout.LayoutParams imageParams;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public VideoListAdapter(Context context, List videos) {
        this.videos = videos;
        inflater = LayoutInflater.from(context);
        // Width is screenWidth / 2.5 truncated and height is screenWidth / 4: a 1080-pixel screen
        // gives covers of 432 by 270.
        imageParams = new RelativeLayout.LayoutParams((int) (MyApplication.screenWidth / 2.5),
                MyApplication.screenWidth / 4);
        // Ten density-independent pixels converted to device pixels. On a density-3 screen this is
        // 30.
        imageParams.rightMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                        .getDisplayMetrics());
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
        VideoItemViewHolder holder;
        // Views are looked up only when a row is first inflated. Recycled rows reuse the holder
        // from their tag.
        if (view == null) {
            view = inflater.inflate(R.layout.video_jsp, null);
            holder = new VideoItemViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.video_jsp_title);
            holder.timeView = (TextView) view.findViewById(R.id.video_jsp_upload_time);
            holder.coverView = (ImageView) view.findViewById(R.id.video_jsp_img);
            // The shared params are applied at inflation only, which works because every row uses
            // the same size.
            holder.coverView.setLayoutParams(imageParams);
            view.setTag(holder);
        } else
            holder = (VideoItemViewHolder) view.getTag();
        UserVideo video = (UserVideo) videos.get(position);
        holder.titleView.setText(video.getUv_name());
        // uv_time is in seconds
        holder.timeView.setText(String.format("上传日期:%s",
                dateFormat.format(new Date(Long.parseLong(video.getUv_time()) * 1000))));
        ImageLoaderHelper.displayImage(UrlConstants.imgVideoUrl + video.getUv_img(), holder.coverView);
        return view;
    }
}
