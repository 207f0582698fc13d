/*
 * Binds LocalFileInfo entries to rows with a cropped icon, a formatted size, a shortened file name
 * and an action button. The button is wired to a LocalFileDeleteClickListener for that entry. Rows
 * are inflated once and reused through a LocalFileHolder kept in the view's tag.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.LocalFileInfo;
import com.tellaren.fz.utils.DensityUtils;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地资源Adapter类
 */
public class LocalFileAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list, which the constructor replaces with the caller's list reference.
	 */
	List items= new ArrayList();;
	Context context;
	/**
	 * Holder of the row bound most recently; reassigned on every getView call.
	 */
	private LocalFileHolder holder;

	public LocalFileAdapter(List items, Context context) {
		super();
		this.items = items;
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
			view = View.inflate(context, R.layout.layout_local_list_item, null);
			holder = new LocalFileHolder();
			holder.imageView = (ImageView) view
					.findViewById(R.id.iv_local_icon);
			holder.nameView = (TextView) view.findViewById(R.id.tv_local_title);
			holder.sizeView = (TextView) view
					.findViewById(R.id.tv_local_filesize);
			holder.actionButton = (Button) view
					.findViewById(R.id.btn_local_action);
			view.setTag(holder);
		} else {
			holder = (LocalFileHolder) view.getTag();
		}
		LocalFileInfo localFileInfo = (LocalFileInfo) items.get(position);
		// The listener receives the entry object rather than a position, so it is tied to the
		// exact file the row showed at its last bind.
		holder.actionButton.setOnClickListener(new LocalFileDeleteClickListener(this,localFileInfo));
		 ImageLoaderHelper.displayCenterCropped(UrlConstants.imgGameUrl + localFileInfo.getImgurl(), holder.imageView);
		// The size is stored as a string and parsed as a float before formatting. A non-numeric
		// value makes parseFloat throw NumberFormatException.
		holder.sizeView.setText(DensityUtils.formatSize(Float
				.parseFloat(localFileInfo.getSize())));
		// Names longer than 7 characters show their first 6 characters plus an ellipsis; for
		// example, a 10-character name shows 6 characters and then "...".
		if (localFileInfo.getFilename().length() > 7) {
			holder.nameView.setText(localFileInfo.getFilename().substring(0, 6)
					+ "...");
		} else {
			holder.nameView.setText(localFileInfo.getFilename());
		}
		return view;
	}

	

}
