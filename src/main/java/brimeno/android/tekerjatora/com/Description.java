/*
 * Fills the screen from the one Event passed in the starting intent: the header text with the
 * asset font, the picture looked up by name at run time, and a WebView appended below holding the
 * description as a justified page with white text.
 */
package brimeno.android.tekerjatora.com;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import brimeno.android.tekerjatora.com.Model.Event;

/**
 * Performer details opened from Programok and Favorites with the extra "event": the name in
 * Fellepo, the picture that Pic names, and the description HTML in a WebView under the name.
 */
public class Description extends Activity {
	public Typeface font;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.description);
		// The activity assumes both the extras and the "event" key are present; it has no
		// fallback.
		Event event = (Event) getIntent().getExtras().getSerializable("event");
		font = Typeface.createFromAsset(getAssets(), "ufont.ttf");

		TextView Fellepo = findViewById(R.id.Fellepo);
		// The stored string "null" marks a missing performer. In that case the header keeps the
		// layout's own text and typeface.
		if (!event.Who.equalsIgnoreCase("null")) {
			Fellepo.setTypeface(font);
			// The tag is inserted already upper-case, so toUpperCase leaves it intact, and
			// fromHtml renders it as a newline; "ab#cd" shows as "AB\nCD".
			Fellepo.setText(Html.fromHtml(event.Who.replace("#", "<BR/>").toUpperCase()));
		}
		((ImageView) findViewById(R.id.imageView1)).setImageResource(
				getResources().getIdentifier(event.Pic, "drawable", getPackageName()));

		// The description is inserted unescaped, so any HTML it holds is rendered. The two
		// trailing breaks leave space below it.
		String DescriptionHtml = "<html> <head></head> <body style='text-align:justify;color:white;'> "
				+ event.Description + "<br/><br/></body></html>";
		final WebView view = new WebView(this);
		view.setVerticalScrollBarEnabled(false);
		((LinearLayout) findViewById(R.id.Container)).addView(view);
		view.loadDataWithBaseURL(null, DescriptionHtml, "text/html", "utf-8", "about:blank");
		// The transparent background lets the activity background show behind the white text.
		view.setBackgroundColor(Color.TRANSPARENT);
	}
}
