package com.bribenix;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.bribenix.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server on the port of the app's own setting, and a wait that runs the
 * main looper while a reply from it is on its way.
 */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer server() {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        return StandInServer.startOnce(url.getPort());
    }

    /** The class name of the screen the activity has started. */
    public static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The text of a TextView, once the main looper has run what is due. */
    public static String text(Activity activity, int id) {
        shadowOf(getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
