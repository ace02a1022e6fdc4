/*
 * Runs the main menu. It takes the full event list from the launching Intent, routes four image
 * buttons through one touch handler, and opens the programme, map, favorites or info screen for
 * the image touched. A handled touch swaps the image to its pressed drawable, and onResume
 * restores the normal drawables. The map branch selects the events running at the current time and
 * opens the map only when the GPS provider is enabled; otherwise it asks the user to turn GPS on.
 */
package brimeno.android.tekerjatora.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import brimeno.android.tekerjatora.com.Model.Event;

public class MainMenu extends Activity implements View.OnTouchListener {

	/**
	 * Created in onCreate and queried on each favorites touch; its selectAll result decides
	 * whether the favorites screen opens.
	 */
	public DataHelper dh;
	public ImageView imageProgramok, imageTerkep, imageKedvencek, imageInfo;
	/**
	 * Read once from the extras and forwarded unchanged to the programme and favorites screens.
	 * The map branch filters it again on every touch.
	 */
	public ArrayList<Event> EventList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dh = new DataHelper(this);
		setContentView(R.layout.main);

		// Requires the launching Intent to carry extras holding a serializable list under
		// "EventList". With no extras, getExtras returns null and this line throws. The cast is
		// unchecked.
		EventList = (ArrayList<Event>) getIntent().getExtras().getSerializable(
				"EventList");

		imageProgramok = findViewById(R.id.imageProgramok);
		imageProgramok.setOnTouchListener(this);

		imageTerkep = findViewById(R.id.imageTerkep);
		imageTerkep.setOnTouchListener(this);

		imageKedvencek = findViewById(R.id.imageKedvencek);
		imageKedvencek.setOnTouchListener(this);

		imageInfo = findViewById(R.id.imageInfo);
		imageInfo.setOnTouchListener(this);
	}

	/**
	 * The motion action is never checked, so every touch event delivered to a button runs that
	 * button's branch. Returning false leaves the event unconsumed for the view's own handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Intent intentActualProgram_INFO = null;
		if (v == imageProgramok) {
			imageProgramok.setImageResource(R.drawable.programok_on);
			// Targets the activity by package and full class name; if that class is not declared
			// in the manifest, startActivity throws ActivityNotFoundException.
			intentActualProgram_INFO = new Intent();
			intentActualProgram_INFO.setClassName(
					"brimeno.android.tekerjatora.com",
					"brimeno.android.tekerjatora.com.Programok");
			intentActualProgram_INFO.putExtra("EventList", EventList);
			startActivity(intentActualProgram_INFO);
		}
		if (v == imageTerkep) {
			imageTerkep.setImageResource(R.drawable.terkep_on);
			Calendar c = Calendar.getInstance();

			// Turns the day of month into a festival day number: 4 gives 1, 5 gives 2 and 6 gives
			// 3. The month is not looked at.
			int day = c.get(Calendar.DAY_OF_MONTH) - 3;
			// Hours are scaled by 100 so that adding minutes yields an HHMM number; for example,
			// 21:45 gives 2100 + 45 = 2145.
			int hour = c.get(Calendar.HOUR_OF_DAY) * 100;

			// Times before 05:00 still belong to the previous festival day
			if (hour < 500) {
				// Example: 01:30 on the 5th starts as day 2 and hour 100, becomes hour 2500 and
				// day 1, and yields 2530, which is compared with day 1's late events. Day 1 itself
				// is never lowered.
				hour += 2400;
				if (day > 1) {
					day--;
				}
			}
			int minute = c.get(Calendar.MINUTE);
			int actualMilitaryTime = hour + minute;

			ArrayList<Event> actualEventList = new ArrayList<Event>();
			Event actualEvent;
			// Keeps events of the computed day whose start and end strictly enclose the current
			// time, so an event starting or ending exactly now is left out. An empty list is still
			// passed to the map.
			for (int i = 0; i < EventList.size(); i++) {
				actualEvent = EventList.get(i);
				if (actualEvent.Day == day
						&& actualEvent.getMilitaryStartTime() < actualMilitaryTime
						&& actualEvent.getMilitaryEndTime() > actualMilitaryTime) {
					actualEventList.add(actualEvent);
				}
			}
			Intent intentTerkep = null;

			// The filtered list is built before this check, so when GPS is off it is dropped and
			// the dialog is shown instead of the map.
			LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			if (!manager
					.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
				buildAlertMessageNoGps();
			} else {
				intentTerkep = new Intent();
				intentTerkep.setClassName("brimeno.android.tekerjatora.com",
						"org.mixare.MixView");
				intentTerkep.putExtra("actualEventList", actualEventList);
				startActivity(intentTerkep);
			}
		}
		if (v == imageKedvencek) {
			// The favorites icon switches to its pressed image only when selectAll returns true.
			// Otherwise a short toast is shown and the icon keeps its normal image.
			if (dh.selectAll()) {
				imageKedvencek.setImageResource(R.drawable.kedvencek_on);
				intentActualProgram_INFO = new Intent();
				intentActualProgram_INFO.setClassName(
						"brimeno.android.tekerjatora.com",
						"brimeno.android.tekerjatora.com.Favorites");
				intentActualProgram_INFO.putExtra("EventList", EventList);
				startActivity(intentActualProgram_INFO);
			} else {
				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								"Nem jelöltél meg még egyetlen koncertet sem...",
								Toast.LENGTH_SHORT);
				toast.show();
			}
		}
		if (v == imageInfo) {
			imageInfo.setImageResource(R.drawable.info_on);
			// Unlike the other three screens, Info is started without the event list.
			intentActualProgram_INFO = new Intent();
			intentActualProgram_INFO.setClassName(
					"brimeno.android.tekerjatora.com",
					"brimeno.android.tekerjatora.com.Info");
			startActivity(intentActualProgram_INFO);
		}
		return false;
	}

	private void buildAlertMessageNoGps() {
		// setCancelable(false) keeps back or an outside tap from dismissing the dialog, so the
		// user must pick one of the two buttons.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"A tájoláshoz szükség van a pontos poziciódra.\n"
						+ "Szeretnéd most bekapcsolni?").setTitle(
				"Nincs bekapcsolva a GPS!").setCancelable(false).setPositiveButton("Igen",
				new DialogInterface.OnClickListener() {
					public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
							@SuppressWarnings("unused") final int id) {
						// Opens the system location settings with request code 0. When the user
						// comes back, onResume resets the map icon.
						startActivityForResult(new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
					}
				});
		builder.setNegativeButton("Nem", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
					@SuppressWarnings("unused") final int id) {
				// Showing a dialog does not pause the activity, so onResume will not run here and
				// the pressed map icon has to be reset by hand.
				imageTerkep.setImageResource(R.drawable.terkep);
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Resets all four icons to their normal images. This also runs right after onCreate and
	 * whenever a screen started from the menu returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		imageProgramok.setImageResource(R.drawable.programok);
		imageTerkep.setImageResource(R.drawable.terkep);
		imageKedvencek.setImageResource(R.drawable.kedvencek);
		imageInfo.setImageResource(R.drawable.info);
	}
}
