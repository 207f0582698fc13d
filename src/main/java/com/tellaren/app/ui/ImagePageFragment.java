/*
 * One page of the image viewer. newInstance stores the URL in the fragment arguments, which the
 * system keeps when it recreates the fragment. onCreateView loads that URL into a new, bare
 * ImageView.
 */
package com.tellaren.app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tellaren.fz.utils.ImageLoaderHelper;

public class ImagePageFragment extends Fragment {

	public static Fragment newInstance(String url) {
		ImagePageFragment fragment = new ImagePageFragment();
		Bundle args = new Bundle();
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView imageView = new ImageView(getActivity());
		ImageLoaderHelper.getImageLoader().displayImage(getArguments().getString("url"), imageView);
		return imageView;
	}
}
