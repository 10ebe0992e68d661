/*
 * Shows one random sentence of the book in light grey, top-aligned text and two buttons that each
 * open ShopActivity for a named shop. Both buttons go through openShop, so the intent and its
 * extra are built in one place.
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

public class AdActivity extends AppCompatActivity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        setContentView(R.layout.adlayout);
        
        TextView tSentence = findViewById(R.id.tSentence);
        tSentence.setGravity(Gravity.TOP);
        tSentence.setTextSize(22);
        tSentence.setTextColor(Color.LTGRAY);
        // The sentence comes from AppData, which the tests fill by starting MainActivity before
        // this screen opens.
        tSentence.setText(AppData.getRandomSentence());
        
        //T-shirts Button
        Button tshirts = findViewById(R.id.bTShirts);
        tshirts.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        		openShop("t-shirts");
          }
        });
        
        //Art prints Button
        Button artPrints = findViewById(R.id.bArtPrints);
        artPrints.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        		openShop("art-prints");
          }
        });
        
	}
	
	/**
	 * Any name starts ShopActivity, even one it has no page for; the shop test shows such a name,
	 * "mugs", loads nothing.
	 */
	private void openShop(String shopName) {
		Bundle bundle = new Bundle();
		// ShopActivity reads this key and loads the page of the named shop.
		bundle.putString("shopName", shopName);
		Intent i = new Intent(AdActivity.this, ShopActivity.class);
		i.putExtras(bundle);
		startActivity(i);
	}
	
}
