package com.tellaren.app.ui;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.tellaren.fz.R;
import com.tellaren.fz.utils.ImageLoaderHelper;

import java.util.ArrayList;

public class ChooseMutiPicAdapter extends BaseAdapter{
	final ChooseMutiPicActivity activity;
	Context context;
	LayoutInflater inflater;
	/**
	 * Holds a checked flag for each grid position; a position that was never stored reads as
	 * false.
	 */
	SparseBooleanArray checkedStates;
	ArrayList paths;
	
	/**
	 * One listener serves every cell and tells the cells apart by the position stored in each
	 * check box's tag.
	 */
	CompoundButton.OnCheckedChangeListener checkListener = new SelectionChangeListener(this);

	public ChooseMutiPicAdapter(ChooseMutiPicActivity activity,Context context,ArrayList paths) {
		this.activity=activity;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		checkedStates=new SparseBooleanArray();
		this.paths=new ArrayList<String>();
		this.paths=paths;
	}
	
	public ArrayList getSelectedPaths()
	{
		ArrayList<String> list=new ArrayList<String>();
		for(int i=0;i<paths.size();i++)
		{
			if(checkedStates.get(i)==true)
			{
				list.add((String) paths.get(i));
			}
		}
		return list;
	}
	
	@Override
	public int getCount() {
		return activity.picPaths.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View rowView, ViewGroup parent) {
		final ViewHolder holder;
		if (rowView == null)
		{

			rowView = inflater.inflate(R.layout.item_gridview_album, null);
			holder = new ViewHolder();
			holder.checkBox=(CheckBox) rowView.findViewById(R.id.ckb_selected);
			holder.imageView = (ImageView) rowView.findViewById(R.id.image_album);
			rowView.setTag(holder);
			holder.imageView.setOnClickListener(new CheckToggleListener(this, holder));
			holder.checkBox.setOnCheckedChangeListener(checkListener);

		} else
		{
			holder = (ViewHolder) rowView.getTag();
		}

		ImageLoaderHelper.getImageLoader().displayImage("file://" + activity.picPaths.get(position),holder.imageView, ImageLoaderHelper.centerCropOptions,
				new ImageLoadAnimListener(this,holder));

		// The tag must be set before setChecked, because the change listener reads it. A reused
		// cell whose state differs then fires the listener for its new position, which writes back
		// the same value.
		holder.checkBox.setTag(position);
		holder.checkBox.setChecked(checkedStates.get(position));

		return rowView;
	}




}
