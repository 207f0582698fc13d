/*
 * Shows the downloaded files recorded in the database in a swipe list, where swiping a row deletes
 * it. onCreateView finds the views. Then loadFiles loads the records, shows the empty view when
 * there are none, and attaches the adapter, the swipe offset and the delete listener.
 * SwipeDeleteListener reads files and adapter directly when it removes an entry.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.LocalFileAdapter;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.LocalFileInfo;
import com.tellaren.fz.swipelistview.SwipeListView;
import com.tellaren.fz.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalFileFragment extends BaseFragment {
	private LinearLayout emptyView;
	LocalFileAdapter adapter;

	private SwipeListView listView;

	List files=new ArrayList<LocalFileInfo>();

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_local_file, null);
		findViews();

		loadFiles();

		return rootView;
	}

	private void loadFiles() {
		// The list from the database replaces the initial one, so the adapter and the swipe
		// listener share this list.
		files = DownloadDbHelper.getInstance(getActivity()).getAllLocalFileInfos();
		if(files.size()<1)
		{
			emptyView.setVisibility(View.VISIBLE);
		}
		adapter = new LocalFileAdapter(files, getActivity());
		listView.setAdapter(adapter);
		// The left offset is the screen width minus 100 dp. If 100 dp comes to 300 px, a screen
		// 1080 px wide gives 780 px.
		listView.setOffsetLeft(MyApplication.screenWidth
				- DensityUtils.dip2px(getActivity(), 100.0F));
		listView.setSwipeListViewListener(new SwipeDeleteListener(this));
	}

	private void findViews() {
		listView = (SwipeListView) rootView.findViewById(R.id.listview_fragment_local_file);
		emptyView = (LinearLayout) rootView.findViewById(R.id.layout_fragment_local_file_empty);
	}
	
}
