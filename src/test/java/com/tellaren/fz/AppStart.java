/*
 * Runs the app from its launcher screen under native graphics, so that drawing yields real pixels.
 * It prints the class of each screen it reaches.
 */
package com.tellaren.fz;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): starts the replacement server, then the app from its launcher
 * intent, follows the activities it starts for a few seconds and draws the screen it reached into
 * target/screens/. Run only on request (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = TestSupport.open(launch);
		System.out.println("started " + screen.getClass().getName());
		// Fifty rounds of 100 ms on the looper, each with 100 ms of real sleep, take about five
		// seconds. This gives server answers on other threads time to arrive.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
			// Only the latest screen is asked for a started intent. An intent started by an
			// earlier screen after the move is not followed.
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null) {
				screen = TestSupport.open(next);
				System.out.println("started " + screen.getClass().getName());
			}
		}
		View decor = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifiers set
		// at one pixel per dp under mdpi.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
		png.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + png.getPath());
	}
}
