/*
 * Shows a ticket and services information screen. It inflates the info layout and styles that
 * layout's header with a font read from the app assets. It then renders two blocks of HTML text in
 * WebViews appended to the Container layout. A second header is built in code and added between
 * the two WebViews, so the screen reads: header, ticket text, header, services text. Pressing back
 * closes the screen.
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

public class Info extends Activity {
	public static LinearLayout ContainerContent;
	/**
	 * Loaded once in onCreate and applied to both headers, so the two titles share one typeface.
	 */
	public Typeface fontBlackout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before the findViewById calls below; without it they return null
		// and the first call on WhatAbout or Container throws.
		setContentView(R.layout.info);

		/* fontset */
		fontBlackout = Typeface.createFromAsset(getAssets(), "blackout.ttf");

		// WhatAbout comes from the layout, unlike the second header, so only its text and style
		// are set here. Size 30 is read in scaled pixels, the unit setTextSize uses by default.
		TextView WhatAbout = findViewById(R.id.WhatAbout);
		WhatAbout.setText("Jegyek");
		WhatAbout.setTextSize(30);
		WhatAbout.setTextColor(Color.parseColor("#ffca00"));
		WhatAbout.setTypeface(fontBlackout);
		// Plain HTML fragment: br tags give line and paragraph spacing and b tags make the section
		// titles bold. It is only a body fragment and gets wrapped into a full page on the next
		// statement.
		String InfoJegy = 
		"<b>NAPOK:</b> Augusztus 4-5-6.<br/><br/>"+
		"<b>ELŐVÉTEL</b><br/>"+
		"Május 31 - Július 1: <br/>"+
		"Napijegy: 3500HUF, Bérlet: 10000HUF<br/><br/>"+
		"Július 2 - Augusztus 3:<br/>"+
		"Napijegy: 4000HUF, Bérlet: 10000HUF<br/><br/><br/>"+
		"A fesztivál 12 éves korig ingyenesen látogatható!<br/><br/>"+
		"A fesztiválbérletek már augusztus 4.-én, csütörtök reggel hat órától érvényesek.<br/><br/>"+
		"A napijegyek az adott nap reggel 8-tól másnap reggel 8-ig érvényesek.<br/><br/>"+
		"A jegyvásárláskor kultúra utalványt elfogadunk.<br/><br/><br/>"+

		"<b>HELSZÍNI ÁRAK</b><br/>"+
		"Napijegy: 5000HUF, Bérlet: 14000HUF<br/><br/>"+
		"Amennyiben rendelkezel hangyaPass-al, és ezt a helyszínen a pénztáraknál felmutatod, akkor a legolcsóbban vásárolhatsz belépőt - napijegyet 3000, bérletet 8000 Ft-ért."+
		"A Bánkitó fesztivál karszalaggal rendelkezők pedig ősszel kedvezményesen válthatnak jegyet a MagyarHangya filmjeire. Hajrá!"+
		"";
		// The body style declares color twice; by the CSS cascade the later white value applies.
		// Text is justified, and two trailing breaks add space under the last paragraph.
		String DescriptionJegy = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "
				+ InfoJegy + "<br/><br/></body></html>";
		// The WebView is built in code so it can be appended to Container after the layout's
		// header. Turning off the vertical scrollbar keeps a bar from being drawn beside the text
		// block.
		final WebView view = new WebView(this);
		view.setVerticalScrollBarEnabled(false);

		((LinearLayout) findViewById(R.id.Container)).addView(view);
		// loadDataWithBaseURL takes the string as-is, so the accented letters and markup need no
		// percent-encoding, and "utf-8" tells the WebView how to read them. The null base URL
		// leaves relative links unresolved, and about:blank is recorded as the history URL.
		view.loadDataWithBaseURL(null, DescriptionJegy, "text/html", "utf-8",
				"about:blank");
		// The WebView is transparent, so the activity background shows through.
		view.setBackgroundColor(Color.TRANSPARENT);

		// This header is created in code with the same size, color and font as WhatAbout. The
		// 7-pixel left padding indents it.
		TextView WhatAbout2 = new TextView(this);
		WhatAbout2.setText("Szolgaltatasok");
		WhatAbout2.setPadding(7, 0, 0, 0);
		WhatAbout2.setTextSize(30);
		WhatAbout2.setTextColor(Color.parseColor("#ffca00"));
		WhatAbout2.setTypeface(fontBlackout);

		String InfoSzolg = "A Csepel működteti idén is a kerékpárkölcsönzőt, ami két helyszínen, a Tábornál és a Tóparton is megtalálható.<br/><br/>"+
	
			"<b>BRINGASZERVÍZ</b><br/>"+
			"A Velosophie Látványszervíze ídén is a rendelkezésetekre áll."+
			"<br/><br/>"+
			"A Csepel is hoz szervízt a kerékpárkölcsönző mellé.<br/><br/>"+
			"Ha pedig útközben ér a krach, hívd a Bringangyalt (06-20-000-0000) ő is a fesztiválon lesz!<br/><br/>"+

			"<b>RIKSA</b><br/>"+
			"Idén is lesznek riksások, a részletek hamarosan!<br/><br/>"+
			
			"<b>EÜ BÁZIS</b><br/>"+
			"A Tóparton és a Tábor területén lesz idén az egészségügyi bázis, felkészült önkéntes orvoscsapathoz fordulhattok szükség esetén. Az Eü bázis NON-STOP a rendelkezésetekre áll.<br/><br/>"+

			"<b>CSOMAGMEGŐRZŐ</b><br/>"+
			"A Tábor területén NON-STOP csomag és értékmegőrző müködik. Használjátok, mivel a sátorban hagyott értékekért nem tudunk felelősséget vállalni!<br/><br/>"+
			
			"<b>INFÓPONT</b><br/>"+
			"Infópont a faluban és mozgó jegyellenőrök a táborban, akik egyben minden infó tudorai is.<br/><br/>"+
			"Az infópontnál menetrendekről érdeklődhetszbármilyen megoldandó kérdéssel jöhetsz programváltozásokról tájékozódhatsz szálláskeresésben segítenek Bánkitó fesztivál merchandizing termékeket vehetsz (póló, kitűző, stb.)<br/><br/>"+
			
			"<b>PARKOLÓ</b><br/>"+
			"A tópart és a Tábor között félúton, a falu szélén található egy legalább 100 férőhelyes parkoló.<br/><br/>"+
			"Kérünk Benneteket, amennyiben autóval érkeztek, egyrészt töltsétek meg azt emberrel, valamint a fesztiválra érkezéskor parkoljátok le és csak hazafelé használjátok újra. A fesztivál területén (ami tulajdonképpen a falu területe) szeretnénk minimálisra csökkenteni az autóforgalmat.<br/><br/>"+
			"Köszönjük a megértéseteket!<br/><br/>"+
			
			"<b>POSTA</b><br/>"+
			"A bánki postahivatal hétköznapokon 8-15:30-ig van nyitva, hétvégén zárva. Bánkon ez az egyetlen pénzfelvételi lehetőség.<br/><br/>"+

			"<b>BANKOMAT</b><br/>"+
			"ATM pénzfelvételi lehetőséget kizárólag Rétságon találtok, a faluközpontban. Rétság körülbelül 2 km-re van Bánktól, riksával vagy brigával is max 15 perces út.";
		
		String DescriptionSzolg = "<html> <head></head> <body style='text-align:justify;color:gray;color:white;'> "
				+ InfoSzolg + "<br/><br/></body></html>";
		// The header and this WebView are appended in that order just below, so the header sits
		// under the ticket text and above the services text. Reversing the two addView calls would
		// move the header below its own text.
		final WebView view2 = new WebView(this);
		view2.setVerticalScrollBarEnabled(false);

		((LinearLayout) findViewById(R.id.Container)).addView(WhatAbout2);
		((LinearLayout) findViewById(R.id.Container)).addView(view2);
		view2.loadDataWithBaseURL(null, DescriptionSzolg, "text/html",
				"utf-8", "about:blank");
		view2.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Back finishes the activity at once. Every key code, back included, is still passed on to the
	 * Activity implementation, and its result is returned.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
