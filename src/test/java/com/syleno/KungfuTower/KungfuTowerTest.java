/*
 * Drives KungfuTower under Robolectric with the SDK stubs and checks each static helper by what it
 * leaves behind: ad views in the content frame, lines the stubs log, Intents the activity starts
 * and the shadow Vibrator. setUp builds a fresh activity for every test. KungfuTower's static
 * fields and the stubs' static state outlive a test, so the offer-wall test resets the offer list
 * before filling it.
 */
package com.syleno.KungfuTower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.syleno.Social.GooglePlayServices.GooglePlayServicesManager;
import com.syleno.demo.customize.activity.AdcropsCustomizeDemoViewListActivity;

import java.util.ArrayList;
import java.util.List;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import net.adcrops.sdk.AdcController;
import net.adcrops.sdk.data.AdcAdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class KungfuTowerTest {

	private ActivityController<KungfuTower> controller;
	private KungfuTower activity;

	@Before
	public void setUp() {
		// The ad views are static, as in one game process; each test starts a new one.
		KungfuTower.adfurikunView = null;
		KungfuTower.adfurikunTopBannerView = null;
		KungfuTower.adfurikunTitleIconView = null;
		KungfuTower.adfurikunResultIconView = null;
		// setup() runs create, start, postCreate, resume and visible, so the helpers find a
		// resumed activity and, as the leaderboard test shows, a connected Games client.
		controller = Robolectric.buildActivity(KungfuTower.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private List<AdfurikunLayout> adViews() {
		// Only direct children of the content frame count, so the counts assume the helpers add ad
		// views straight to it.
		ViewGroup content = activity.findViewById(android.R.id.content);
		List<AdfurikunLayout> views = new ArrayList<AdfurikunLayout>();
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdfurikunLayout) {
				views.add((AdfurikunLayout) content.getChildAt(i));
			}
		}
		return views;
	}

	private Intent nextStarted() {
		// Each call removes and returns the oldest started Intent not yet read, or null, so
		// successive calls walk through the starts in order.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsRunsItsLifecycleAndKeepsANewIntent() {
		assertTrue(AdcController.isInstance());
		Intent intent = new Intent("again");
		controller.newIntent(intent);
		assertSame(intent, activity.getIntent());
		// After pause, stop and destroy, the ON_EXIT popup must have been shown.
		controller.pause().stop().destroy();
		assertTrue(logs("AdController").contains("show popup ON_EXIT YOUR_AID_MEDIA_CODE"));
	}

	@Test
	public void isOnlineOnlyWithAnActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected, available Wi-Fi network with subtype 0; the null set below stands for no
		// active network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isOnline());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(activity.isOnline());
	}

	@Test
	public void backKeyClosesTheActivity() {
		// Down then up, as a real key press delivers them; isFinishing shows that finish was
		// called.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void footerBannerIsAddedOnceAtTheBottom() {
		KungfuTower.adfuriBanner();
		// A second call must reuse the static view rather than add another.
		KungfuTower.adfuriBanner();
		assertEquals(1, adViews().size());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adViews().get(0).getLayoutParams();
		assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.ad_height), lp.height);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
		assertTrue(logs("AdfurikunLayout").contains("show ad " + KungfuTower.ADFURIKUN_FOOTERAPPID));
	}

	@Test
	public void topBannerIsShownHiddenAndShownAgain() {
		KungfuTower.adfuriTopBanner();
		// Hidden means INVISIBLE, and showing again reuses this same view, checked with
		// assertSame, without adding a child.
		AdfurikunLayout banner = KungfuTower.adfurikunTopBannerView;
		assertEquals(View.VISIBLE, banner.getVisibility());
		KungfuTower.adfuriTopBannerHidden();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		KungfuTower.adfuriTopBanner();
		assertSame(banner, KungfuTower.adfurikunTopBannerView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, adViews().size());
	}

	@Test
	public void titleAndResultIconsAreShownAndRemoved() {
		KungfuTower.adfuriTitleIcon();
		KungfuTower.adfuriResultIcon();
		assertEquals(2, adViews().size());
		int displayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		// height is compared as floating point with zero tolerance: for an 800-pixel display, 800
		// / 2 - 146 = 254. The halving is integer division, so 801 also gives 254.
		assertEquals(displayHeight / 2 - 146, KungfuTower.height, 0);
		// Removal only hides: the static fields still hold both views, now INVISIBLE.
		KungfuTower.removeAdfuriTitleIcon();
		KungfuTower.removeAdfuriResultIcon();
		assertEquals(View.INVISIBLE, KungfuTower.adfurikunTitleIconView.getVisibility());
		assertEquals(View.INVISIBLE, KungfuTower.adfurikunResultIconView.getVisibility());
	}

	@Test
	public void wallInterstitialAndAidReachTheirSdks() {
		KungfuTower.adfuriWall();
		KungfuTower.adfuriInter();
		KungfuTower.showAID();
		assertTrue(logs("AdfurikunWallAd").contains(
				"show wall " + KungfuTower.ADFURIKUNWALL_APPID + " listener " + activity));
		assertTrue(logs("AdfurikunIntersAd").contains(
				"show interstitial 0 " + KungfuTower.ADFURIKUNINTERS_APPID + " listener " + activity));
		assertTrue(logs("AdController").contains("show popup ON_DEMAND YOUR_AID_MEDIA_CODE"));
	}

	@Test
	public void vibrateVibratesBriefly() {
		KungfuTower.vibrate();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void tweetOpensTheIntentUrlWithTheTextEncoded() {
		KungfuTower.tweet("a b & #c");
		// Uri equality compares string forms, so this pins form encoding exactly: a space becomes
		// +, & becomes %26 and # becomes %23.
		assertEquals(Uri.parse("http://twitter.com/intent/tweet?text=a+b+%26+%23c"), nextStarted().getData());
	}

	@Test
	public void facebookFallsBackToTheMarketThenToTheWeb() {
		// With activity checking on, starting an Intent that nothing resolves throws
		// ActivityNotFoundException, so each registration below makes one more target reachable.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		KungfuTower.facebook("score");
		assertEquals(web.getData(), nextStarted().getData());

		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana"));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		// The market handler is added next and is preferred over the web page.
		KungfuTower.facebook("score");
		assertEquals(market.getData(), nextStarted().getData());

		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana");
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, new ResolveInfo());
		// Once the app itself takes ACTION_SEND text, the score goes to it as EXTRA_TEXT.
		KungfuTower.facebook("score");
		Intent sent = nextStarted();
		assertEquals("com.facebook.katana", sent.getPackage());
		assertEquals("score", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void launchUrlOpensThePath() {
		KungfuTower.launchUrl("https://example.com/game");
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/game"), intent.getData());
	}

	@Test
	public void leaderboardScreenAndScoreGoToPlayGames() {
		// Connected since setup, so the all-leaderboards Intent from the GamesClient stub is
		// started; the argument 0 leaves its action unchanged.
		KungfuTower.rankingLeaderBoard(0);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", nextStarted().getAction());
		KungfuTower.rankingReportScore(1234, 1);
		assertEquals(List.of("submit score 1234 to leaderboard YOUR_LEADERBOARD_ID_MODE1"), logs("GamesClient"));
	}

	@Test
	public void onlyTheSignInResultReconnects() {
		// Stopping runs doOnStop, so the client is disconnected and the scores below are dropped
		// unlogged until a reconnect; request code 1 is not RC_SIGN_IN, so it does not reconnect.
		controller.pause().stop();
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		KungfuTower.rankingReportScore(10, 0);
		assertTrue(logs("GamesClient").isEmpty());
		// The sign-in code with RESULT_OK reconnects, and the next score is logged against MODE0,
		// chosen by which 0.
		activity.onActivityResult(GooglePlayServicesManager.RC_SIGN_IN, Activity.RESULT_OK, null);
		KungfuTower.rankingReportScore(10, 0);
		assertEquals(List.of("submit score 10 to leaderboard YOUR_LEADERBOARD_ID_MODE0"), logs("GamesClient"));
	}

	@Test
	public void gameFeatWallListsTheOffersAndOpensTheTappedOne() {
		// The stub's offer list is static and shared with the list activity, so it is reset and
		// filled before the wall reads it.
		AdcController.getAdDataList().clear();
		AdcController.getAdDataList().add(new AdcAdData("First", "https://example.com/1"));
		AdcController.getAdDataList().add(new AdcAdData("Second", "https://example.com/2"));
		KungfuTower.gameFeatWall();
		Intent intent = nextStarted();
		assertEquals(AdcropsCustomizeDemoViewListActivity.class.getName(), intent.getComponent().getClassName());

		// Robolectric doesn't launch started activities, so the test builds the list activity from
		// the captured Intent.
		AdcropsCustomizeDemoViewListActivity list =
				Robolectric.buildActivity(AdcropsCustomizeDemoViewListActivity.class, intent).setup().get();
		ListView view = list.getListView();
		assertEquals("First", view.getAdapter().getItem(0));
		assertEquals("Second", view.getAdapter().getItem(1));
		// Position 1 is "Second", so its link is the Intent that starts.
		shadowOf(view).performItemClick(1);
		assertEquals(Uri.parse("https://example.com/2"), shadowOf(list).getNextStartedActivity().getData());
	}
}
