/*
 * Tests the download manager singleton and the downloads screen, with the test server serving the
 * apk urls. setUp mounts external storage, opens a plain activity to act as the caller for
 * checkAndDownload, clears earlier downloads and fixes the fzdownload folder. tearDown empties the
 * manager's queue and listener list because the singleton outlives each test. A running download
 * is kept in the database as a DownloadEntry and a finished one as a LocalFileInfo, and the tests
 * check both tables, files on disk, toasts and started intents. Some tests hold background tasks
 * in a list, or remove the network, to control when work runs.
 */
package com.tellaren.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;
import com.tellaren.fz.db.DownloadDbHelper;
import com.tellaren.fz.entity.DownloadEntry;
import com.tellaren.fz.entity.LocalFileInfo;
import com.tellaren.fz.utils.DownloadListener;
import com.tellaren.fz.utils.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	/**
	 * The manager is the same instance in every test, so anything left in it would carry into the
	 * next test; tearDown clears it for that reason.
	 */
	private final DownloadManager manager = DownloadManager.getInstance();
	private Activity caller;
	private DownloadDbHelper db;
	private File dir;

	@Before
	public void setUp() {
		TestSupport.startServer();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		caller = Robolectric.setupActivity(AboutUsActivity.class);
		db = DownloadDbHelper.getInstance(caller);
		TestSupport.clearDownloads(caller);
		// Downloads are written here under the external storage root, and the tests put partial or
		// finished files into this folder directly.
		dir = new File(Environment.getExternalStorageDirectory(), "fzdownload");
	}

	@After
	public void tearDown() {
		manager.getQueue().clear();
		manager.getListeners().clear();
	}

	private static String url(String name) {
		// The nanoTime suffix makes each url unique, so rows keyed by url that other tests left in
		// the database cannot match it.
		return "http://www.videohub.example/apk/" + name + System.nanoTime() + ".apk";
	}

	@Test
	public void aSavedDownloadResumesWithRangeAndMovesToTheLocalFiles() throws Exception {
		String url = url("resume");
		// The whole file is fetched first to get the expected bytes. Only the first 100000 bytes
		// are written to disk, which matches the start position saved below, so finishing the file
		// means asking for the rest and appending it.
		byte[] full = new URL(url).openStream().readAllBytes();
		dir.mkdirs();
		Files.write(new File(dir, "resume.apk").toPath(), Arrays.copyOf(full, 100000));
		DownloadEntry saved = new DownloadEntry(url, "resume.apk", "g1.png");
		// The row is saved with state "4", a size and a start position, as a stopped earlier
		// attempt leaves it. The failure test below shows a failed download writing the same
		// state.
		saved.setState("4");
		saved.setIsFirst(1);
		saved.setSize(full.length);
		saved.setStartPosition(100000);
		db.insertDownloadEntry(saved);

		// A fresh entry for the same url is passed in. The manager has to find the saved row and
		// continue from 100000 rather than starting over.
		manager.checkAndDownload(new DownloadEntry(url, "resume.apk", "g1.png"), caller);
		TestSupport.waitFor("the local file", () -> db.getLocalFileInfo(url) != null);

		// A byte-for-byte match shows the first 100000 bytes were kept and the rest appended.
		// After that the entry row is gone, a local file row exists, and an intent with the apk
		// MIME type is started.
		assertArrayEquals(full, Files.readAllBytes(new File(dir, "resume.apk").toPath()));
		assertNull(db.getDownloadEntry(url));
		assertEquals("resume.apk下载完成", ShadowToast.getTextOfLatestToast());
		assertEquals("application/vnd.android.package-archive", TestSupport.nextStarted(caller).getType());
	}

	@Test
	public void theDownloadingTabShowsProgressAndItsButtonRemovesADownload() {
		List<Runnable> background = new ArrayList<>();
		// Background tasks are collected instead of being run, so both downloads stay queued until
		// the test runs one itself.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		String a = url("a");
		String b = url("b");
		manager.checkAndDownload(new DownloadEntry(a, "a.apk", "g1.png"), caller);
		manager.checkAndDownload(new DownloadEntry(b, "b.apk", "g2.png"), caller);
		DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
		ListView list = activity.findViewById(R.id.listview_fragment_downloading);
		assertEquals(2, list.getChildCount());

		// Only a's task runs; b stays queued and never starts.
		background.remove(0).run();
		ProgressBar bar = list.getChildAt(0).findViewById(R.id.pb_download_progress);
		// Progress reaches the bar through main-looper messages. Up to 50 of them are run one at a
		// time, stopping once the bar leaves zero.
		for (int i = 0; i < 50 && bar.getProgress() == 0; i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// A value strictly between 0 and 100 shows that a partial update was drawn, and the row
		// text is given in KB.
		assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_download_progresstext)).getText().toString().endsWith("KB"));

		// The action button on b's row removes b from the list and from the database. a then
		// finishes on its own, the queue is empty, and the activity is finishing by the end.
		list.getChildAt(1).findViewById(R.id.btn_download_action).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertNull(db.getDownloadEntry(b));
		TestSupport.waitFor("a to finish", () -> db.getLocalFileInfo(a) != null);
		assertTrue(manager.getQueue().isEmpty());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLocalFileIsDeletedBySwipeAndByItsRowButton() throws Exception {
		File one = localFile("one.apk");
		File two = localFile("two.apk");
		DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
		activity.findViewById(R.id.radio_downloaded).performClick();
		// The looper is idled so that the downloaded tab lays out its list before the rows are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.findViewById(R.id.listview_fragment_local_file);
		assertEquals(2, list.getChildCount());

		// Swiping row 0 to the right across 80% of the list width deletes two.apk, so row 0 is
		// two.apk. Its file, its database row and its list row all go.
		swipe(list, 0, list.getWidth() * 0.8f);
		assertFalse(two.exists());
		assertNull(db.getLocalFileInfo("http://www.videohub.example/apk/two.apk"));
		assertEquals(1, list.getAdapter().getCount());

		// A 150 px swipe to the left only opens the row. The front view stops at about -100 and
		// shows the delete button, whose click then removes one.apk and the last row.
		swipe(list, 0, -150);
		View front = list.getChildAt(0).findViewById(R.id.front);
		assertEquals(-100f, front.getTranslationX(), 1);
		list.getChildAt(0).findViewById(R.id.btn_local_action).performClick();
		assertFalse(one.exists());
		assertTrue(db.getAllLocalFileInfos().isEmpty());
		assertEquals(0, list.getAdapter().getCount());
	}

	/**
	 * Writes a 2048-byte file and a matching LocalFileInfo whose server path uses the same base as
	 * url() but has no nanoTime suffix. A later checkAndDownload for exactly that url therefore
	 * counts as already downloaded.
	 */
	private File localFile(String name) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		Files.write(file.toPath(), new byte[2048]);
		LocalFileInfo info = new LocalFileInfo();
		info.setFilename(name);
		info.setLocalpath(dir.getPath());
		info.setSeverpath("http://www.videohub.example/apk/" + name);
		info.setSize("2048");
		db.insertLocalFileInfo(info);
		return file;
	}

	@Test
	public void progressReachesOnlyTheRowOfItsDownload() {
		for (int i = 0; i < 20; i++) {
			// Twenty saved entries give a list long enough that scrolling changes which positions
			// the visible children show.
			db.insertDownloadEntry(new DownloadEntry(url("row" + i), "row" + i + ".apk", null));
		}
		DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
		ListView list = activity.findViewById(R.id.listview_fragment_downloading);
		List<?> tasks = ((DownloadingFragment) activity.fragments.get(0)).tasks;
		DownloadEntry unlisted = new DownloadEntry(url("unlisted"), "unlisted.apk", null);
		unlisted.setProgress(40);
		// A progress event for a url that is not in the list must leave every task at 0, so
		// listeners match events by server path.
		progress(unlisted);
		for (int i = 0; i < 20; i++) {
			assertEquals(0, ((DownloadEntry) tasks.get(i)).getProgress());
		}

		list.setSelection(12);
		shadowOf(Looper.getMainLooper()).idle();
		// Child 1 shows the position one after the first visible one; if scrolling lands on 12, it
		// shows task 13. Its bar reaching 40 shows that the listener maps the task's position to
		// the right child.
		int row = list.getFirstVisiblePosition() + 1;
		// Only the server path is copied, under a different file name, so the row is matched on
		// the url alone.
		DownloadEntry shown = new DownloadEntry(((DownloadEntry) tasks.get(row)).getSeverPath(), "x.apk", null);
		shown.setProgress(40);
		progress(shown);
		ProgressBar bar = list.getChildAt(1).findViewById(R.id.pb_download_progress);
		assertEquals(40, bar.getProgress());
	}

	private void progress(DownloadEntry entry) {
		// Each registered listener is called directly, standing in for the manager's own progress
		// report.
		for (Object listener : manager.getListeners()) {
			((DownloadListener) listener).onDownloadProgress(entry);
		}
	}

	private static void swipe(ListView list, int row, float by) {
		// The touch lands 10 px below the row's top so that every event hits that row.
		float y = list.getChildAt(row).getTop() + 10;
		long t = SystemClock.uptimeMillis();
		// The gesture is a down at x 160, moves to half and then the full distance, and an up at
		// the end, each 20 ms apart. With by = -150 the x values are 160, 85, 10 and 10.
		float[] xs = { 160, 160 + by / 2, 160 + by, 160 + by };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0));
		}
		// Idling a second of looper time lets any settling animation run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aFileAlreadyDownloadedIsNotFetchedAgain() throws Exception {
		localFile("done.apk");
		// This is the same url localFile recorded, so the manager refuses it with a toast and
		// queues nothing.
		manager.checkAndDownload(new DownloadEntry("http://www.videohub.example/apk/done.apk", "done.apk", null), caller);
		assertEquals("你已经下载过该任务了", ShadowToast.getTextOfLatestToast());
		assertTrue(manager.getQueue().isEmpty());
	}

	@Test
	public void withoutAnSdCardNothingIsQueued() {
		// With storage unmounted, the request is refused before any database row is written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		String url = url("nosd");
		manager.checkAndDownload(new DownloadEntry(url, "nosd.apk", null), caller);
		assertEquals("请插入sdcard", ShadowToast.getTextOfLatestToast());
		assertNull(db.getDownloadEntry(url));
	}

	@Test
	public void aFailureIsSavedClosesTheFileAndTheNextDownloadWaitsForTheNetwork() throws Exception {
		// The reserved .example host does not resolve, so this download fails.
		String bad = "http://nohost.example/apk/bad" + System.nanoTime() + ".apk";
		String good = url("good");
		DownloadEntry saved = new DownloadEntry(bad, "bad.apk", null); // its size known from an earlier try
		saved.setState("4");
		saved.setIsFirst(1);
		saved.setSize(1000);
		db.insertDownloadEntry(saved);
		manager.checkAndDownload(new DownloadEntry(bad, "bad.apk", null), caller);
		manager.checkAndDownload(new DownloadEntry(good, "good.apk", null), caller);
		ConnectivityManager connectivity = caller.getSystemService(ConnectivityManager.class);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network, the good entry stays in state "2" after the bad one fails
		// instead of starting.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		TestSupport.waitFor("the failure", () -> "4".equals(db.getDownloadEntry(bad).getState()));
		assertEquals("bad.apk下载失败", ShadowToast.getTextOfLatestToast());
		assertEquals("2", db.getDownloadEntry(good).getState());
		String file = new File(dir, "bad.apk").getCanonicalPath();
		// The process's open descriptors are listed through /proc/self/fd, and none of them may
		// point at bad.apk, so the failure has closed its file.
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				// A descriptor that closes between listing and reading throws, and that case is
				// skipped.
				try {
					assertNotEquals("the file is still open", file, Files.readSymbolicLink(fd).toString());
				} catch (IOException closedMeanwhile) {
				}
			}
		}

		// Restoring the network lets the waiting download go on to completion.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		TestSupport.waitFor("the retried download", () -> db.getLocalFileInfo(good) != null);
	}
}
