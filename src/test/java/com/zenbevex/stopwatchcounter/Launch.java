/*
 * Renders the launched activity's whole window, decor included, into an ARGB bitmap of the
 * window's size and writes it as a lossless PNG, then prints the absolute path so the image can be
 * found after the run.
 */
package com.zenbevex.stopwatchcounter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app: Robolectric stands in for the device and launches MainActivity as Android does
 * (create, start, resume, visible), then draws its window to target/screen.png. Not named as a test,
 * so `mvn test` leaves it out; `mvn -B test -Dtest=Launch` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View window = activity.getWindow().getDecorView();
		// setup() has already laid out the decor view, so its width and height are nonzero here;
		// Bitmap.createBitmap rejects a zero size.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// The path is resolved against the working directory, and the target directory must
		// already exist or FileOutputStream throws.
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + file);
	}
}
