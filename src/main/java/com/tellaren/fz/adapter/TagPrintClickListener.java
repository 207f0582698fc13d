/*
 * Splits the clicked view's tag text on commas and prints the first two parts joined by asterisks.
 * A tag without a comma makes strs[1] throw ArrayIndexOutOfBoundsException.
 */
package com.tellaren.fz.adapter;

import android.view.View;

/**
 * 标签点击监听类
 */
class TagPrintClickListener implements android.view.View.OnClickListener {

	final WeiboAdapter adapter;

	TagPrintClickListener(WeiboAdapter weiboadapter)
	{
		super();
		this.adapter = weiboadapter;
	}

	public void onClick(View v) {
		String[] strs= v.getTag().toString().split(",");
		System.out.println(strs[0]+"*************"+strs[1]);
	}
}
