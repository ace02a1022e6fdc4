/*
 * Shows a screen built on the info layout with a styled tickets header, the tickets text, a
 * services header built in code and the services text. Each text is rendered as HTML in a
 * transparent WebView appended to the Container layout. The tickets text covers advance sales only
 * and has no on-site price part. Pressing back closes the screen.
 */
package brimeno.android.tekerjatora.com;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Maps extends Activity {
	public static LinearLayout ContainerContent;
	public Typeface fontBlackout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on R.layout.info providing the WhatAbout TextView and the Container LinearLayout;
		// both are looked up only after this call.
		setContentView(R.layout.info);

		/* fontset */
		fontBlackout = Typeface.createFromAsset(getAssets(), "blackout.ttf");

		// The layout's own header gets the tickets title in size-30 text, the yellow color and the
		// asset font.
		TextView WhatAbout = findViewById(R.id.WhatAbout);
		WhatAbout.setText("Jegyek");
		WhatAbout.setTextSize(30);
		WhatAbout.setTextColor(Color.parseColor("#ffca00"));
		WhatAbout.setTypeface(fontBlackout);
		// Every part is a literal, so the concatenation is a compile-time constant. Paragraphs are
		// separated by double br tags, and the bold title opens the block.
		String InfoJegy = "<b>ELŐVÉTEL</b><br/><br/>Május 31 - Július 1: <br/>Napijegy:3500 HUF, Bérlet:10000 HUF<br/><br/>"
				+ "Július 2 - Augusztus 3:<br/>Napijegy:4000 HUF, Bérlet:10000 HUF<br/><br/><br/>A fesztivál 12 éves korig ingyenesen látogatható!"
				+ "<br/><br/>A fesztiválbérletek már augusztus 4.-én, csütörtök reggel hat órától érvényesek.<br/><br/>A napijegyek az adott nap reggel 8-tól "
				+ "másnap reggel 8-ig érvényesek.<br/><br/>A jegyvásárláskor kultúra utalványt elfogadunk.<br/><br/>";
		// Puts the fragment in a full page with justified text; of the two color declarations, the
		// later white one applies under the CSS cascade.
		String DescriptionJegy = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "
				+ InfoJegy + "<br/><br/></body></html>";
		// The WebView is created in code so it can be appended after the header, with no vertical
		// scrollbar drawn beside the text.
		final WebView view = new WebView(this);
		view.setVerticalScrollBarEnabled(false);

		((LinearLayout) findViewById(R.id.Container)).addView(view);
		// The raw string is loaded with utf-8 so the accented letters show correctly. A null base
		// URL leaves relative links unresolved, and about:blank is the history URL.
		view.loadDataWithBaseURL(null, DescriptionJegy, "text/html", "utf-8",
				"about:blank");
		// The WebView is transparent over the activity background.
		view.setBackgroundColor(Color.TRANSPARENT);

		// Built in code to match the first header's size, color and font; the 7-pixel left padding
		// indents it slightly.
		TextView WhatAbout2 = new TextView(this);
		WhatAbout2.setText("Szolgaltatasok");
		WhatAbout2.setPadding(7, 0, 0, 0);
		WhatAbout2.setTextSize(30);
		WhatAbout2.setTextColor(Color.parseColor("#ffca00"));
		WhatAbout2.setTypeface(fontBlackout);

		String InfoSzolg = "A Csepel működteti idén is a kerékpárkölcsönzőt, ami két helyszínen, a Tábornál és a Tóparton is megtalálható.<br/><br/>"
				+ "<b>BRINGASZERVÍZ</b><br/>A Velosophie Látványszervíze ídén is a rendelkezésetekre áll.<br/><br/>"
				+ "A Csepel is hoz szervízt a kerékpárkölcsönző mellé.<br/><br/>"
				+ "Ha pedig útközben ér a krach, hívd a Bringangyalt (06-20-000-0000) ő is a fesztiválon lesz!"
				+ "<br/><br/><b>RIKSA</b><br/>Idén is lesznek riksások, a részletek hamarosan!<br/><br/>"
				+ "<b>EÜ BÁZIS</b><br/>A Tóparton és a Tábor területén lesz idén az egészségügyi bázis, felkészült önkéntes orvoscsapathoz fordulhattok szükség esetén."
				+ " Az Eü bázis NON-STOP a rendelkezésetekre áll.<br/><br/>"
				+ "<b>CSOMAGMEGŐRZŐ</b><br/>A Tábor területén NON-STOP csomag és értékmegőrző müködik. "
				+ "Használjátok, mivel a sátorban hagyott értékekért nem tudunk felelősséget vállalni!"
				+ "<br/><br/><b>INFÓPONT</b><br/>Infópont a faluban és mozgó jegyellenőrök a táborban, akik egyben minden infó tudorai is.<br/><br/>"
				+ "Az infópontnál menetrendekről érdeklődhetszbármilyen megoldandó kérdéssel jöhetsz programváltozásokról tájékozódhatsz szálláskeresésben segítenek "
				+ "Bánkitó fesztivál merchandizing termékeket vehetsz (póló, kitűző, stb.)<br/><br/>"
				+ "<b>PARKOLÓ</b><br/>A tópart és a Tábor között félúton, a falu szélén található egy legalább 100 férőhelyes parkoló.<br/><br/>"
				+ "Kérünk Benneteket, amennyiben autóval érkeztek, egyrészt töltsétek meg azt emberrel, valamint a fesztiválra érkezéskor parkoljátok le és csak hazafelé "
				+ "használjátok újra. A fesztivál területén (ami tulajdonképpen a falu területe) szeretnénk minimálisra csökkenteni az autóforgalmat."
				+ "<br/><br/>Köszönjük a megértéseteket!<br/><br/>"

				+ "<b>POSTA</b><br/>A bánki postahivatal hétköznapokon 8-15:30-ig van nyitva, hétvégén zárva. Bánkon ez az egyetlen pénzfelvételi lehetőség."
				+ "<br/><br/><b>BANKOMAT</b><br/>ATM pénzfelvételi lehetőséget kizárólag Rétságon találtok, a faluközpontban. "
				+ "Rétság körülbelül 2 km-re van Bánktól, riksával vagy brigával is max 15 perces út.";
		String DescriptionSzolg = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "
				+ InfoSzolg + "<br/><br/></body></html>";
		// The services header and this WebView are appended in that order below, which puts the
		// header between the two text blocks.
		final WebView view2 = new WebView(this);
		view2.setVerticalScrollBarEnabled(false);

		((LinearLayout) findViewById(R.id.Container)).addView(WhatAbout2);
		((LinearLayout) findViewById(R.id.Container)).addView(view2);
		view2.loadDataWithBaseURL(null, DescriptionSzolg, "text/html",
				"utf-8", "about:blank");
		view2.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Back finishes the screen explicitly, and every key is then still handed to the Activity
	 * implementation, whose result is returned.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
