/*
 * Tests the map button in MainMenu. With GPS on, the menu keeps only the events running at the
 * current local time on the current festival day and starts MixView with them. With GPS off, it
 * shows a dialog whose buttons either dismiss it or open the location settings. Each test fakes
 * the clock by changing the default time zone, which is restored afterwards. Each test also builds
 * MainMenu directly from its own events instead of going through the splash.
 */
package brimeno.android.tekerjatora.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mixare.MixView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import brimeno.android.tekerjatora.com.Model.Event;

/**
 * The "now on" map. MainMenu reads the real clock, so each test picks the default time zone that
 * puts the local time in the hour it wants and builds its events from that local date.
 */
@RunWith(RobolectricTestRunner.class)
public class NowOnMapTest {
	private final TimeZone original = TimeZone.getDefault();

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(original);
	}

	/** Sets the default zone so that local time is hour:MM, and returns the local day of the month less 3. */
	private static int localHour(int hour) {
		// The offset that turns the UTC hour into the wanted local hour: for hour 12 at 15:00 UTC
		// it is -3.
		int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Keeps the offset within -12..12. Hour 1 at 23:00 UTC gives -22, which wraps to +2; hour
		// 12 at 01:00 UTC gives +11, which is kept.
		if (offset < -12) {
			offset += 24;
		}
		// %+d always writes a sign, giving zone Ids such as GMT-3 or GMT+2.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
		// Read under the new default zone, so the local date can differ from the UTC date. The
		// tests give their events this value as Day so they fall on today.
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 3;
	}

	private static Event event(int id, int day, String start, String end) {
		// Every event is on stage 1 and is named "Who <id>", which is the text MixView lists.
		return new Event(id, 1, day, start, end, "Who " + id, "korai", "text", 0);
	}

	private static MainMenu menu(boolean gps, Event... events) {
		LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Whether the GPS provider is enabled decides which branch the map button takes.
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
		// Uses the same extra the splash fills, so MainMenu starts without the splash.
		Intent start = new Intent().putExtra("EventList", new ArrayList<Event>(Arrays.asList(events)));
		return Robolectric.buildActivity(MainMenu.class, start).setup().get();
	}

	@Test
	public void withGpsTheMapShowsExactlyTheEventsRunningNow() {
		int day = localHour(12);
		Event running = event(1, day, "11:00", "14:00");
		// Only event 1 is expected to pass the filter: event 2 starts later, event 3 ends at
		// 12:00, and event 4 is on the next day.
		MainMenu menu = menu(true, running, event(2, day, "15:00", "16:00"), event(3, day, "10:00", "12:00"),
				event(4, day + 1, "11:00", "14:00"));
		App.touch(menu.imageTerkep);
		assertEquals(R.drawable.terkep_on, App.drawableOf(menu.imageTerkep));
		MixView map = App.open(MixView.class, App.nextStarted());

		// Equality with a one-element list shows the filter kept exactly the running event and
		// nothing else.
		assertEquals(Arrays.asList(running), map.getIntent().getSerializableExtra("actualEventList"));
		assertEquals(1, map.list.getChildCount());
		// MixView's row format: start, " - ", end, two spaces, then the performer.
		assertEquals("11:00 - 14:00  Who 1", ((TextView) map.list.getChildAt(0)).getText().toString());
	}

	@Test
	public void beforeFiveInTheMorningCountsAsThePreviousFestivalDay() {
		int today = localHour(1);
		// At 01:MM the night event belongs to the day before today. The exception is when today's
		// number is 1 or less, where it stays on today.
		int festivalDay = today > 1 ? today - 1 : today;
		Event night = event(1, festivalDay, "00:30", "03:00");
		// An identical event one day later must not be picked, which shows the day was shifted
		// back rather than widened.
		MainMenu menu = menu(true, night, event(2, festivalDay + 1, "00:30", "03:00"));
		App.touch(menu.imageTerkep);
		assertEquals(Arrays.asList(night), App.nextStarted().getSerializableExtra("actualEventList"));
	}

	@Test
	public void withoutGpsADialogOffersTheLocationSettings() {
		MainMenu menu = menu(false, event(1, 1, "11:00", "14:00"));
		App.touch(menu.imageTerkep);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Nincs bekapcsolva a GPS!", shadowOf(dialog).getTitle().toString());
		// The negative button closes the dialog. Once the looper runs, the map button is back to
		// its normal image.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertEquals(R.drawable.terkep, App.drawableOf(menu.imageTerkep));
		assertFalse(dialog.isShowing());

		// A second touch raises a fresh dialog, which is read again as the latest one.
		App.touch(menu.imageTerkep);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		App.idle();
		// The positive button starts the system location settings screen by its action.
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, App.nextStarted().getAction());
	}
}
