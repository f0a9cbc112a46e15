/*
 * Shows a screen whose texts, labels and link targets all come from the private "rewarding"
 * SharedPreferences file, read in onCreate into fields that the click handlers, the share menu
 * item and openApp use later. Eight icon and label pairs each open a package name read from
 * preferences through openApp. openApp first looks for an installed activity from the stored
 * viewer package and otherwise falls back to a web URL. onCreate also parses ad settings stored as
 * JSON under "favourite" and loads a rewarded ad through AdManager when the placement's limits
 * allow it. Activity results are passed to AdManager.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class DetailActivity extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Read from "frenzy" and written back under "profits" in onCreate, so that key names this
     * screen as the last one shown.
     */
    String detail_profits;

    /**
     * Prefix for the fallback web link in openApp and for the shared text; a package name is
     * appended to it.
     */
    String web_url;
    String link_url;
    /**
     * openApp launches a resolved activity directly only when it belongs to this package.
     */
    String viewer_package;
    /**
     * Placement key for AdManager's show and click counters and for the rewarded-ad load.
     */
    String rewarded_key;
    /**
     * MIME type given to the share intent.
     */
    String share_type;
    String share_value;
    /**
     * Prefix of the URI that openApp first tries to resolve to an installed activity.
     */
    String viewer_url;
    String new_learn_value;
    /**
     * Default for every preference string read in this class, so missing keys give empty text
     * rather than null.
     */
    String emptyString;

    /**
     * Takes a View so that it has the signature of a click handler; it only finishes the activity.
     */
    public void exits(View V) {

        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.contested);
        Button closeButton = findViewById(R.id.niral);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every string and flag on this screen comes from this one private preferences file.
        prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);

        emptyString = "";
        detail_profits = prefs.getString("frenzy", emptyString);
        rewarded_key = prefs.getString("fucks", emptyString);

        viewer_url = prefs.getString("syrian", emptyString);
        web_url = prefs.getString("andorra", emptyString);
        link_url = prefs.getString("eight", emptyString);
        new_learn_value = prefs.getString("sniper", emptyString);
        viewer_package = prefs.getString("cool", emptyString);
        share_type = prefs.getString("shields", emptyString);
        share_value = prefs.getString("dong", emptyString);

        // LaunchActivity.onResume reads "profits" when it comes back to the front and compares it
        // with its own stored values to decide whether to stay open.
        getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", detail_profits).apply();

        TextView textView2 = this.findViewById(R.id.stand);
        textView2.setText(prefs.getString("onion", emptyString));
        TextView textView3 = this.findViewById(R.id.iris);
        textView3.setText(prefs.getString("shaukat", emptyString));

        // The icon and label variables are reused for each of the eight pairs. Each listener reads
        // its package key when it is clicked, not during setup, so a later change to that key
        // takes effect without recreating the screen.
        ImageView appIcon = this.findViewById(R.id.colchester);
        TextView label = this.findViewById(R.id.avanish);
        label.setText(prefs.getString("jacobs", emptyString));
        /*code for open seprate app*/

        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("notch", emptyString));
            }
        });

        // The text between pairs comes from its own key, while every pair's label uses the same
        // "jacobs" text.
        label = this.findViewById(R.id.vatsal);
        label.setText(prefs.getString("garage", emptyString));

        appIcon = this.findViewById(R.id.moran);
        label = this.findViewById(R.id.plans);
        label.setText(prefs.getString("jacobs", emptyString));
        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("darshan", emptyString));
            }
        });

        label = this.findViewById(R.id.chakradhar);
        label.setText(prefs.getString("dushyanta", emptyString));

        appIcon = this.findViewById(R.id.sheila);
        label = this.findViewById(R.id.counter);
        label.setText(prefs.getString("jacobs", emptyString));

        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("boring", emptyString));
            }
        });

        label = this.findViewById(R.id.beings);
        label.setText(prefs.getString("compose", emptyString));

        appIcon = this.findViewById(R.id.salts);
        label = this.findViewById(R.id.lakshmikanta);
        label.setText(prefs.getString("jacobs", emptyString));

        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("abhinatha", emptyString));
            }
        });

        label = this.findViewById(R.id.alta);
        label.setText(prefs.getString("bisaj", emptyString));

        appIcon = this.findViewById(R.id.yours);
        label = this.findViewById(R.id.amended);
        label.setText(prefs.getString("jacobs", emptyString));

        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("samuel", emptyString));
            }
        });

        label = this.findViewById(R.id.grievance);
        label.setText(prefs.getString("checkboxes", emptyString));

        appIcon = this.findViewById(R.id.glacier);
        label = this.findViewById(R.id.jazz);
        label.setText(prefs.getString("jacobs", emptyString));
        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("pitching", emptyString));
            }
        });

        label = this.findViewById(R.id.falkland);
        label.setText(prefs.getString("averaging", emptyString));

        appIcon = this.findViewById(R.id.firstly);
        label = this.findViewById(R.id.absorbed);
        label.setText(prefs.getString("jacobs", emptyString));
        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("edition", emptyString));
            }
        });

        label = this.findViewById(R.id.dispatched);
        label.setText(prefs.getString("workgroup", emptyString));

        appIcon = this.findViewById(R.id.modulation);
        label = this.findViewById(R.id.ella);
        label.setText(prefs.getString("jacobs", emptyString));
        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("civilians", emptyString));
            }
        });
        RelativeLayout layout = this.findViewById(R.id.mainLL);
        // The background is set in code to black, whatever the layout declares.
        layout.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        // If "favourite" is missing, the "{}" default parses to an AdSettings with its field
        // defaults rather than null.
        String json = prefs.getString("favourite", "{}");
        AdSettings obj = gson.fromJson(json, AdSettings.class);
        // shaking41 may be absent from the JSON, so null becomes "" before AdConfig parses it into
        // limits, timing, type and unit id.
        if (obj.shaking41 == null) {
            obj.shaking41 = emptyString;
        }
        // AdManager is initialised before any of its count or timing queries below.
        AdManager.init(this);
        AdConfig adConfig = new AdConfig(obj.shaking41);

        // A rewarded ad loads only when all five conditions hold: the show count is below
        // maxViews, the click count is below maxClicks, the "bidding" counter is still 0 or less,
        // "federation" is true, and shouldShowAd accepts delay, interval and maxLayers. Java
        // short-circuits the &&, so shouldShowAd runs only after the first four pass.
        if ((AdManager.getShowCount(this, rewarded_key) < adConfig.maxViews)
                && (AdManager.getClickCount(this, rewarded_key) < adConfig.maxClicks)
                && (!(prefs.getLong("bidding", 0) >= 1))
                && prefs.getBoolean("federation", false)
                && AdManager.shouldShowAd(this, rewarded_key,
                adConfig.delay, adConfig.interval, adConfig.maxLayers)) {
            // The network type is set before the load call, and the same placement key is passed
            // on so AdManager can count against it.
            AdManager.setNetworkType(adConfig.type);
            AdManager.loadRewardedAd(adConfig.adUnitId, this,
                    adConfig.rewardValue, rewarded_key);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.semester, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is web_url followed by this app's own package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, web_url + getPackageName());
            shareIntent.setType(share_type);
            startActivity(shareIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result is passed only to AdManager; super is not called.
        AdManager.onActivityResultHandled(requestCode, resultCode, intent);
    }

    /**
     * Builds the URI as viewer_url plus packageName. For example, "a/" and "b" give "a/b". It asks
     * PackageManager which activities can view that URI and launches the first one owned by
     * viewer_package; otherwise it opens web_url plus packageName with no component set.
     */
    public void openApp(Context context, String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewer_url + packageName));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo info : infos) {
            // Activities from other packages that can handle the same URI are skipped; break stops
            // at the first match.
            if (info.activityInfo.applicationInfo.packageName.equals(viewer_package)) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // NEW_TASK lets the launch work from any Context, not only an Activity;
                // RESET_TASK_IF_NEEDED and CLEAR_TOP bring an existing task of the target to its
                // root activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                found = true;
                break;

            }

        }

        // The fallback runs only when no resolved activity matched viewer_package, including when
        // the query returned an empty list.
        if (!found) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(web_url + packageName));
            context.startActivity(intent2);
        }
    }

}
