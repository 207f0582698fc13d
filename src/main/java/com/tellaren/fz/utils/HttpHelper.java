/*
 * Sends GET and POST requests through one static AsyncHttpClient so they share its settings, and
 * cancels a context's requests through that same client.
 */
package com.tellaren.fz.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpHelper {

	public static AsyncHttpClient httpClient = new AsyncHttpClient();

	public static void get(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		httpClient.get(context, url, params, responseHandler);
	}

	public static void post(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		httpClient.post(context, url, params, responseHandler);
	}

	public static class ActivityUtils {

		/**
		 * Cancels only requests sent with this Context; mayInterruptIfRunning decides whether ones
		 * already running are interrupted.
		 */
		public static void cancelRequests(Context context, boolean mayInterruptIfRunning) {
			httpClient.cancelRequests(context, mayInterruptIfRunning);
		}
	}
}
