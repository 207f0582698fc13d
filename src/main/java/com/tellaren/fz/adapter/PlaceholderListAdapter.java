/*
 * Fills a list with 20 rows of the placeholder row layout and binds no data to them. Each row's
 * child views are looked up once and cached in a PlaceholderViewHolder kept in the view's tag.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.view.MyLinearLayout;

public class PlaceholderListAdapter extends BaseAdapter {
    private Context context;

    public PlaceholderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // This is fixed at 20 regardless of any data, so the list always shows twenty identical
        // rows.
        return 20;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup arg2) {
        PlaceholderViewHolder holder;
        if (view == null) {
            // A recycled view skips inflation and lookups, and its holder is taken from the tag
            // instead.
            view = View.inflate(context, R.layout.placeholder_list_row, null);
            holder = new PlaceholderViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.placeholder_list_item_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.placeholder_list_item_subtitle);
            holder.dateView = (TextView) view.findViewById(R.id.placeholder_list_item_time);
            holder.countView = (TextView) view.findViewById(R.id.placeholder_list_item_count);
            holder.imageView = (ImageView) view.findViewById(R.id.placeholder_list_item_avatar);
            holder.moreButton = (ImageButton) view.findViewById(R.id.placeholder_list_item_more);
            holder.actionLayout = (MyLinearLayout) view.findViewById(R.id.placeholder_list_item_action_view);
            view.setTag(holder);
        }else
            holder = (PlaceholderViewHolder) view.getTag();
        return view;
    }
}
