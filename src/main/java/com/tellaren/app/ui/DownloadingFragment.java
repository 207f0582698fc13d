/*
 * Lists the download entries stored in the database and keeps their progress current while the tab
 * is shown. onCreateView finds the views, and loadTasks fills tasks, sets the adapter and
 * registers the listener that sets layoutReady. setUserVisibleHint adds the progress listener to
 * the DownloadManager singleton when the tab becomes visible and removes it otherwise. The
 * progress listener reads tasks, listView, position and the cached progress views directly from
 * these fields.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.adapter.DownloadAdapter;
import com.tellaren.fz.base.BaseFragment;
import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DownloadListener;
import com.tellaren.fz.utils.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends BaseFragment {
	private LinearLayout emptyView;

	ListView listView;
	
	private DownloadAdapter adapter;
	
	ProgressBar progressBar;
	
	TextView progressText;
	
	List tasks=new ArrayList<DownloadEntry>();
	
	/**
	 * Index in tasks of the entry matched by the latest progress update, or -1 when no entry
	 * matched.
	 */
	int position=-1;
	
	/**
	 * Stays true until the row views for the current download are found; progressBar and
	 * progressText are only valid while it is false.
	 */
	boolean viewsNeedLookup = true;
	
	DownloadListener progressListener=new DownloadProgressListener(this); 
	
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_downloading, null);
		findViews();
		
		loadTasks();
		
		return rootView;
	}
	
	private void loadTasks() {
		// The list from the database replaces the initial one, so the adapter and the progress
		// listener both work on this list.
		tasks = DownloadDbHelper.getInstance(getActivity()).getAllDownloadEntries();
		// The empty view is only ever made visible here and is never hidden again.
		if(tasks.size()<1)
		{
			emptyView.setVisibility(View.VISIBLE);
		}
		adapter = new DownloadAdapter(tasks, getActivity());
		listView.setAdapter(adapter);
		
        // The layout listener is never removed, so it runs on every later layout as well; progress
        // updates are ignored until the first layout.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
	}

	boolean layoutReady;
	
	private void findViews() {
		listView = (ListView) rootView.findViewById(R.id.listview_fragment_downloading);
		emptyView = (LinearLayout) rootView.findViewById(R.id.layout_fragment_downloading_empty);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser == true)
		{
		  System.out.println("加入");
		  DownloadManager.getInstance().addListener(progressListener);
		}
		else
		{
		  System.out.println("退出");
		  DownloadManager.getInstance().removeListener(progressListener);  
		}
	}
	
	@Override
	public void onDestroy() {
		// Removing the listener again covers a fragment that is destroyed while its tab is still
		// marked visible.
		DownloadManager.getInstance().removeListener(progressListener);
		super.onDestroy();
	}
}
