/*
 * Shows a full-screen splash image while a background thread reads the event program from a
 * bundled XML resource into Event objects. The thread then waits out the splash time and, in a
 * finally block, opens MainMenu with the list in the "EventList" extra and closes the splash. If
 * the XML cannot be read, an empty list is passed on.
 */
package brimeno.android.tekerjatora.com;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import brimeno.android.tekerjatora.com.Model.Event;

public class SplashScreen extends Activity {
  /**
   * The wait ends early only when this is false; while it stays true the loop runs the full
   * _splashTime.
   */
  protected boolean _active = true;
  /**
   * Splash length in milliseconds, counted in 100 ms steps.
   */
  protected int _splashTime = 2000; 
  public DataHelper dh;
	public int used;
	public int LastReason;
  
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dh = new DataHelper(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    requestWindowFeature(Window.FEATURE_PROGRESS);
    setContentView(R.layout.splash);    
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    ImageView iv = findViewById(R.id.SplashImage);
    iv.setImageResource(R.drawable.splash);

    // thread for displaying the SplashScreen
    Thread splashThread = new Thread() {
      @Override
      public void run() {
      ArrayList<Event> EventList = new ArrayList<Event>();
      Intent myIntent = new Intent();
      try {
          int waited = 0;
	      	try {
					// On an XML or IO error, the empty list made above is kept and still passed
					// on.
					EventList = getEventsFromAnXML();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				myIntent.putExtra("EventList", EventList);			    
	          // With the 2000 ms default this sleeps 20 times, and the parsing time comes on top
	          // of that.
	          while(_active && (waited < _splashTime)) {
		          sleep(100);
		          if(_active) {
		              waited += 100;
		          }
			    }
          } catch(InterruptedException e) {
	          // do nothing
	      } finally {
	    	  // Runs after an interrupt too, so the next activity still starts and the splash
	    	  // closes.
	    	  myIntent.setClassName("brimeno.android.tekerjatora.com", "brimeno.android.tekerjatora.com.MainMenu");
	    	  startActivity(myIntent);
	      	  finish();
	      }
         
      }
    
		private ArrayList<Event> getEventsFromAnXML() throws XmlPullParserException, IOException
		{
			ArrayList<Event> EventList = new ArrayList<Event>();
			Resources res =getResources(); 
			XmlResourceParser xpp = res.getXml(R.xml.program);			
		
			int numEvents = 0;
			String Container[] = new String[10];
			// Moves past the document start before the first event type is read.
			xpp.next();
			int eventType = xpp.getEventType();
			int j = 0;
			try {
			while (eventType != XmlPullParser.END_DOCUMENT) {
			 if(eventType == XmlPullParser.START_DOCUMENT) {
			 //lets just ignore the document start
			 }
			 else if(eventType == XmlPullParser.START_TAG) {
				if(xpp.getName().equalsIgnoreCase("Event")){
					 // j restarts at each Event, so its first child lands in slot 1. More than
					 // nine children would run past the array. Slots start as "null", as for "n.a.",
					 // so a child with no text gets no value of the event before.
					 j = 0;
					 Arrays.fill(Container, "null");
				} else if(!xpp.getName().equalsIgnoreCase("Prgrams")) {
					 j++;
				}
			 }
			 else if(eventType == XmlPullParser.END_TAG) {
				if(xpp.getName().equalsIgnoreCase("Event")){
					// Slots 1 to 9 feed the constructor; slots 1, 2, 3 and 9 must hold integer
					// text, so "null" there makes parseInt throw.
					Event NewEvent = new Event(Integer.parseInt(Container[1]),Integer.parseInt(Container[2]),Integer.parseInt(Container[3]),Container[4], Container[5],Container[6],Container[7],Container[8],Integer.parseInt(Container[9]));
					EventList.add(NewEvent);
					numEvents++;
				}
			 }
			 else if(eventType == XmlPullParser.TEXT) {
				// Text "n.a." is stored as the string "null", which the program screen treats as
				// no value.
				if(!xpp.getText().equalsIgnoreCase("n.a."))
					Container[j] = xpp.getText(); 
				else
					Container[j] = "null";	
			 }
			 eventType = xpp.next();
			}
			} finally {
				// The parser is closed even when parsing throws.
				xpp.close();
			}
			return EventList;
		}
    
  };
  splashThread.start();

  }

  @Override
  protected void onDestroy() {
  
      super.onDestroy();

  }

  
}
