/*
 * Follows the app's chain of screens. Each started intent's activity is built and run, its view
 * tree is printed by a recursive walk, and the next started intent is read, until none is left.
 * The final screen is then drawn to a bitmap and saved.
 */
package com.elviza.yegs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: the launcher from the manifest, with READ_PHONE_STATE
 * granted, runs until the splash asks for the next screen, which is then started. Prints each
 * screen's views and writes target/launch.png of the last one. Run: mvn -q -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the splash takes its already-granted path and no permission screen
        // enters the chain of started intents.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The activity class is loaded from the component name. asSubclass throws
            // ClassCastException if that class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // One second of main-looper time before printing lets work posted during setup run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== " + activity.getClass().getName());
            print(activity.findViewById(android.R.id.content), "");
            // Ten more seconds let delayed hand-offs, such as the splash opening the next screen,
            // fire before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Pops the next intent the activity started; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View content = activity.findViewById(android.R.id.content);
        // createBitmap needs a positive width and height, so the content must have been laid out.
        // NATIVE graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // View.NO_ID is -1, so views without an id print no name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // INVISIBLE and GONE views both print as hidden.
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hidden);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
