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
    int intentFlags;
    long installDays;
    long launchDays;
    long shareCount;
    long withdrawalCount;
    long regalCount;
    long resumeCount;
    long ruinedCount;
    long operationCount;

    AdSettings config;
    String return_profile;
    String main_url;
    String popularity_url;
    String primary_url;
    String profit_key;
    String purpose_url;
    String track_key;
    String indian_value;
    String keep_value;
    String launch_value;
    String flu_value;
    String xray_value;
    String converted_url;
    String viewer_url;
    String sports_url;
    String compare_value;
    String attraction_value;
    String there_value;
    String this_value;
    String syrian_value;
    String emptybase64;
    String fallback_throw;

    String emptyString;
    Button b1, b2;
    String new_learn_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        config = new AdSettings();
        prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);
        profit_key = prefs.getString("billie", "");
        primary_url = prefs.getString("coli", "");
        popularity_url = prefs.getString("prelude", "");
        purpose_url = prefs.getString("kunjabihari", "");
        track_key = prefs.getString("arokya", "");
        return_profile = prefs.getString("command", "");
        main_url = prefs.getString("gamefaqs", "");
        indian_value = prefs.getString("helping", "");
        keep_value = prefs.getString("einstein", "");
        launch_value = prefs.getString("cool", "");
        emptyString = "";
        compare_value = prefs.getString("sitemap", "");
        attraction_value = prefs.getString("parkway", "");
        this_value = prefs.getString("muslims", "");
        there_value = prefs.getString("adjustment", "");
        syrian_value = prefs.getString("inmates", "");
        sports_url = prefs.getString("topology", "");
        flu_value = prefs.getString("rowe", "");
        viewer_url = prefs.getString("syrian", "");
        converted_url = prefs.getString("andorra", "");
        xray_value = prefs.getString("eight", "");
        new_learn_value = prefs.getString("sniper", "");
        emptybase64 = prefs.getString("badly", "");
        fallback_throw = prefs.getString("ethereal", "");
        intentFlags = Integer.parseInt(prefs.getString("palanimurugan",emptybase64));

        getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", profit_key).apply();
        Gson gson = new Gson();
        String json = prefs.getString("favourite", "{}");
        AdSettings obj = gson.fromJson(json, AdSettings.class);


        installDays = prefs.getLong("tragic", 0);
        launchDays = prefs.getLong("fern", 0);
        shareCount = prefs.getLong("bays", 0);
        withdrawalCount = prefs.getLong("drinks", 0);
        regalCount = prefs.getLong("regal", 0);
        ruinedCount = prefs.getLong("bidding", 0);
        operationCount = prefs.getLong("owned", 0);


        setContentView(R.layout.padmapati);

        b1 = findViewById(R.id.concurrent);
        b1.setText(prefs.getString("dead", ""));

        b2 = findViewById(R.id.stronger);
        b2.setText(prefs.getString("derby", ""));


        b1.setOnClickListener(new MainClickListener(this));
        b2.setOnClickListener(new ContinueListener(this));


        Button b4 = findViewById(R.id.founders);
        final RatingBar bar = findViewById(R.id.feelings);
        bar.setVisibility(View.GONE);
        b4.setOnClickListener(new CloseListener(this));
        if (obj.shaking31 == null) {
            obj.shaking31 = emptyString;
        }


        AdManager.init(this);
        AdConfig helperDecor = new AdConfig(obj.shaking31);
        int pancreatic = 0;

        if ((AdManager.getShowCount(this, primary_url) < helperDecor.maxViews)
                && (AdManager.getClickCount(this, primary_url) < helperDecor.maxClicks)
                && (!(prefs.getLong("bidding", 0) >= 1))
                && prefs.getBoolean("federation", false)
                && AdManager.shouldShowAd(this, primary_url,
                helperDecor.delay, helperDecor.interval, helperDecor.maxLayers)) {

            pancreatic = 1;

        }

        if (AdManager.getShowCount(this, main_url) == 0 && pancreatic == 0
                && ruinedCount <= 0 && operationCount < 5) {
            TextView tv1 = findViewById(R.id.cameras);
            tv1.setText(prefs.getString("recognize", ""));

            bar.setVisibility(View.VISIBLE);


            gson = new Gson();
            json = prefs.getString("favourite", "{}");
            obj = gson.fromJson(json, AdSettings.class);
            if (obj.shaking32 == null) {
                obj.shaking32 = emptyString;
            }

            helperDecor = new AdConfig(obj.shaking32);


            if (((!prefs.getBoolean("federation", false)) ||
                    (AdManager.getShowCount(this, main_url) == 0))
                    && ((installDays + launchDays) > obj.balloons)
                    && obj.coastal.equals(fallback_throw)) {

                b2.setVisibility(View.GONE);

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

                operationCount++;
            } else if (((shareCount + withdrawalCount) > 15)
                    && (installDays + launchDays > 1)) {
                b2.setVisibility(View.GONE);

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

                operationCount++;
            }

        } else {

            TextView tv1 = findViewById(R.id.cameras);
            tv1.setText(prefs.getString("pillow", ""));

        }

        TextView tv = findViewById(R.id.downtown);
        tv.setText(prefs.getString("brooke", ""));

        TextView tv2 = findViewById(R.id.kanhaiyalal);
        tv2.setText(prefs.getString("lorenzo", ""));


        if (pancreatic == 1) {

            AdManager.setNetworkType(helperDecor.type);
            AdManager.loadRewardedAd(helperDecor.adUnitId, this,
                    helperDecor.rewardValue, primary_url);

        }

        if (obj.shaking32 == null) {
            obj.shaking32 = emptyString;
        }


        helperDecor = new AdConfig(obj.shaking32);


        if ((AdManager.getShowCount(this, popularity_url) < helperDecor.maxViews)
                && (AdManager.getClickCount(this, popularity_url) < helperDecor.maxClicks)
                && (!(prefs.getLong("bidding", 0) >= 1))
                && prefs.getBoolean("federation", false)) {

            AdManager.setNetworkType(helperDecor.type);
            AdManager.loadInterstitial(helperDecor.adUnitId, this, popularity_url);

        }


    }


    protected void onDestroy() {
        getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", profit_key).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;


        if (resumeCount > 1) {

            boolean resumeCal = false;
            if (resumeCount > 1) {
                if (resumeCount > 1) {

                    String profit_ke = getSharedPreferences("rewarding", Context.MODE_PRIVATE).getString("profits", "");
                    if ((profit_ke.equals(purpose_url))) {
                        resumeCal = true;
                    } else if ((profit_ke.equals(track_key))) {
                        resumeCal = true;
                        if (!((AdManager.adPlacement.equals(primary_url)))) {
                            resumeCal = false;
                        }


                    } else if ((profit_ke.equals(profit_key))) {
                        resumeCal = true;
                    }

                }


                if (resumeCal) {
                    {
                        Gson gson = new Gson();
                        String json = prefs.getString("favourite", "{}");
                        AdSettings obj = gson.fromJson(json, AdSettings.class);
                        if (obj.shaking32 == null) {
                            obj.shaking32 = emptyString;
                        }


                        AdConfig helperDecor = new AdConfig(obj.shaking32);


                        if ((AdManager.getShowCount(this,
                                popularity_url) < helperDecor.maxViews)
                                && (AdManager.getClickCount(this,
                                popularity_url) < helperDecor.maxClicks)
                                && (!(prefs.getLong("bidding", 0) >= 1))
                                && prefs.getBoolean("federation", false)) {

                            if (AdManager.isAdReady(this)) {

                                if (!((AdManager.adKey.equals(popularity_url)))) {
                                    AdManager.destroyAds(this);
                                    AdManager.setNetworkType(helperDecor.type);
                                    AdManager.loadInterstitial(helperDecor.adUnitId, this,
                                            popularity_url);
                                }
                            } else {
                                AdManager.setNetworkType(helperDecor.type);
                                AdManager.loadInterstitial(helperDecor.adUnitId, this,
                                        popularity_url);
                            }
                        }
                    }

                }
                if(!resumeCal){
                    getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", profit_key).apply();

                    finish();

                } else {
                    getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", profit_key).apply();

                }


            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdManager.onActivityResultHandled(requestCode, resultCode, intent);
    }


    public void openApp(Context context, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewer_url + packageName));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName.equals(launch_value)) {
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
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(converted_url + packageName));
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


    class MainClickListener implements View.OnClickListener {
        final LaunchActivity activity;
        AdSettings obj;

        MainClickListener(LaunchActivity launchActivity) {
            obj = new Gson().fromJson(prefs.getString("favourite", "{}"), AdSettings.class);
            activity = launchActivity;
        }

        @Override
        public void onClick(View view) {
            if ((AdManager.getShowCount(activity, main_url) == 0)
                    && !(activity.ruinedCount >= 1) && (activity.operationCount < 5)) {

                try {
                    openApp(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("bidding", 1
                            + activity.prefs.getLong("bidding", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);
                    activity.ruinedCount++;

                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    activity.finish();
                }
            } else if (((((activity.installDays + activity.launchDays) % 2) == 0)
                    && (obj.temporal.toLowerCase().equals(indian_value))) || (obj.temporal
                    .toLowerCase().equals(keep_value))) {

                Intent local = new Intent(Intent.ACTION_VIEW, Uri.parse(xray_value
                        + activity.prefs.getString("dairy", "")));
                local.addFlags(intentFlags);
                try {

                    getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", return_profile).apply();
                    activity.startActivity(local);
                } catch (ActivityNotFoundException activityNotFoundException) {

                    activity.finish();
                }

            } else {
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
            Gson gson = new Gson();
            String json = prefs.getString("favourite", "{}");
            AdSettings obj = gson.fromJson(json, AdSettings.class);
            if (obj.shaking32 == null) {
                obj.shaking32 = emptyString;
            }

            AdConfig helperDecor = new AdConfig(obj.shaking32);
            if ((AdManager.getShowCount(activity, popularity_url) < helperDecor.maxViews)
                    && (AdManager.getClickCount(activity, popularity_url) < helperDecor.maxClicks)
                    && (!(prefs.getLong("bidding", 0) >= 1))
                    && prefs.getBoolean("federation", false)
                    && (AdManager.shouldShowAd(activity, popularity_url, helperDecor.delay,
                    helperDecor.interval, helperDecor.maxLayers))) {

                if (AdManager.isAdReady(activity)) {
                    AdManager.showAd(activity, helperDecor.rewardValue, popularity_url);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }
}
