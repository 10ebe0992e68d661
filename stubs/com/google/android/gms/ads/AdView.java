// Stand-in for the Google Mobile Ads banner: a plain, empty View that layouts inflate. Ads are a
// service that is not rebuilt here, so loadAd only keeps the request it is handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		// Stores it only; the real AdView fetches an ad.
		request = adRequest;
	}

}
