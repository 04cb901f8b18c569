// Stand-in for the AdMob SDK's banner view: it keeps what it is given and serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public final String adUnitId;
	public AdRequest request;
	public boolean destroyed;

	/**
	 * The size is ignored, unlike in the SDK's sized banner.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void destroy() {
		destroyed = true;
	}
}
