/*
 * Tests for the language choice stored as "LANG" in the "LANGUAGE" preferences. They cover the
 * first-run default, choosing each language on the nav_language screen, and restarting
 * MainActivity in that language. They also check that other activities pick up the stored
 * language. The btnViewReport label serves as the visible marker of which language is active.
 */
package com.bribenix.fragment.languagesettings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.interestresult.VideoPlayer;
import com.bribenix.activities.mainactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static SharedPreferences language() {
        // Mode 0 is MODE_PRIVATE, so this is the same file that the other test classes write LANG
        // into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("LANGUAGE", 0);
    }

    private static MainActivity openLanguage(MainActivity home) {
        // Idling lets the fragment transaction finish before the test looks for the radio buttons;
        // the same activity is returned so calls can chain.
        shadowOf(home).clickMenuItem(R.id.nav_language);
        shadowOf(getMainLooper()).idle();
        return home;
    }

    private static String viewReport(Activity home) {
        return StandIn.text(home, R.id.btnViewReport);
    }

    @Test
    public void theFirstRunIsGujarati() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("રિપોર્ટ જુઓ", viewReport(home));

        openLanguage(home);
        assertEquals("gu", language().getString("LANG", null));
        // As its code says, no choice is checked until one has been stored.
        assertFalse(((RadioButton) home.findViewById(R.id.rdoGujarati)).isChecked());
    }

    @Test
    public void eachChosenLanguageIsStoredAndTheRestartedHomeScreenShowsIt() {
        String[][] choices = {{"en", "View report"}, {"hi", "रिपोर्ट देखें"}, {"gu", "રિપોર્ટ જુઓ"}};
        int[] radios = {R.id.rdoEnglish, R.id.rdoHindi, R.id.rdoGujarati};
        // Starting from "hi" means the first choice, "en", is a real change.
        language().edit().putString("LANG", "hi").commit();
        for (int i = 0; i < choices.length; i++) {
            // Each round builds a new home screen, so every round reads the language stored by the
            // round before it.
            MainActivity home = openLanguage(Robolectric.buildActivity(MainActivity.class).setup().get());
            ((RadioButton) home.findViewById(radios[i])).setChecked(true);
            home.findViewById(R.id.btnSetLang).performClick();

            assertEquals(choices[i][0], language().getString("LANG", null));
            // Saving finishes this activity and starts MainActivity again; the restarted screen is
            // built from that intent.
            assertTrue(home.isFinishing());
            Intent restart = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            assertEquals(choices[i][1], viewReport(restarted));
        }
    }

    @Test
    public void otherScreensKeepTheStoredLanguage() {
        language().edit().putString("LANG", "hi").commit();
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class).setup().get();
        // VideoPlayer applies the stored "hi" to its own resources, so its strings come out in
        // Hindi.
        assertEquals("hi", player.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("होम", player.getString(R.string.menu_home));
    }
}
