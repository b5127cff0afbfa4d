package com.bribenix.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * STAND-IN for the device: starts the stand-in server (unless one already listens on the port of
 * the app's setting), then starts the app's launcher activity under Robolectric, runs the main
 * looper, and for each screen that comes up prints the activity's name and its visible texts,
 * following the screens the app opens until none opens for ten seconds. Run it with the start
 * command of the README; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Uri server = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        try (java.net.Socket ignored = new java.net.Socket(server.getHost(), server.getPort())) {
            System.out.println("stand-in server already running at " + server);
        } catch (java.io.IOException notRunning) {
            StandIn.server();
            System.out.println("stand-in server started at " + server);
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = null;
            for (int waited = 0; intent == null && waited < 100; waited++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    // A system screen, such as the permission request; the app's screen stays.
                    System.out.println("== system: " + intent.getAction());
                    intent = null;
                }
            }
            System.out.println("== screen: " + screen.getName());
            print(activity.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
