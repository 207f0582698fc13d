/*
 * Lays out HTML games two per row, each half showing a name, a type, a formatted date and a
 * rounded image. Row p shows games 2p and 2p+1. When the count is odd, the last row's right half
 * is hidden. Both halves use this adapter as their click listener and carry their game index in
 * their tag. onClick uses that index to open HtmlPlayActivity with the game in a Bundle under
 * "htmlGame".
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.HtmlGame;
import com.tellaren.app.ui.HtmlPlayActivity;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 每行两个HTML游戏的列表adapter
 */
public class HtmlGameRowAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List htmlGames;
	/**
	 * Formats dates as year-month-day; one instance is shared by all binds.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);

	public HtmlGameRowAdapter(Context context, List htmlGames) {
		super();
		this.context = context;
		this.htmlGames = htmlGames;
	}

	public int getCount() {
		int size = htmlGames.size();
		// Rounds up, so 5 games give 3 rows and 4 games give 2 rows.
		return size % 2 == 0 ? size / 2 : size / 2 + 1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		HtmlGameRowHolder holder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.layout_game_html_row_item,
					null);
			holder = new HtmlGameRowHolder();
			holder.leftTitleView = (TextView) view.findViewById(R.id.tv_html_left_title);
			holder.leftTypeView = (TextView) view.findViewById(R.id.tv_html_left_type);
			holder.leftDateView = (TextView) view.findViewById(R.id.tv_html_left_date);
			holder.rightTitleView = (TextView) view.findViewById(R.id.tv_html_right_title);
			holder.rightTypeView = (TextView) view.findViewById(R.id.tv_html_right_type);
			holder.rightDateView = (TextView) view.findViewById(R.id.tv_html_right_date);
			holder.leftImageView = (ImageView) view.findViewById(R.id.iv_html_left_image);
			holder.rightImageView = (ImageView) view.findViewById(R.id.iv_html_right_image);
			holder.leftLayout = (LinearLayout) view.findViewById(R.id.ll_html_left);
			holder.leftLayout.setOnClickListener(this);
			holder.rightLayout = (LinearLayout) view
					.findViewById(R.id.ll_html_right);
			holder.rightLayout.setOnClickListener(this);
			view.setTag(holder);
		} else {
			holder = (HtmlGameRowHolder) view.getTag();
		}
		// Tags hold game indexes; for example, row 2 tags its halves 4 and 5.
		holder.leftLayout.setTag(Integer.valueOf(position * 2));
		holder.rightLayout.setTag(Integer.valueOf(position * 2 + 1));
		holder.leftTitleView.setText(((HtmlGame) htmlGames.get(position * 2)).getS_name());
		holder.leftTypeView.setText(((HtmlGame) htmlGames.get(position * 2)).getS_type());
		// s_time is parsed as whole seconds and multiplied by 1000 into the milliseconds that Date
		// expects, so "86400" becomes 86400000. A non-numeric value makes parseLong throw
		// NumberFormatException.
		holder.leftDateView.setText(dateFormat.format(new Date(Long.parseLong(((HtmlGame) htmlGames.get(position * 2)).getS_time())*1000))); 
		ImageLoaderHelper.displayRoundedCenterCropped(UrlConstants.imgGameUrl 
				+ ((HtmlGame) htmlGames.get(position * 2)).getS_img(), holder.leftImageView);
		// Index 2p+1 runs past the end only on the last row of an odd-sized list. The right half
		// is then made INVISIBLE, which keeps its space, and VISIBLE is set again on other binds
		// because row views are reused.
		if (position * 2 + 1 >= htmlGames.size()) {
			holder.rightLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.rightLayout.setVisibility(View.VISIBLE);
			holder.rightTitleView.setText(((HtmlGame) htmlGames.get(position * 2 + 1)).getS_name());
			holder.rightTypeView.setText(((HtmlGame) htmlGames.get(position * 2 + 1)).getS_type());
			holder.rightDateView.setText(dateFormat.format(new Date(Long.parseLong(((HtmlGame) htmlGames.get(position * 2 + 1)).getS_time())*1000))); 
			ImageLoaderHelper.displayRoundedCenterCropped(UrlConstants.imgGameUrl + 
					((HtmlGame) htmlGames.get(position * 2 + 1)).getS_img(),holder.rightImageView);
		}
		return view;
	}

	/**
	 * The index comes from the tag written during binding, so left and right halves open different
	 * games from the same row.
	 */
	public void onClick(View v) {
		Intent intent = new Intent(context, HtmlPlayActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("htmlGame", (Serializable) htmlGames.get((Integer) v.getTag()));
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

}
