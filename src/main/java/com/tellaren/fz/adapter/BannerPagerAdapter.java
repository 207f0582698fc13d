/*
 * Feeds a ViewPager banner of video images, adding one extra page at each end so the first and
 * last pages wrap around. instantiateItem builds a cached list of clickable ImageViews, one per
 * page, and maps the page position to a video index. It stores that index as the view's tag and
 * starts an asynchronous image load with a fade-in. onClick reads the tag back and opens
 * VideoActivity with that video. The cached views are rebuilt whenever their count no longer
 * equals the video count plus two.
 */
package com.tellaren.fz.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.tellaren.fz.entity.Video;
import com.tellaren.app.ui.VideoActivity;
import com.tellaren.fz.utils.ImageLoaderHelper;
import com.tellaren.fz.utils.UrlConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements OnClickListener {

	private List videos;
	private Context context;
	private List imageViews = new ArrayList();

	public BannerPagerAdapter(List videos, Context context) {
		super();
		this.videos = videos;
		this.context = context;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// With n videos there are n+2 pages, e.g. 3 videos give 5 pages; an empty list gives 0
		// pages, so no wrap-around copies exist.
		int count = videos.size();
		if (count > 0) {
			count = count + 2;
		}
		return count;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// On the first call the empty cache gives -2, which can never equal a list size, so the
		// views are always built then; after that they are rebuilt only when the video count
		// changes.
		if(imageViews.size() -2 != videos.size()) {
			imageViews.clear();
			for (int i = 0; i < videos.size() + 2; i++) {
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(new LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				iv.setClickable(true);
				iv.setScaleType(ScaleType.FIT_XY);
				iv.setOnClickListener(this);
				imageViews.add(iv);
			}
		}

		ImageView iv = (ImageView) imageViews.get(position);
		// the first and last pages are copies of the last and first videos for endless scrolling
		int imgIndex = position - 1;
		// Example with 3 videos: page 0 shows video 2, pages 1 to 3 show videos 0 to 2, and page 4
		// shows video 0.
		if (position == 0) {
			imgIndex = videos.size() - 1;
		} else if (position == videos.size() + 1) {
			imgIndex = 0;
		}
		// The tag holds the video index rather than the page position, so clicking a wrap-around
		// copy opens the same video as the page it copies.
		iv.setTag(imgIndex);
		ImageLoaderHelper.getImageLoader().displayImage(UrlConstants.imgVideoUrl + ((Video) videos.get(imgIndex)).getV_index_img(), iv, ImageLoaderHelper.fadeInOptions, new BannerLoadingListener(this));
		((ViewPager) container).addView(iv, 0);

		return iv;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, VideoActivity.class);
		// The cast needs the list element to be Serializable, or a ClassCastException is thrown
		// before the activity starts.
		intent.putExtra("video", (Serializable) videos.get((Integer) v.getTag()));
		context.startActivity(intent);
	}

}
