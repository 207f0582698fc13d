/*
 * Tests of the local preview player, opened on an empty temporary .mp4 file with its path and name
 * as extras. Time moves only when play idles the main looper. The touch helper sends gestures: a
 * vertical drag on the right edge sets volume, one on the left edge sets brightness, and two quick
 * taps in the middle cycle the video layout. The test then checks that back stops and finishes,
 * and that delete on a second screen finishes with result code 700.
 */
package com.tellaren.app.ui;

import static com.tellaren.app.ui.VideoActivityTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tellaren.fz.R;
import com.tellaren.fz.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	static VideoPlayerActivity open(File clip) {
		Bundle bundle = new Bundle();
		bundle.putString("path", clip.getPath());
		bundle.putString("title", clip.getName());
		return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtras(bundle));
	}

	/**
	 * The first y is sent as DOWN, the last as UP and any between as MOVE, all at x and 50 ms
	 * apart. With two values the gesture is a plain tap.
	 */
	static void touch(VideoPlayerActivity a, int x, int... ys) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, action, x, ys[i], 0));
		}
	}

	@Test
	public void previewPlaysSlidesVolumeAndBrightnessCyclesLayoutBacksOutAndDeletes() throws Exception {
		File clip = File.createTempFile("clip", ".mp4");
		VideoPlayerActivity a = open(clip);
		play(600);
		assertTrue(a.videoView.isPlaying());
		assertEquals(View.VISIBLE, a.topBar.getVisibility());
		play(3000);
		// A further 3000 ms with no touch hides the top bar.
		assertEquals(View.INVISIBLE, a.topBar.getVisibility());

		int w = a.getWindowManager().getDefaultDisplay().getWidth(), h = a.getWindowManager().getDefaultDisplay().getHeight();
		AudioManager audio = a.getSystemService(AudioManager.class);
		// The volume starts at 0 so the slide's effect can be read off directly.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		// A drag on the right edge of half the screen height, from 3h/4 up to h/4, is expected to
		// raise the volume from 0 to half the stream's maximum.
		touch(a, w - 5, h * 3 / 4, h / 2, h / 4, h / 4);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(View.VISIBLE, a.hintView.getVisibility());
		play(600);
		assertEquals(View.GONE, a.hintView.getVisibility());

		// An upward drag of h/4 on the left edge is expected to leave the window brightness at
		// 0.75, give or take 0.01.
		touch(a, 5, h / 2, h / 3, h / 4, h / 4);
		assertEquals(0.75f, a.getWindow().getAttributes().screenBrightness, 0.01f);

		int layout = a.videoLayout;
		// Two taps 100 ms apart in the middle must advance videoLayout by exactly one.
		touch(a, w / 2, h / 2, h / 2);
		play(100);
		touch(a, w / 2, h / 2, h / 2);
		assertEquals(layout + 1, a.videoLayout);

		a.findViewById(R.id.videoview_ibback).performClick();
		assertFalse(a.videoView.isPlaying());
		assertTrue(a.isFinishing());

		VideoPlayerActivity b = open(clip);
		b.findViewById(R.id.videoview_ibdelete).performClick();
		// Delete sets result code 700 and finishes the screen.
		assertEquals(700, shadowOf(b).getResultCode());
		assertTrue(b.isFinishing());
	}
}
