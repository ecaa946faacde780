/*
 * Robolectric tests for the home screen. They check that the launcher opens it with its banner and
 * animated tiles, and that each control starts the expected screen or store page. They also check
 * that the StartApp calls come in order after a delay, and that Back moves on to
 * RecommendedAppsActivity, whose link and Back also work. Each test reads the intents that were
 * started from the activity's Robolectric shadow.
 */
package com.torrania.balloonphotframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.animation.ScaleAnimation;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 7: home, its links, and the screen that Back leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomePageSuitsTest {

	private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

	/**
	 * Built through setup(), so create, start and resume have all run. JUnit makes a new test
	 * instance for every test, so each test gets a fresh activity.
	 */
	private final HomePageSuits home = Robolectric.buildActivity(HomePageSuits.class).setup().get();

	/**
	 * Clicks the view and returns the intent it started, or null if it started none. The shadow
	 * hands out each started intent once, oldest first.
	 */
	private Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void startOpensHomeWithBannerTilesAndTimedStartAppAd() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomePageSuits.class.getName(), launch.getComponent().getClassName());

		assertTrue(home.findViewById(R.id.am_1_suits) instanceof AdView);
		assertTrue(home.findViewById(R.id.layot_s3).getAnimation() instanceof ScaleAnimation);
		// Both tiles must hold one shared animation object, not two equal ones.
		assertSame(home.findViewById(R.id.layot_s2).getAnimation(), home.findViewById(R.id.layot_s3).getAnimation());

		// Right after setup only onResume has been logged. showAd and then loadAd appear only once
		// the main looper has been advanced 3 s.
		assertEquals(List.of("onResume"), startAppCalls());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(List.of("onResume", "showAd", "loadAd"), startAppCalls());
	}

	private static List<String> startAppCalls() {
		List<String> calls = new ArrayList<>();
		// Collects, in log order, the messages that StartAppAd logs under its tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void chooseFrameOpensSecond() {
		assertEquals(Second.class.getName(), click(home, R.id.next_pg_id).getComponent().getClassName());
	}

	@Test
	public void rateOpensOwnStorePage() {
		assertView("https://play.google.com/store/apps/details?id=com.torrania.balloonphotframes",
				click(home, R.id.rate_app_id));
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		assertView(DEVELOPER_PAGE, click(home, R.id.btn_recom_id));
	}

	@Test
	public void otherAppsOpenTheirMarketPages() {
		assertView("market://details?id=com.innovation.hktruecaller", click(home, R.id.layot_s1));
		assertView("market://details?id=com.ia2.bpscanner", click(home, R.id.layot_s2));
		assertView("market://details?id=com.example.fakecall.id.prank", click(home, R.id.layot_s3));
	}

	@Test
	public void backLeadsToRecommendedAppsWhoseControlAndBackWork() {
		// Back both starts the next screen and finishes home, so the new screen is built from the
		// very intent that home sent.
		home.onBackPressed();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(RecommendedAppsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());

		RecommendedAppsActivity recommended = Robolectric.buildActivity(RecommendedAppsActivity.class, next)
				.setup().get();
		assertView(DEVELOPER_PAGE, click(recommended, R.id.more_apps_id));
		recommended.onBackPressed();
		assertTrue(recommended.isFinishing());
	}
}
