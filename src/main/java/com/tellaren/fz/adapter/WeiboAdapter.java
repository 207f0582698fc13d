/*
 * Fills a list with 20 sample posts whose picture area is randomized on each bind. A row gets zero
 * to eight placeholder images, either one wide image or a grid of up to three per line, and shows
 * a video button about half the time. Views are found once and cached in a WeiboViewHolder. The
 * row position is rewritten on every bind into tags and, through setPosition, into the four action
 * layouts. onClick reads those positions back, prints them, and starts another screen for the
 * avatar, "all" and comment layouts. Grid images go to a TagPrintClickListener.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.app.ui.WeiboInfoActivity;
import com.tellaren.app.ui.WeiboUserActivity;
import com.tellaren.fz.view.MyLinearLayout;

import java.util.Random;

public class WeiboAdapter extends BaseAdapter implements OnClickListener {
    private Context context;
    /**
     * A quarter of the screen width in pixels, used as the side of each grid image; 1080 gives
     * 270.
     */
    private int itemWidth;
    private LinearLayout.LayoutParams imageParams;
    private TagPrintClickListener clickListener;
    private Intent intent;

    public WeiboAdapter(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        itemWidth = (int) (wm.getDefaultDisplay().getWidth() / 4.0);
        // Built once with this adapter and shared by every grid image.
        clickListener = new TagPrintClickListener(this);
        // The video button is two grid cells wide, with a 16:9 height computed left to right in
        // integer math. For 270 that is 540 wide, and 540 / 16 = 33, times 9, gives 297 high.
        imageParams = new LinearLayout.LayoutParams(itemWidth * 2, itemWidth
                * 2 / 16 * 9);
        // These margins are raw pixels, 10 above and 10 below.
        imageParams.setMargins(0, 10, 0, 10);
    }

    @Override
    public int getCount() {
        // Fixed at 20 rows, because no data list backs this adapter.
        return 20;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        WeiboViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.list_item_weibo, null);
            holder = new WeiboViewHolder();
            holder.nameView = (TextView) view
                    .findViewById(R.id.list_item_weibo_name);
            // Listeners are attached once at inflation. Which row was tapped comes from the tags
            // or positions rewritten on each bind below.
            holder.nameView.setOnClickListener(this);
            holder.timeView = (TextView) view
                    .findViewById(R.id.list_item_weibo_time);
            holder.contentView = (TextView) view
                    .findViewById(R.id.list_item_weibo_content);
            holder.repostView = (TextView) view
                    .findViewById(R.id.list_item_weibo_repost);
            holder.commentView = (TextView) view
                    .findViewById(R.id.list_item_weibo_comment);
            holder.likeView = (TextView) view
                    .findViewById(R.id.list_item_weibo_like);
            holder.moreView = (TextView) view
                    .findViewById(R.id.list_item_weibo_more);
            holder.videoButton = (ImageButton) view
                    .findViewById(R.id.list_item_weibo_video);
            holder.videoButton.setLayoutParams(imageParams);
            holder.videoButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.videoButton.setOnClickListener(this);
            holder.imageView = (ImageView) view
                    .findViewById(R.id.list_item_weibo_avatar);
            holder.imageView.setOnClickListener(this);
            holder.shareButton = (ImageButton) view
                    .findViewById(R.id.list_item_weibo_share);
            holder.imageContainer = (LinearLayout) view
                    .findViewById(R.id.list_item_weibo_image_layout);
            holder.likeLayout = (MyLinearLayout) view
                    .findViewById(R.id.list_item_weibo_like_layout);
            holder.commentLayout = (MyLinearLayout) view
                    .findViewById(R.id.list_item_weibo_comment_layout);
            holder.repostLayout = (MyLinearLayout) view
                    .findViewById(R.id.list_item_weibo_repost_layout);
            holder.moreLayout = (MyLinearLayout) view
                    .findViewById(R.id.list_item_weibo_all);

            holder.likeLayout.setOnClickListener(this);
            holder.commentLayout.setOnClickListener(this);
            holder.repostLayout.setOnClickListener(this);
            holder.moreLayout.setOnClickListener(this);
            view.setTag(holder);
        } else
            holder = (WeiboViewHolder) view.getTag();
        // A recycled view still carries the previous row's position, so these must be reset on
        // every bind before any click.
        holder.nameView.setTag(position);
        holder.imageView.setTag(position);

        // MyLinearLayout stores the position, and onClick reads it back with getPosition.
        holder.moreLayout.setPosition(position);
        holder.likeLayout.setPosition(position);
        holder.commentLayout.setPosition(position);
        holder.repostLayout.setPosition(position);

        // Gives 0 to 8 images. A fresh Random on each bind means a row can show different pictures
        // each time it is rebound, for example after scrolling away and back.
        int n = new Random().nextInt(9);
        // A recycled row still holds images added on an earlier bind, so the container is emptied
        // first.
        holder.imageContainer.removeAllViews();
        // About half of all binds hide the video button. Its tag is set only when it is shown, so
        // a hidden button keeps any older tag.
        if (new Random().nextInt(2) > 0) {
            holder.videoButton.setVisibility(View.GONE);
        } else {
            holder.videoButton.setVisibility(View.VISIBLE);
            holder.videoButton.setBackgroundResource(R.drawable.default_user);
            holder.videoButton.setTag(position);
        }
        // n = 0 adds no image, 1 adds a single larger image, and 2 to 8 build a grid.
        if (n > 0)
            if (n == 1) {
                ImageView image = new ImageView(context);
                // A lone image is a third wider than a grid cell, 360 for a 270 cell. Its height
                // follows the drawable's aspect ratio through adjustViewBounds.
                image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth
                        * 4 / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
                image.setAdjustViewBounds(true);
                image.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.ic_launcher));
                holder.imageContainer.addView(image);
            } else {
                LinearLayout linearLayout = null;

                // One LayoutParams object, a square cell with 5-pixel right and bottom gaps, is
                // shared by every grid image of this bind.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        itemWidth, itemWidth);
                p.setMargins(0, 0, 5, 5);
                // three images per row
                for (int j = 0; j < n; j++) {
                    // A new horizontal line starts at j = 0, 3 and 6, so linearLayout is set
                    // before the first addView. For example, 5 images give lines of 3 and 2.
                    if (j % 3 == 0) {
                        linearLayout = new LinearLayout(context);
                        linearLayout
                                .setLayoutParams(new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                        holder.imageContainer.addView(linearLayout);
                    }
                    ImageView gridImage = new ImageView(context);

                    gridImage.setLayoutParams(p);
                    // The tag "index,position" identifies the image within its row and the row
                    // itself, for TagPrintClickListener.
                    gridImage.setTag(j + "," + position);
                    gridImage.setOnClickListener(clickListener);
                    gridImage.setImageDrawable(context.getResources()
                            .getDrawable(R.drawable.default_user));
                    gridImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    linearLayout.addView(gridImage);
                }
            }
        holder.nameView.setText("sample");
        return view;
    }

    @Override
    public void onClick(View view) {
        // The view id chooses the handler, and the positions come from the tags or MyLinearLayout
        // values set in getView.
        switch (view.getId()) {
        case R.id.list_item_weibo_name:
            System.out.println("name" + view.getTag());
            break;
        case R.id.list_item_weibo_avatar:
            System.out.println("ivhead" + view.getTag());
            // A new Intent is made on each launch and replaces the field, so no extras carry over
            // between launches.
            intent = new Intent(context, WeiboUserActivity.class);
            context.startActivity(intent);
            break;
        case R.id.list_item_weibo_all:
            System.out.println("all****"
                    + ((MyLinearLayout) view).getPosition());
            intent = new Intent(context, WeiboInfoActivity.class);
            // WeiboInfoActivity gets 0 under "type" from the "all" layout and 1 from the comment
            // layout.
            intent.putExtra("type", 0);
            context.startActivity(intent);
            break;
        // Like and repost only print the row position.
        case R.id.list_item_weibo_like_layout:
            System.out.println("zan****"
                    + ((MyLinearLayout) view).getPosition());
            break;
        case R.id.list_item_weibo_comment_layout:
            System.out.println("comment****"
                    + ((MyLinearLayout) view).getPosition());
            intent = new Intent(context, WeiboInfoActivity.class);
            intent.putExtra("type", 1);
            context.startActivity(intent);
            break;
        case R.id.list_item_weibo_repost_layout:
            System.out.println("report****"
                    + ((MyLinearLayout) view).getPosition());
            break;
        case R.id.list_item_weibo_video:
            System.out.println("video---"+view.getTag());
            break;
        }
    }

}
