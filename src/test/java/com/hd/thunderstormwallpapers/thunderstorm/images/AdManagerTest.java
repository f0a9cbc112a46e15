/*
 * Exercises AdManager's static API from a launched LaunchActivity: each test picks a network with
 * setNetworkType, loads or shows ads, and then checks the per-placement counters that AdManager
 * keeps in the host's preferences. Clicks are simulated by pulling the listener AdManager
 * registered out of the ad object through reflection and calling it directly. Printed output,
 * captured by TestSupport.printed, is how a test tells that an ad was actually shown, and the
 * latest toast is the only sign of an error.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

/** AdManager's flows on each network through the ad stand-ins, its rules and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Every call below passes this activity, so the counters and the loaded ad belong to it.
     */
    private LaunchActivity host;

    @Before
    public void setUp() throws IOException {
        // Settings must be in preferences before the activity is built, because setup() runs its
        // whole create-to-resume cycle at once.
        TestSupport.seed();
        host = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** A private field, where the ad stand-ins keep the listener that AdManager registered. */
    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the given class, not its superclasses; a null owner reads
        // a static field.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void admobShowsInterstitialAndRewardedAndCountsViewsAndClicks() throws Exception {
        AdManager.setNetworkType("complying");
        AdManager.loadInterstitial("admob-unit", host, "admob_place");
        assertTrue(AdManager.isAdReady(host));
        // A successful show bumps the placement's counter and the shared "all_placements" counter,
        // so both read 1 after one show.
        String shown = TestSupport.printed(() -> AdManager.showAd(host, 0, "admob_place"));
        assertTrue(shown, shown.contains("AdMob interstitial shown: admob-unit"));
        assertEquals(1, AdManager.getShowCount(host, "admob_place"));
        assertEquals(1, AdManager.getShowCount(host, "all_placements"));

        // AdMob counts a click when the app is left, so firing onAdLeftApplication on the
        // registered listener stands in for a tap.
        Object interstitial = AdManager.googleInterstitial;
        ((AdListener) field(interstitial.getClass(), interstitial, "listener")).onAdLeftApplication();
        assertEquals(1, AdManager.getClickCount(host, "admob_place"));
        assertEquals(1, AdManager.getClickCount(host, "all_placements"));

        // On AdMob a rewarded request shows at once through the interstitial path, so it prints
        // the interstitial message with the rewarded unit.
        shown = TestSupport.printed(() -> AdManager.loadRewardedAd("admob-rewarded", host, 0L, "admob_rewarded"));
        assertTrue(shown, shown.contains("AdMob interstitial shown: admob-rewarded"));
        assertEquals(1, AdManager.getShowCount(host, "admob_rewarded"));

        // Reloading first ensures destroyAds has a ready ad to clear.
        AdManager.loadInterstitial("admob-unit", host, "admob_place");
        AdManager.destroyAds(host);
        assertFalse(AdManager.isAdReady(host));
    }

    @Test
    public void facebookShowsInterstitialAndRewardedOnLoadAndDestroys() throws Exception {
        AdManager.setNetworkType("rajan");
        AdManager.loadInterstitial("fb-unit", host, "fb_place");
        assertTrue(AdManager.isAdReady(host));
        String shown = TestSupport.printed(() -> AdManager.showAd(host, 0, "fb_place"));
        assertTrue(shown, shown.contains("Facebook interstitial shown: fb-unit"));
        assertEquals(1, AdManager.getShowCount(host, "fb_place"));

        // The Facebook ad is a private static field, hence the null owner.
        Object interstitial = field(AdManager.class, null, "facebookInterstitial");
        ((InterstitialAdListener) field(interstitial.getClass(), interstitial, "listener"))
                .onAdClicked((com.facebook.ads.Ad) interstitial);
        assertEquals(1, AdManager.getClickCount(host, "fb_place"));

        // With a reward of 10 the ad still shows as soon as it loads, with no confirmation screen
        // on this path.
        shown = TestSupport.printed(() -> AdManager.loadRewardedAd("fb-rewarded", host, 10L, "fb_rewarded"));
        assertTrue(shown, shown.contains("Facebook interstitial shown: fb-rewarded"));

        AdManager.loadInterstitial("fb-unit", host, "fb_place");
        AdManager.destroyAds(host);
        assertFalse(AdManager.isAdReady(host));
    }

    @Test
    public void unityPlaysReadyPlacementsAndCountsCompletedPlaysAsClicks() {
        AdManager.setNetworkType("knowingly");
        // The unit string is split on "#", and the part after it is the placement that gets
        // played.
        String shown = TestSupport.printed(() ->
                AdManager.loadRewardedAd("game#unity-rewarded", host, 0L, "unity_rewarded"));
        assertTrue(shown, shown.contains("Unity ad shown: unity-rewarded"));
        assertEquals(1, AdManager.getClickCount(host, "unity_rewarded"));

        AdManager.loadInterstitial("game#unity-interstitial", host, "unity_place");
        assertTrue(AdManager.isAdReady(host));
        shown = TestSupport.printed(() -> AdManager.showAd(host, 0, "unity_place"));
        assertTrue(shown, shown.contains("Unity ad shown: unity-interstitial"));
        assertEquals(1, AdManager.getShowCount(host, "unity_place"));
        // A finished interstitial play counts as a click for its own placement only; the rewarded
        // placement stays at 1.
        assertEquals(1, AdManager.getClickCount(host, "unity_place"));
        assertEquals(1, AdManager.getClickCount(host, "unity_rewarded"));

        // A unit with two "#" separators is rejected with the same toast as an unknown network.
        AdManager.loadRewardedAd("game#unity#extra", host, 0L, "unity_rewarded");
        assertEquals("thinkpad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesCountEveryCallAndParseConfigLines() {
        // Arguments 2, 3 and 1 give the pattern shown: only every third call is allowed.
        Boolean[] allowed = {false, false, true, false, false, true};
        for (Boolean expected : allowed) {
            assertEquals(expected, AdManager.shouldShowAd(host, "rule", 2L, 3L, 1L));
        }
        // The "layers" cap refuses the ninth call that the count allows; refused calls still count.
        host.prefs.edit().putLong("layersrule", 1).commit();
        for (int i = 0; i < 3; i++) {
            assertFalse(AdManager.shouldShowAd(host, "rule", 2L, 3L, 1L));
        }
        assertEquals(9, host.prefs.getLong("attractiverule", 0));

        // Only today's keys, built by TestSupport.today, are read; the count of 4 under another
        // day's key is ignored, and a placement with no key reads 0.
        host.prefs.edit().putLong("pradosh20000101rule", 4).putLong(TestSupport.today("pradosh", "rule"), 2)
                .putLong(TestSupport.today("vogue", "rule"), 3).commit();
        assertEquals(2, AdManager.getShowCount(host, "rule"));
        assertEquals(3, AdManager.getClickCount(host, "rule"));
        assertEquals(0, AdManager.getShowCount(host, "other"));

        // Fields are read in this order, trimmed, with the type lower-cased.
        AdConfig config = new AdConfig("5, 10, 0, 2, 3, 1, AdMob, x");
        assertEquals("5 10 0 2 3 1 admob x", config.maxViews + " " + config.rewardValue + " " + config.delay + " "
                + config.maxClicks + " " + config.interval + " " + config.maxLayers + " " + config.type + " "
                + config.adUnitId);
        // Seven fields or a non-number leaves every field at zero or empty.
        for (String line : new String[] {"5, 10, 0, 2, 3, 1, AdMob", "5, ten, 0, 2, 3, 1, AdMob, x"}) {
            AdConfig zero = new AdConfig(line);
            assertEquals("0 0 0 0 0 0  ", zero.maxViews + " " + zero.rewardValue + " " + zero.delay + " "
                    + zero.maxClicks + " " + zero.interval + " " + zero.maxLayers + " " + zero.type + " " + zero.adUnitId);
        }
        // An interval of 0 is stored as 1.
        assertEquals(1, new AdConfig("5, 10, 0, 2, 0, 1, AdMob, x").interval);
    }

    @Test
    public void errorsOnlyToast() {
        AdManager.setNetworkType("unknown");
        AdManager.loadInterstitial("admob-unit", host, "error_place");
        assertEquals("thinkpad", ShadowToast.getTextOfLatestToast());

        AdManager.setNetworkType("complying");
        // An empty unit id gives its own toast and leaves nothing ready.
        AdManager.loadInterstitial("", host, "error_place");
        assertEquals("1sitemap", ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.isAdReady(host));

        // Showing from an activity other than the one that loaded fails with a toast and counts
        // nothing.
        DetailActivity other = Robolectric.buildActivity(DetailActivity.class).setup().get();
        AdManager.loadInterstitial("admob-unit", host, "error_place");
        AdManager.showAd(other, 0, "error_place");
        assertEquals("identify", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdManager.getShowCount(host, "error_place"));
    }
}
