/*
 * Grid-style adapter that packs the video list two per row. Each row is one user_video_item layout
 * whose left and right halves show items at indexes 2·row and 2·row+1. The image size is computed
 * once in the constructor and shared by every cover. The adapter itself is the click listener for
 * both halves: each half carries its item index as a view tag, which onClick reads to start
 * VideoActivity with that video.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.Video;
import com.tellaren.app.ui.VideoActivity;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.List;

/**
 * Shows two videos per row, as UserVideoAdapter does for user videos. A tap opens the video.
 */
public class ArticleListAdapter extends BaseAdapter implements OnClickListener {

	private List items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * A single LayoutParams instance, applied to every left and right cover view this adapter
	 * inflates.
	 */
	private LayoutParams itemParams;
	private long clickTime;
	/**
	 * Time of the last accepted click. It is only updated when a click passes the 300 ms gap.
	 */
	private long lastClickTime;

	public ArticleListAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Each cover is half the screen width minus 15 dp. If dip2px(15) gives 45, a 1080-pixel
		// screen yields a width of 495.
		int width = wm.getDefaultDisplay().getWidth() / 2 - DensityUtils.dip2px(context, 15);
		// Height is width × 2.5 / 4, truncated: 495 / 4 × 2.5 = 309.375, which becomes 309.
		int height = (int) (width / 4.0f * 2.5);

		itemParams = new LayoutParams(width, height);
	}

	@Override
	public int getCount() {
		// two items per row
		int count = items.size();
		// Rows are the item count divided by two, rounded up: 4 items give 2 rows, 5 give 3, and 0
		// gives 0.
		if (count % 2 == 0) {
			count = count / 2;
		} else {
			count = count / 2 + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserVideoViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_video_item, null);
			holder = new UserVideoViewHolder();
			holder.leftContainer = (LinearLayout) convertView.findViewById(R.id.left_container);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
			holder.leftTitle = (TextView) convertView.findViewById(R.id.left_title);
			holder.leftCount = (TextView) convertView.findViewById(R.id.left_count);
			holder.leftContainer.setOnClickListener(this);
			holder.leftImage.setLayoutParams(itemParams);

			holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.right_container);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
			holder.rightTitle = (TextView) convertView.findViewById(R.id.right_title);
			holder.rightCount = (TextView) convertView.findViewById(R.id.right_count);
			holder.rightContainer.setOnClickListener(this);
			holder.rightImage.setLayoutParams(itemParams);

			convertView.setTag(holder);
		} else {
			holder = (UserVideoViewHolder) convertView.getTag();
		}

		// The left half always has an item, because getCount rounds up and row r starts at index
		// 2r, which is below size.
		ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl + ((Video) items.get(position * 2)).getV_img(), holder.leftImage);
		holder.leftTitle.setText(((Video) items.get(position * 2)).getV_name());
		holder.leftCount.setText(String.format("播放次数:%s", ((Video) items.get(position * 2)).getV_number()));
		// The item index is stored under the image_url key so that onClick can find which video
		// was tapped.
		holder.leftContainer.setTag(R.id.image_url, position * 2);

		// With 5 items, row 2 has left index 4 and right index 5. Index 5 is not below 5, so the
		// right half is made INVISIBLE, which keeps its space in the row.
		if (position * 2 + 1 >= items.size()) {
			holder.rightContainer.setVisibility(View.INVISIBLE);
		} else {
			ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl + ((Video) items.get(position * 2 + 1)).getV_img(), holder.rightImage);
			holder.rightTitle.setText(((Video) items.get(position * 2 + 1)).getV_name());
			holder.rightCount.setText(String.format("播放次数:%s", ((Video) items.get(position * 2 + 1)).getV_number()));
			holder.rightContainer.setTag(R.id.image_url, position * 2 + 1);
			// Setting VISIBLE again is needed because a recycled row may have had its right half
			// hidden for a shorter last row.
			holder.rightContainer.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// A click counts only when more than 300 ms have passed since the last accepted one.
		// Rejected clicks do not move lastClickTime, so steady fast tapping keeps being ignored
		// until a 300 ms gap occurs.
		clickTime = System.currentTimeMillis();
		// ignore repeated clicks within 300 ms
		if ((clickTime - lastClickTime) > 300) {
			Intent videoIntent = new Intent(context, VideoActivity.class);
			int position = (Integer) v.getTag(R.id.image_url);
			// The item is passed whole as a serializable extra, so the list elements must
			// implement Serializable or the cast throws.
			videoIntent.putExtra("video", (Serializable) items.get(position));
			context.startActivity(videoIntent);
			lastClickTime = clickTime;
		}
	}

}
