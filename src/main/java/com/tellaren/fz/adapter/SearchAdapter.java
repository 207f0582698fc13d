/*
 * Lays out search results two per row, each cell showing a rounded image, a title and a play
 * count. The constructor sizes the cell images once from the screen width. getView fills row p
 * with items 2p and 2p+1 and stores each item's list index as a tag on its container. onClick
 * reads that index back and, depending on the result's type, converts the SearchVideo into a
 * UserVideo or a Video and opens the matching activity. Clicks that come too soon after the last
 * accepted one are ignored.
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
import com.tellaren.fz.entity.SearchVideo;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.entity.Video;
import com.tellaren.app.ui.UserVideoActivity;
import com.tellaren.app.ui.VideoActivity;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.util.List;

public class SearchAdapter extends BaseAdapter implements OnClickListener {

	private List items;
	private Context context;
	/**
	 * One shared LayoutParams instance is applied to every cell image in every row.
	 */
	private LayoutParams itemParams;
	private LayoutInflater inflater;
	/**
	 * Time of the current click and of the last accepted click; lastClickTime starts at 0, so the
	 * first click always passes the 300 ms check.
	 */
	private long clickTime;
	private long lastClickTime;

	public SearchAdapter(List items, Context context) {
		super();
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Each image takes half the screen width minus 15dp converted to pixels; e.g. a 1080px
		// screen where 15dp is 45px gives 540-45 = 495px.
		int width = wm.getDefaultDisplay().getWidth() / 2 - DensityUtils.dip2px(context, 15);
		// Height is width times 2.5/4, an 8:5 width-to-height ratio; e.g. 495/4 = 123.75, times
		// 2.5 = 309.375, which truncates to 309px.
		int height = (int) (width / 4.0f * 2.5);

		itemParams = new LayoutParams(width, height);

	}

	@Override
	public int getCount() {
		// two items per row
		int count = items.size();
		// Rounds up so that a lone last item still gets a row: 5 items give 3 rows, 4 give 2, and
		// 0 give 0.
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
		SearchViewHolder holder;

		// The listeners and image sizes are set only when a row is first created; recycled rows
		// keep them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_video_item, null);
			holder = new SearchViewHolder();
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
			holder = (SearchViewHolder) convertView.getTag();
		}

		// Row p always has a left item at index 2p, e.g. row 2 uses item 4, with item 5 on the
		// right if it exists.
		ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl + ((SearchVideo) items.get(position * 2)).getImg(), holder.leftImage);
		holder.leftTitle.setText(((SearchVideo) items.get(position * 2)).getTitle());
		holder.leftCount.setText(String.format("播放次数:%s", ((SearchVideo) items.get(position * 2)).getPc()));
		// The item's list index goes under the image_url tag key, and onClick reads it back from
		// the same key.
		holder.leftContainer.setTag(R.id.image_url, position * 2);

		// With an odd item count the last row has no right item; INVISIBLE hides that cell but
		// keeps its space, so the left cell stays the same width.
		if (position * 2 + 1 >= items.size()) {
			holder.rightContainer.setVisibility(View.INVISIBLE);
		} else {
			ImageLoaderHelper.displayRounded(UrlConstants.imgVideoUrl + ((SearchVideo) items.get(position * 2 + 1)).getImg(), holder.rightImage);
			holder.rightTitle.setText(((SearchVideo) items.get(position * 2 + 1)).getTitle());
			holder.rightCount.setText(String.format("播放次数:%s", ((SearchVideo) items.get(position * 2 + 1)).getPc()));
			holder.rightContainer.setTag(R.id.image_pos, 0);
			holder.rightContainer.setTag(R.id.image_url, position * 2 + 1);
			// Visibility is reset here because a recycled row may have been the odd last row that
			// hid this cell.
			holder.rightContainer.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Copies the result's fields into a Video for VideoActivity, passing an empty string as the
	 * third constructor argument.
	 */
	private Video toVideo(SearchVideo searchVideo) {
		return new Video(searchVideo.getId(), searchVideo.getTitle(), "", searchVideo.getPc(), searchVideo.getUrl(), searchVideo.getDesc(), searchVideo.getScore(), searchVideo.getTime(), searchVideo.getImg());
	}

	/**
	 * Copies the result's fields into a UserVideo for UserVideoActivity.
	 */
	private UserVideo toUserVideo(SearchVideo searchVideo) {
		return new UserVideo(searchVideo.getId(), searchVideo.getTitle(), searchVideo.getImg(), searchVideo.getUrl(), searchVideo.getDesc(), searchVideo.getPc(), searchVideo.getTime());
	}

	@Override
	public void onClick(View v) {
		clickTime = System.currentTimeMillis();
		// ignore repeated clicks within 300 ms
		if ((clickTime - lastClickTime) > 300) {
			int position = (Integer) v.getTag(R.id.image_url);
			// Only a type equal to "user" opens UserVideoActivity; any other type string opens
			// VideoActivity.
			if (((SearchVideo) items.get(position)).getType().equals("user")) {
				Intent videoIntent = new Intent(context, UserVideoActivity.class);
				videoIntent.putExtra("uservideo", toUserVideo(((SearchVideo) items.get(position))));
				context.startActivity(videoIntent);
			} else {
				Intent videoIntent = new Intent(context, VideoActivity.class);
				videoIntent.putExtra("video", toVideo(((SearchVideo) items.get(position))));
				context.startActivity(videoIntent);
			}
			// Only accepted clicks move lastClickTime, so the 300 ms window counts from the last
			// item that was actually opened.
			lastClickTime = clickTime;
		}
	}

}
