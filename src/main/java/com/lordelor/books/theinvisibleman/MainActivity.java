/*
 * Front screen that shows the title, the author and a blurb. It loads the book data once per
 * process and routes three buttons to the chapter list, random excerpts and credits screens.
 * Loading happens here because the other screens read AppData's lists without loading them.
 */
package com.lordelor.books.theinvisibleman;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlayout);
        
        TextView title = findViewById(R.id.frontTitle);
        title.setTextSize(28);
        title.setTextColor(Color.LTGRAY);
        title.setText("The Invisible Man");
        
        TextView author = findViewById(R.id.frontAuthor);
        author.setTextSize(24);
        author.setTextColor(Color.LTGRAY);
        author.setText("by H. G. Wells");
        
        TextView tFront = findViewById(R.id.frontText);
        tFront.setGravity(Gravity.TOP);
        tFront.setTextSize(20);
        tFront.setTextColor(Color.LTGRAY);
    	tFront.setText("The Invisible Man doesn't get along with anyone in society: "
    			+ "he didn't get along with anyone before he was invisible and now things have only gotten worse. "
    			+ "He thinks the laws shouldn't apply to him and eventually he gets killed by a mob. Epic fail, Invisible Man.");
                
        try {
        	// The flag is set only after loadChapters returns, so a failed load leaves it false
        	// and the next creation of this activity tries again. Since the lists only grow,
        	// chapters added before the failure stay in them.
        	if (!AppData.mLoaded) {
        		AppData.loadChapters(this);
	        	AppData.mLoaded = true;
        	}
        } catch (Exception e){
	        e.getMessage();
     	}
        
        //Chapters Button
        Button chapters = findViewById(R.id.bChapters);
        // Each button starts its screen with a plain Intent and passes no extras.
        chapters.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        		Intent i = new Intent(MainActivity.this, ChaptersActivity.class);
        		startActivity(i);
              }
        });
        
        //Excerpts Button
        Button excerpts = findViewById(R.id.bExcerpts);
        excerpts.setOnClickListener(new View.OnClickListener() {
     
          public void onClick(View v) {
        		Intent i = new Intent(MainActivity.this, ExcerptsActivity.class);
        		startActivity(i);
          }
        });
        
        //Credits Button
        Button credits = findViewById(R.id.bCredits);
        credits.setOnClickListener(new View.OnClickListener() {
     
          public void onClick(View v) {
        		Intent i = new Intent(MainActivity.this, CreditsActivity.class);
        		startActivity(i);
          }
        });
        
	}
	
}
