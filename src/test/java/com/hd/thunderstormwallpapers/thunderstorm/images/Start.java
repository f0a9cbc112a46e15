/*
 * Builds the launch screen, lists its visible views and saves an image of it, so the layout can be
 * checked without a device. print walks the view tree depth-first from the window's decor view,
 * and the drawing step relies on native graphics mode, which renders real pixels into the bitmap.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric: seeds the settings from stubs/rewarding.xml, opens the launch
 * screen, prints its visible views and draws it to target/launch.png. Run with
 * {@code mvn test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        TestSupport.seed();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the tasks posted to the main looper, so layout and posted updates finish before the
        // views are read and measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root);

        // The decor view's laid-out size sets the image size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree, so children of a GONE parent
        // are not listed even when they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id are not printed, but their children still are.
        if (view.getId() != View.NO_ID) {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            // Prints the id's resource entry name, followed by ": text" for text views.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
