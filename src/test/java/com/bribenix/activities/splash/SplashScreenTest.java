/*
 * Robolectric tests that start SplashScreen and check that, in each case (online with exam dates,
 * online without the "exam" entry, a refusal sent with HTTP 200, and offline), it finishes and
 * opens MainActivity. Each test first records how many calls the shared StandIn server has logged.
 * Index `before` is then the first call this activity made, and an unchanged count proves no
 * request went out. The tests share the "BRIBENIX" preferences and the server's data, which the
 * second test edits and restores in a finally block.
 */
package com.bribenix.activities.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.bribenix.StandIn;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.standin.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.bribenix.activities.login.LoginActivityTest.refusedWith200;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void onlineStoresTheServerFlagsAndOpensHome() {
        StandInServer server = StandIn.server();
        // The server's call log keeps growing across tests, so only calls from index `before`
        // onward belong to this test.
        int before = server.calls().size();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        assertEquals("1.0", prefs.getString("APP_VERSION", null));

        // Advancing the main looper clock by two seconds runs work the splash posted with a delay;
        // waitUntil then covers the background request until the activity finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.waitUntil(splash::isFinishing);

        assertEquals("GET examresultstatus/", server.calls().get(before));
        // app.json opens the test window now and the results only in 2099.
        assertTrue(prefs.getBoolean("TEST_FLAG", false));
        assertFalse(prefs.getBoolean("IsResult", true));
        assertTrue(prefs.getBoolean("isExamCallDone", false));
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(splash));
    }

    @Test
    public void noDatesDeclaredOpensHomeAndKeepsTheStoredFlags() {
        StandInServer server = StandIn.server();
        JsonObject app = server.data("app");
        // Without "exam" the server answers with no dates; remove returns the element so the
        // finally block can put it back and later tests see the full app data.
        JsonElement exam = app.remove("exam");
        try {
            SharedPreferences prefs = RuntimeEnvironment.getApplication()
                    .getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            // Each flag is set to the opposite of the default used in the assertions below, so a
            // passing check proves the stored value survived and was not just missing; commit
            // writes before the activity starts.
            prefs.edit().putBoolean("TEST_FLAG", false).putBoolean("IsResult", true).commit();
            int before = server.calls().size();

            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIn.waitUntil(splash::isFinishing);

            assertEquals("GET examresultstatus/", server.calls().get(before));
            assertEquals(MainActivity.class.getName(), StandIn.nextScreen(splash));
            assertFalse(prefs.getBoolean("TEST_FLAG", true));
            assertTrue(prefs.getBoolean("IsResult", false));
            // isExamCallDone is absent, so the response without dates was not treated like the
            // successful one in the first test.
            assertFalse(prefs.contains("isExamCallDone"));
        } finally {
            app.add("exam", exam);
        }
    }

    @Test
    public void aFalseStatusWithHttp200OpensHome() {
        refusedWith200("GET", "examresultstatus/", "date not declare", () -> {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIn.waitUntil(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), StandIn.nextScreen(splash));
            // No isExamCallDone after the refused status, exactly as when no dates are declared.
            assertFalse(splash.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).contains("isExamCallDone"));
        });
    }

    @Test
    public void offlineOpensHomeWithoutAsking() {
        StandInServer server = StandIn.server();
        int before = server.calls().size();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself offline and skips the request.
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                StandIn.nextScreen(splash));
        // An unchanged call count shows no request was made, and no TEST_FLAG was written either.
        assertEquals(before, server.calls().size());
        assertFalse(splash.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).contains("TEST_FLAG"));
    }
}
