package com.tellaren.fz.utils;

import android.content.Context;

import com.loopj.android.http.a_2;
import com.loopj.android.http.f;
import com.loopj.android.http.k;

public class HttpHelper {

	public static a_2 httpClient = new a_2();

	public static void get(Context context, String url, k params,
			f responseHandler) {
		httpClient.a(context, url, params, responseHandler);
	}

	public static void post(Context context, String url, k params,
			f responseHandler) {
		httpClient.b(context, url, params, responseHandler);
	}
}
