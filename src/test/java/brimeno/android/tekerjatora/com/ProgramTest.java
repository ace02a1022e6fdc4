/*
 * Tests Programok's day tabs and stars and the Favorites screen, starting from the real splash and
 * menu so the bundled program and the star database are used. Day tabs are checked by walking
 * every row of all four stage tables and matching its visibility with its event's day. Stars are
 * checked through the row images and through a separate DataHelper on the same database.
 * Favourites are checked for their order, the day they open on, and the fading of rows whose star
 * is removed.
 */
package brimeno.android.tekerjatora.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import brimeno.android.tekerjatora.com.Model.Event;

/** The program by day, stars and favourites, from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {
	/**
	 * Indexed by stage: TABLES[where - 1] holds the rows of events whose Where is that value, from
	 * 1 to 4.
	 */
	private static final int[] TABLES = { R.id.MoszkvaPrograms, R.id.ToPrograms, R.id.KoztarsosagPrograms, R.id.NadasPrograms };

	static Programok openProgramok(MainMenu menu) {
		App.touch(menu.imageProgramok);
		return App.open(Programok.class, App.nextStarted());
	}

	/** The star of the row for the event at this index of the program. */
	static ImageView star(Programok screen, int index) {
		// Child 3 of a row is its star; the row's view Id is the event's index.
		return (ImageView) ((TableRow) screen.findViewById(index)).getChildAt(3);
	}

	private static void assertShowsDay(Programok screen, int day) {
		int shown = 0;
		// Every row is checked, hidden ones too, so a row left visible for another day fails the
		// test.
		for (int where = 1; where <= 4; where++) {
			TableLayout table = screen.findViewById(TABLES[where - 1]);
			for (int i = 0; i < table.getChildCount(); i++) {
				// The row's view Id is used as an index into EventList, which ties each row back
				// to its event.
				Event event = screen.EventList.get(table.getChildAt(i).getId());
				assertEquals(where, event.Where);
				boolean visible = table.getChildAt(i).getVisibility() == View.VISIBLE;
				assertEquals(event.Day == day, visible);
				shown += visible ? 1 : 0;
			}
		}
		// Eight rows per day: the 24 bundled events split evenly over days 1 to 3.
		assertEquals(8, shown);
	}

	@Test
	public void dayTabShowsOnlyThatDaysRowsOnTheFourStagesAfterTheSlide() throws Exception {
		Programok screen = openProgramok(App.start());
		assertShowsDay(screen, 1);
		assertEquals(R.drawable.csy, App.drawableOf(screen.ivCsutortok));

		screen.ivPentek.performClick();
		assertEquals(R.drawable.csw, App.drawableOf(screen.ivCsutortok));
		assertEquals(R.drawable.py, App.drawableOf(screen.ivPentek));
		// The tab images switch at once, but the rows keep showing day 1 until App.idle lets the
		// slide finish.
		assertShowsDay(screen, 1);
		App.idle();
		assertShowsDay(screen, 2);

		screen.ivSzombat.performClick();
		App.idle();
		assertShowsDay(screen, 3);
		assertEquals(R.drawable.szy, App.drawableOf(screen.ivSzombat));
	}

	@Test
	public void starIsStoredShownOnANewScreenAndRemovedBySecondTap() throws Exception {
		MainMenu menu = App.start();
		Programok screen = openProgramok(menu);
		// The tap writes at once, so a second DataHelper on the same file already finds event Id
		// 1.
		star(screen, 0).performClick();
		assertEquals(R.drawable.favorite_on, App.drawableOf(star(screen, 0)));
		assertTrue(new DataHelper(screen).selectOne(1));

		// A fresh Programok reads its stars from the database, so the star survives a new screen.
		Programok again = openProgramok(menu);
		assertEquals(R.drawable.favorite_on, App.drawableOf(star(again, 0)));
		star(again, 0).performClick();
		assertEquals(R.drawable.favorite, App.drawableOf(star(again, 0)));
		assertFalse(new DataHelper(screen).selectOne(1));

		// event 7 has no performer: no star to tap
		assertEquals("null", again.EventList.get(6).Who);
		// A row whose performer is the string "null" gets the favorite_no image and no click
		// listener.
		assertEquals(R.drawable.favorite_no, App.drawableOf(star(again, 6)));
		assertFalse(star(again, 6).hasOnClickListeners());
	}

	@Test
	public void favouritesListStarredEventsInStartOrderAndDimUnstarredRows() throws Exception {
		MainMenu menu = App.start();
		App.touch(menu.imageKedvencek);
		// With nothing starred, the menu only shows a toast and starts nothing.
		assertEquals("Nem jelöltél meg még egyetlen koncertet sem...", ShadowToast.getTextOfLatestToast());
		assertNull(App.nextStarted());

		Programok program = openProgramok(menu);
		star(program, 3).performClick(); // Id 4, day 1, 00:30
		star(program, 1).performClick(); // Id 2, day 1, 22:00
		star(program, 8).performClick(); // Id 9, day 2, 20:00
		App.touch(menu.imageKedvencek);
		Favorites favorites = App.open(Favorites.class, App.nextStarted());

		TableLayout table = favorites.findViewById(R.id.FavoritesPrograms);
		// Two rows per favourite, so three favourites give six children, and the even children
		// carry the event's index as Id.
		assertEquals(6, table.getChildCount());
		// Sorted by start alone, across days: 20:00 (Id 9), 22:00 (Id 2), then 00:30 counted as
		// 2430 (Id 4). Only the day-1 rows show, since the screen opens on the first starred day.
		int[] ids = { 9, 2, 4 };
		for (int i = 0; i < 3; i++) {
			assertEquals(ids[i], favorites.FavoritEventList.get(table.getChildAt(i * 2).getId()).Id);
			assertEquals(i > 0 ? View.VISIBLE : View.GONE, table.getChildAt(i * 2).getVisibility());
		}

		// Children 2 and 3 are the two rows of Id 2, and the star is child 1 of the second row.
		TableRow first = (TableRow) table.getChildAt(2), second = (TableRow) table.getChildAt(3);
		ImageView star = (ImageView) second.getChildAt(1);
		// Un-starring deletes the database row and fades both rows to 0.3 alpha, but leaves them
		// visible.
		star.performClick();
		App.idle();
		assertFalse(new DataHelper(favorites).selectOne(2));
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(0.3f, alphaAtEnd(first), 0.01f);
		assertEquals(0.3f, alphaAtEnd(second), 0.01f);

		// A second tap stores the star again and fades the rows back to full alpha.
		star.performClick();
		App.idle();
		assertTrue(new DataHelper(favorites).selectOne(2));
		assertEquals(1f, alphaAtEnd(first), 0.01f);
	}

	private static float alphaAtEnd(View row) {
		Animation animation = row.getAnimation();
		Transformation transformation = new Transformation();
		// Samples the row's animation just past its end. It relies on the star tap having set an
		// animation on the row.
		animation.getTransformation(animation.getStartTime() + animation.getDuration() + 1, transformation);
		return transformation.getAlpha();
	}

	@Test
	public void favouritesOpenOnTheFirstDayThatHasOneAndRefuseEmptyDays() throws Exception {
		MainMenu menu = App.start();
		DataHelper stars = new DataHelper(menu);
		// Written through DataHelper directly, so no Programok screen is needed.
		stars.insert(17); // day 3
		App.touch(menu.imageKedvencek);
		Favorites favorites = App.open(Favorites.class, App.nextStarted());
		// Day 3 is the only day with a favourite, so the screen opens on it.
		assertEquals(3, favorites.Day);
		assertEquals(R.drawable.szy, App.drawableOf(favorites.ivSzombat));
		TableLayout table = favorites.findViewById(R.id.FavoritesPrograms);
		assertEquals(View.VISIBLE, table.getChildAt(0).getVisibility());
		favorites.ivCsutortok.performClick();
		// Tapping a day with no favourite only shows a toast and keeps the current day.
		assertEquals("Nincs csütörtökre felvett programod...", ShadowToast.getTextOfLatestToast());
		assertEquals(3, favorites.Day);

		stars.insert(9); // day 2
		App.touch(menu.imageKedvencek);
		// With day 2 starred as well, a new screen opens on day 2, the earlier of the two.
		assertEquals(2, App.open(Favorites.class, App.nextStarted()).Day);
	}
}
