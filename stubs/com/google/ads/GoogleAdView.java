package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the AdSense ad view: a plain empty View that shows no ads. */
public class GoogleAdView extends View {
	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec spec) {}
}
