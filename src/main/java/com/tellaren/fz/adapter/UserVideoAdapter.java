/*
 * Shows a user's videos two per row, each cell with a rounded image, a name and a play count. The
 * constructor sizes the cell images once from the screen width. getView fills row p with items 2p
 * and 2p+1 and tags each container with its item's list index. onClick reads that index and opens
 * UserVideoActivity with the UserVideo itself, ignoring clicks that come within 300 ms of the last
 * accepted one.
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
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.app.ui.UserVideoActivity;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.List;

public class UserVideoAdapter extends BaseAdapter implements OnClickListener {
	
	private List items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * One LayoutParams instance is shared by every cell image, so all cells have the same size.
	 */
	private LayoutParams itemParams;
	/**
	 * Last accepted click time starts at 0, so the first click is always accepted.
	 */
	private long clickTime;
	private long lastClickTime;

	public UserVideoAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Half the screen width minus 15dp in pixels; e.g. on a 720px screen where 15dp is 30px,
		// each image is 360-30 = 330px wide.
		int width = wm.getDefaultDisplay().getWidth() / 2 - DensityUtils.dip2px(context, 15);
		// Keeps an 8:5 width-to-height ratio: 330/4*2.5 = 206.25, which truncates to 206px.
		int height = (int) (width / 4.0f * 2.5);

		itemParams = new LayoutParams(width, height);

	}


	@Override
	public int getCount() {
		// two items per row
		int count = items.size();
		// Rows are the item count halved and rounded up: 7 items give 4 rows, and an empty list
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

		// The listeners and image sizes are set only when a row is created; recycled rows reuse
		// the views stored in the holder.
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

		// Row p always has a left item at index 2p, which exists for every row because the row
		// count is rounded up.
		ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl + ((UserVideo) items.get(position * 2)).getUv_img(), holder.leftImage);
		holder.leftTitle.setText(((UserVideo) items.get(position * 2)).getUv_name());
		holder.leftCount.setText(String.format("播放次数:%s", ((UserVideo) items.get(position * 2)).getUv_number()));
		// onClick reads the index stored under image_url to find which item was tapped.
		holder.leftContainer.setTag(R.id.image_url, position * 2);

		// An odd last row has no right item; the cell is hidden but keeps its space, and the else
		// branch makes it visible again for recycled rows.
		if (position * 2 + 1 >= items.size()) {
			holder.rightContainer.setVisibility(View.INVISIBLE);
		} else {
			ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl + ((UserVideo) items.get(position * 2 + 1)).getUv_img(), holder.rightImage);
			holder.rightTitle.setText(((UserVideo) items.get(position * 2 + 1)).getUv_name());
			holder.rightCount.setText(String.format("播放次数:%s", ((UserVideo) items.get(position * 2 + 1)).getUv_number()));
			holder.rightContainer.setTag(R.id.image_pos, 0);
			holder.rightContainer.setTag(R.id.image_url, position * 2 + 1);
			holder.rightContainer.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		clickTime = System.currentTimeMillis();
		// ignore repeated clicks within 300 ms
		if ((clickTime - lastClickTime) > 300) {
			Intent videoIntent = new Intent(context, UserVideoActivity.class);
			final int position = (Integer) v.getTag(R.id.image_url);
			// The item is passed as a Serializable extra, so the list element must be Serializable
			// or the cast throws a ClassCastException.
			videoIntent.putExtra("uservideo", (Serializable) items.get(position));
			context.startActivity(videoIntent);
			lastClickTime = clickTime;
		}
	}

}
