/*
 * Shows the events the user has starred, one festival day at a time, in a table the user can page
 * through with three day buttons. onCreate keeps only those events from the passed-in list that
 * DataHelper reports as stored, sorts them, and builds two table rows per event. Every row is
 * built up front, and rows for other days are only hidden. A day switch slides and fades the
 * content out (startChange), re-filters the rows by Day (changeEvents), then slides them back in
 * (startShowAnims). Tapping a star writes to DataHelper and dims or restores that event's rows
 * without removing them.
 */
package brimeno.android.tekerjatora.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import brimeno.android.tekerjatora.com.Model.Event;

public class Favorites extends Activity {
	/**
	 * Currently shown day, 1 to 3. It is already the new day by the time the transition animations
	 * run, and they read it to pick their direction.
	 */
	public int Day=1;
	/**
	 * Day that was shown before the last button press. It is used only to tell whether day 2 was
	 * entered from day 1 or from day 3.
	 */
	public int LastDay=1;
	/**
	 * Assigned in startChange, so startShowAnims is only usable after a startChange call.
	 */
	public LinearLayout ContainerContent;
	public TextView tvDay;
	public ImageView ivCsutortok;
	public ImageView ivPentek;
	public ImageView ivSzombat;
    public Typeface font, fontBlackout;
	public ArrayList<Event> FavoritEventList;
	public ArrayList<Event> AllEventList;
	/**
	 * Whether any favorite falls on day 1, 2 or 3. They are set while createTable builds the rows
	 * and gate the day buttons.
	 */
	public boolean Has1 = false, Has2 = false, Has3 = false;
	public DataHelper dh;
	
	/**
	 * Builds the favorites list from the "EventList" extra, wires the day buttons and fills the
	 * table. Fonts must be loaded before fillContent because the row builders apply them. If day 1
	 * has no favorites, the start day falls back to 2, or to 3 when day 2 is empty as well, and
	 * the rows are re-filtered for that day. With no favorites at all it ends on day 3 with an
	 * empty table.
	 */
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);
		dh = new DataHelper(this);
		Bundle bundle = getIntent().getExtras(); 
		AllEventList = (ArrayList<Event>) bundle.getSerializable("EventList");
		FavoritEventList = new ArrayList<Event>();
		for(int i=0;i<AllEventList.size();i++){
			// Only events whose Id DataHelper finds are kept, so the list holds the starred events
			// in the order the extra supplied them until the sort below.
			if(dh.selectOne(AllEventList.get(i).Id)){
				FavoritEventList.add(AllEventList.get(i));
			}
		}
		Collections.sort(FavoritEventList);
		font = Typeface.createFromAsset(getAssets(), "ufont.ttf");
		fontBlackout = Typeface.createFromAsset(getAssets(), "blackout.ttf");
		ivCsutortok = findViewById(R.id.CS); 
		ivCsutortok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A press on the already-selected day does nothing. A press on a day without
				// favorites only shows a toast, so Day never points to an empty day through these
				// buttons.
				if(Has1){
					if(Day!=1){
						LastDay=Day;
						Day=1;
						startChange();
						changeDay();
					}
				}else{
					Toast toast = Toast.makeText(getApplicationContext(), "Nincs csütörtökre felvett programod...", Toast.LENGTH_SHORT);
					toast.show();
				}
				
			}
		});
		ivPentek  = findViewById(R.id.P); 
		ivPentek.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(Has2){
					if(Day!=2){
						LastDay=Day;
						Day=2;
						startChange();
						changeDay();
					}
				}else{
					Toast toast = Toast.makeText(getApplicationContext(), "Nincs péntekre felvett programod...", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		ivSzombat  = findViewById(R.id.SZ); 
		ivSzombat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(Has3){
					if(Day!=3){
						LastDay=Day;
						Day=3;
						startChange();
						changeDay();
					}
				}else{
					Toast toast = Toast.makeText(getApplicationContext(), "Nincs szombatra felvett programod...", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		// Must run before the Has1 check below, because createTable is what sets the Has flags.
		fillContent();
		if(!Has1){
			Day=2;
			if(!Has2)Day=3;
			changeEvents(R.id.FavoritesPrograms);
		}
		changeDay();
	}
	/**
	 * Only the selected day's button gets its highlighted image; the other two get the plain one.
	 * Values outside 1 to 3 leave the images untouched.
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
	/**
	 * Second half of a day switch: fades the content in over 200 ms while sliding it from Honnan
	 * (a multiple of its own width) back to its place over 500 ms. For example, going from day 1
	 * to day 2 sets Honnan to 1.2, so the new rows enter from the right. Going from day 3 to day 2
	 * gives -1.2, so they enter from the left.
	 */
	public void startShowAnims(){ 
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);       
		animation.setDuration(200);
		set.addAnimation(animation);
		float Honnan=0;
		if(Day==1)Honnan=-1.2f;
		if(Day==2 && LastDay==1)Honnan=1.2f;
		if(Day==2 && LastDay==3)Honnan=-1.2f;
		if(Day==3)Honnan=1.2f;


		 animation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, Honnan,    
			Animation.RELATIVE_TO_SELF, 0,         
		    Animation.RELATIVE_TO_SELF, 0, 
	       Animation.RELATIVE_TO_SELF, 0
		);
		animation.setDuration(500);
		set.addAnimation(animation);
		ContainerContent.startAnimation(set);
	}
	/**
	 * First half of a day switch: fades the content out and slides it sideways over 500 ms. Only
	 * when that ends are the rows swapped and the show animation started, so the old rows never
	 * visibly change in place. Day must already hold the new value and LastDay the old one. Going
	 * from day 1 to day 2 gives Hova -1.2, so the old rows leave to the left, which matches the
	 * entry from the right in startShowAnims.
	 */
	public void startChange(){
		AnimationSet set;
		Animation animation;
		ContainerContent = findViewById(R.id.ContainerContent);
		set = new AnimationSet(true);
		animation = new AlphaAnimation(1.0f, 0.0f);        
		animation.setDuration(500);
		set.addAnimation(animation);
		float Hova=0;
		if(Day==1)Hova=1.5f;
		if(Day==2 && LastDay==1)Hova=-1.2f;
		if(Day==2 && LastDay==3)Hova=1.2f;
		if(Day==3)Hova=-1.5f;


		 animation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0,  
			Animation.RELATIVE_TO_SELF, Hova,   
		    Animation.RELATIVE_TO_SELF, 0, 
	       Animation.RELATIVE_TO_SELF, 0
		);
		 set.setAnimationListener(new AnimationListener(){
				@Override
				public void onAnimationEnd(Animation animation) {
					changeEvents(R.id.FavoritesPrograms);
					startShowAnims();
				}
				@Override
				public void onAnimationRepeat(Animation animation) { }
				@Override
				public void onAnimationStart(Animation animation) { } 
			     
		 });
		animation.setDuration(500);
		set.addAnimation(animation);
		ContainerContent.startAnimation(set);
	}
	/**
	 * Shows both rows of each event on the current Day and hides both rows of every other event.
	 */
	public void changeEvents(int ViewId){
		TableLayout setTableView = findViewById(ViewId);
		// Rows come in pairs; each row's id is its event's index in FavoritEventList
		for(int i=0;i<setTableView.getChildCount()/2;i++){
			if(FavoritEventList.get(setTableView.getChildAt(i*2).getId()).Day==Day){
				setTableView.getChildAt(i*2).setVisibility(TableRow.VISIBLE);
				setTableView.getChildAt(i*2+1).setVisibility(TableRow.VISIBLE);
				// Rows un-starred earlier carry the tag "off". Their fade-out is replayed with
				// fill-after so they stay dimmed when they reappear, because hiding cleared their
				// animation.
				if(setTableView.getChildAt(i*2).getTag().toString().equalsIgnoreCase("off")){
					Animation FadeOutAnimation; 
			    	FadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
			    	FadeOutAnimation.setFillEnabled(true);
			    	FadeOutAnimation.setFillAfter(true);
			    	setTableView.getChildAt(i*2).startAnimation(FadeOutAnimation);
			    	setTableView.getChildAt(i*2+1).startAnimation(FadeOutAnimation);
				}
			}
			else{
				// Clears any held fade before hiding so that it does not linger on the row.
				setTableView.getChildAt(i*2).clearAnimation();
				setTableView.getChildAt(i*2+1).clearAnimation();
				setTableView.getChildAt(i*2).setVisibility(TableRow.GONE);
				setTableView.getChildAt(i*2+1).setVisibility(TableRow.GONE);
			}
		}
	}
	public void fillContent(){
		createTable(R.id.FavoritesPrograms, Day);
	}
	/**
	 * For each favorite, appends two rows: the first holds the venue image and start time on a
	 * yellow background, the second the performer text and star. Both rows get the event's list
	 * index as id, and changeEvents uses that id to look up the event's day. Rows for days other
	 * than the Day parameter start hidden.
	 */
	public void createTable(int idRes, int Day){
		TableLayout table;
		table = findViewById(idRes);
		for(int i=0; i<FavoritEventList.size(); i++){
			final TableRow tableInsideRow1, tableInsideRow2;
			tableInsideRow1 = new TableRow(this);
			tableInsideRow2 = new TableRow(this);
			tableInsideRow1.setLayoutParams(new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			tableInsideRow1.setBackgroundColor(Color.parseColor("#ffca00"));
			
			ImageView imageWhere = createWhere(FavoritEventList.get(i).Where);
			imageWhere.setScaleType(ScaleType.FIT_START);
			imageWhere.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1));
			tableInsideRow1.addView(imageWhere);
			
			// The offset of 200 keeps the time view's id apart from the performer view, which uses
			// the bare index i.
			TextView tvWhen = createWhen(FavoritEventList.get(i).Start, i+200);
			tableInsideRow1.addView(tvWhen);
			
			TextView tvWho = createWho(FavoritEventList.get(i).Who, i);
			tableInsideRow2.addView(tvWho);
			
			ImageView ivFavorite = createFavorit(i, tableInsideRow1, tableInsideRow2);
			tableInsideRow2.addView(ivFavorite);
			
			tableInsideRow1.setId(i);
			tableInsideRow2.setId(i);
			tableInsideRow1.setTag("on");
			tableInsideRow2.setTag("on");
			if(FavoritEventList.get(i).Day!=Day){
				tableInsideRow1.setVisibility(TableRow.GONE);
				tableInsideRow2.setVisibility(TableRow.GONE);
			}
			if(FavoritEventList.get(i).Day==1)Has1=true;
			if(FavoritEventList.get(i).Day==2)Has2=true;
			if(FavoritEventList.get(i).Day==3)Has3=true;

			table.addView(tableInsideRow1);
			table.addView(tableInsideRow2);
		} 
	} 

    /**
     * Builds the star toggle for event i. Its tag mirrors whether the event is stored. A tap
     * inserts or removes the Id in DataHelper and fades both rows in or out. The rows stay in the
     * table, so a second tap can restore the star. The rows' "on"/"off" tags are what changeEvents
     * later reads.
     */
    public ImageView createFavorit(final int i, final TableRow tableRow1, final TableRow tableRow2){
        final ImageView ivFavorite = new ImageView(this);
        ivFavorite.setImageResource(R.drawable.favorite);

        if(dh.selectOne(FavoritEventList.get(i).Id)){
            ivFavorite.setImageResource(R.drawable.favorite_on);
            ivFavorite.setTag("on");
        }else{
            ivFavorite.setTag("off");
        }

        ivFavorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Animation FadeAnimation;
                // Any tag other than "on" counts as unstarred, so the tap stars the event.
                if(!ivFavorite.getTag().toString().equalsIgnoreCase("on")){
                    dh.insert(FavoritEventList.get(i).Id);
                    FadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                    FadeAnimation.setFillEnabled(true);
                    FadeAnimation.setFillAfter(true);
                    tableRow1.startAnimation(FadeAnimation);
                    tableRow1.setTag("on");
                    tableRow2.startAnimation(FadeAnimation);
                    tableRow2.setTag("on");
                    ivFavorite.setTag("on");
                    ivFavorite.setImageResource(R.drawable.favorite_on);
                }else{
                    dh.removeStar(FavoritEventList.get(i).Id);
                    FadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
                    FadeAnimation.setFillEnabled(true);
                    FadeAnimation.setFillAfter(true);
                    tableRow1.startAnimation(FadeAnimation);
                    tableRow1.setTag("off");
                    tableRow2.startAnimation(FadeAnimation);
                    tableRow2.setTag("off");
                    ivFavorite.setImageResource(R.drawable.favorite);
                    ivFavorite.setTag("off");
                }
            }
        });

        ivFavorite.setPadding(0, 1, 10, 0);
        ivFavorite.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return ivFavorite;
    }

    /**
     * Start-time cell shown in upper case with the blackout font, in yellow on blue. The negative
     * vertical padding tightens the cell.
     */
    public TextView createWhen(String Text, int Id){
        TextView tvWhen = new TextView(this);
        tvWhen.setId(Id);
        tvWhen.setTypeface(fontBlackout);
        tvWhen.setTextSize(21);
        tvWhen.setText(Text.toUpperCase());
        tvWhen.setPadding(0, -1, 0, -1);
        tvWhen.setBackgroundColor(Color.parseColor("#009fed"));
        tvWhen.setTextColor(Color.parseColor("#ffca00"));
        tvWhen.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tvWhen;
    }

    /**
     * Maps venue codes 1 to 4 to their images. Any other value yields an ImageView with no image.
     */
    public ImageView createWhere(int Place){
        ImageView imageWhere = new ImageView(this);

        switch(Place){
            case 1:
                imageWhere.setImageResource(R.drawable.moszkva_fav);
                break;
            case 2:
                imageWhere.setImageResource(R.drawable.to_fav);
                break;
            case 3:
                imageWhere.setImageResource(R.drawable.koztarsosag_fav);
                break;
            case 4:
                imageWhere.setImageResource(R.drawable.nadas_fav);
                break;
        }

        return imageWhere;
    }

    /**
     * Performer cell for event Id. Text longer than 8 characters drops from size 33 to 16 with
     * tighter line spacing. For example, a 9-character name gets size 16.
     */
    public TextView createWho(String Text, int Id){
        TextView tvWho = new TextView(this);
        tvWho.setId(Id);

        if(Text.length()>8){
            tvWho.setTextSize(16);
            tvWho.setPadding(0, -1, 5, 10);
            tvWho.setLineSpacing(-3f, 1f);
        }else{
            tvWho.setTextSize(33);
            tvWho.setPadding(0, -6, 5, 10);
        }

        tvWho.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The view's id is the event's index, so the tap opens the matching event. A
                // Description equal to the text "null", in any case, counts as no description, and
                // only a toast is shown.
                if(!FavoritEventList.get(v.getId()).Description.equalsIgnoreCase("null")){
                    Intent intentDescription = new Intent();
                    intentDescription.setClassName("brimeno.android.tekerjatora.com", "brimeno.android.tekerjatora.com.Description");
                    intentDescription.putExtra("event", FavoritEventList.get(v.getId()));
                    startActivity(intentDescription);
                }else{
                    Toast toast = Toast.makeText(getApplicationContext(), "Nincs bővebb infó a programhoz :(", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // A Who of the text "null" leaves the cell empty. Otherwise each "#" becomes an HTML line
        // break before upper-casing, so "A#B" shows "A" and "B" on two lines.
        if(!FavoritEventList.get(Id).Who.equalsIgnoreCase("null")){
            tvWho.setTypeface(font);
            String newText = Text.replace("#","<BR/>");
            tvWho.setText(Html.fromHtml(newText.toUpperCase()));
        }

        tvWho.setTextColor(Color.WHITE);
        tvWho.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

        return tvWho;
    }
}
