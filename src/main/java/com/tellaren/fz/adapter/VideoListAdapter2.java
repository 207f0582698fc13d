/*
 * Shows a list of Video elements, one row each, with name, grade, formatted upload time and a
 * cover loaded from the video image base URL. Row views are cached in a VideoItemViewHolder when
 * inflated and are rebound from the list on every getView call.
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
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoListAdapter2 extends BaseAdapter {
    private List videos;
    private LayoutInflater inflater;
    private Context context;
    private RelativeLayout.LayoutParams imageParams;
    /**
     * One instance is shared by all rows and is used only from getView. It formats in the device's
     * default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public VideoListAdapter2(Context context, List videos) {
        this.videos = videos;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // The cover box is screenWidth / 2.5 wide by screenWidth / 4 high; a 1080-pixel width
        // gives 432 by 270.
        imageParams = new RelativeLayout.LayoutParams((int) (MyApplication.screenWidth / 2.5),
                MyApplication.screenWidth / 4);
        // A 10 dp gap converted to pixels for the current density, for example 30 pixels at
        // density 3.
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
        // The position doubles as the id, so ids do not follow an element if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        VideoItemViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.video_jsp, null);
            holder = new VideoItemViewHolder();
            holder.titleView = (TextView) view
                    .findViewById(R.id.video_jsp_title);
            holder.timeView = (TextView) view
                    .findViewById(R.id.video_jsp_upload_time);
            holder.gradeView = (TextView) view
                    .findViewById(R.id.video_jsp_grade);
            holder.coverView = (ImageView) view.findViewById(R.id.video_jsp_img);
            // Every cover view shares the one imageParams object.
            holder.coverView.setLayoutParams(imageParams);
            view.setTag(holder);
        } else
            holder = (VideoItemViewHolder) view.getTag();
        holder.titleView.setText(((Video) videos.get(position)).getV_name());
        // The grade is shown with a unit suffix. The time below goes through Long.parseLong, which
        // throws NumberFormatException when getV_time is not a whole number; times 1000 gives the
        // milliseconds Date expects.
        holder.gradeView.setText(String.format("%s分",((Video) videos.get(position)).getV_grade()));
        // upload time is stored in seconds
        holder.timeView.setText(String.format("上传日期:%s",
                dateFormat.format(new Date(Long.parseLong(((Video) videos
                        .get(position)).getV_time()) * 1000))));
        // This runs on every bind, so a recycled cover view is pointed at the current row's image.
        ImageLoaderHelper.displayImage(
                UrlConstants.imgVideoUrl
                        + ((Video) videos.get(position)).getV_img(), holder.coverView);
        return view;
    }

}
