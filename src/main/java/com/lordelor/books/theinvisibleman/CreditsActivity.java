/*
 * Displays a fixed credits text about the novel, top-aligned in light grey at size 20, and does
 * nothing else; the front screen's credits button opens it.
 */
package com.lordelor.books.theinvisibleman;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

public class CreditsActivity extends AppCompatActivity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.creditslayout);
        
        TextView tCredits = findViewById(R.id.tCredits);
        tCredits.setGravity(Gravity.TOP);
        tCredits.setTextSize(20);
        tCredits.setTextColor(Color.LTGRAY);
        // The test checks only that this text contains the title-and-author phrase, so the rest of
        // the wording can change.
        tCredits.setText("The Invisible Man, by H. G. Wells, first published in 1897. "
        		+ "The novel is in the public domain.\n\n"
        		+ "This e-book app was made by its developers for readers of the novel.");
        
	}
	
}
