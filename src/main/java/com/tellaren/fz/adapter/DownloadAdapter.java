/*
 * Binds a list of DownloadEntry items to rows that show an icon, a shortened name, the total size,
 * the downloaded size and a progress bar. Each row's action button gets a remove listener. A row
 * view is inflated once and then reused through a DownloadHolder stored in the view's tag.
 * DownloadRemoveClickListener reads and edits the items and context fields directly, then calls
 * notifyDataSetChanged on this adapter.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务adapter
 */
public class DownloadAdapter extends BaseAdapter {
	/**
	 * Holds DownloadEntry objects. The constructor replaces this list with the caller's list
	 * reference, so removals made by the click listener also change the caller's list.
	 */
	List items = new ArrayList();
	Context context;
	/**
	 * Holder of the row bound most recently; reassigned on every getView call.
	 */
	private DownloadHolder holder;

	public DownloadAdapter(List downloadEntries, Context context) {
		this.items = downloadEntries;
		this.context = context;

	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			view = View.inflate(context, R.layout.layout_download_list_item,
					null);
			holder = new DownloadHolder();
			holder.imageView = (ImageView) view
					.findViewById(R.id.iv_download_icon);
			holder.progressText = (TextView) view
					.findViewById(R.id.tv_download_progresstext);
			holder.sizeText = (TextView) view
					.findViewById(R.id.tv_download_filesize);
			holder.nameView = (TextView) view
					.findViewById(R.id.tv_download_title);
			holder.progressBar = (ProgressBar) view
					.findViewById(R.id.pb_download_progress);
			holder.actionButton = (Button) view
					.findViewById(R.id.btn_download_action);
			view.setTag(holder);
		} else {
			holder = (DownloadHolder) view.getTag();
		}
		DownloadEntry de = (DownloadEntry) items.get(position);
		// A new listener is created on each bind and captures the current position, so a recycled
		// row's button acts on the entry the row now shows.
		holder.actionButton
				.setOnClickListener(new DownloadRemoveClickListener(this, position));
                 ImageLoaderHelper.displayCenterCropped(UrlConstants.imgGameUrl + de.getImageUrl(), holder.imageView);
		// Names longer than 10 characters keep their first 9 characters plus an ellipsis; for
		// example, a 12-character name shows 9 characters followed by "...".
		if (de.getName().length() > 10) {
			holder.nameView.setText(de.getName().substring(0, 9) + "...");
		} else {
			holder.nameView.setText(de.getName());
		}
		holder.progressBar.setProgress(de.getProgress());
		holder.sizeText.setText(DensityUtils.formatSize(de.getSize()));
		// Treats progress as a percentage of the total size: a size of 2000 at progress 50 gives
		// 2000 / 100 * 50 = 1000.
		holder.progressText.setText(DensityUtils
				.formatSize(((float) de.getSize() / 100) * de.getProgress()));
		return view;
	}

}
