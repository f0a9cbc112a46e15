/*
 * Entry screen whose button texts, messages and link pieces come from the private "rewarding"
 * preferences file, with ad behaviour driven by AdSettings JSON stored under "favourite". onCreate
 * reads usage counters and may show a rating bar with a single centred button, adding one to
 * "owned" each time it does. It also preloads rewarded and interstitial ads through AdManager when
 * view, click and flag limits allow. Three inner listeners route clicks. MainClickListener opens
 * this app's package, a configured link or DetailActivity. ContinueListener shows a ready
 * interstitial or finishes. CloseListener finishes. The "profits" preference marks which screen
 * last took over: other screens write it, and onResume compares it with stored values to decide
 * whether to stay open, then resets it to launch_profits.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class LaunchActivity extends Activity {

    private InterstitialAd interstitialAd;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Flags added to the link intent in MainClickListener, parsed once in onCreate.
     */
    int intentFlags;
    /**
     * Added to launchDays to get the day total used by the rating-branch thresholds and by the
     * parity check in MainClickListener.
     */
    long installDays;
    long launchDays;
    /**
     * Added to withdrawalCount and compared with 15 in the second rating-branch test.
     */
    long shareCount;
    long withdrawalCount;
    long regalCount;
    /**
     * Reset to 0 in onCreate and raised on each onResume, so the first resume after creation is
     * told apart from later returns.
     */
    long resumeCount;
    /**
     * Copy of the "bidding" counter, raised by MainClickListener together with the stored value.
     */
    long ratedCount;
    /**
     * Copy of the "owned" counter; the rating branch is entered only while it is below 5.
     */
    long ratePromptCount;

    AdSettings config;
    String link_profits;
    String total_key;
    String interstitial_key;
    String rewarded_key;
    /**
     * Marker written to "profits" on create, on destroy and after each later resume. It is also
     * one of the three values that keep the activity open.
     */
    String launch_profits;
    String reward_profits;
    String ad_profits;
    String even_days_temporal;
    String temporal_value;
    String viewer_package;
    String flu_value;
    String link_url;
    String web_url;
    String viewer_url;
    String sports_url;
    String compare_value;
    String attraction_value;
    String there_value;
    String this_value;
    String syrian_value;
    String flags_default;
    String coastal_value;

    String emptyString;
    Button mainButton, continueButton;
    String new_learn_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        config = new AdSettings();
        prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);
        launch_profits = prefs.getString("billie", "");
        rewarded_key = prefs.getString("coli", "");
        interstitial_key = prefs.getString("prelude", "");
        reward_profits = prefs.getString("kunjabihari", "");
        ad_profits = prefs.getString("arokya", "");
        link_profits = prefs.getString("command", "");
        total_key = prefs.getString("gamefaqs", "");
        even_days_temporal = prefs.getString("helping", "");
        temporal_value = prefs.getString("einstein", "");
        viewer_package = prefs.getString("cool", "");
        emptyString = "";
        compare_value = prefs.getString("sitemap", "");
        attraction_value = prefs.getString("parkway", "");
        this_value = prefs.getString("muslims", "");
        there_value = prefs.getString("adjustment", "");
        syrian_value = prefs.getString("inmates", "");
        sports_url = prefs.getString("topology", "");
        flu_value = prefs.getString("rowe", "");
        viewer_url = prefs.getString("syrian", "");
        web_url = prefs.getString("andorra", "");
        link_url = prefs.getString("eight", "");
        new_learn_value = prefs.getString("sniper", "");
        flags_default = prefs.getString("badly", "");
        coastal_value = prefs.getString("ethereal", "");
        // Reads "palanimurugan" as a decimal string, falling back to the "badly" value.
        // Integer.parseInt throws NumberFormatException if the result is not a valid int.
        intentFlags = Integer.parseInt(prefs.getString("palanimurugan",flags_default));

        // Stamps this screen as the current "profits" marker before any other screen can overwrite
        // it.
        getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", launch_profits).apply();
        Gson gson = new Gson();
        String json = prefs.getString("favourite", "{}");
        AdSettings obj = gson.fromJson(json, AdSettings.class);


        // The persisted counters are copied into fields once. Later branches compare these copies
        // and update them by hand next to the stored values.
        installDays = prefs.getLong("tragic", 0);
        launchDays = prefs.getLong("fern", 0);
        shareCount = prefs.getLong("bays", 0);
        withdrawalCount = prefs.getLong("drinks", 0);
        regalCount = prefs.getLong("regal", 0);
        ratedCount = prefs.getLong("bidding", 0);
        ratePromptCount = prefs.getLong("owned", 0);


        setContentView(R.layout.padmapati);

        mainButton = findViewById(R.id.concurrent);
        mainButton.setText(prefs.getString("dead", ""));

        continueButton = findViewById(R.id.stronger);
        continueButton.setText(prefs.getString("derby", ""));


        // The listeners are inner classes, so they read this activity's fields and preferences
        // directly.
        mainButton.setOnClickListener(new MainClickListener(this));
        continueButton.setOnClickListener(new ContinueListener(this));


        Button closeButton = findViewById(R.id.founders);
        final RatingBar bar = findViewById(R.id.feelings);
        // The rating bar starts hidden; only the rating branch below makes it visible.
        bar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));
        // shaking31 may be missing from the JSON, so null becomes "" before AdConfig parses it.
        if (obj.shaking31 == null) {
            obj.shaking31 = emptyString;
        }


        AdManager.init(this);
        AdConfig adConfig = new AdConfig(obj.shaking31);
        // Decided now and acted on after the views are set up. A value of 1 also keeps the rating
        // branch from running, so the rewarded load always uses the shaking31 config.
        int loadRewarded = 0;

        if ((AdManager.getShowCount(this, rewarded_key) < adConfig.maxViews)
                && (AdManager.getClickCount(this, rewarded_key) < adConfig.maxClicks)
                && (!(prefs.getLong("bidding", 0) >= 1))
                && prefs.getBoolean("federation", false)
                && AdManager.shouldShowAd(this, rewarded_key,
                adConfig.delay, adConfig.interval, adConfig.maxLayers)) {

            loadRewarded = 1;

        }

        // The rating branch requires all of these: nothing shown yet for total_key, no rewarded
        // load planned, "bidding" still 0 or less, and fewer than 5 prompts. Otherwise the message
        // text comes from "pillow".
        if (AdManager.getShowCount(this, total_key) == 0 && loadRewarded == 0
                && ratedCount <= 0 && ratePromptCount < 5) {
            TextView tv1 = findViewById(R.id.cameras);
            tv1.setText(prefs.getString("recognize", ""));

            bar.setVisibility(View.VISIBLE);


            // The JSON is parsed again so that shaking32 gets its own null check and AdConfig.
            gson = new Gson();
            json = prefs.getString("favourite", "{}");
            obj = gson.fromJson(json, AdSettings.class);
            if (obj.shaking32 == null) {
                obj.shaking32 = emptyString;
            }

            adConfig = new AdConfig(obj.shaking32);


            // First trigger: either "federation" is off or nothing has been shown for total_key,
            // the day total is above obj.balloons, and obj.coastal equals the stored coastal
            // value. For example, installDays 2 plus launchDays 1 gives 3, which passes when
            // balloons is 2.
            if (((!prefs.getBoolean("federation", false)) ||
                    (AdManager.getShowCount(this, total_key) == 0))
                    && ((installDays + launchDays) > obj.balloons)
                    && obj.coastal.equals(coastal_value)) {

                // Hides the second button and moves the main button from the right edge to the
                // centre; addRule with 0 removes ALIGN_PARENT_RIGHT.
                continueButton.setVisibility(View.GONE);

                Button startButton = findViewById(R.id.concurrent);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        startButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                startButton.setLayoutParams(layoutParams);

                editor = prefs.edit();
                // The stored "owned" count and its local copy are raised together, so after five
                // prompts the outer check stops entering this branch.
                editor.putLong("owned", prefs.getLong("owned", 0) + 1);
                editor.apply();
                // Fetches the preferences object again after the edit.
                prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);

                ratePromptCount++;
            } else if (((shareCount + withdrawalCount) > 15)
                    && (installDays + launchDays > 1)) {
                continueButton.setVisibility(View.GONE);

                Button startButton = findViewById(R.id.concurrent);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        startButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                startButton.setLayoutParams(layoutParams);

                editor = prefs.edit();
                editor.putLong("owned", prefs.getLong("owned", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);

                ratePromptCount++;
            }

        } else {

            TextView tv1 = findViewById(R.id.cameras);
            tv1.setText(prefs.getString("pillow", ""));

        }

        TextView tv = findViewById(R.id.downtown);
        tv.setText(prefs.getString("brooke", ""));

        TextView tv2 = findViewById(R.id.kanhaiyalal);
        tv2.setText(prefs.getString("lorenzo", ""));


        // adConfig still holds the shaking31 values here, because loadRewarded is 1 only when the
        // rating branch, which swaps in shaking32, was skipped.
        if (loadRewarded == 1) {

            AdManager.setNetworkType(adConfig.type);
            AdManager.loadRewardedAd(adConfig.adUnitId, this,
                    adConfig.rewardValue, rewarded_key);

        }

        // When the rating branch was skipped, obj is the first parse, where only shaking31 was
        // null-checked, so shaking32 is checked here.
        if (obj.shaking32 == null) {
            obj.shaking32 = emptyString;
        }


        adConfig = new AdConfig(obj.shaking32);


        // The interstitial preload checks the same view, click, "bidding" and "federation" limits
        // as the rewarded load, but does not call shouldShowAd.
        if ((AdManager.getShowCount(this, interstitial_key) < adConfig.maxViews)
                && (AdManager.getClickCount(this, interstitial_key) < adConfig.maxClicks)
                && (!(prefs.getLong("bidding", 0) >= 1))
                && prefs.getBoolean("federation", false)) {

            AdManager.setNetworkType(adConfig.type);
            AdManager.loadInterstitial(adConfig.adUnitId, this, interstitial_key);

        }


    }


    protected void onDestroy() {
        // Leaves the launch marker in "profits" as this activity is torn down.
        getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", launch_profits).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;


        // The first resume after onCreate does nothing. Each later resume means the user came back
        // from another screen, link or ad.
        if (resumeCount > 1) {

            boolean keepOpen = false;
            if (resumeCount > 1) {
                if (resumeCount > 1) {

                    // Reads the marker that the screen or ad the user left last wrote. For
                    // example, after the link opened by MainClickListener it holds link_profits,
                    // which matches none of the three values below unless they share a value, so
                    // the activity finishes.
                    String profits = getSharedPreferences("rewarding", Context.MODE_PRIVATE).getString("profits", "");
                    if ((profits.equals(reward_profits))) {
                        keepOpen = true;
                    } else if ((profits.equals(ad_profits))) {
                        keepOpen = true;
                        if (!((AdManager.adPlacement.equals(rewarded_key)))) {
                            keepOpen = false;
                        }


                    } else if ((profits.equals(launch_profits))) {
                        keepOpen = true;
                    }

                }


                // When staying open, makes sure an interstitial for interstitial_key is loaded. A
                // ready ad under another key is destroyed and replaced; if none is ready, a new
                // one is loaded.
                if (keepOpen) {
                    {
                        Gson gson = new Gson();
                        String json = prefs.getString("favourite", "{}");
                        AdSettings obj = gson.fromJson(json, AdSettings.class);
                        if (obj.shaking32 == null) {
                            obj.shaking32 = emptyString;
                        }


                        AdConfig adConfig = new AdConfig(obj.shaking32);


                        if ((AdManager.getShowCount(this,
                                interstitial_key) < adConfig.maxViews)
                                && (AdManager.getClickCount(this,
                                interstitial_key) < adConfig.maxClicks)
                                && (!(prefs.getLong("bidding", 0) >= 1))
                                && prefs.getBoolean("federation", false)) {

                            if (AdManager.isAdReady(this)) {

                                if (!((AdManager.adKey.equals(interstitial_key)))) {
                                    AdManager.destroyAds(this);
                                    AdManager.setNetworkType(adConfig.type);
                                    AdManager.loadInterstitial(adConfig.adUnitId, this,
                                            interstitial_key);
                                }
                            } else {
                                AdManager.setNetworkType(adConfig.type);
                                AdManager.loadInterstitial(adConfig.adUnitId, this,
                                        interstitial_key);
                            }
                        }
                    }

                }
                // Both paths reset "profits" to launch_profits, so the next resume judges only
                // what happened after this one.
                if(!keepOpen){
                    getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", launch_profits).apply();

                    finish();

                } else {
                    getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", launch_profits).apply();

                }


            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdManager.onActivityResultHandled(requestCode, resultCode, intent);
    }


    /**
     * Same lookup as DetailActivity.openApp: it tries viewer_url plus packageName with an activity
     * from viewer_package, then falls back to web_url plus packageName.
     */
    public void openApp(Context context, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewer_url + packageName));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName.equals(viewer_package)) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                found = true;
                break;

            }

        }

        if (!found) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(web_url + packageName));
            context.startActivity(intent2);
        }
    }


    class CloseListener implements View.OnClickListener {
        final LaunchActivity activity;

        CloseListener(LaunchActivity launchActivity) {
            activity = launchActivity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }


    /**
     * Parses "favourite" once when built in onCreate, so later changes to that JSON do not reach
     * its clicks.
     */
    class MainClickListener implements View.OnClickListener {
        final LaunchActivity activity;
        AdSettings obj;

        MainClickListener(LaunchActivity launchActivity) {
            obj = new Gson().fromJson(prefs.getString("favourite", "{}"), AdSettings.class);
            activity = launchActivity;
        }

        @Override
        public void onClick(View view) {
            // Uses the same counters as the rating branch. When they allow it, opens this app's
            // own package through openApp and raises "bidding". A "bidding" value of 1 or more
            // then blocks every ad load and show gated in this class and in DetailActivity.
            if ((AdManager.getShowCount(activity, total_key) == 0)
                    && !(activity.ratedCount >= 1) && (activity.ratePromptCount < 5)) {

                try {
                    openApp(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("bidding", 1
                            + activity.prefs.getLong("bidding", 0));
                    activity.editor.apply();
                    // Replaces the outer activity's prefs field with a freshly fetched instance.
                    prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);
                    activity.ratedCount++;

                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    activity.finish();
                }
            } else if (((((activity.installDays + activity.launchDays) % 2) == 0)
                    && (obj.temporal.toLowerCase().equals(even_days_temporal))) || (obj.temporal
                    .toLowerCase().equals(temporal_value))) {

                // The link is link_url followed by the "dairy" value.
                Intent local = new Intent(Intent.ACTION_VIEW, Uri.parse(link_url
                        + activity.prefs.getString("dairy", "")));
                local.addFlags(intentFlags);
                try {

                    // Set before starting the link so that onResume sees link_profits when the
                    // user comes back.
                    getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", link_profits).apply();
                    activity.startActivity(local);
                } catch (ActivityNotFoundException activityNotFoundException) {

                    activity.finish();
                }

            } else {
                // Used when neither the rating nor the link condition applies.
                activity.startActivity(new Intent(activity, DetailActivity.class));
            }

        }
    }


    class ContinueListener implements View.OnClickListener {
        final LaunchActivity activity;

        ContinueListener(LaunchActivity launchActivity) {
            activity = launchActivity;
        }

        @Override
        public void onClick(View view) {
            // Parses the settings on every click, so the latest stored JSON applies.
            Gson gson = new Gson();
            String json = prefs.getString("favourite", "{}");
            AdSettings obj = gson.fromJson(json, AdSettings.class);
            if (obj.shaking32 == null) {
                obj.shaking32 = emptyString;
            }

            AdConfig adConfig = new AdConfig(obj.shaking32);
            // Uses the same limits as the interstitial preload, plus shouldShowAd's delay,
            // interval and maxLayers check. Any failed check, or an ad that is not ready, finishes
            // the activity instead.
            if ((AdManager.getShowCount(activity, interstitial_key) < adConfig.maxViews)
                    && (AdManager.getClickCount(activity, interstitial_key) < adConfig.maxClicks)
                    && (!(prefs.getLong("bidding", 0) >= 1))
                    && prefs.getBoolean("federation", false)
                    && (AdManager.shouldShowAd(activity, interstitial_key, adConfig.delay,
                    adConfig.interval, adConfig.maxLayers))) {

                if (AdManager.isAdReady(activity)) {
                    // rewardValue and the interstitial key are passed so AdManager can attribute
                    // the show to this placement.
                    AdManager.showAd(activity, adConfig.rewardValue, interstitial_key);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }
}
