/*
 * Checks the bundled program as the splash hands it to MainMenu. Checks that a menu button
 * switches to its "on" image, passes the event list on and gets its normal image back on resume.
 * Checks that Info and Maps both lay out two heading-plus-WebView sections.
 */
package brimeno.android.tekerjatora.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brimeno.android.tekerjatora.com.Model.Event;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashParsesTheProgramIntoTheMainMenu() throws Exception {
		MainMenu menu = App.start();
		ArrayList<Event> events = menu.EventList;
		// The bundled program holds 24 events, and the indexes used below depend on their order.
		assertEquals(24, events.size());
		Event first = events.get(0);
		assertEquals(1, first.Id);
		assertEquals(1, first.Where);
		assertEquals(1, first.Day);
		assertEquals("20:00", first.Start);
		assertEquals("21:30", first.End);
		assertEquals("Korai", first.Who);
		assertEquals("korai", first.Pic);
		assertEquals(0, first.AllDay);
		// "n.a." values arrive as the string "null"
		assertEquals("null", events.get(6).Who);
		assertEquals("null", events.get(4).Description);
		// The '#' stays in the parsed data. Only the display code turns it into a break in
		// Description or a space in MixView.
		assertEquals("Kiss Marge#és a Malackák", events.get(15).Who);
	}

	@Test
	public void menuButtonShowsItsOnImageOpensItsScreenAndResumeRestoresIt() throws Exception {
		MainMenu menu = App.start();
		App.touch(menu.imageProgramok);
		assertEquals(R.drawable.programok_on, App.drawableOf(menu.imageProgramok));
		Intent intent = App.nextStarted();
		// The menu passes its own parsed list in this extra, which ties Programok's input to the
		// splash's output.
		assertEquals(menu.EventList, intent.getSerializableExtra("EventList"));
		App.open(Programok.class, intent);
		// Called directly to imitate coming back from Programok. The button must revert from its
		// "on" image.
		menu.onResume();
		assertEquals(R.drawable.programok, App.drawableOf(menu.imageProgramok));
	}

	@Test
	public void infoShowsTicketsThenServices() throws Exception {
		MainMenu menu = App.start();
		App.touch(menu.imageInfo);
		assertShowsTwoSections(App.open(Info.class, App.nextStarted()).findViewById(R.id.Container));
	}

	@Test
	public void mapsShowsTheSameTwoSections() {
		// Maps is built on its own rather than through the menu, since only its layout is checked.
		assertShowsTwoSections(Robolectric.buildActivity(Maps.class).setup().get().findViewById(R.id.Container));
	}

	private static void assertShowsTwoSections(LinearLayout container) {
		// Exactly four children, in the order heading, WebView, heading, WebView. Adding or
		// reordering sections breaks both tests.
		assertEquals(4, container.getChildCount());
		assertEquals("Jegyek", ((TextView) container.getChildAt(0)).getText().toString());
		assertTrue(container.getChildAt(1) instanceof WebView);
		assertEquals("Szolgaltatasok", ((TextView) container.getChildAt(2)).getText().toString());
		assertTrue(container.getChildAt(3) instanceof WebView);
	}
}
