/*
 * Plain unit tests, without Robolectric, of Event's clock arithmetic and its ordering.
 */
package brimeno.android.tekerjatora.com;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import brimeno.android.tekerjatora.com.Model.Event;

/** The time rules that the program, the favourites order and the "now on" map rest on. */
public class EventTest {
	private static Event at(String start, String end) {
		// Only start and end matter here; the other arguments are fixed filler.
		return new Event(0, 1, 1, start, end, "Who", "pic", "text", 0);
	}

	@Test
	public void timesBeforeThreeTwentyCountAfterMidnight() {
		assertEquals(2130, at("21:30", "23:00").getMilitaryStartTime());
		// 02:15 is before 03:20, so 24 hours are added: 215 + 2400 = 2615.
		assertEquals(2615, at("02:15", "03:00").getMilitaryStartTime());
		assertEquals(2719, at("03:19", "03:20").getMilitaryStartTime());
		// As an end time, 03:20 is not before the cutoff and stays 320, while 03:19 as a start
		// becomes 2719.
		assertEquals(320, at("03:19", "03:20").getMilitaryEndTime());
		assertEquals(2500, at("23:30", "01:00").getMilitaryEndTime());
	}

	@Test
	public void eventsSortByStartWithAfterMidnightLast() {
		Event late = at("23:00", "00:30"), night = at("01:00", "02:00"), evening = at("20:00", "21:00");
		ArrayList<Event> events = new ArrayList<Event>(Arrays.asList(night, late, evening));
		Collections.sort(events);
		// Sorting compares the shifted starts, 2000 < 2300 < 2500, so the 01:00 event goes after
		// the 23:00 one.
		assertEquals(Arrays.asList(evening, late, night), events);
		// compareTo gives 0 for equal starts even between distinct objects.
		assertEquals(0, at("20:00", "21:00").compareTo(evening));
	}
}
