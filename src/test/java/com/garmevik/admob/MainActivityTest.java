/*
 * Robolectric tests that build MainActivity and check the static banner it exposes: the ad unit id
 * read from manifest meta-data, that a request was loaded, and the gravity that places it.
 * Position comes either from the adposition_x and adposition_y meta-data at start-up or from later
 * SetPosition calls. The gravity() helper drains the main looper first, so work posted to the main
 * thread has run before anything is read.
 */
package com.garmevik.admob;

import static android.view.Gravity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static int gravity() {
		idleMainLooper();
		// The cast fails unless the banner's parent was added with FrameLayout.LayoutParams.
		return ((FrameLayout.LayoutParams) ((View) MainActivity.adView.getParent()).getLayoutParams()).gravity;
	}

	@Test
	public void startsWithManifestMetaData() {
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("YOUR_ADMOB_PUB_ID", MainActivity.adView.adUnitId);
		assertNotNull(MainActivity.adView.request);
		assertEquals(CENTER_HORIZONTAL | BOTTOM, gravity());
	}

	@Test
	public void startsWithDefaultsWithoutMetaData() {
		// This edits Robolectric's package info, so only activities built afterwards see the
		// changed meta-data.
		var app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.garmevik.admob").applicationInfo;
		app.metaData.remove("adposition_x");
		app.metaData.remove("adposition_y");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(CENTER_HORIZONTAL | TOP, gravity());
		// A null bundle covers the case of no meta-data at all, and the test expects an empty ad
		// unit id.
		app.metaData = null;
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("", MainActivity.adView.adUnitId);
		assertEquals(CENTER_HORIZONTAL | TOP, gravity());
	}

	@Test
	public void unityCallsMoveShowAndHide() {
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.SetPosition("left", "bottom");
		assertEquals(LEFT | BOTTOM, gravity());
		MainActivity.SetPosition("right", "top");
		assertEquals(RIGHT | TOP, gravity());
		// The test expects an unrecognised horizontal name to fall back to center, and "down" to
		// give bottom.
		MainActivity.SetPosition("up", "down");
		assertEquals(CENTER_HORIZONTAL | BOTTOM, gravity());
		MainActivity.HideAds();
		// Hiding is only expected to show after queued main-thread work runs.
		idleMainLooper();
		assertEquals(View.GONE, MainActivity.adView.getVisibility());
		MainActivity.ShowAds();
		idleMainLooper();
		assertEquals(View.VISIBLE, MainActivity.adView.getVisibility());
	}

	@Test
	public void destroyDestroysBanner() {
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		assertTrue(MainActivity.adView.destroyed);
	}
}
