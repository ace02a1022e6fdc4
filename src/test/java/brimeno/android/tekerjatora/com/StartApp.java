/*
 * Runs the app's start path under Robolectric and prints what each screen shows. It asserts
 * nothing beyond the checks inside App.menuOpenedBySplash.
 */
package brimeno.android.tekerjatora.com;

import android.content.res.Resources;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brimeno.android.tekerjatora.com.Model.Event;

/**
 * The app's start under Robolectric, its host (not a test; the README runs it): launches
 * SplashScreen as the launcher does, walks on to the MainMenu that it opens, and prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Resources res = splash.getResources();
		// getResourceEntryName turns the drawable's resource Id back into its name, so the output
		// shows image names rather than numbers.
		System.out.println("SplashScreen shows: " + res.getResourceEntryName(App.drawableOf(splash.findViewById(R.id.SplashImage))));
		// The splash is already built, so this only waits for the menu it starts and opens it.
		MainMenu menu = App.menuOpenedBySplash();
		System.out.println("MainMenu got " + menu.EventList.size() + " events:");
		for (Event e : menu.EventList) {
			System.out.println(String.format("  day %d, stage %d, %s-%s  %s", e.Day, e.Where, e.Start, e.End, e.Who));
		}
		// Printed before any touch, so each button shows its normal image.
		for (ImageView button : new ImageView[] { menu.imageProgramok, menu.imageTerkep, menu.imageKedvencek, menu.imageInfo }) {
			System.out.println("MainMenu button: " + res.getResourceEntryName(App.drawableOf(button)));
		}
	}
}
