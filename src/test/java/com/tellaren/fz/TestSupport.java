package com.tellaren.fz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.LocalFileInfo;
import com.tellaren.fz.utils.DownloadManager;
import com.tellaren.fz.utils.HttpHelper;
import com.tellaren.server.BackendServer;

/** Shared test plumbing: the replacement server, bounded waits, following started intents. */
public final class TestSupport {
	private TestSupport() {
	}

	/**
	 * Starts the replacement server and looks up every host of stubs/hosts once, so that the JVM's
	 * address cache answers later lookups: the screens call start() on a Volley queue that is already
	 * started, which interrupts its first dispatchers, and an interrupted hosts-file lookup fails.
	 */
	public static void startServer() {
		BackendServer.startOnce();
		keepRequestsReachable();
		try {
			for (String host : new String(Files.readAllBytes(Paths.get("stubs/hosts"))).trim().split("\\s+")) {
				InetAddress.getAllByName(host);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the current test's async-http requests and keeps each reachable: the library holds a response
	 * handler only weakly while its answer waits in the main looper, so a garbage collection before the
	 * test idles the looper would drop it.
	 */
	private static class RequestPool extends ThreadPoolExecutor {
		private final List<Runnable> requests = new ArrayList<>();
		private int answered;

		RequestPool() {
			super(10, 10, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
			allowCoreThreadTimeOut(true);
		}

		@Override
		protected synchronized <T> RunnableFuture<T> newTaskFor(Runnable request, T value) {
			requests.add(request);
			return super.newTaskFor(request, value);
		}

		@Override
		protected synchronized void afterExecute(Runnable request, Throwable thrown) {
			answered++;
		}

		synchronized boolean allAnswered() {
			return answered == requests.size();
		}
	}

	private static RequestPool requests;

	private static void keepRequestsReachable() {
		requests = new RequestPool();
		HttpHelper.httpClient.setThreadPool(requests);
	}

	/** Waits until every async-http request sent so far has been answered and the answer delivered. */
	public static void waitForRequests() {
		RequestPool pool = requests;
		waitFor("every request answered", pool::allAnswered);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Live Volley dispatcher threads: a request queue holds five until it is stopped. */
	public static long requestThreads() {
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.isAlive() && (t instanceof NetworkDispatcher || t instanceof CacheDispatcher)).count();
	}

	/** Downloads are app-wide state (a static queue and one database): empties them for a test. */
	public static void clearDownloads(Context context) {
		DownloadManager.getInstance().getQueue().clear();
		DownloadManager.getInstance().getListeners().clear();
		DownloadDbHelper db = DownloadDbHelper.getInstance(context);
		for (Object e : db.getAllDownloadEntries()) {
			db.deleteDownloadEntry(((DownloadEntry) e).getSeverPath());
		}
		for (Object f : db.getAllLocalFileInfos()) {
			db.deleteLocalFileInfo(((LocalFileInfo) f).getSeverpath());
		}
	}

	/** Idles the main looper until the condition holds; fails after 15 s. */
	public static void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The intent that the given activity started last, or fails. */
	public static Intent nextStarted(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			fail("no activity was started from " + from.getClass().getSimpleName());
		}
		return intent;
	}

	/** Starts the activity that the intent names, as the system would, and brings it to the front. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
			return controller.setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
