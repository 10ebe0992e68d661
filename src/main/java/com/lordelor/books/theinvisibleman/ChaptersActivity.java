/*
 * Lists the chapter titles and opens PageActivity for the tapped one, passing its row position as
 * "currentChapter".
 */
package com.lordelor.books.theinvisibleman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ChaptersActivity extends AppCompatActivity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.chapterslayout);
        
        final ListView lv = findViewById(R.id.listview);
        // The adapter wraps AppData.chaptersTitles itself. Titles were added in the same order as
        // chaptersList, so a row position is a valid chaptersList index. Only text1 of the
        // two-line row is filled.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, android.R.id.text1, AppData.chaptersTitles);
        lv.setAdapter(adapter);
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, final View view,
              int position, long id) {
        	
        		Bundle bundle = new Bundle();
        		bundle.putInt("currentChapter", position);
        		Intent i = new Intent(ChaptersActivity.this, PageActivity.class);
        		i.putExtras(bundle);
        		startActivity(i);
        	
          }

        });
        
	}
    
}
