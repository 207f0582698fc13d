/*
 * A full-screen image pager. It builds one page fragment for each image URL in the intent, shows a
 * "page of total" label, and keeps the current page across recreation. When "image_edit" is set,
 * delete and send buttons appear. Delete removes the page at the current index from both the URL
 * list and the fragment list. Send returns the remaining URLs to the caller under "pic" with
 * result code 600.
 */
package com.tellaren.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellaren.fz.R;
import com.tellaren.fz.view.HackyViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity implements View.OnClickListener {

	HackyViewPager pager;
	private ImageButton deleteButton;
	private Button sendButton;
	/**
	 * The page to show first. It comes from the intent and is overridden by saved state.
	 */
	private int position;
	/**
	 * The URLs from the intent. The same list is given to the pager adapter and is the list sent
	 * back from the send button.
	 */
	private ArrayList imageUrls;
	private String titlePrefix;
	private ImagePagerAdapter pagerAdapter;
	/**
	 * Kept index for index in step with imageUrls, so deletes remove the same position from both.
	 */
	List<ImagePageFragment> pageFragments = new LinkedList<ImagePageFragment>();
	TextView indexView;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.images_delete:
			// Skips the delete when no images are left.
			if (imageUrls.size() > 0) {
				// current is an int, so this is the index-based remove, not a remove by value.
				imageUrls.remove(current);
				pageFragments.remove(current);
				// Tells the pager that the adapter's data changed so it redraws without the
				// removed page.
				pagerAdapter.notifyDataSetChanged();
				// If current is still a valid index, the label shows current + 1. Otherwise the
				// last page was removed, and the label shows current. For example, with 3 images
				// and current = 2, the deletion leaves 2, so 2 > 1 and the label reads page 2 of
				// 2.
				if (current <= imageUrls.size() - 1) {
					String index = getString(R.string.image_index,
							current + 1, imageUrls.size());
					indexView.setText(index);
				} else {
					String index = getString(R.string.image_index,
							current, imageUrls.size());
					indexView.setText(index);
				}
			}
			break;
		case R.id.images_send:
			Intent intent = new Intent(this, WeiboSendActivity.class);
			intent.putStringArrayListExtra("pic", imageUrls);
			// 600 is the result code the caller receives along with the "pic" list.
			setResult(600, intent);
			finish();
			break;
		}

	}

	/**
	 * The index of the page that the delete button acts on.
	 */
	int current = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_images_pager);

		// Defaults to the first page when the extra is missing.
		position = getIntent().getIntExtra("image_index", 0);
		imageUrls = getIntent().getStringArrayListExtra("image_urls");
		titlePrefix = getIntent().getStringExtra("image_urls_title");

		// The "image_urls" extra must be present, since size() is called on it right away.
		int len = imageUrls.size();

		for (int i = 0; i < len; i++) {
			ImagePageFragment fragment = (ImagePageFragment) ImagePageFragment
					.newInstance(titlePrefix + imageUrls.get(i));
			pageFragments.add(fragment);
		}

		pager = (HackyViewPager) findViewById(R.id.pager);

		deleteButton = (ImageButton) findViewById(R.id.images_delete);
		sendButton = (Button) findViewById(R.id.images_send);
		pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), imageUrls);
		pager.setAdapter(pagerAdapter);

		indexView = (TextView) findViewById(R.id.images_text);
		// The label is set for page 1 before setCurrentItem moves to the starting position.
		String index = getString(R.string.image_index, 1, pager.getAdapter()
				.getCount());
		indexView.setText(index);

		pager.setOnPageChangeListener(new ImagePageChangeListener(this));

		if (savedInstanceState != null) {
			// A saved position replaces the one from the intent, so rotation keeps the page that
			// was showing.
			position = savedInstanceState.getInt("STATE_POSITION");
		}
		pager.setCurrentItem(position);

		deleteButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// The edit buttons are made visible only when the caller passes image_edit = true.
		if (getIntent().getBooleanExtra("image_edit", false)) {
			deleteButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate under the same key.
		outState.putInt("STATE_POSITION", pager.getCurrentItem());
	}
}
