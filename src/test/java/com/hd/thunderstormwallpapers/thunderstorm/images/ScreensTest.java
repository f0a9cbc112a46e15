/*
 * Drives the launch screen (LaunchActivity), the reward screen (RewardActivity) and the More apps
 * screen (DetailActivity) through Robolectric after TestSupport.seed has written the settings into
 * preferences. Most tests seed first, build a screen, tap a view and then check the next started
 * intent, the finishing state, the captured printed output or the preference counters. Some tests
 * override a single setting through seed's two-argument form, or remove the "favourite" settings
 * entirely, to reach the paths that depend on them. The launch and reward screens are linked
 * through startActivityForResult, so those tests pass the reward screen's result code back to the
 * launch screen by hand.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;

/** The launch, reward and More apps screens with the settings from stubs/rewarding.xml. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Store links are this prefix plus a package name.
     */
    private static final String STORE_PAGE = "https://example.com/store?id=";

    /**
     * setup() takes the screen through create, start, resume and visible.
     */
    private static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsTextsFromSettingsAndRatePromptUntilAnAdIsSeen() throws IOException {
        SharedPreferences prefs = TestSupport.seed();
        LaunchActivity activity = launch();
        assertEquals("dead", text(activity, R.id.concurrent));
        assertEquals("derby", text(activity, R.id.stronger));
        assertEquals("recognize", text(activity, R.id.cameras));
        assertEquals("brooke", text(activity, R.id.downtown));
        assertEquals("lorenzo", text(activity, R.id.kanhaiyalal));
        // The rate prompt stays visible while no show is recorded today under "all_placements".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feelings).getVisibility());

        // A single show today changes that label and hides the prompt.
        prefs.edit().putLong(TestSupport.today("pradosh", "all_placements"), 1).commit();
        activity = launch();
        assertEquals("pillow", text(activity, R.id.cameras));
        assertEquals(View.GONE, activity.findViewById(R.id.feelings).getVisibility());
    }

    @Test
    public void mainButtonOpensStorePageThenLinkThenMoreApps() throws IOException {
        SharedPreferences prefs = TestSupport.seed();
        LaunchActivity activity = launch();
        activity.findViewById(R.id.concurrent).performClick();
        assertEquals(STORE_PAGE + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // The first tap also stores "bidding" as 1, which is what makes the next tap take the
        // second branch.
        assertEquals(1, prefs.getLong("bidding", 0));

        // Rated: "temporal" matches "helping" on an even day count, so it opens "eight" plus "dairy".
        activity.findViewById(R.id.concurrent).performClick();
        assertEquals("https://example.com/dairy", shadowOf(activity).getNextStartedActivity().getDataString());

        // Once "tragic" is set, the same button goes straight to More apps.
        prefs.edit().putLong("tragic", 1).commit();
        activity = launch();
        activity.findViewById(R.id.concurrent).performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensOpenAndMainButtonWorksWithoutAdSettings() throws IOException {
        // With no "favourite" settings the button still reaches More apps after two taps, and More
        // apps records no rewarded show.
        TestSupport.seed().edit().remove("favourite").putLong("tragic", 1).commit();
        LaunchActivity activity = launch();
        activity.findViewById(R.id.concurrent).performClick();
        activity.findViewById(R.id.concurrent).performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals(0, AdManager.getShowCount(detail, "detail_rewarded"));
    }

    @Test
    public void continueShowsTheLoadedInterstitialThenCloses() throws IOException {
        TestSupport.seed();
        LaunchActivity activity = launch();
        // Tapping continue uses the interstitial loaded at launch while the screen stays open.
        String shown = TestSupport.printed(() -> activity.findViewById(R.id.stronger).performClick());
        assertTrue(shown, shown.contains("AdMob interstitial shown: launch-interstitial-unit"));
        assertFalse(activity.isFinishing());

        // The interstitial is used up, so the next tap closes the screen.
        activity.findViewById(R.id.stronger).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonCloses() throws IOException {
        TestSupport.seed();
        LaunchActivity activity = launch();
        activity.findViewById(R.id.founders).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackReloadsTheInterstitialOrClosesByProfits() throws IOException {
        // An empty "shaking41" config is seeded here, and the test never looks at the screen's
        // reward flow.
        TestSupport.seed("shaking41", "");
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = controller.get();
        // destroyAds clears the ad, so the pause and resume must load a new one for isAdReady to
        // pass.
        AdManager.destroyAds(activity);
        controller.pause().resume();
        assertFalse(activity.isFinishing());
        assertTrue(AdManager.isAdReady(activity));

        // More apps marks "profits" with its own value, so coming back from it closes the screen.
        Robolectric.buildActivity(DetailActivity.class).setup();
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardScreenOkShowsTheAdAndBackShowsNone() throws IOException {
        // Config fields: 5 views, reward 10, delay 0, 2 clicks, interval 1, 1 layer, network
        // "complying". With these values continue opens the reward screen for a result instead of
        // showing the ad.
        TestSupport.seed("shaking32", "5, 10, 0, 2, 1, 1, complying, launch-interstitial-unit");
        LaunchActivity activity = launch();
        activity.findViewById(R.id.stronger).performClick();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RewardActivity.class.getName(), request.intent.getComponent().getClassName());

        RewardActivity back = Robolectric.buildActivity(RewardActivity.class, request.intent).setup().get();
        // The reward screen displays rewardValue (10) and the "sarah" text taken from the intent.
        assertEquals("10", text(back, R.id.reward));
        assertEquals("sarah", text(back, R.id.message));
        // Going back yields a cancelled result, and the launch screen then prints nothing, meaning
        // no ad is shown.
        back.onBackPressed();
        int result = shadowOf(back).getResultCode();
        assertEquals("", TestSupport.printed(() -> activity.onActivityResult(request.requestCode, result, null)));

        RewardActivity ok = Robolectric.buildActivity(RewardActivity.class, request.intent).setup().get();
        // The watch button finishes with RESULT_OK, and passing that back makes the launch screen
        // show the loaded interstitial.
        ok.findViewById(R.id.watch).performClick();
        assertTrue(ok.isFinishing());
        String shown = TestSupport.printed(() ->
                activity.onActivityResult(request.requestCode, shadowOf(ok).getResultCode(), null));
        assertTrue(shown, shown.contains("AdMob interstitial shown: launch-interstitial-unit"));
    }

    @Test
    public void moreAppsShowsTilesThatOpenTheirStorePages() throws IOException {
        TestSupport.seed("shaking41", "");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.example.store.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.example.store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("store://details?id=com.example.app1")), store);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("onion", text(activity, R.id.stand));
        assertEquals("garage", text(activity, R.id.vatsal));
        assertEquals("jacobs", text(activity, R.id.ella));

        activity.findViewById(R.id.colchester).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.store", intent.getComponent().getPackageName());
        assertEquals("store://details?id=com.example.app1", intent.getDataString());

        // This tile opens the web store page for its package instead.
        activity.findViewById(R.id.modulation).performClick();
        assertEquals(STORE_PAGE + "com.example.app8", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsSharesThisAppAndCloses() throws IOException {
        TestSupport.seed("shaking41", "");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // Share sends this app's store page as plain text.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.niral).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsLoadsTheRewardedAdWhenRulesAllow() throws IOException {
        TestSupport.seed();
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // With the full settings, More apps asks for the reward screen as soon as it opens,
        // carries reward 10, and counts a show for "detail_rewarded" before any ad appears.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, request.intent.getLongExtra("aijaz", 0));
        assertEquals(1, AdManager.getShowCount(activity, "detail_rewarded"));

        // An OK result then shows the rewarded unit.
        String shown = TestSupport.printed(() ->
                activity.onActivityResult(request.requestCode, Activity.RESULT_OK, null));
        assertTrue(shown, shown.contains("AdMob interstitial shown: detail-rewarded-unit"));
    }
}
