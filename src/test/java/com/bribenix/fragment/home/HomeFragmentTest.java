/*
 * Robolectric tests drive the home screen of MainActivity: type a seat number, tap the report
 * button, then follow the intents it starts into the result chart, the education-options PDF,
 * reply dialogs and the tiles. Before each test, installedApp takes the server from
 * StandIn.server(), stores the app version and grants every permission, so the version and
 * permission prompts stay away unless a test changes those settings. server.calls() records each
 * request as a "METHOD path" string, which tests check for presence or for a count. The helpers
 * build the activity and idle the main looper. They read dialog text from its tvMsg view, and they
 * use StandIn.waitUntil wherever the result comes only after background work.
 */
package com.bribenix.fragment.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.interestresult.SearchInstitute;
import com.bribenix.activities.interestresult.VideoPlayer;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.activities.studentresult.StudentEducationOptionViewActivity;
import com.bribenix.activities.studentresult.StudentResultViewActivity;
import com.bribenix.standin.StandInServer;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Four permissions. installedApp grants them and the prompt test denies them;
     * assertArrayEquals there compares them in this exact order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * One application context, shared by the test body and every preference write.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void installedApp() {
        // A fresh server per test, so call counts and contains checks see only this test's
        // requests.
        server = StandIn.server();
        // As SplashScreen stores it; the remote settings publish the same version.
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("APP_VERSION", "1.0").commit();
        // With these granted, the home screen has no permission request to make, so no prompt gets
        // in the way of the tests that don't expect one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * The seat number is accepted in lower case, sent as one POST, and its result is drawn as
     * seven bars whose order matches the labels.
     */
    @Test
    public void aSeatNumberOpensItsResultAsABarChart() {
        Intent result = viewReport(home(), "a1234567");
        assertTrue(server.calls().contains("POST result/"));
        // The extra carries the seat number exactly as typed, lower-case letter included.
        assertEquals("a1234567", result.getStringExtra("sscno"));
        StudentResultViewActivity screen = Robolectric.buildActivity(StudentResultViewActivity.class, result).setup().get();

        assertEquals("Asha Patel", text(screen.findViewById(R.id.tv_student_name)));
        assertEquals("City High School", text(screen.findViewById(R.id.tvSchoolName)));
        BarData chart = ((BarChart) screen.findViewById(R.id.chart)).getData();
        // Label i names bar i, so Arts is 62 and Health is 71.
        assertEquals(Arrays.asList("Agri.", "Arts", "Comm.", "Fine Arts", "Health", "Tech.", "Uniform."), chart.getXVals());
        List<Float> bars = new ArrayList<>();
        // Only the first data set is read; its entries are collected in x order.
        chart.getDataSetByIndex(0).getYVals().forEach(bar -> bars.add(bar.getVal()));
        assertEquals(Arrays.asList(25f, 62f, 55f, 48f, 71f, 66f, 30f), bars);
    }

    /**
     * The menu_report item on the result screen opens the options screen, which downloads and
     * shows a one-page PDF.
     */
    @Test
    public void theResultMenuShowsTheEducationOptionsPdf() {
        StudentResultViewActivity screen = Robolectric.buildActivity(StudentResultViewActivity.class, viewReport(home(), "A1234567")).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_report);
        // getNextStartedActivity consumes the intent, so a later call would not see it again.
        Intent options = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentEducationOptionViewActivity.class.getName(), options.getComponent().getClassName());

        PDFView pdf = Robolectric.buildActivity(StudentEducationOptionViewActivity.class, options).setup().get().findViewById(R.id.pdfView);
        // The page count is set only after the download completes, so the test waits for it and
        // does not assert at once.
        StandIn.waitUntil(() -> pdf.getPageCount() == 1);
        assertTrue(server.calls().contains("GET reports/Abhiruchi_Report_2018-2019.pdf"));
    }

    /**
     * Destroying the screen while its download is pending must dismiss the wait dialog; a fresh
     * screen then pages through three pages.
     */
    @Test
    public void theEducationOptionsPdfStepsBackFromItsLastPageAndClosesItsDialogWhenLeft() {
        Intent options = new Intent(app, StudentEducationOptionViewActivity.class).putExtra("pdf_url", "https://files.example/reports/MultipleFieldsGJ.pdf");
        // The screen goes, as on a rotation, while its download waits.
        ShadowPausedAsyncTask.overrideExecutor(download -> { });
        ActivityController<StudentEducationOptionViewActivity> left = Robolectric.buildActivity(StudentEducationOptionViewActivity.class, options).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        left.pause().stop().destroy();
        assertFalse(wait.isShowing());

        // reset restores normal execution, so the next screen really downloads.
        ShadowPausedAsyncTask.reset();
        StudentEducationOptionViewActivity screen = Robolectric.buildActivity(StudentEducationOptionViewActivity.class, options).setup().get();
        PDFView pdf = screen.findViewById(R.id.pdfView);
        StandIn.waitUntil(() -> pdf.getPageCount() == 3);
        // Pages are zero-based: Next twice moves from 0 to 2, the last of 3; Prev then moves to 1,
        // and Prev stays visible because page 0 is still behind it.
        screen.findViewById(R.id.btnNext).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        screen.findViewById(R.id.btnPrev).performClick();
        assertEquals(1, pdf.getCurrentPage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPrev).getVisibility());
    }

    /**
     * The hint shows unless the input is one letter of either case followed by exactly seven
     * digits. Invalid taps raise a toast, and server error replies come back as dialogs.
     */
    @Test
    public void seatNumberRulesAndErrorReplies() {
        MainActivity main = home();
        EditText seat = main.findViewById(R.id.et_seatNo);
        View hint = main.findViewById(R.id.tvvalidSeatNumber);
        // Too few digits, two letters, too many digits, and a digit first: each one keeps the hint
        // visible.
        for (String typed : new String[]{"A123456", "AB123456", "A12345678", "1A234567"}) {
            seat.setText(typed);
            assertEquals(typed, View.VISIBLE, hint.getVisibility());
        }
        seat.setText("b1234567");
        assertEquals(View.GONE, hint.getVisibility());

        String invalid = app.getString(R.string.msginvalidSeatNumber);
        seat.setText("");
        main.findViewById(R.id.btnViewReport).performClick();
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        seat.setText("A12");
        main.findViewById(R.id.btnViewReport).performClick();
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        // An invalid tap also clears the field, as the check after "A12" shows.
        assertEquals("", seat.getText().toString());
        assertEquals(app.getString(R.string.invalid_seat_no), dialogAfter(main, "C1111111"));
        // Without LANG set to "en", the reply text comes in two parts, with the date and a double
        // space between them.
        assertEquals(app.getString(R.string.resultNotDecalre) + " 2099-05-10  " + app.getString(R.string.resultNotDecalre2),
                dialogAfter(main, "B7654321"));
        app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANG", "en").commit();
        // With "en", the second part is dropped and one trailing space follows the date.
        assertEquals(app.getString(R.string.resultNotDecalre) + " 2099-05-10 ", dialogAfter(main, "B7654321"));
        // None of the three replies opened a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * With no active network, tapping the report button shows the snackbar and sends no request.
     */
    @Test
    public void offlineTheReportButtonShowsTheSnackbar() {
        MainActivity main = home();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The count before the tap lets the test prove the tap sent nothing.
        int before = server.calls().size();
        ((EditText) main.findViewById(R.id.et_seatNo)).setText("A1234567");
        main.findViewById(R.id.btnViewReport).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Not connected to Internet", text(main.findViewById(R.id.snackbar_text)));
        assertEquals(before, server.calls().size());
    }

    /**
     * Denied permissions, a stored version older than the published one, and a Xiaomi device
     * together raise the permission request, the autostart dialog and the force-update dialog. A
     * second home screen, with permissions granted, skips the autostart dialog and still opens a
     * report.
     */
    @Test
    public void promptsAskOnceAndLeaveTheHomeScreenWorking() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        // "0.9" differs from the "1.0" the remote settings publish, which brings up the
        // force-update prompt.
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("APP_VERSION", "0.9").commit();
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registering the component gives the autostart intent somewhere to resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        MainActivity main = home();

        // The request uses code 10 and lists all four permissions.
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(main).getNextStartedActivity(); // the system's permission screen
        dialog(R.string.msgAutostartNotification).findViewById(R.id.btnOk).performClick();
        assertEquals(autoStart, shadowOf(main).getNextStartedActivity().getComponent());
        // The force-update dialog appears only after the remote settings arrive, so the test waits
        // for it.
        StandIn.waitUntil(() -> dialog(R.string.msgForceUpdate) != null);
        dialog(R.string.msgForceUpdate).findViewById(R.id.btnOk).performClick();
        assertEquals("market://details?id=com.bribenix", shadowOf(main).getNextStartedActivity().getDataString());

        // Clearing the shown dialogs means the null check below sees only what the second home
        // screen shows.
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent result = viewReport(home(), "A1234567");
        assertEquals(StudentResultViewActivity.class.getName(), result.getComponent().getClassName());
        // The autostart dialog is not shown again, even though the manufacturer is unchanged.
        assertNull(dialog(R.string.msgAutostartNotification));
    }

    /**
     * A subject tile opens the institute search for its interest, and the video image opens the
     * player with a link once the video list is cached.
     */
    @Test
    public void tilesOpenTheInstituteSearchAndTheImageTheIntroVideo() {
        MainActivity main = home();
        main.findViewById(R.id.tvHealtScience).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchInstitute.class.getName(), search.getComponent().getClassName());
        // The interest extra is the arti5 string resource, not free text.
        assertEquals(main.getString(R.string.arti5), search.getStringExtra("interest"));

        MainActivity again = home();
        // Before the list is cached, the player opens without a link.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("VIDEOLIST").commit();
        again.findViewById(R.id.ivMagicVideo).performClick();
        assertNull(shadowOf(again).getNextStartedActivity().getStringExtra("link"));
        // The home screen fills VIDEOLIST itself, so the second tap can read a link from it.
        StandIn.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("VIDEOLIST"));
        again.findViewById(R.id.ivMagicVideo).performClick();
        Intent video = shadowOf(again).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("https://media.example/videos/other-interest-test.mp4", video.getStringExtra("link"));
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work setup() posted to the main looper before the test touches the
        // views.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Types the seat number, taps "View report" and returns the screen it opens. */
    private static Intent viewReport(MainActivity main, String seatNo) {
        ((EditText) main.findViewById(R.id.et_seatNo)).setText(seatNo);
        main.findViewById(R.id.btnViewReport).performClick();
        // peek leaves the intent queued until it appears; get then consumes it and returns it.
        StandIn.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String dialogAfter(MainActivity main, String seatNo) {
        // The shown-dialog count before the tap is kept as the baseline.
        int shown = ShadowDialog.getShownDialogs().size();
        ((EditText) main.findViewById(R.id.et_seatNo)).setText(seatNo);
        main.findViewById(R.id.btnViewReport).performClick();
        // The wait needs at least two new dialogs and a latest one that has a tvMsg. With 3 shown
        // before, it waits for 5 or more, so a single new dialog is not enough.
        StandIn.waitUntil(() -> message(ShadowDialog.getLatestDialog()) != null && ShadowDialog.getShownDialogs().size() > shown + 1);
        return message(ShadowDialog.getLatestDialog());
    }

    /** The shown dialog with this message, or null. */
    private static Dialog dialog(int message) {
        // Shown dialogs are checked in order, and the first one whose message equals the resource
        // string wins. A null return lets tests assert that a prompt never appeared.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (RuntimeEnvironment.getApplication().getString(message).equals(message(shown))) {
                return shown;
            }
        }
        return null;
    }

    private static String message(Dialog dialog) {
        // A dialog whose layout has no tvMsg gives null rather than failing.
        TextView message = dialog.findViewById(R.id.tvMsg);
        return message == null ? null : text(message);
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
