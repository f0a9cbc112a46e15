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
    String return_profile;

    String converted_url;
    String syrian_value;
    String launch_value;
    String fallback_url;
    String shared_value;
    String share_value;
    String viewer_url;
    String new_learn_value;
    String emptyString;

    public void exits(View V) {

        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contested);
        Button b = findViewById(R.id.niral);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("rewarding", Context.MODE_PRIVATE);

        emptyString = "";
        return_profile = prefs.getString("frenzy", emptyString);
        fallback_url = prefs.getString("fucks", emptyString);

        viewer_url = prefs.getString("syrian", emptyString);
        converted_url = prefs.getString("andorra", emptyString);
        syrian_value = prefs.getString("eight", emptyString);
        new_learn_value = prefs.getString("sniper", emptyString);
        launch_value = prefs.getString("cool", emptyString);
        shared_value = prefs.getString("shields", emptyString);
        share_value = prefs.getString("dong", emptyString);

        getSharedPreferences("rewarding", Context.MODE_PRIVATE).edit().putString("profits", return_profile).apply();

        TextView textView2 = this.findViewById(R.id.stand);
        textView2.setText(prefs.getString("onion", emptyString));
        TextView textView3 = this.findViewById(R.id.iris);
        textView3.setText(prefs.getString("shaukat", emptyString));

        ImageView cup = this.findViewById(R.id.colchester);
        TextView textView4 = this.findViewById(R.id.avanish);
        textView4.setText(prefs.getString("jacobs", emptyString));
        /*code for open seprate app*/

        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("notch", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.vatsal);
        textView4.setText(prefs.getString("garage", emptyString));

        cup = this.findViewById(R.id.moran);
        textView4 = this.findViewById(R.id.plans);
        textView4.setText(prefs.getString("jacobs", emptyString));
        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("darshan", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.chakradhar);
        textView4.setText(prefs.getString("dushyanta", emptyString));

        cup = this.findViewById(R.id.sheila);
        textView4 = this.findViewById(R.id.counter);
        textView4.setText(prefs.getString("jacobs", emptyString));

        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("boring", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.beings);
        textView4.setText(prefs.getString("compose", emptyString));

        cup = this.findViewById(R.id.salts);
        textView4 = this.findViewById(R.id.lakshmikanta);
        textView4.setText(prefs.getString("jacobs", emptyString));

        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("abhinatha", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.alta);
        textView4.setText(prefs.getString("bisaj", emptyString));

        cup = this.findViewById(R.id.yours);
        textView4 = this.findViewById(R.id.amended);
        textView4.setText(prefs.getString("jacobs", emptyString));

        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("samuel", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.grievance);
        textView4.setText(prefs.getString("checkboxes", emptyString));

        cup = this.findViewById(R.id.glacier);
        textView4 = this.findViewById(R.id.jazz);
        textView4.setText(prefs.getString("jacobs", emptyString));
        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("pitching", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.falkland);
        textView4.setText(prefs.getString("averaging", emptyString));

        cup = this.findViewById(R.id.firstly);
        textView4 = this.findViewById(R.id.absorbed);
        textView4.setText(prefs.getString("jacobs", emptyString));
        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("edition", emptyString));
            }
        });

        textView4 = this.findViewById(R.id.dispatched);
        textView4.setText(prefs.getString("workgroup", emptyString));

        cup = this.findViewById(R.id.modulation);
        textView4 = this.findViewById(R.id.ella);
        textView4.setText(prefs.getString("jacobs", emptyString));
        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(DetailActivity.this, prefs.getString("civilians", emptyString));
            }
        });
        RelativeLayout layout = this.findViewById(R.id.mainLL);
        layout.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        String json = prefs.getString("favourite", "{}");
        AdSettings obj = gson.fromJson(json, AdSettings.class);
        if (obj.shaking41 == null) {
            obj.shaking41 = emptyString;
        }
        AdManager.init(this);
        AdConfig helperDecor = new AdConfig(obj.shaking41);

        if ((AdManager.getShowCount(this, fallback_url) < helperDecor.maxViews)
                && (AdManager.getClickCount(this, fallback_url) < helperDecor.maxClicks)
                && (!(prefs.getLong("bidding", 0) >= 1))
                && prefs.getBoolean("federation", false)
                && AdManager.shouldShowAd(this, fallback_url,
                helperDecor.delay, helperDecor.interval, helperDecor.maxLayers)) {
            AdManager.setNetworkType(helperDecor.type);
            AdManager.loadRewardedAd(helperDecor.adUnitId, this,
                    helperDecor.rewardValue, fallback_url);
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
            shareIntent.putExtra(Intent.EXTRA_TEXT, converted_url + getPackageName());
            shareIntent.setType(shared_value);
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

}
