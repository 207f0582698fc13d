/*
 * Home screen of eleven navigation tiles. onCreateView inflates the layout, looks up each tile and
 * registers this fragment as its click listener. onClick dispatches on the clicked view's id: most
 * tiles open HtmlShowActivity on a fixed portal page with a display title, the two news tiles open
 * NewsListActivity with a feed path, and the game center and video tiles start their own screens
 * with no extras. initTabViews must run before initTabListeners, because the latter dereferences
 * every field the former fills.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tellaren.fz.R;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.utils.UrlConstants;

public class HomeFragment extends BaseFragment implements OnClickListener {
	/**
	 * Shared scratch field that each click overwrites before starting its activity.
	 */
	private Intent intent;
	private View rootView;
	// 导航标签
	private LinearLayout internationalNewsLayout, domesticNewsLayout, gameCenterLayout, videoLayout, aboutLayout, apiLayout, partnerLayout,
			eventLayout, contactLayout, sdkLayout, gameSubjectLayout;

	/**
	 * Needs rootView to be inflated first; an id missing from the layout leaves its field null,
	 * and initTabListeners then throws on it.
	 */
	public void initTabViews() {
		internationalNewsLayout = (LinearLayout) rootView.findViewById(R.id.main_index_international_news_layout);
		domesticNewsLayout = (LinearLayout) rootView.findViewById(R.id.main_index_domestic_news_layout);
		gameCenterLayout = (LinearLayout) rootView.findViewById(R.id.main_index_game_center_layout);
		videoLayout = (LinearLayout) rootView.findViewById(R.id.main_index_video_layout);
		aboutLayout = (LinearLayout) rootView.findViewById(R.id.main_index_about_layout);
		apiLayout = (LinearLayout) rootView.findViewById(R.id.main_index_api_layout);
		contactLayout = (LinearLayout) rootView.findViewById(R.id.main_index_contact_layout);
		eventLayout = (LinearLayout) rootView.findViewById(R.id.main_index_event_layout);
		partnerLayout = (LinearLayout) rootView.findViewById(R.id.main_index_partner_layout);
		sdkLayout = (LinearLayout) rootView.findViewById(R.id.main_index_sdk_layout);
		gameSubjectLayout = (LinearLayout) rootView.findViewById(R.id.main_index_game_subject_layout);
	}

	public void initTabListeners() {
		internationalNewsLayout.setOnClickListener(this);
		domesticNewsLayout.setOnClickListener(this);
		gameCenterLayout.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		apiLayout.setOnClickListener(this);
		eventLayout.setOnClickListener(this);
		partnerLayout.setOnClickListener(this);
		sdkLayout.setOnClickListener(this);
		gameSubjectLayout.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root element's layout_* attributes are not applied
		// from any container.
		rootView = inflater.inflate(R.layout.fragment_home, null);
		initTabViews();
		initTabListeners();
		return rootView;
	}

	/**
	 * Starts HtmlShowActivity with the page URL and title in the "url" and "title" extras;
	 * getActivity() is dereferenced, so this must only run while the fragment is attached.
	 */
	public void openWebPage(String url, String title) {
		intent = new Intent(getActivity(), HtmlShowActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		getActivity().startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Ids with no case fall through and do nothing.
		switch (v.getId()) {
		case R.id.main_index_about_layout:
			openWebPage("http://www.portal.example/mobile/about/1", "公司简介");
			break;
		case R.id.main_index_api_layout:
			openWebPage("http://www.portal.example/mobile/html5api", "API接入");
			break;
		case R.id.main_index_contact_layout:
			openWebPage("http://www.portal.example/mobile/about/2", "联系方式");
			break;
		// Both news tiles open the same list activity and differ only in the "path" feed URL and
		// the title.
		case R.id.main_index_domestic_news_layout:
			intent = new Intent(getActivity(), NewsListActivity.class);
			intent.putExtra("path", UrlConstants.newsCenterOneUrl);
			intent.putExtra("title", "国内新闻");
			getActivity().startActivity(intent);
			break;
		case R.id.main_index_event_layout:
			openWebPage("http://www.portal.example/mobile/eventactive", "事件历程");
			break;
		case R.id.main_index_game_center_layout:
			intent = new Intent(getActivity(), GameCenterActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.main_index_game_subject_layout:
			openWebPage("http://www.portal.example/mobile/gamesubject", "游戏专题");
			break;
		case R.id.main_index_international_news_layout:
			intent = new Intent(getActivity(), NewsListActivity.class);
			intent.putExtra("path", UrlConstants.newsCenterTwoUrl);
			intent.putExtra("title", "国际新闻");
			getActivity().startActivity(intent);
			break;
		case R.id.main_index_partner_layout:
			openWebPage("http://www.portal.example/mobile/partner/0", "合作伙伴");
			break;
		case R.id.main_index_sdk_layout:
			openWebPage("http://www.portal.example/mobile/html5sdk", "SDK接入");
			break;
		case R.id.main_index_video_layout:
			intent = new Intent(getActivity(), VideoIndexActivity.class);
			getActivity().startActivity(intent);
			break;
		}
	}
}
