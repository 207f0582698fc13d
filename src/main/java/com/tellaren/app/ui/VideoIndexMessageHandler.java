/*
 * Handler for the index screen. Message 1 from IndexAutoScrollTask advances the banner. Message 2
 * from IndexResponseHandler carries the JSON body, which fills the banner, latest, hot,
 * recommended and user lists, rebuilds the dots and refreshes both adapters. Message 3 shows the
 * server-error toast, and any other code is ignored.
 */
package com.tellaren.app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellaren.fz.R;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.entity.Video;

/**
 * 消息处理器，收到消息后根据消息类型做适当的处理<br>
 * 
 */
class VideoIndexMessageHandler extends Handler {

	final VideoIndexActivity activity;

	VideoIndexMessageHandler(VideoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 收到定时器任务消息
		case 1:
			// With no banners there is nothing to loop through, so the tick is skipped. The +1 can
			// reach position size + 1, which IndexPageChangeListener wraps back to 1.
			if (activity.bannerVideos.size() > 0) {
				// 图片加1，去做图片切换
				activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1);
			}
			break;
		// 收到请求成功的消息对数据按照不同的种类整理展示
		case 2:
			// The body is read back from the Bundle key "content" that IndexResponseHandler set.
			JSONObject content = JSON.parseObject(msg.getData().getString("content"));
			// 清空数据
			activity.latestVideos.clear();
			activity.hotVideos.clear();
			activity.recommendedVideos.clear();
			activity.userVideos.clear();
			activity.bannerVideos.clear();
			// 向banner填入数据
			activity.bannerVideos.addAll(JSON.parseArray(content.getString("v_index_img"), Video.class));
			// 获得当前帧数
			int count = activity.bannerVideos.size();

			// Old dots are removed so there is exactly one dot per banner.
			activity.dotsLayout.removeAllViews();
			// The dot layout params are built once and shared by every dot: 10 by 10 dp with a 3
			// dp right margin, converted to pixels. At density 2.0 that is 20 by 20 px with a 6 px
			// margin.
			if (activity.headerParams == null) {
				activity.headerParams = new LinearLayout.LayoutParams(
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
								activity.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 10f, activity.getResources().getDisplayMetrics()));
				activity.headerParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,
						activity.getResources().getDisplayMetrics());
			}
			// The dot row's parent is shown only when there are banners. With zero banners it
			// keeps whatever visibility it had before.
			if (count > 0) {
				((LinearLayout) activity.dotsLayout.getParent()).setVisibility(View.VISIBLE);
				for (int i = 0; i < count; i++) {
					ImageView view = new ImageView(activity);
					// The first dot starts highlighted, which matches the pager being set to
					// position 1, the first real banner.
					if (i == 0) {
						view.setImageResource(R.drawable.banner_dots);
					} else {
						view.setImageResource(R.drawable.banner_dot);
					}
					view.setLayoutParams(activity.headerParams);
					activity.dotsLayout.addView(view);
				}
			}
			// JSON keys map to lists: "newest" to latest, "week" to hot, "popularize" to
			// recommended, and "remark" to user videos parsed as UserVideo.
			activity.latestVideos.addAll(JSON.parseArray(content.getString("newest"), Video.class));
			activity.hotVideos.addAll(JSON.parseArray(content.getString("week"), Video.class));
			activity.recommendedVideos.addAll(JSON.parseArray(content.getString("popularize"), Video.class));
			activity.userVideos.addAll(JSON.parseArray(content.getString("remark"), UserVideo.class));
			// The banner adapter is notified before setCurrentItem(1), so the pager knows the new
			// page count before it moves to the first real banner.
			activity.bannerAdapter.notifyDataSetChanged();
			activity.bannerPager.setCurrentItem(1);
			// 通知主体视频列表更新
			activity.indexAdapter.notifyDataSetChanged();
			break;
		// 网络出错或者服务器错误
		case 3:
			Toast.makeText(activity, activity.getResources().getString(R.string.servererror),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
