/*
 * Shows one game's details and starts its download. onCreate binds the Game passed in the intent
 * at once, so the screen is filled before any network reply. It then requests the record again
 * from the game-info URL with the game id appended and hands the reply to GameListHandler.
 * bindData writes every field into the views, so it can run again once game is replaced.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseActivity;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.Game;
import com.tellaren.fz.utils.CategoryNames;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.util.ArrayList;

/**
 * 游戏详情：先显示列表带来的游戏，gameinfo返回后再刷新一次
 */
public class GameActivity extends BaseActivity implements View.OnClickListener {
	Game game;
	private TextView titleView;
	private TextView typeView;
	private TextView statusView;
	private TextView gradeView;
	private TextView timeView;
	private TextView introView;
	private ImageView iconView;
	private ImageView picView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		titleView = (TextView) findViewById(R.id.activity_game_tvtitle);
		typeView = (TextView) findViewById(R.id.activity_game_tvtype);
		statusView = (TextView) findViewById(R.id.activity_game_tvstatus);
		gradeView = (TextView) findViewById(R.id.activity_game_tvgrade);
		timeView = (TextView) findViewById(R.id.activity_game_tvtime);
		introView = (TextView) findViewById(R.id.activity_game_tvintroduction);
		iconView = (ImageView) findViewById(R.id.activity_game_ivicon);
		picView = (ImageView) findViewById(R.id.activity_game_ivpic);
		findViewById(R.id.activity_game_ibback).setOnClickListener(this);
		findViewById(R.id.activity_game_btdownload).setOnClickListener(this);
		// The intent must carry a "game" extra; without it game is null and the calls below throw.
		game = (Game) getIntent().getSerializableExtra("game");
		bindData();
		HttpHelper.get(this, UrlConstants.gameInfoUrl + game.getG_id(), null, new GameListHandler(this));
	}

	void bindData() {
		titleView.setText(game.getG_name());
		ImageLoaderHelper.displayRoundedCenterCropped(UrlConstants.imgGameUrl + game.getG_index_img(), iconView);
		typeView.setText(CategoryNames.getCategoryName(game.getG_type()));
		statusView.setText(CategoryNames.getStatusName(game.getG_state()));
		gradeView.setText(String.format("评分%s", game.getG_grade()));
		timeView.setText(game.getG_date());
		introView.setText(game.getG_game_info());
		ImageLoaderHelper.displayCenterCropped(UrlConstants.imgGameUrl + game.getG_bj_img(), picView);
		// The viewer gets a one-item list holding the raw background image name, without the URL
		// prefix used for display above, and opens at index 0.
		ArrayList<String> images = new ArrayList<String>();
		images.add(game.getG_bj_img());
		picView.setOnClickListener(new ImagePagerClickListener(this, 0, images));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_game_ibback:
			finish();
			break;
		case R.id.activity_game_btdownload:
			// The entry pairs the Android download URL with a file name made of the game name plus
			// ".apk" and with the icon image name, and is handed to the shared DownloadManager
			// with this activity as context.
			DownloadManager.getInstance().checkAndDownload(new DownloadEntry(game.getG_url_android(), game.getG_name() + ".apk", game.getG_index_img()), this);
			break;
		}
	}
}
