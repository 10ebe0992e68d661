/*
 * Shows random eligible pages from AppData, with a button for another page and one that reads the
 * shown page aloud. Each "more" tap has a 1 in 23 chance of opening AdActivity instead of changing
 * the page. The speech engine exists only between onResume and onPause. textShown is kept in step
 * with the view, so reading aloud speaks what is on screen.
 */
package com.lordelor.books.theinvisibleman;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Random;

public class ExcerptsActivity extends AppCompatActivity {

	/**
	 * Per-instance generator for the ad draw; AppData uses its own.
	 */
	Random randomGenerator = new Random();
    TextToSpeech tts;
    String textShown;
    
    //TextView
    private TextView mText;
    
    //AdMob
    private static AdRequest adRequest = new AdRequest.Builder().build();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.excerptslayout);
        
        final ScrollView pageScroll = findViewById(R.id.pageScroll);
        pageScroll.scrollTo(0, 0);

        //Ad Part
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        //TextView
        mText = findViewById(R.id.tExcerpt);
        mText.setGravity(Gravity.TOP);
        mText.setTextSize(22);
        mText.setTextColor(Color.LTGRAY);
        textShown = AppData.getRandomPage().mPage;
        mText.setText(textShown);
        
        //Button More
        Button more = findViewById(R.id.bMore);
        more.setOnClickListener(new View.OnClickListener() {
     
          public void onClick(View v) {
        	  // nextInt(23) returns 0 to 22, so 0 comes up about once in 23 taps, and the page
        	  // stays unchanged on that tap.
        	  if (randomGenerator.nextInt(23) == 0) {
        		  Intent i = new Intent(ExcerptsActivity.this, AdActivity.class);
        		  startActivity(i);
        	  } else {
	        	  textShown = AppData.getRandomPage().mPage;
	        	  mText.setText(textShown);
	        	  pageScroll.scrollTo(0, 0);
        	  }
          }
        });
        
        //Button Read Aloud
        Button play = findViewById(R.id.bPlay);
        play.setOnClickListener(new View.OnClickListener() {
     
          @TargetApi(Build.VERSION_CODES.LOLLIPOP)
		public void onClick(View v) {
        	  // QUEUE_FLUSH drops anything still being spoken, so a repeated tap restarts the
        	  // current page.
        	  tts.speak(textShown, TextToSpeech.QUEUE_FLUSH, null);
          }
        });
        
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		// Made on each resume, as onPause releases the engine.
        tts = new TextToSpeech(getApplicationContext(),
        		new TextToSpeech.OnInitListener() {
        			@Override
        			public void onInit(int status) {
        				if (status != TextToSpeech.ERROR) {
        					// The language is set only when engine initialisation did not report
        					// an error.
        					tts.setLanguage(Locale.US);
        				}				
        			}
        		});
	}
	
	@Override
    protected void onPause() {
		if(tts !=null){
            tts.stop();
            tts.shutdown();
        }
		super.onPause();
	}
	
}
