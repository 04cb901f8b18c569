/*
 * Places a banner ad over a Unity player activity. onCreate reads the ad id and position from
 * manifest metadata, builds one AdView inside a full-screen FrameLayout, requests an ad and
 * applies the position. adView and layout are static, so setPosition, showAds and hideAds act on
 * whatever the latest onCreate built and must not run before it. The capitalized methods are entry
 * points that move onto the UI thread before calling their lowercase twins.
 */
package com.garmevik.admob;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	public static AdView adView;
	private static FrameLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String admob_pub_id = "";
		String xposition = "middle";
		String yposition = "top";
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;

			// Any failure here, including a null metaData bundle, is swallowed and leaves the
			// defaults declared above.
			admob_pub_id = bundle.getString("admob_pub_id");
			xposition = bundle.getString("adposition_x", xposition);
			yposition = bundle.getString("adposition_y", yposition);

		} catch (Exception e) {
		}

		adView = new AdView(this, AdSize.BANNER, admob_pub_id);
		layout = new FrameLayout(this);

		addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		layout.addView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		adView.loadAd(new AdRequest());

		setPosition(xposition, yposition);
	}

	public static void setPosition(String xpos, String ypos) {
		int xgrav = Gravity.CENTER_HORIZONTAL;
		int ygrav = Gravity.CENTER_VERTICAL;
		// Unmatched x values keep horizontal centering, and any y other than "top" means bottom;
		// for example ("left", "middle") yields LEFT | BOTTOM.
		if (xpos.equals("left"))
			xgrav = Gravity.LEFT;
		if (xpos.equals("middle"))
			xgrav = Gravity.CENTER_HORIZONTAL;
		if (xpos.equals("right"))
			xgrav = Gravity.RIGHT;

		if (ypos.equals("top"))
			ygrav = Gravity.TOP;
		else
			ygrav = Gravity.BOTTOM;

		// The gravity goes on the container's params, replacing its fill-parent ones, while the
		// banner keeps its own BOTTOM gravity inside it.
		layout.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, xgrav | ygrav));
	}

	public static void showAds() {
		adView.setVisibility(View.VISIBLE);
	}

	public static void hideAds() {
		adView.setVisibility(View.GONE);
	}

	/*
	 * Unity interfaces
	 */
	public static void SetPosition(final String x, final String y) {
		// This cast assumes the current Unity activity is this class, and the view changes must
		// run on the UI thread.
		MainActivity act = (MainActivity) UnityPlayer.currentActivity;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setPosition(x, y);
			}
		});
	}

	public static void ShowAds() {
		MainActivity act = (MainActivity) UnityPlayer.currentActivity;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showAds();
			}
		});
	}

	public static void HideAds() {
		MainActivity act = (MainActivity) UnityPlayer.currentActivity;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideAds();
			}
		});
	}

	@Override
	public void onDestroy() {
		// Releases the ad view before the activity itself is torn down.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}
}
