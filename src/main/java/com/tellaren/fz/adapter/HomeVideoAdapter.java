/*
 * Shows four video lists in one ListView as sections, each a header row followed by rows that pair
 * two videos side by side. getCount works out where each header sits and stores it in
 * sectionStarts. getItemViewType and getView then map a position to a header, or to a section and
 * pair index, so getCount must run after any list change before rows are bound. getView stores a
 * section type and list index, or a category number, as tags on clickable containers. onClick
 * reads those tags back to open a video through openVideo or a category screen.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.entity.Video;
import com.tellaren.app.ui.CategoryVedioActivity;
import com.tellaren.app.ui.UserCategoryVedioActivity;
import com.tellaren.app.ui.UserVideoActivity;
import com.tellaren.app.ui.VideoActivity;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.List;

public class HomeVideoAdapter extends BaseAdapter implements
        OnClickListener {
    private Context context;
    private Intent intent;
    private LayoutInflater inflater;
    /**
     * The lists are kept by reference, and sizes and elements are read again on every getCount and
     * getView call. The latest, hot and recommended lists must hold Video elements and the user
     * list UserVideo elements, or the casts in getView fail.
     */
    private List latestVideos;
    private List recommendedVideos;
    private List hotVideos;
    private List userVideos;
    /**
     * Header positions for the latest, hot, recommended and user sections, in that order. Only
     * getCount writes them; getItemViewType and getView read them. They strictly increase because
     * each section adds at least its header row.
     */
    private int[] sectionStarts = new int[4];
    /**
     * One LayoutParams object shared by both images of every row, so all thumbnails get the same
     * box.
     */
    private LinearLayout.LayoutParams itemParams;
    /**
     * Millisecond timestamps that openVideo uses to drop clicks arriving too soon after the last
     * accepted one.
     */
    private long clickTime, lastClickTime;

    public HomeVideoAdapter(Context context, List latestVideos, List hotVideos,
                            List recommendedVideos, List userVideos) {
        this.context = context;
        this.hotVideos = hotVideos;
        this.latestVideos = latestVideos;
        this.userVideos = userVideos;
        this.recommendedVideos = recommendedVideos;
        inflater = LayoutInflater.from(this.context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Half the screen width minus the pixel value DensityUtils.dip2px returns for 15, so two
        // thumbnails fit across. For a 1080-pixel screen and a return of 45 this gives 495.
        int itemWidth = wm.getDefaultDisplay().getWidth() / 2 - DensityUtils.dip2px(context, 15f);
        // The height is width / 4 * 2.5, an 8:5 box; 495 gives 309.375, truncated to 309.
        itemParams = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth / 4f * 2.5));
        // One Intent is reused for every launch. putExtra replaces a value under the same key, but
        // extras under other keys, such as "video" and "uservideo", stay on it from earlier
        // launches.
        intent = new Intent();
    }

    @Override
    public int getCount() {
        // Each section takes one header plus size / 2 rows of two (integer division), so an odd
        // last element gets no row. Example: 6 latest, 3 hot, 0 recommended and 4 user videos give
        // starts 0, 4, 6, 7 and a count of 7 + 2 + 1 = 10.
        sectionStarts[0] = 0;
        sectionStarts[1] = latestVideos.size() / 2 + 1;
        sectionStarts[2] = sectionStarts[1] + hotVideos.size() / 2 + 1;
        sectionStarts[3] = sectionStarts[2] + recommendedVideos.size() / 2 + 1;
        int size = sectionStarts[3] + userVideos.size() / 2 + 1;
        // The four headers alone give 4, which happens only when no list has at least two
        // elements. In that case the list shows nothing rather than bare headers.
        return size > 4 ? size : 0;
    }

    @Override
    public Object getItem(int arg0) {
        // Rows are bound straight from the four lists in getView, so no item object or id is
        // exposed.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a header exactly when it equals one of the four stored starts, which
        // getCount must already have filled.
        for (int i = 0; i < sectionStarts.length; i++) {
            if (position == sectionStarts[i])
                return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Headers and video rows inflate different layouts. Declaring two types makes the ListView
        // hand back only a recycled view of the same type, so the holder casts below match.
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        if (getItemViewType(position) == 0) {
            HeaderViewHolder holder;
            // Child lookups and click listeners are set up once per inflated view; later binds
            // only update text, images and tags.
            if (view == null) {
                view = inflater.inflate(R.layout.home_header, null);
                holder = new HeaderViewHolder();
                holder.titleView = (TextView) view
                        .findViewById(R.id.home_header_title);
                holder.container = (RelativeLayout) view
                        .findViewById(R.id.home_header_layout);
                // The adapter itself handles header clicks and reads the section from the
                // container's tag at click time, so the tag below must be rewritten on every bind.
                holder.container.setOnClickListener(this);
                view.setTag(holder);
            } else
                holder = (HeaderViewHolder) view.getTag();
            // The final else covers sectionStarts[3], because getItemViewType returned 0 only for
            // one of the four starts.
            if(sectionStarts[0] == position){
                holder.titleView.setText("最新视频");
                // The number under tag_open_category_id, 0 to 3, is the case onClick switches on
                // to choose the category screen.
                holder.container.setTag(R.id.tag_open_category_id,0);
            }else if(sectionStarts[1] == position){
                holder.titleView.setText("最热视频");
                holder.container.setTag(R.id.tag_open_category_id,1);
            }else if(sectionStarts[2] == position){
                holder.titleView.setText("小编推荐");
                holder.container.setTag(R.id.tag_open_category_id,2);
            }else{
                holder.titleView.setText("玩家精选");
                holder.container.setTag(R.id.tag_open_category_id,3);
            }
        } else {
            VideoRowViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.home_video_row, null);
                holder = new VideoRowViewHolder();
                holder.leftContainer = (LinearLayout) view
                        .findViewById(R.id.home_left_layout);
                holder.leftImage = (ImageView) view
                        .findViewById(R.id.home_left_image);
                holder.leftNameView = (TextView) view
                        .findViewById(R.id.home_left_name);
                holder.leftCountView = (TextView) view
                        .findViewById(R.id.home_left_play_count);
                holder.leftContainer.setOnClickListener(this);
                // Sizing is applied only at inflation, and the shared itemParams gives left and
                // right images the same box.
                holder.leftImage.setLayoutParams(itemParams);
                holder.rightContainer = (LinearLayout) view
                        .findViewById(R.id.home_right_layout);
                holder.rightImage = (ImageView) view
                        .findViewById(R.id.home_right_image);
                holder.rightNameView = (TextView) view
                        .findViewById(R.id.home_right_name);
                holder.rightCountView = (TextView) view
                        .findViewById(R.id.home_right_play_count);
                holder.rightContainer.setOnClickListener(this);
                holder.rightImage.setLayoutParams(itemParams);
                view.setTag(holder);
            } else
                holder = (VideoRowViewHolder) view.getTag();
            // The row belongs to the first section whose next start is beyond the position; the
            // user section takes whatever is left.
            if (position < sectionStarts[1]) {
                // n counts rows within the section after its header, and the row shows elements 2n
                // and 2n+1. Example: with starts 0, 4, 6, 7, position 5 falls in the hot section,
                // so n = 5 - 4 - 1 = 0 and it shows hot elements 0 and 1.
                int n = position - 1;
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((Video) latestVideos.get(n * 2)).getV_img(), holder.leftImage);
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((Video) latestVideos.get(n * 2 + 1)).getV_img(), holder.rightImage);
                holder.leftNameView.setText(((Video) latestVideos.get(n * 2))
                        .getV_name());
                holder.rightNameView.setText(((Video) latestVideos
                        .get(n * 2 + 1)).getV_name());
                holder.leftCountView.setText(String.format("播放次数:%s",((Video) latestVideos.get(n * 2))
                        .getV_number()));
                holder.rightCountView.setText(String.format("播放次数:%s",((Video) latestVideos.get(n * 2 + 1))
                        .getV_number()));
                // Both containers use the same two tag keys, a section type (0 here) and the
                // element's index in its list, which onClick passes to openVideo.
                holder.leftContainer.setTag(R.id.tag_open_video_left_type,0);
                holder.leftContainer.setTag(R.id.tag_open_video_left_id,n * 2);
                holder.rightContainer.setTag(R.id.tag_open_video_left_type,0);
                holder.rightContainer.setTag(R.id.tag_open_video_left_id,n * 2 + 1);
            } else if (position < sectionStarts[2]) {
                int n = position - sectionStarts[1] - 1;
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((Video) hotVideos.get(n * 2)).getV_img(), holder.leftImage);
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((Video) hotVideos.get(n * 2 + 1)).getV_img(), holder.rightImage);
                holder.leftNameView.setText(((Video) hotVideos.get(n * 2))
                        .getV_name());
                holder.rightNameView.setText(((Video) hotVideos.get(n * 2 + 1))
                        .getV_name());
                holder.leftCountView.setText(String.format("播放次数:%s",((Video) hotVideos.get(n * 2))
                        .getV_number()));
                holder.rightCountView.setText(String.format("播放次数:%s",((Video) hotVideos.get(n * 2 + 1))
                        .getV_number()));
                // Type 1 makes openVideo read from hotVideos.
                holder.leftContainer.setTag(R.id.tag_open_video_left_type,1);
                holder.leftContainer.setTag(R.id.tag_open_video_left_id, n * 2);
                holder.rightContainer.setTag(R.id.tag_open_video_left_type, 1);
                holder.rightContainer.setTag(R.id.tag_open_video_left_id, n * 2 + 1);
            } else if (position < sectionStarts[3]) {
                int n = position - sectionStarts[2] - 1;
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((Video) recommendedVideos.get(n * 2)).getV_img(), holder.leftImage);
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((Video) recommendedVideos.get(n * 2 + 1)).getV_img(), holder.rightImage);
                holder.leftNameView.setText(((Video) recommendedVideos.get(n * 2))
                        .getV_name());
                holder.rightNameView.setText(((Video) recommendedVideos
                        .get(n * 2 + 1)).getV_name());
                holder.leftCountView.setText(String.format("播放次数:%s",((Video) recommendedVideos.get(n * 2))
                        .getV_number()));
                holder.rightCountView.setText(String.format("播放次数:%s",((Video) recommendedVideos.get(n * 2 + 1))
                        .getV_number()));
                // Type 2 makes openVideo read from recommendedVideos.
                holder.leftContainer.setTag(R.id.tag_open_video_left_type, 2);
                holder.leftContainer.setTag(R.id.tag_open_video_left_id, n * 2);
                holder.rightContainer.setTag(R.id.tag_open_video_left_type, 2);
                holder.rightContainer.setTag(R.id.tag_open_video_left_id, n * 2 + 1);
            } else {
                // In the user section the UserVideo getters supply image, name and count, and type
                // 3 sends clicks to the user-video screen.
                int n = position - sectionStarts[3] - 1;
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((UserVideo) userVideos.get(n * 2)).getUv_img(), holder.leftImage);
                ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl
                        + ((UserVideo) userVideos.get(n * 2 + 1)).getUv_img(), holder.rightImage);
                holder.leftNameView.setText(((UserVideo) userVideos.get(n * 2))
                        .getUv_name());
                holder.rightNameView.setText(((UserVideo) userVideos
                        .get(n * 2 + 1)).getUv_name());
                holder.leftCountView.setText(String.format("播放次数:%s",((UserVideo) userVideos.get(n * 2))
                        .getUv_number()));
                holder.rightCountView.setText(String.format("播放次数:%s",((UserVideo) userVideos.get(n * 2 + 1))
                        .getUv_number()));
                holder.leftContainer.setTag(R.id.tag_open_video_left_type,3);
                holder.leftContainer.setTag(R.id.tag_open_video_left_id, n * 2);
                holder.rightContainer.setTag(R.id.tag_open_video_left_type,3);
                holder.rightContainer.setTag(R.id.tag_open_video_left_id,n * 2 + 1);
            }
        }
        return view;
    }

    /**
     * type selects the list (0 latest, 1 hot, 2 recommended, 3 user) and position is the index
     * inside it, both as tagged in getView. Any other type starts nothing.
     */
    private void openVideo(int type,int position){
        clickTime = System.currentTimeMillis();
        // ignore repeated clicks within 300 ms
        if (clickTime - lastClickTime > 300L) {
            switch (type) {
                case 0:
                    intent.setClass(context, VideoActivity.class);
                    intent.putExtra("video", (Serializable) latestVideos
                            .get(position));
                    context.startActivity(intent);
                    break;
                case 1:
                    intent.setClass(context, VideoActivity.class);
                    intent.putExtra("video", (Serializable) hotVideos
                            .get(position));
                    context.startActivity(intent);
                    break;
                case 2:
                    intent.setClass(context, VideoActivity.class);
                    intent.putExtra("video", (Serializable) recommendedVideos
                            .get(position));
                    context.startActivity(intent);
                    break;
                case 3:
                    // User videos go to a different screen, under the extra key "uservideo" rather
                    // than "video".
                    intent.setClass(context, UserVideoActivity.class);
                    intent.putExtra("uservideo", (Serializable) userVideos
                            .get(position));
                    context.startActivity(intent);
                    break;
            }
            // This is updated only after a click passes the 300 ms check, so the window is
            // measured from the last accepted click, not the last tap.
            lastClickTime = clickTime;
        }
    }

    /**
     * Opens the category screen with the endpoint in "path" and the header title in "title",
     * reusing the shared intent. Unlike openVideo, it has no click debounce.
     */
    private void openCategory(String path,String title){
        intent.setClass(context, CategoryVedioActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Headers and both halves of video rows all route here, and the view id tells which kind
        // was tapped.
        switch (view.getId()) {
            case R.id.home_header_layout:
                // The tag is unboxed directly; getView sets it on every header bind before the
                // view can be tapped.
                switch ((Integer)view.getTag(R.id.tag_open_category_id)){
                    case 0:
                        openCategory(UrlConstants.videoCenterUrl, "最新视频");
                        break;
                    case 1:
                        openCategory(UrlConstants.videoWeekUrl, "最热视频");
                        break;
                    case 2:
                        openCategory(UrlConstants.videoCenterCategoryUrl,"小编推荐");
                        break;
                    case 3:
                        // Section 3 opens a different category screen but passes the same "path"
                        // and "title" extras as openCategory.
                        intent.setClass(context, UserCategoryVedioActivity.class);
                        intent.putExtra("path", UrlConstants.videoCenterRegionUrl);
                        intent.putExtra("title", "玩家精选");
                        context.startActivity(intent);
                        break;
                }
                break;
            case R.id.home_left_layout:
                openVideo((Integer)view.getTag(R.id.tag_open_video_left_type),
                        (Integer)view.getTag(R.id.tag_open_video_left_id));
                break;
            // The right half is handled like the left; its tags already hold its own index, 2n+1.
            case R.id.home_right_layout:
                openVideo((Integer)view.getTag(R.id.tag_open_video_left_type),
                        (Integer)view.getTag(R.id.tag_open_video_left_id));
                break;
        }
    }
}
