package com.bribenix;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bribenix.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server on the port of the app's own setting, a wait that runs the
 * main looper while a reply from it is on its way, and the reads and taps that several screens'
 * tests share.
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

    /** The adapter of a RecyclerView, or null while the screen has set none. */
    public static RecyclerView.Adapter<?> adapter(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter();
    }

    /** A tap on a view that opens its picker when the touch ends. */
    public static void touch(Activity activity, int picker) {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(picker).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Picks an item of the open list dialog, and runs what the pick has made due. */
    public static void pick(int position) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        shadowOf(getMainLooper()).idle();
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
