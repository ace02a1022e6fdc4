/*
 * Helpers that drive the app under Robolectric the way a user would. start builds SplashScreen,
 * then polls for the MainMenu it starts. open checks that a started intent targets the expected
 * class before building that screen. Started intents come from the application shadow's queue, so
 * each nextStarted call consumes one and a second call finds the next. touch, idle and drawableOf
 * press menu buttons, run pending main-looper work and read which resource an ImageView shows.
 */
package brimeno.android.tekerjatora.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a user does: from SplashScreen on, each screen opened from the intent that the one before started. */
final class App {
	private App() {
	}

	/** Launches SplashScreen and returns the MainMenu that its thread opens. */
	static MainMenu start() throws InterruptedException {
		Robolectric.buildActivity(SplashScreen.class).setup();
		return menuOpenedBySplash();
	}

	/** Waits for the MainMenu that a launched SplashScreen opens. */
	static MainMenu menuOpenedBySplash() throws InterruptedException {
		Intent next = null;
		// Polls up to 100 times, 100 ms apart, which gives the splash thread about ten seconds
		// before the assertion fails.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = nextStarted();
		}
		assertNotNull("the splash opened nothing", next);
		return open(MainMenu.class, next);
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** A finger on a MainMenu button: the one touch event that the menu handles. */
	static void touch(View button) {
		// A bare down event at (0,0) with zero timestamps, sent straight to the view; no up event
		// follows it.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertNotNull("nothing was started", intent);
		// Compares class names, so a wrong screen fails here with both names in the message.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs the lifecycle through resume and makes the activity visible, so its views
		// exist when it is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Lets the main looper run animations and posted work for a while. */
	static void idle() {
		// Advances the paused main-looper clock by two seconds and runs everything that falls due
		// in that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static int drawableOf(ImageView view) {
		// Gives the resource Id the drawable was created from, for comparison with R.drawable
		// values.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
