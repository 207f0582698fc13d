/*
 * Binds a list of News entries to rows that show a title, an image and a formatted publish time.
 * getView inflates the row layout only when no recycled view is given. It caches the three child
 * views in a NewsViewHolder stored as the row's tag, so later calls on a recycled row only rebind
 * data.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.News;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends BaseAdapter {

	private List news;
	private Context context;
	/**
	 * One formatter is reused for every row; SimpleDateFormat is not thread-safe, so this relies
	 * on getView being called from a single thread.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	
	public NewsAdapter(List news, Context context) {
		this.news = news;
		this.context = context;
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		// Items and ids are not exposed, so callers cannot look up a News entry through the
		// adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.fragment_game_list_item_news, null);
			holder = new NewsViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.n_title);
			holder.time = (TextView) convertView.findViewById(R.id.n_time);
			holder.image = (ImageView) convertView.findViewById(R.id.n_index_img);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}
		
		// Every field is set on each call because a recycled row still shows the previous item's
		// title, image and time.
		holder.title.setText(((News) news.get(position)).getN_title());
		ImageLoaderHelper.displayImage(UrlConstants.imgGameUrl + ((News) news.get(position)).getN_img(), holder.image);
		// the news time is given in seconds
		holder.time.setText(dateFormat.format(new Date(Long.parseLong(((News) news.get(position)).getN_time()) * 1000)));
		
		return convertView;
	}
	
}
