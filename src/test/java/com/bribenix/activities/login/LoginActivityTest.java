/*
 * Tests the login screen and provides the helpers that other screen tests import statically:
 * logIn, logInOnline, examMode, alertMessage and refusedWith200. Online logins go through
 * StandIn's server. They are checked by the requests recorded in calls() and by what lands in Room
 * and the BRIBENIX preferences. Offline logins are checked against the school row that an earlier
 * online login stored. Tables are cleared before each test.
 */
package com.bribenix.activities.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivity;
import com.bribenix.activities.examinerInstructins.ExaminerInstructionActivity;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSLogin;
import com.bribenix.standin.StandInServer;
import com.bribenix.utilities.common.Validation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyDatabase() {
        // Rows left by another test would change getCount below and would let an offline login
        // pass without its own online login.
        AppDatabase.getAppDatabase(app).clearAllTables();
    }

    /** Fills in the login form of a new login screen and taps Login. */
    public static LoginActivity logIn(String indexOne, String indexTwo, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The looper is idled before typing, so work the screen posts while starting has run
        // first.
        shadowOf(getMainLooper()).idle();
        login.loginBinding.etSchoolIndexOne.setText(indexOne);
        login.loginBinding.etSchoolIndexTwo.setText(indexTwo);
        login.loginBinding.etPassword.setText(password);
        // Returns right after the tap. Callers that need the outcome wait through alertMessage,
        // isFinishing or nextScreen.
        login.loginBinding.btnLogin.performClick();
        return login;
    }

    /** Logs the examiner of school 24.101 in through the stand-in server. */
    public static void logInOnline() {
        logInOnline("24", "101", "exam101");
    }

    /** Logs in through the stand-in server and returns the login screen once it has finished. */
    public static LoginActivity logInOnline(String indexOne, String indexTwo, String password) {
        StandIn.server();
        LoginActivity login = logIn(indexOne, indexTwo, password);
        // The screen finishing is taken as the sign of success. A refused login stays open, as
        // wrongCredentialsGiveTheMessage shows, so this helper suits only credentials expected to
        // pass.
        StandIn.waitUntil(login::isFinishing);
        return login;
    }

    /** The exam mode that the examiner has chosen: online or offline. */
    public static void examMode(boolean online) {
        // Writes the choice straight into the examMode preferences, with isModeSet alongside
        // isOnline, without going through ChooseExamModeActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("examMode", Context.MODE_PRIVATE).edit()
                .putBoolean("isModeSet", true).putBoolean("isOnline", online).apply();
    }

    /** The message of the app's alert dialog, once one shows. */
    public static String alertMessage() {
        // Only the latest dialog is read, so the step that raises the dialog must come before this
        // call. A dialog with tvMsg that is already showing satisfies the wait at once.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg)).getText().toString();
    }

    /** Runs the steps while the stand-in server refuses METHOD PATH with HTTP 200, status false and the message. */
    public static void refusedWith200(String method, String path, String message, Runnable steps) {
        StandInServer server = StandIn.server();
        // route returns the handler it replaces, and that handler is put back in finally. Later
        // steps and tests then get the usual replies even if an assertion inside the steps fails.
        StandInServer.Route route = server.route(method, path, request -> StandInServer.Reply.envelope(200, false, message, null));
        try {
            steps.run();
        } finally {
            server.route(method, path, route);
        }
    }

    @Test
    public void homeMenuOpensTheLogin() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.nav_login);
        assertEquals(LoginActivity.class.getName(), StandIn.nextScreen(home));
    }

    @Test
    public void onlineLoginStoresTheSchoolAndOpensTheInstructionsThenTheExamMode() {
        StandInServer server = StandIn.server();
        // Calls recorded so far, so index before is the first request this login makes.
        int before = server.calls().size();
        LoginActivity login = logInOnline("24", "101", "exam101");

        assertEquals("POST login/", server.calls().get(before));
        // The password is kept as a salted hash, not as typed.
        List<MSLogin> stored = AppDatabase.getAppDatabase(app).schoolLoginDao().getSchoolInfo("24.101");
        assertEquals(1, stored.size());
        // The stored text must not contain the typed password anywhere within it.
        assertFalse(stored.get(0).getPassword().contains("exam101"));
        SharedPreferences prefs = app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        assertEquals("24.101", prefs.getString("SCHOOL_ID", null));
        // district_code is the first index as typed; block_code is expected as 2401.
        assertEquals("24", prefs.getString("district_code", null));
        assertEquals("2401", prefs.getString("block_code", null));
        assertFalse(prefs.getString("USER_TOKEN", "").isEmpty());
        assertEquals(ExaminerInstructionActivity.class.getName(),
                StandIn.nextScreen(login));

        ExaminerInstructionActivity instructions = Robolectric.buildActivity(ExaminerInstructionActivity.class).setup().get();
        Button proceed = instructions.findViewById(R.id.btnProceed);
        // After 9 seconds of looper time Proceed is still disabled. One more second enables it,
        // and performClick returns true only when a click listener ran.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(proceed.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(proceed.performClick());
        assertEquals(ChooseExamModeActivity.class.getName(),
                StandIn.nextScreen(instructions));
    }

    @Test
    public void wrongCredentialsGiveTheMessage() {
        StandIn.server();
        LoginActivity login = logIn("24", "101", "wrong");
        // Wrong credentials give the combined connection-and-credentials message, the screen stays
        // open, and no school row is stored.
        assertEquals(app.getString(R.string.msgInternetConnectionAndCredentialCheck), alertMessage());
        assertFalse(login.isFinishing());
        assertEquals(0, AppDatabase.getAppDatabase(app).schoolLoginDao().getCount());

        // The same refusal with HTTP 200.
        refusedWith200("POST", "login/", "school_index or password does not exist", () -> {
            login.loginBinding.btnLogin.performClick();
            assertEquals(app.getString(R.string.msgInternetConnectionAndCredentialCheck), alertMessage());
        });
    }

    @Test
    public void offlineLoginUsesTheStoredLogin() {
        logInOnline();
        StandInServer server = StandIn.server();
        int before = server.calls().size();
        // No active network makes the device look offline. Clearing BRIBENIX means every value
        // checked below comes from the offline path itself.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().clear().apply();

        LoginActivity login = logIn("24", "101", "exam101");
        // The offline login finishes without waiting and opens ChooseExamModeActivity directly,
        // skipping the examiner instructions that the online login shows.
        assertTrue(login.isFinishing());
        assertEquals(ChooseExamModeActivity.class.getName(),
                StandIn.nextScreen(login));
        SharedPreferences prefs = app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        assertEquals("24.101", prefs.getString("SCHOOL_ID", null));
        assertEquals("2401", prefs.getString("block_code", null));
        assertFalse(prefs.getString("USER_TOKEN", "").isEmpty());

        logIn("24", "101", "wrong");
        // A wrong password against the stored row gives the same message as a wrong online login.
        assertEquals(app.getString(R.string.msgInternetConnectionAndCredentialCheck), alertMessage());
        AppDatabase.getAppDatabase(app).clearAllTables();
        logIn("24", "101", "exam101");
        // With no stored row and no network, the message only asks for a connection.
        assertEquals(app.getString(R.string.msgInternetConnection), alertMessage());
        // An unchanged count shows that none of the three offline attempts reached the server.
        assertEquals(before, server.calls().size());
    }

    @Test
    public void invalidFormSendsNothing() {
        StandInServer server = StandIn.server();
        int before = server.calls().size();
        LoginActivity login = logIn("24", "", "");
        // With both the second index part and the password empty, the toast names the password.
        assertEquals(app.getString(R.string.msgEnterPassword), ShadowToast.getTextOfLatestToast());
        login.loginBinding.etSchoolIndexOne.setText("");
        login.loginBinding.btnLogin.performClick();
        // Once the first index part is also empty, the toast asks for the school index instead.
        assertEquals(app.getString(R.string.msgEnterSchoolIndex), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(before, server.calls().size());
    }

    @Test
    public void validationRules() {
        // Digits only pass. A letter gives msgValidSchoolIndex, and a lone space counts as empty
        // and gives msgEnterSchoolIndex.
        assertTrue(Validation.isValidSchoolIndexNumber("24101", true, app));
        assertFalse(Validation.isValidSchoolIndexNumber("24A01", true, app));
        assertEquals(app.getString(R.string.msgValidSchoolIndex), ShadowToast.getTextOfLatestToast());
        assertFalse(Validation.isValidSchoolIndexNumber(" ", true, app));
        assertEquals(app.getString(R.string.msgEnterSchoolIndex), ShadowToast.getTextOfLatestToast());
        assertTrue(Validation.isValidPasswordString("exam101", true, app));
        // A null password is refused with the enter-password toast.
        assertFalse(Validation.isValidPasswordString(null, true, app));
        assertEquals(app.getString(R.string.msgEnterPassword), ShadowToast.getTextOfLatestToast());
    }
}
