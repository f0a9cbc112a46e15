package com.hd.thunderstormwallpapers.thunderstorm.images;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Date;

/** The one way the start and the tests seed the settings, and read what the ad stand-ins print. */
final class TestSupport {

    /** Puts stubs/rewarding.xml where the app reads its "rewarding" settings, and opens them. */
    static SharedPreferences seed() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getDataDir(), "shared_prefs");
        dir.mkdirs();
        Files.copy(new File("stubs/rewarding.xml").toPath(), new File(dir, "rewarding.xml").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        return context.getSharedPreferences("rewarding", Context.MODE_PRIVATE);
    }

    /** Seeds the settings with another ad config line under one key of "favourite". */
    static SharedPreferences seed(String key, String line) throws IOException {
        SharedPreferences prefs = seed();
        JsonObject favourite = JsonParser.parseString(prefs.getString("favourite", "")).getAsJsonObject();
        favourite.addProperty(key, line);
        prefs.edit().putString("favourite", favourite.toString()).commit();
        return prefs;
    }

    /** The key AdManager counts today's views (prefix "pradosh") or clicks ("vogue") under. */
    static String today(String prefix, String placementKey) {
        return prefix + new Date(System.currentTimeMillis()).toString().replace("-", "") + placementKey;
    }

    /** What the action prints, where the ad stand-ins say which ad they showed. */
    static String printed(Runnable action) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }
}
