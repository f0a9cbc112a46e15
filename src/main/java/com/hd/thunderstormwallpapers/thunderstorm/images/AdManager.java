/*
 * Loads and shows full-screen ads through one of three SDKs (Google Mobile Ads, Facebook Audience
 * Network, Unity Ads). The SDK is picked by comparing networkType with type names read from the
 * "rewarding" preferences. All state is static: init reads the type names, the request code and
 * the dash separator once, and setNetworkType picks the branch. A load call then creates the ad,
 * and a show call counts a view and either shows the ad or opens RewardActivity first. Views and
 * clicks are kept as daily counters in SharedPreferences, keyed by a prefix, the dash-stripped
 * current date and a placement key.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static holder for one ad network's interstitial state per process. The rewarded flow uses
 * googleRewarded, facebookRewarded and the unity* ids; the plain interstitial flow uses
 * googleInterstitial, facebookInterstitial and the unityInterstitial* ids. Only one load of each
 * kind is tracked at a time.
 */
public class AdManager {

	/**
	 * Plain interstitial used by loadInterstitial, isAdReady and showLoadedAd when isRewarded is
	 * false; destroyAds sets it to null on the Google branch.
	 */
	public static InterstitialAd googleInterstitial;
	private static InterstitialAd googleRewarded;
	private static com.facebook.ads.InterstitialAd facebookInterstitial;
	private static com.facebook.ads.InterstitialAd facebookRewarded;
	public static String unityGameId = "";
	public static String unityPlacementId = "";
	/**
	 * Read by showLoadedAd: showAd clears it and showRewarded sets it, so whichever of them ran
	 * last decides whether the rewarded or the plain ad objects are shown.
	 */
	private static boolean isRewarded = false;
	private static AdRequest adRequest;
	/**
	 * Request code passed to startActivityForResult for RewardActivity; onActivityResultHandled
	 * reacts only to this same value.
	 */
	private static int requestCode;
	private static Context toastContext;
	private static Context appContext;
	/**
	 * Activity from the most recent load call; isAdReady and showAd compare class names against
	 * it, and the Unity calls and click handlers use it.
	 */
	private static Activity currentActivity;
	/**
	 * Shared preferences handle, reassigned by most public methods and by the click listeners, so
	 * showLoadedAd uses whichever activity fetched it last.
	 */
	private static SharedPreferences prefs;
	/**
	 * Incremented by each load call; isAdReady reports false while it is still zero.
	 */
	private static int loadAttempts;
	private static String emptyString;
	private static String errorSuffix;
	private static String floralDefault;
	/**
	 * The three type names come from preferences in init; facebookType also marks init as done,
	 * since init does its work only while this field is null.
	 */
	private static String facebookType;
	private static String admobType;
	private static String unityType;
	private static String networkType;
	private static Activity hostActivity;
	/**
	 * Set in init and used to strip dashes from the date in counter keys, so a counter method
	 * called before init throws NullPointerException from String.replace.
	 */
	private static String dash;
	/**
	 * Placement key of the last rewarded load, read by that load's click handlers when the click
	 * happens, so a later rewarded load changes the key a click is counted under.
	 */
	public static String rewardedKey;
	public static String adKey;
	public static String currentAdKey;
	public static String adPlacement;
	public static String unityInterstitialGameId = "";
	public static String unityInterstitialPlacementId = "";

	/**
	 * The value is lowercased, so a branch matches only if the type name stored in preferences is
	 * lowercase as well; a null argument throws NullPointerException.
	 */
	public static void setNetworkType(String networkTypeVal) {
		networkType = networkTypeVal.toLowerCase();
	}

	/**
	 * Only the first call does anything. requestCode comes from the "floral" entry with the
	 * "surgeons" entry as fallback; if that text is not an int, NumberFormatException leaves init
	 * before dash is set, and because facebookType is already non-null, later calls skip the
	 * block.
	 */
	public static void init(Activity mainActivity) {
		if (facebookType == null) {
			prefs = mainActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);

			loadAttempts = 0;
			emptyString = "";
			errorSuffix = prefs.getString("sitemap", emptyString);
			floralDefault = prefs.getString("surgeons", emptyString);
			facebookType = prefs.getString("rajan", emptyString);
			admobType = prefs.getString("complying", emptyString);
			unityType = prefs.getString("knowingly", emptyString);
			requestCode = Integer.parseInt(prefs.getString("floral", floralDefault));
			dash = "-";
		}
	}

	public static long getShowCount(Activity mainActivity, String placementKey) {
		// java.sql.Date.toString gives yyyy-mm-dd; dropping the dashes leaves an eight-digit day,
		// so each day's views go under a new key and start from zero.
		String todayViews = "pradosh" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + placementKey;
		prefs = mainActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		return prefs.getLong(todayViews, 0);
	}

	/**
	 * Same daily key scheme as getShowCount with the click prefix; the listeners in the load
	 * methods write these counters.
	 */
	public static long getClickCount(Activity mainActivity, String placementKey) {
		String todayClicks = "vogue" + new Date(System.currentTimeMillis()).toString().replace(dash, emptyString) + placementKey;
		prefs = mainActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		return prefs.getLong(todayClicks, 0);
	}

	// Counts each call and allows an ad after the threshold, every interval calls, while below the limit
	public static Boolean shouldShowAd(Activity mainActivity, String placementKey, Long thresholdImpressions, Long interval, Long maxLayers) {
		// The incremented call count is saved before the decision, so every call counts whether or
		// not an ad is allowed.
		prefs = mainActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		String callsKey = "attractive" + placementKey;
		Long calls = prefs.getLong(callsKey, 0L);
		calls = calls + 1;
		edit.putLong(callsKey, calls);
		edit.apply();

		prefs = mainActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		// The layer count for this placement is only read here; an ad is refused once it reaches
		// maxLayers.
		Long layers = prefs.getLong("layers" + placementKey, 0);
		// Example with threshold 2 and interval 3: call 3 gives 0 and returns true, calls 4 and 5
		// give 1 and 2 and return false, call 6 gives 3 and returns true. A zero interval makes
		// the modulo throw ArithmeticException, which is not caught here.
		Long callsPastThreshold = calls - thresholdImpressions - 1;
		if (calls > thresholdImpressions && callsPastThreshold % interval == 0 && layers < maxLayers) {
			return true;
		}
		return false;
	}

	/**
	 * Creates a rewarded ad on the selected network and, unlike loadInterstitial, shows it as soon
	 * as it loads. Any exception, including the NullPointerException when setNetworkType was never
	 * called, is caught at the end and logged.
	 */
	public static void loadRewardedAd(String adUnitId, Activity activity, Long rewardValue, String placementKey) {
		prefs = activity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		try {
			// Stored statically because the listeners run later and read these fields, not the
			// arguments.
			currentActivity = activity;
			toastContext = activity;
			rewardedKey = placementKey;
			currentAdKey = placementKey;
			loadAttempts++;

			// The type names are compared in order, so if two of them are equal, the first
			// matching branch wins.
			if (networkType.equals(admobType)) {
				googleRewarded = new InterstitialAd(activity);
				googleRewarded.setAdUnitId(adUnitId);
				adRequest = new AdRequest.Builder().build();

				googleRewarded.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Hands off to showRewarded, which counts the view and may route through
						// RewardActivity before showing.
						if (googleRewarded != null) {
							showRewarded(currentActivity, rewardValue, placementKey);
						}
					}

					@Override
					public void onAdFailedToLoad(int i) {
						System.out.println(i + errorSuffix);
						// The "britain" flag gates every toast in this class; the console or log
						// line is written regardless.
						if (prefs.getBoolean("britain", false)) {
							Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onAdLeftApplication() {
						// Adds one to two daily click counters, one for the placement in
						// rewardedKey and one for the key stored under "gamefaqs", both written
						// with a single apply.
						SharedPreferences.Editor edit = prefs.edit();
						String today = new Date(System.currentTimeMillis()).toString();
						String todayClicks = "vogue" + today.replace(dash, emptyString) + rewardedKey;
						long clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						todayClicks = "vogue" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
						clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						edit.apply();
						prefs = currentActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
					}

					@Override
					public void onAdOpened() {

					}

					@Override
					public void onAdClosed() {

					}
				});

				googleRewarded.loadAd(adRequest);
			} else if (networkType.equals(facebookType)) {
				facebookRewarded = new com.facebook.ads.InterstitialAd(activity, adUnitId);

				facebookRewarded.setAdListener(new InterstitialAdListener() {
					@Override
					public void onError(Ad ad, AdError adError) {
						System.out.println(adError.getErrorMessage());
						if (prefs.getBoolean("britain", false)) {
							Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onAdLoaded(Ad ad) {
						// The Facebook rewarded ad is shown directly on load, without
						// showRewarded, so this branch counts no view and opens no RewardActivity.
						if (facebookRewarded != null) {
							facebookRewarded.show();
						}
					}

					@Override
					public void onAdClicked(Ad ad) {
						SharedPreferences.Editor edit = prefs.edit();
						String today = new Date(System.currentTimeMillis()).toString();
						String todayClicks = "vogue" + today.replace(dash, emptyString) + rewardedKey;
						long clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						todayClicks = "vogue" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
						clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						edit.apply();
						prefs = currentActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
					}

					@Override
					public void onLoggingImpression(Ad ad) {
					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {
					}

					@Override
					public void onInterstitialDismissed(Ad ad) {

					}
				});
				facebookRewarded.loadAd();
			} else if (networkType.equals(unityType)) {
				// Unity ids come as "gameId#placementId"
				String[] split = adUnitId.split("#");
				// Both ids are cleared first, so a malformed id leaves them empty. Example:
				// "123#video" gives game id "123" and placement "video", while "123" or "a#b#c"
				// fails the length check.
				unityGameId = "";
				unityPlacementId = "";
				if (split.length == 2) {
					unityGameId = split[0];
					unityPlacementId = split[1];
					// When the placement already reports ready, neither initialize nor show is
					// called from here.
					if (!UnityAds.isReady(unityPlacementId)) {
						// The last argument is the same "britain" flag, passed as Unity's
						// test-mode switch.
						UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {

							@Override
							public void onUnityAdsReady(String placementId) {
								// This listener hears about every ready placement, so only the one
								// just parsed is shown, directly and without counting a view.
								if (placementId.equals(unityPlacementId)) {
									UnityAds.show(currentActivity, unityPlacementId);
								}
							}

							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
								System.out.println(message);
								if (prefs.getBoolean("britain", false)) {
									Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
								}
							}
							@Override
							public void onUnityAdsStart(String placementId) {
							}

							@Override
							public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
								// A completed or errored finish counts a click; a skipped finish
								// counts nothing.
								if (result == UnityAds.FinishState.COMPLETED) {
									onAdClicked();
								} else if (result == UnityAds.FinishState.ERROR) {
									onAdClicked();
								}
							}
							public void onAdClicked() {
								SharedPreferences.Editor edit = prefs.edit();
								String today = new Date(System.currentTimeMillis()).toString();
								String todayClicks = "vogue" + today.replace(dash, emptyString) + rewardedKey;
								long clicks = prefs.getLong(todayClicks, 0);
								clicks = clicks + 1;
								edit.putLong(todayClicks, clicks);
								todayClicks = "vogue" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
								clicks = prefs.getLong(todayClicks, 0);
								clicks = clicks + 1;
								edit.putLong(todayClicks, clicks);
								edit.apply();
								prefs = currentActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
							}
						}, prefs.getBoolean("britain", false));
					}
				}
				else {
					// This toast is for a Unity id without exactly one '#'; a networkType matching
					// no branch does nothing in this method.
					if (prefs.getBoolean("britain", false)) {
						Toast.makeText(toastContext, prefs.getString("thinkpad",emptyString), Toast.LENGTH_LONG).show();
					}
				}
			}
		} catch (Exception e) {

			System.out.println(e.getMessage());
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Same network dispatch as loadRewardedAd, but it only loads. Showing waits for isAdReady and
	 * showAd. adKey, not rewardedKey, labels the click counts.
	 */
	public static void loadInterstitial(String adUnitId, Activity activity, String placementKey) {
		prefs = activity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		try {
			currentActivity = activity;
			toastContext = activity;
			adKey = placementKey;
			currentAdKey = placementKey;
			loadAttempts++;

			if (networkType.equals(admobType)) {
				googleInterstitial = new InterstitialAd(activity);
				googleInterstitial.setAdUnitId(adUnitId);
				adRequest = new AdRequest.Builder().build();
				googleInterstitial.setAdListener(new AdListener() {
					// Load only; isAdReady polls isLoaded and showAd decides when to show.
					@Override
					public void onAdLoaded() {
					}

					@Override
					public void onAdFailedToLoad(int i) {
						Log.e("lakewood", i + errorSuffix);
						if (prefs.getBoolean("britain", false)) {
							Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onAdLeftApplication() {
						SharedPreferences.Editor edit = prefs.edit();
						String today = new Date(System.currentTimeMillis()).toString();
						// Counted under adKey, so plain and rewarded clicks each stay under the
						// placement key of their own load.
						String todayClicks = "vogue" + today.replace(dash, emptyString) + adKey;
						long clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						todayClicks = "vogue" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
						clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						edit.apply();
						prefs = currentActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
					}

					@Override
					public void onAdOpened() {

					}

					@Override
					public void onAdClosed() {
					}
				});
				googleInterstitial.loadAd(adRequest);
			} else if (networkType.equals(facebookType)) {
				facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
				facebookInterstitial.setAdListener(new InterstitialAdListener() {
					@Override
					public void onError(Ad ad, AdError adError) {
						Log.e("lakewood", adError.getErrorMessage() + errorSuffix);
						if (prefs.getBoolean("britain", false)) {
							Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onAdLoaded(Ad ad) {
					}

					@Override
					public void onAdClicked(Ad ad) {
						SharedPreferences.Editor edit = prefs.edit();
						String today = new Date(System.currentTimeMillis()).toString();
						String todayClicks = "vogue" + today.replace(dash, emptyString) + adKey;
						long clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						todayClicks = "vogue" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
						clicks = prefs.getLong(todayClicks, 0);
						clicks = clicks + 1;
						edit.putLong(todayClicks, clicks);
						edit.apply();
						prefs = currentActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
					}

					@Override
					public void onLoggingImpression(Ad ad) {
					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {
					}

					@Override
					public void onInterstitialDismissed(Ad ad) {

					}
				});
				facebookInterstitial.loadAd();
			} else if (networkType.equals(unityType)) {
				// Unity ids come as "gameId#placementId"
				String[] split = adUnitId.split("#");
				unityInterstitialGameId = "";
				unityInterstitialPlacementId = "";
				if (split.length == 2) {
					unityInterstitialGameId = split[0];
					unityInterstitialPlacementId = split[1];
					if (!UnityAds.isReady(unityInterstitialPlacementId)) {
						UnityAds.initialize(currentActivity, unityInterstitialGameId, new IUnityAdsListener() {

							// Nothing is shown when ready; isAdReady checks UnityAds.isReady for
							// this placement instead.
							@Override
							public void onUnityAdsReady(String placementId) {
							}

							@Override
							public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
								System.out.println(message);
								if (prefs.getBoolean("britain", false)) {
									Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
								}
							}

							@Override
							public void onUnityAdsStart(String placementId) {
							}

							@Override
							public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
								if (result == UnityAds.FinishState.COMPLETED) {
									onAdClicked();
								} else if (result == UnityAds.FinishState.ERROR) {
									onAdClicked();
								}
							}

							public void onAdClicked() {
								SharedPreferences.Editor edit = prefs.edit();
								String today = new Date(System.currentTimeMillis()).toString();
								String todayClicks = "vogue" + today.replace(dash, emptyString) + adKey;
								long clicks = prefs.getLong(todayClicks, 0);
								clicks = clicks + 1;
								edit.putLong(todayClicks, clicks);
								todayClicks = "vogue" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
								clicks = prefs.getLong(todayClicks, 0);
								clicks = clicks + 1;
								edit.putLong(todayClicks, clicks);
								edit.apply();
								prefs = currentActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
							}
						}, prefs.getBoolean("britain", false));
					}
				}
			}
			else {
				// Here the toast is for a networkType matching no branch; a malformed Unity id
				// just leaves the interstitial ids empty.
				if (prefs.getBoolean("britain", false)) {
					Toast.makeText(toastContext, toastContext.getSharedPreferences("rewarding", Context.MODE_PRIVATE).getString("thinkpad",emptyString), Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			Log.e("lakewood", e.getMessage() + errorSuffix);
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Reports only the plain ad, and only to an activity of the same class as the one that last
	 * loaded.
	 */
	public static boolean isAdReady(Activity activity) {
		if (currentActivity == null) {
			return false;
		}
		if (activity == null) {
			return false;
		}
		prefs = activity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		// Class names are compared, not instances, so a recreated instance of the same screen
		// still passes.
		if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
			return false;
		}
		boolean result = false;
		try {
			if (loadAttempts == 0) {
				return false;
			}
			if (networkType.equals(admobType)) {
				if (googleInterstitial == null) {
					return false;
				}

				result = googleInterstitial.isLoaded();
			} else if (networkType.equals(facebookType)) {
				if (facebookInterstitial == null) {
					return false;
				}

				result = facebookInterstitial.isAdLoaded();
			} else if (networkType.equals(unityType)) {
				// Clears the rewarded Unity ids, then checks only the interstitial placement.
				unityGameId = "";
				unityPlacementId = "";
				result = UnityAds.isReady(unityInterstitialPlacementId);
			} else {
				if (prefs.getBoolean("britain", false)) {
					Toast.makeText(activity, prefs.getString("thinkpad",emptyString), Toast.LENGTH_LONG).show();
				}
				return false;
			}
			return result;
		} catch (Exception e) {
			Log.e("lakewood", e.getMessage() + errorSuffix);
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
			}
			return false;
		}
	}

	/**
	 * Counts a view for the placement and for the "gamefaqs" key before anything is shown, so with
	 * a nonzero reward the view is counted even if RewardActivity never returns RESULT_OK.
	 */
	public static void showAd(Activity activity, long rewardValue, String placementKey) {
		prefs = activity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		isRewarded = false;
		try {
			hostActivity = activity;
			appContext = hostActivity.getApplicationContext();
			// currentActivity stays null until some load runs; the resulting NullPointerException
			// lands in the catch below.
			if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
				if (prefs.getBoolean("britain", false)) {
					Toast.makeText(appContext, prefs.getString("identify", emptyString), Toast.LENGTH_LONG).show();
				}
				return;
			}
			adPlacement = placementKey;
			SharedPreferences.Editor edit = prefs.edit();
			String today = new Date(System.currentTimeMillis()).toString();
			String todayViews = "pradosh" + today.replace(dash, emptyString) + placementKey;
			long views = prefs.getLong(todayViews, 0);
			views = views + 1;
			edit.putLong(todayViews, views);
			todayViews = "pradosh" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
			views = prefs.getLong(todayViews, 0);
			views = views + 1;
			edit.putLong(todayViews, views);
			edit.apply();
			prefs = hostActivity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);

			// A nonzero reward goes through RewardActivity first. The ad is shown only if that
			// screen returns RESULT_OK via onActivityResultHandled, so the host activity must
			// forward its onActivityResult there.
			if (rewardValue != 0) {
				Intent rewardIntent = new Intent(appContext, RewardActivity.class);
				rewardIntent.putExtra("aijaz", rewardValue);
				rewardIntent.putExtra("sarah", prefs.getString("sarah",emptyString));
				// Started from the passed activity, so its onActivityResult receives requestCode
				// and the result.
				hostActivity.startActivityForResult(rewardIntent, requestCode);
			} else {
				showLoadedAd();
			}
		} catch (Exception e) {
			Log.e("lakewood", e.getMessage() + errorSuffix);
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Rewarded counterpart of showAd, called from the Google onAdLoaded listener; it does no class
	 * check and starts RewardActivity from currentActivity.
	 */
	public static void showRewarded(Activity activity, long rewardValue, String placementKey) {
		prefs = activity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
		// Makes showLoadedAd pick googleRewarded, facebookRewarded and unityPlacementId.
		isRewarded = true;
		try {
			adPlacement = placementKey;
			SharedPreferences.Editor edit = prefs.edit();
			String today = new Date(System.currentTimeMillis()).toString();
			String todayViews = "pradosh" + today.replace(dash, emptyString) + placementKey;
			long views = prefs.getLong(todayViews, 0);
			views = views + 1;
			edit.putLong(todayViews, views);
			todayViews = "pradosh" + today.replace(dash, emptyString) + prefs.getString("gamefaqs", emptyString);
			views = prefs.getLong(todayViews, 0);
			views = views + 1;
			edit.putLong(todayViews, views);
			edit.apply();
			prefs = activity.getSharedPreferences("rewarding", Context.MODE_PRIVATE);

			if (rewardValue != 0) {
				// Written before RewardActivity opens; showLoadedAd overwrites "profits" again
				// if the ad is shown.
				prefs.edit().putString("profits", prefs.getString("kunjabihari",emptyString)).apply();
				Intent rewardIntent = new Intent(toastContext, RewardActivity.class);
				rewardIntent.putExtra("aijaz", rewardValue);
				rewardIntent.putExtra("sarah", prefs.getString("sarah",emptyString));
				// With a zero reward, the else branch shows the rewarded ad at once.
				currentActivity.startActivityForResult(rewardIntent, requestCode);
			} else {
				showLoadedAd();
			}
		} catch (Exception e) {
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Google ads are only dereferenced, Facebook ads get destroy() but keep their references, and
	 * the Unity branch does nothing. A null networkType skips everything.
	 */
	public static void destroyAds(Activity activity) {
		try {
			if (networkType != null) {
				if (networkType.equals(admobType)) {
					if (googleInterstitial != null) {
						googleInterstitial = null;
					}
					if (googleRewarded != null) {
						googleRewarded = null;
					}
				} else if (networkType.equals(facebookType)) {
					if (facebookInterstitial != null) {
						facebookInterstitial.destroy();
					}
					if (facebookRewarded != null) {
						facebookRewarded.destroy();
					}
				} else if (!networkType.equals(unityType)) {
					if (prefs.getBoolean("britain", false)) {
						Toast.makeText(activity, prefs.getString("thinkpad",emptyString), Toast.LENGTH_LONG).show();
					}
				}
			}
		} catch (Exception e) {
			Log.e("lakewood", e.getMessage());
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	static void onActivityResultHandled(int currentRequestCode, int resultCode, Intent data) {

		// Any other request code or result leaves the loaded ad in place without showing it.
		if (currentRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
			showLoadedAd();
		}
	}

	static void showLoadedAd() {

		try {
			// This value is copied into "profits" right before each show: on the Google and
			// Facebook branches only when the ad object exists, on the Unity branch always.
			String newProfits = prefs.getString("arokya", emptyString);
			if (networkType.equals(admobType)) {
				if (isRewarded) {
					if (googleRewarded != null) {
						prefs.edit().putString("profits", newProfits).apply();
						googleRewarded.show();
					}
				} else {
					if (googleInterstitial != null) {
						prefs.edit().putString("profits", newProfits).apply();
						googleInterstitial.show();
					}
				}
			} else if (networkType.equals(facebookType)) {
				if (isRewarded) {
					if (facebookRewarded != null) {
						prefs.edit().putString("profits", newProfits).apply();
						facebookRewarded.show();
					}
				} else {
					if (facebookInterstitial != null) {
						prefs.edit().putString("profits", newProfits).apply();
						facebookInterstitial.show();
					}
				}
			} else if (networkType.equals(unityType)) {
				if (isRewarded) {
					prefs.edit().putString("profits", newProfits).apply();
					// Unity shows by placement id through currentActivity, not through the
					// activity passed to showAd.
					UnityAds.show(currentActivity, unityPlacementId);
				} else {
					prefs.edit().putString("profits", newProfits).apply();
					UnityAds.show(currentActivity, unityInterstitialPlacementId);
				}
			} else {
				if (prefs.getBoolean("britain", false)) {
					// Uses appContext from the last showAd; before any showAd it is null, and the
					// toast call then throws into the catch below.
					Toast.makeText(appContext, prefs.getString("thinkpad",emptyString), Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			Log.e("lakewood", e.getMessage());
			if (prefs.getBoolean("britain", false)) {
				Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}


}
