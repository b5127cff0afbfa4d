package com.bribenix;

import android.net.Uri;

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
