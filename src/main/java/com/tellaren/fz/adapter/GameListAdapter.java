/*
 * Binds games to list rows with a rounded icon, a name, a category name and a grade line. This
 * adapter is the single click listener for both the row layout and its download button. Each bind
 * writes the row position into both views' tags. onClick tells the two apart by view id: a row
 * click opens GameActivity, and a button click builds a DownloadEntry and hands it to
 * DownloadManager.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.Game;
import com.tellaren.app.ui.GameActivity;
import com.tellaren.fz.utils.CategoryNames;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏列表adapter
 */
public class GameListAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Rebuilt on each row click; it holds the last intent that was built.
	 */
	private Intent intent;
	private Context context;
	private List games;

	public GameListAdapter(List games, Context context) {
		this.games = games;
		this.context = context;
	}

	public int getCount() {
		return games.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		GameListHolder holder;
		// Listeners are attached only when a row is first inflated. This adapter handles every
		// row, so a reused row needs no new listener, only fresh tags.
		if (convertView == null) {
			view = View.inflate(context, R.layout.layout_game_list_item, null);
			holder = new GameListHolder();
			holder.gradeView = (TextView) view
					.findViewById(R.id.tv_game_grade);
			holder.nameView = (TextView) view
					.findViewById(R.id.tv_game_name);
			holder.typeView = (TextView) view
					.findViewById(R.id.tv_game_type);
			holder.iconView = (ImageView) view
					.findViewById(R.id.iv_game_icon);
			holder.itemLayout = (LinearLayout) view
					.findViewById(R.id.ll_game_item);
			holder.itemLayout.setOnClickListener(this);
			holder.downloadButton=(Button) view.findViewById(R.id.btn_download); 
			holder.downloadButton.setOnClickListener(this);
			view.setTag(holder);
		} else {
			holder = (GameListHolder) view.getTag();
		}
		ImageLoaderHelper.displayRoundedCenterCropped(UrlConstants.imgGameUrl 
				+ ((Game) games.get(position)).getG_index_img(), holder.iconView);
		holder.nameView.setText(((Game) games.get(position)).getG_name());
		// The text comes from CategoryNames, which maps the game's type value to a name.
		holder.typeView.setText(CategoryNames.getCategoryName(((Game) games
				.get(position)).getG_type()));
		// The grade value fills the %s slot of the format text.
		holder.gradeView.setText(String.format("评分%s",
				((Game) games.get(position)).getG_grade()));
		// Tags are refreshed on every bind so a reused row reports its current position.
		holder.itemLayout.setTag(Integer.valueOf(position));
		holder.downloadButton.setTag(Integer.valueOf(position));

		return view;
	}

	public void onClick(View v) {
		// Dispatches on the clicked view's id, and both handled cases read the game position from
		// that view's tag. The download entry is built from the game's Android URL, its name with
		// ".apk" appended, and its index image.
		switch (v.getId()) {
		// 如果是点了listview条目，执行跳转
		case R.id.ll_game_item:
			intent = new Intent(context, GameActivity.class);
			intent.putExtra("game", (Serializable) games.get((Integer) v
					.getTag()));
			context.startActivity(intent);
			return;
		// 如果点了下载图标
		case R.id.btn_download:
			//生成下载实体对象
			DownloadEntry downloadEntry=new DownloadEntry(((Game)games.get((Integer)v.getTag())).getG_url_android(),((Game)games.get((Integer)v.getTag())).getG_name()+".apk", ((Game)games.get((Integer)v.getTag())).getG_index_img());
			//执行下载
			
			DownloadManager.getInstance().checkAndDownload(downloadEntry, context);
			return;
		// Clicks from any other view are ignored.
		default:
			return;
		}
	}
}
