/*
 * Adapter for the user's own comments, one UserComment per row. Views are looked up with
 * findViewById on every getView call, whether or not the row is recycled. The vc_time field is
 * converted from seconds to a formatted local date string.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.entity.UserComment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的评论：每行一条评论，用户名、时间、类型和内容
 */
public class CommentListAdapter extends BaseAdapter {
    private List comments;
    private LayoutInflater inflater;
    /**
     * One formatter per adapter instance. getView runs on the UI thread, so calls to it are not
     * concurrent.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public CommentListAdapter(List comments, Context context) {
        this.comments = comments;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated only when the list has none to recycle. Recycled rows are fully
        // rebound below.
        if (view == null) {
            view = inflater.inflate(R.layout.item_user_comment, null);
        }
        UserComment comment = (UserComment) comments.get(position);
        ((TextView) view.findViewById(R.id.comment_item_name)).setText(comment.getVc_u_user());
        // vc_time is stored in seconds
        ((TextView) view.findViewById(R.id.comment_item_time)).setText(
                dateFormat.format(new Date(Long.parseLong(comment.getVc_time()) * 1000)));
        ((TextView) view.findViewById(R.id.comment_item_type)).setText(comment.getVc_type());
        ((TextView) view.findViewById(R.id.comment_item_content)).setText(comment.getVc_comment());
        return view;
    }
}
