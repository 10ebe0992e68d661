/*
 * Shows a merchandise web page chosen by the "shopName" extra, with JavaScript turned on.
 */
package com.lordelor.books.theinvisibleman;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ShopActivity extends AppCompatActivity {
    
	WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoplayout);
        
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras and a non-null shopName. A name other than the two checked
        // below leaves the WebView blank.
        String shop = extras.getString("shopName");
        
        webview = findViewById(R.id.webview);

        final WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        
        if (shop.equals("t-shirts")) webview.loadUrl("http://merch.example/t-collection");
        if (shop.equals("art-prints")) webview.loadUrl("http://merch.example/art-prints-collection");

	}
	
}
