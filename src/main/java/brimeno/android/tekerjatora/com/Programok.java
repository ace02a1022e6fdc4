/*
 * Builds four venue tables from the event list passed in the intent and lets the user switch among
 * three day tabs. Rows for every day are built once in fillContent, with rows of other days
 * hidden. A tab click records the old and new day and swaps the tab images. It then plays a
 * slide-out animation whose end handler toggles row visibility for the new day and slides the
 * content back in. Row and name views carry the event's list index as their id, which is how
 * changeEvents and the name click find their event again, and favorite stars read and write their
 * state through DataHelper.
 */
package brimeno.android.tekerjatora.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import brimeno.android.tekerjatora.com.Model.Event;

public class Programok extends Activity {
	public Typeface font;
	public ImageView ivCsutortok;
	public ImageView ivPentek;
	public ImageView ivSzombat;
	/**
	 * Selected day tab, 1 to 3; the tab images, the table filter and the animations all compare
	 * against it.
	 */
	public int Day = 1;
	/**
	 * Day shown before the latest tab click; only the animations read it, to pick the slide
	 * direction when moving to day 2.
	 */
	public int LastDay = 1;
	/**
	 * Set in startChange and reused by startShowAnims, which only runs from startChange's end
	 * handler, after it is set.
	 */
	public LinearLayout ContainerContent;
	public ArrayList<Event> EventList;
	public DataHelper dh;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.programok);
		dh = new DataHelper(this);
		// The extras must hold a serializable ArrayList of Event under this key; row ids later
		// index straight into it.
		this.EventList = (ArrayList<Event>) getIntent().getExtras().getSerializable("EventList");
		font = Typeface.createFromAsset(getAssets(),"ufont.ttf");

		ivCsutortok = findViewById(R.id.CS);
		ivCsutortok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the tab already shown does nothing, so LastDay never equals Day when
				// the animations run.
				if(Day != 1){
					LastDay = Day;
					Day = 1;
					// startChange only starts the slide-out and the rows switch in its end
					// handler, while changeDay swaps the tab images at once.
					startChange();
					changeDay();
				}
			}
			
		});	
		
		ivPentek = findViewById(R.id.P);
		ivPentek.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Day != 2){
					LastDay = Day;
					Day = 2;
					startChange();
					changeDay();
				}
			}
			
		});	
		
		ivSzombat = findViewById(R.id.SZ);
		ivSzombat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Day != 3){
					LastDay = Day;
					Day = 3;
					startChange();
					changeDay();
				}				
			}
			
		});	
		
		// Rows for all three days are created here once; later day changes only toggle their
		// visibility.
		fillContent();
		changeDay();
	}	
	
	/**
	 * The selected day's tab gets one drawable and the two others a second one; a Day outside 1 to
	 * 3 leaves the images as they are.
	 */
	public void changeDay(){
		switch(Day){
			case 1:
				ivCsutortok.setImageResource(R.drawable.csy);
				ivPentek.setImageResource(R.drawable.pw);
				ivSzombat.setImageResource(R.drawable.szw);
				break;
			case 2:
				ivCsutortok.setImageResource(R.drawable.csw);
				ivPentek.setImageResource(R.drawable.py);
				ivSzombat.setImageResource(R.drawable.szw);
				break;
			case 3:
				ivCsutortok.setImageResource(R.drawable.csw);
				ivPentek.setImageResource(R.drawable.pw);
				ivSzombat.setImageResource(R.drawable.szy);
				break;
		}
	}	
	
	public void startShowAnims(){
		// Animationset
		AnimationSet AnimSet = new AnimationSet(true);
		Animation fadein = new AlphaAnimation(0.0f, 1.0f);
		// The fade-in ends after 200 ms while the slide runs the full 500 ms.
		fadein.setDuration(200);
 		AnimSet.addAnimation(fadein); 
		// Translation
    	float Honnan = 0;
		// Start offset in container widths: day 1 enters from the left at -1.2, day 3 from the
		// right at 1.2, and day 2 from the side away from the tab it left, e.g. from day 1 it
		// enters at 1.2. Honnan stays 0 only if LastDay is neither 1 nor 3.
		if(Day == 1) Honnan = -1.2f;
		if(Day == 2 && LastDay == 1) Honnan = 1.2f;
		if(Day == 2 && LastDay == 3) Honnan = -1.2f;
		if(Day == 3) Honnan = 1.2f;
		Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, Honnan, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);		    		
    	translate.setDuration(500);
		AnimSet.addAnimation(translate); 
		ContainerContent.startAnimation(AnimSet);
	}
	
	// Animation start
	public void startChange(){
		// Setting container
    	ContainerContent = findViewById(R.id.ContainerContent);
		// Animationset
		AnimationSet AnimSet = new AnimationSet(true);
		Animation fadeout = new AlphaAnimation(1.0f, 0.0f);
		fadeout.setDuration(500);
 		AnimSet.addAnimation(fadeout); 
		// Translation
    	float Hova = 0;
		// Exit offset: moving to day 1 slides the content right by 1.5 widths, to day 3 left by
		// 1.5, and to day 2 away from the old tab, e.g. from day 3 it slides right by 1.2.
		if(Day == 1) Hova = 1.5f;
		if(Day == 2 && LastDay == 1) Hova = -1.2f;
		if(Day == 2 && LastDay == 3) Hova = 1.2f;
		if(Day == 3) Hova = -1.5f;
		Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, Hova, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);		    		
		AnimSet.setAnimationListener(new Animation.AnimationListener() {
	    	@Override
	    	public void onAnimationEnd(Animation animation) {
	    		// The content has faded out by now, so the rows swap unseen before the slide-in
	    		// starts.
	    		changeEvents(R.id.MoszkvaPrograms);
	    		changeEvents(R.id.ToPrograms);
	    		changeEvents(R.id.NadasPrograms);
	    		changeEvents(R.id.KoztarsosagPrograms);
	    		startShowAnims();
	    	}
	    	@Override
			public void onAnimationRepeat(Animation animation) {}
	    	@Override
			public void onAnimationStart(Animation animation) {}
		});
    	translate.setDuration(500);
		AnimSet.addAnimation(translate);  
		ContainerContent.startAnimation(AnimSet);
	}
	
	public void changeEvents(int ViewId){
		TableLayout setTableView = findViewById(ViewId);
		// Végigmegyunk a sorokon, és az id alapján ellenőrizzük, hogy ez most beállítva vane
		for(int i=0;i < setTableView.getChildCount(); i++){
			// Row ids equal the event's index in EventList, set at the end of createTable, so the
			// id doubles as the lookup key.
			int idRow = setTableView.getChildAt(i).getId();
			// Rows keep their event and only flip between VISIBLE and GONE; GONE also frees their
			// space in the table.
			if(EventList.get(idRow).Day == Day)
				setTableView.getChildAt(i).setVisibility(View.VISIBLE);
			else
				setTableView.getChildAt(i).setVisibility(View.GONE);
		}	
	}
	
	/**
	 * Each table gets the events whose Where equals its number, 1 to 4.
	 */
	public void fillContent(){
		createTable(R.id.MoszkvaPrograms, Day, 1);
		createTable(R.id.ToPrograms, Day, 2);
		createTable(R.id.KoztarsosagPrograms, Day, 3);
		createTable(R.id.NadasPrograms, Day, 4);
	}
	
	/**
	 * Scans the whole list and appends one row per matching event, in list order; the Day
	 * parameter hides rows of other days from the start.
	 */
	public void createTable(int idRes, int Day, int Where){
		TableLayout table = findViewById(idRes);
		for(int i =0; i < EventList.size(); i++){
			if(EventList.get(i).Where == Where){
				// Create our row
				TableRow tableRow = new TableRow(this);
				// This id is replaced with i before the row is added, and changeEvents relies on
				// that final value.
				tableRow.setId(i+100);
				tableRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
				// Create the start time, fill it, and add it
				TextView tvWhen = createWhen(EventList.get(i).Start, i+200);
				tableRow.addView(tvWhen);
				// Create our line
				ImageView TimeLine = new ImageView(this);
				TimeLine.setImageResource(R.drawable.timeline);
				TimeLine.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				TimeLine.setPadding(0,5,2,-3);
				tableRow.addView(TimeLine);				
				// Create who
				TextView tvWho = createWho(EventList.get(i).Who, i);
				tableRow.addView(tvWho);		
				//--------------------------
				// Favorite star only when there is a performer
				ImageView ivFavorite;
				// The text "null" is what SplashScreen's parser stores for missing or "n.a."
				// values, so such events get a plain star with no click handler.
				if(!EventList.get(i).Who.equalsIgnoreCase("null"))
					ivFavorite = createFavorit(i);
				else
					ivFavorite = createNoFavorit();
				tableRow.addView(ivFavorite);
				//--------------------------
				tableRow.setGravity(Gravity.TOP);
				// The row id must end as the list index, because changeEvents passes it to
				// EventList.get.
				tableRow.setId(i);
				if(EventList.get(i).Day != Day) tableRow.setVisibility(View.GONE);
				table.addView(tableRow,
			             new TableLayout.LayoutParams(
			               LayoutParams.FILL_PARENT,
			               LayoutParams.FILL_PARENT));
			}
		}
	}
	
	public ImageView createNoFavorit(){
		ImageView ivFavorite = new ImageView(this);
		ivFavorite.setPadding(0,1,10,0);
		ivFavorite.setImageResource(R.drawable.favorite_no);
		return ivFavorite;
	}
	
	/**
	 * The star's first state comes from DataHelper.selectOne on the event Id, and the tag "on" or
	 * "off" then mirrors the stored state so each click knows which way to toggle.
	 */
	public ImageView createFavorit(int i){
		ImageView ivFavorite = new ImageView(this);
		// Set image
		ivFavorite.setImageResource(R.drawable.favorite);
		if(dh.selectOne(EventList.get(i).Id)){
			ivFavorite.setImageResource(R.drawable.favorite_on);
			ivFavorite.setTag("on");
		} else {
			ivFavorite.setTag("off");
		}
		ivFavorite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any tag other than "on" counts as off, so a click inserts the Id and lights the
				// star, and the next click removes it again.
				if(!ivFavorite.getTag().toString().equalsIgnoreCase("on")){
					dh.insert(EventList.get(i).Id);
					ivFavorite.setImageResource(R.drawable.favorite_on);
					ivFavorite.setTag("on");
				} else {
					dh.removeStar(EventList.get(i).Id);
					ivFavorite.setImageResource(R.drawable.favorite);
					ivFavorite.setTag("off");
				}
			}
		});
		// Set style
		ivFavorite.setPadding(0,1,10,0);
		ivFavorite.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		return ivFavorite;
	}
	
	public TextView createWhen(String Text, int Id){
		TextView tvWhen = new TextView(this);
		tvWhen.setId(Id);
		tvWhen.setTypeface(font);
		tvWhen.setTextSize(13);
		tvWhen.setText(Text.toUpperCase());
		tvWhen.setPadding(0,0,2,0);
		tvWhen.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		tvWhen.setTextColor(Color.rgb(235,235,235));
		// The time fills the row height.
		tvWhen.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
		return tvWhen;
	}
	
	public TextView createWho(String Text, int Id){
		TextView tvWho = new TextView(this);
		tvWho.setId(Id);
		// Names over 8 characters use 16 sp with tighter line spacing and shorter ones use 33 sp;
		// e.g. a 5-letter name gets 33 and a 12-letter one gets 16.
		if(Text.length() > 8){
			tvWho.setTextSize(16);
			tvWho.setPadding(0,-1,5,10);
			tvWho.setLineSpacing(-3, 1);
		} else {
			tvWho.setTextSize(33);
			tvWho.setPadding(0,-6,5,10);
		}
		// OnCLickListener
		tvWho.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// v.getId() is the list index given at creation; a Description of "null" shows a
				// short toast instead of opening the Description activity with the event.
				if(!EventList.get(v.getId()).Description.equalsIgnoreCase("null")){
					Intent intentDescription = new Intent();
					intentDescription.setClassName("brimeno.android.tekerjatora.com", "brimeno.android.tekerjatora.com.Description");
					intentDescription.putExtra("event", EventList.get(v.getId()));
					startActivity(intentDescription);
				} else {
			    	Toast toast = Toast.makeText(getApplicationContext(), "Nincs b\u0151vebb inf\u00f3 a programhoz :(", Toast.LENGTH_SHORT);
			    	toast.show();	
				}
			}
		});
		// Only style the name when there is a performer
		if(!this.EventList.get(Id).Who.equalsIgnoreCase("null")){
			// Setting the font
			tvWho.setTypeface(font);
			// Set the Text
			String newText = Text.replace("#", "<BR/>");
			tvWho.setText(Html.fromHtml(newText.toUpperCase()));
		}
		tvWho.setGravity(Gravity.TOP);
		tvWho.setTextColor(Color.WHITE);
		// Weight 1 lets the name cell take the width left over after the time, line and star.
		tvWho.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,1));
		return tvWho;
	}	
}
