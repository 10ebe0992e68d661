/*
 * Reads one chapter page by page, chosen by the "currentChapter" index in the launching intent.
 * The position is kept in the shared Chapter's currentIndex rather than in this activity, so
 * leaving and reopening a chapter resumes on the same page. Previous and next each have a 1 in 23
 * chance of opening AdActivity instead of turning the page. The read-aloud button speaks textShown
 * through an engine that exists only between onResume and onPause.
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

public class PageActivity extends AppCompatActivity {
	
	int currentChapter;
	Chapter chapter;
    TextToSpeech tts;
    String textShown;
    Random randomGenerator = new Random();
    
  //TextView
    private TextView mText;
    
//Ad Part;
    private static AdRequest adRequest = new AdRequest.Builder().build();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pagelayout);
        
        final ScrollView pageScroll = findViewById(R.id.pageScroll);
        pageScroll.scrollTo(0, 0);
        
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras, as ChaptersActivity supplies, and the index must fall
        // inside chaptersList.
        currentChapter = extras.getInt("currentChapter");
        
        //Ad Part
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        
      //TextView
        mText = findViewById(R.id.textContainer);
        mText.setGravity(Gravity.TOP);
        mText.setTextSize(22);
        mText.setTextColor(Color.LTGRAY);
        // AppData must already be loaded; an empty list throws here.
        chapter = AppData.chaptersList.get(currentChapter);
        setTitle(chapter.mTitle);
        // currentIndex starts at 0 for a new Chapter, so the first visit opens the first page. The
        // chapter needs at least one page.
        textShown = chapter.pagesList.get(chapter.currentIndex).mPage;
        mText.setText(textShown);
        
        //Button Previous Page
        Button previous = findViewById(R.id.bPrevious);
        previous.setOnClickListener(new View.OnClickListener() {
     
          public void onClick(View v) {
        	  
        	  if (randomGenerator.nextInt(23) == 0) {
        		  Intent i = new Intent(PageActivity.this, AdActivity.class);
        		  startActivity(i);
        	  } else {
	        	  // Clamped at 0: on the first page, the same page is shown again and scrolled to
	        	  // the top.
	        	  if (chapter.currentIndex > 0) chapter.currentIndex--;
	              textShown = chapter.pagesList.get(chapter.currentIndex).mPage;
	        	  mText.setText(textShown);
	        	  pageScroll.scrollTo(0, 0);
        	  }
        	  
          }
        });
        
        //Button Next Page
        Button next = findViewById(R.id.bNext);
        next.setOnClickListener(new View.OnClickListener() {
     
          public void onClick(View v) {
        	  
        	  if (randomGenerator.nextInt(23) == 0) {
        		  Intent i = new Intent(PageActivity.this, AdActivity.class);
        		  startActivity(i);
        	  } else {
	        	  // Clamped at the last page: with 5 pages and index 4, 4+1<5 fails, so the index
	        	  // stays 4 and the fifth page is redrawn.
	        	  if (chapter.currentIndex+1 < chapter.pagesList.size()) chapter.currentIndex++;
	              textShown = chapter.pagesList.get(chapter.currentIndex).mPage;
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
        	  // Replaces anything still queued with the page now on screen.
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
