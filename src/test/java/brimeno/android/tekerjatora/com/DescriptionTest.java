/*
 * Taps a row's performer cell in Programok and checks both outcomes. A row with a description
 * starts Description, showing the formatted name, the picture and the text. A row without one
 * shows a toast and starts nothing.
 */
package brimeno.android.tekerjatora.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A tap on a performer in the program. */
@RunWith(RobolectricTestRunner.class)
public class DescriptionTest {

	@Test
	public void tapOnPerformerOpensItsDescription() throws Exception {
		Programok program = ProgramTest.openProgramok(App.start());
		// Switches to the second day so the target row becomes visible. App.idle lets the slide
		// finish before the tap.
		program.ivPentek.performClick();
		App.idle();
		((TableRow) program.findViewById(15)).getChildAt(2).performClick(); // Id 16, day 2: "Kiss Marge#és a Malackák"
		Description screen = App.open(Description.class, App.nextStarted());

		// The '#' became a line break and the whole name, accents included, was upper-cased.
		assertEquals("KISS MARGE\nÉS A MALACKÁK", ((TextView) screen.findViewById(R.id.Fellepo)).getText().toString());
		assertEquals(R.drawable.marge, App.drawableOf(screen.findViewById(R.id.imageView1)));
		LinearLayout container = screen.findViewById(R.id.Container);
		// The WebView is the second child because Description appends it after the one child the
		// layout already holds.
		WebView text = (WebView) container.getChildAt(1);
		// The shadow keeps the last HTML passed to loadDataWithBaseURL, so the text is checked
		// without rendering.
		assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("Két zenekar egy színpadon."));
	}

	@Test
	public void eventWithoutDescriptionGivesAToastAndOpensNothing() throws Exception {
		Programok program = ProgramTest.openProgramok(App.start());
		((TableRow) program.findViewById(4)).getChildAt(2).performClick(); // Id 5: Description n.a.
		assertEquals("Nincs bővebb infó a programhoz :(", ShadowToast.getTextOfLatestToast());
		// An empty intent queue shows the tap started no screen.
		assertNull(App.nextStarted());
	}
}
