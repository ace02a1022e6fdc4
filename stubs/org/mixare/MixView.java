/*
 * Stand-in for the outside augmented-reality viewer (camera, sensors and a renderer) that
 * MainMenu starts for its "now on" map. It is not that viewer: it only lists, in plain views
 * built in code, the events it was handed in the extra "actualEventList" (time and performer),
 * or says that none is on now.
 */
package org.mixare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import brimeno.android.tekerjatora.com.Model.Event;

public class MixView extends Activity {
	public LinearLayout list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		ArrayList<Event> events = (ArrayList<Event>) getIntent().getSerializableExtra("actualEventList");
		for (Event event : events) {
			TextView row = new TextView(this);
			row.setText(event.Start + " - " + event.End + "  " + event.Who.replace("#", " "));
			list.addView(row);
		}
		if (events.isEmpty()) {
			TextView none = new TextView(this);
			none.setText("Most nincs program.");
			list.addView(none);
		}
		setContentView(list);
	}
}
