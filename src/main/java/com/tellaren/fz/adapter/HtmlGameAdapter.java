/*
 * Binds HTML games to grid cells that show a rounded, cropped image and a name. Cells are reused
 * through an HtmlGameHolder kept in each view's tag. getItem returns the game itself and getItemId
 * returns the position.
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
import com.tellaren.fz.entity.HtmlGame;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.util.List;

/**
 * HTML游戏网格adapter
 */
public class HtmlGameAdapter extends BaseAdapter {

	private List htmlGames;
	/**
	 * Created once from the constructor's context and used for every cell inflation.
	 */
	private LayoutInflater inflater;

	public HtmlGameAdapter(List game, Context context) {
		super();
		this.htmlGames = game;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return htmlGames.size();
	}

	public Object getItem(int position) {
		return htmlGames.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HtmlGameHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_html_grid_item,null);
			holder = new HtmlGameHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_html_game_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_html_game_image);
			convertView.setTag(holder);
		} else {
			holder = (HtmlGameHolder) convertView.getTag();
		}

		// The image URL is the shared image base plus the game's image path.
		ImageLoaderHelper.displayRoundedCenterCropped(UrlConstants.imgGameUrl + 
				((HtmlGame) htmlGames.get(position)).getS_img(), holder.imageView);
		holder.titleView.setText(((HtmlGame) htmlGames.get(position)).getS_name());
		return convertView;
	}
}
