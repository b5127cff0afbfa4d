/*
 * Robolectric tests that finished interest tests are saved, written to the CSV and uploaded, or
 * left pending. Uploads are triggered by submitting feedback, by the upload buttons of the student
 * list and the report, and by the network-watching services on Android O and above and below O.
 * @Before clears the Room tables, logs in as 24.102 in offline mode and marks the student list as
 * fetched. finishedTest then inserts rows straight through the DAO. uploads() counts "POST
 * uploadexam/" in the shared server call log, so each test compares against a count taken before
 * acting, and uploaded() reads the stored upload flag.
 */
package com.bribenix.activities.testfeedback;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.RadioButton;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.activities.reports.examinerreport.ExaminerReportActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.dao.StudentTestDataDao;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.standin.StandInServer;
import com.bribenix.utilities.service.BackgroundService;
import com.bribenix.utilities.service.BackgroundUploadServiceOreo;
import com.bribenix.utilities.service.InternetService;
import com.bribenix.utilities.service.InternetServiceOreo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static com.bribenix.activities.login.LoginActivityTest.alertMessage;
import static com.bribenix.activities.login.LoginActivityTest.examMode;
import static com.bribenix.activities.login.LoginActivityTest.logInOnline;
import static com.bribenix.activities.login.LoginActivityTest.refusedWith200;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saving and uploading finished tests, as school 24.102: the other tests keep the students of
 * 24.101 untested on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TestUploadTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * DAO of the app's Room database, used both to seed rows and to read upload results.
     */
    private StudentTestDataDao dao;

    @Before
    public void logInAs24102() {
        server = StandIn.server();
        dao = AppDatabase.getAppDatabase(app).studentTestDataDao();
        // Tables are cleared after the DAO is taken, so each test starts with no students and no
        // pending uploads.
        AppDatabase.getAppDatabase(app).clearAllTables();
        logInOnline("24", "102", "exam102");
        examMode(false);
        app.getSharedPreferences("getStudList", Context.MODE_PRIVATE).edit().putBoolean("isStudListGet", true).apply();
    }

    /**
     * A student (of 24.101 for an A seat number) whose 140 answers are stored; with feedback, the
     * test waits for upload.
     */
    private void finishedTest(String seat, boolean feedback) {
        MSStudentTestData row = new MSStudentTestData();
        row.setStudentId(seat);
        row.setStudentName("STUDENT " + seat);
        // Only B seats belong to 24.102; an A seat is inserted as another school's student, which
        // this login must not upload.
        row.setSchoolId(seat.startsWith("A") ? "24.101" : "24.102");
        row.setInterestTestAnswerData("{\"1\":2}");
        // 140 answers is the count a pending test needs; a later test lowers it to 139 to keep a
        // row out.
        row.setInterestTestAttemptCount(140);
        row.setInterestTestLanguage("gu");
        // The complete flag follows feedback, so a row inserted with false waits for
        // FeedbackActivity before it is pending.
        row.setInterestTestComplete(feedback);
        row.setTestFeedback(feedback ? "{\"1\":\"A\",\"2\":\"A\"}" : null);
        dao.insertStudentList(Collections.singletonList(row));
    }

    private int uploads() {
        // The log holds every test's calls, so only differences of this count are meaningful.
        return Collections.frequency(server.calls(), "POST uploadexam/");
    }

    private boolean uploaded(String seat) {
        // The flag is read for school 24.102 only, so an A seat reports false here.
        return dao.checkTestUploadStatusStudent(seat, "24.102");
    }

    /** Waits while the clock runs on, for the background uploads' pauses. */
    private static void waitWithClock(BooleanSupplier condition) {
        // Each poll first advances the clock one second, so pauses posted by the background
        // uploads elapse; without this the posted work would never run and the wait would not end.
        StandIn.waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    private static void clickUploadAndConfirm(android.app.Activity screen) {
        // Idling lets the screen finish loading before the click, and OK on the confirmation
        // dialog starts the upload.
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.btnUploadAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void feedbackIsStoredWrittenToTheCsvAndUploadedThenLoginOpens() throws Exception {
        finishedTest("B2000001", false);
        // STUDENT_ID tells FeedbackActivity which stored row the feedback belongs to.
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("STUDENT_ID", "B2000001").apply();
        int before = uploads();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.feedbackQue1), StandIn.text(feedback, R.id.tvQuestionId1));
        ((RadioButton) feedback.findViewById(R.id.rdoQue1OptB)).setChecked(true);
        // With only question 1 answered, submit shows a toast and the row stays incomplete.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals(app.getString(R.string.chooseAnyOption), ShadowToast.getTextOfLatestToast());
        assertFalse(dao.getAllStudentsTestData("24.102").get(0).isInterestTestComplete());

        ((RadioButton) feedback.findViewById(R.id.rdoQue2OptD)).setChecked(true);
        feedback.findViewById(R.id.btnSubmit).performClick();
        // The upload runs in the background, so the test waits on the stored flag rather than
        // checking at once.
        StandIn.waitUntil(() -> uploaded("B2000001"));
        assertEquals(before + 1, uploads());
        MSStudentTestData row = dao.getAllStudentsTestData("24.102").get(0);
        // Feedback is stored as question number to option letter: B for question 1, D for question
        // 2.
        assertEquals("{\"1\":\"B\",\"2\":\"D\"}", row.getTestFeedback());
        assertTrue(row.isInterestTestComplete());
        File csv = new File(Environment.getExternalStorageDirectory(), ".bribenix_2019/24.102_InterestTestData.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertTrue(lines.get(0).startsWith("\"seat_no\",\"answers\""));
        // The last CSV row starts with the seat, the answer JSON with its quotes doubled by CSV
        // escaping, and "0".
        assertTrue(lines.get(lines.size() - 1).startsWith("\"B2000001\",\"{\"\"1\"\":2}\",\"0\""));

        // Five seconds on the clock bring up the closing dialog, whose OK opens the login screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), StandIn.nextScreen(feedback));
    }

    @Test
    public void anUploadRefusedWithHttp200StillFinishesTheTestAndKeepsItPending() {
        finishedTest("B2000001", false);
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("STUDENT_ID", "B2000001").apply();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RadioButton) feedback.findViewById(R.id.rdoQue1OptA)).setChecked(true);
        ((RadioButton) feedback.findViewById(R.id.rdoQue2OptA)).setChecked(true);
        // Although the server refuses the upload, the success view still appears, and the test
        // stays pending.
        refusedWith200("POST", "uploadexam/", "seat number does not exists", () -> {
            feedback.findViewById(R.id.btnSubmit).performClick();
            StandIn.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.success_loading_view) != null);
        });
        assertFalse(uploaded("B2000001"));
    }

    @Test
    public void offlineTestsWaitAndTheListsUploadButtonSendsEachPendingOne() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored before the upload button is used.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        finishedTest("B2000002", false);
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("STUDENT_ID", "B2000002").apply();
        int before = uploads();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RadioButton) feedback.findViewById(R.id.rdoQue1OptA)).setChecked(true);
        ((RadioButton) feedback.findViewById(R.id.rdoQue2OptA)).setChecked(true);
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Offline, the test is marked finished with no upload call, and its row becomes the one
        // pending upload.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.success_loading_view));
        assertEquals(before, uploads());
        assertEquals(1, dao.getAllPendingUploadStudentsTestData("24.102").size());

        // Pending: a seat number the server does not know, queued between two students.
        // Not pending: a test without feedback, one short of 140 answers, one uploaded already and
        // one of another school.
        finishedTest("B2999999", true);
        finishedTest("B2000001", true);
        finishedTest("B2000003", false);
        finishedTest("B2000004", true);
        // Lowering B2000004 to 139 answers keeps it out of the pending list despite its feedback.
        dao.updateStudentInterestTestData("{}", 139, 0, "gu", "", "B2000004");
        finishedTest("B2000005", true);
        dao.updateStudentTestUploadStatus(true, "B2000005");
        finishedTest("A1999999", true);
        shadowOf(cm).setActiveNetworkInfo(network);

        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // (3) counts B2000002, B2999999 and B2000001; B2000003, B2000004, B2000005 and A1999999
        // are left out.
        assertEquals(app.getString(R.string.uploadTestData) + " (3)", StandIn.text(list, R.id.btnUploadAll));
        clickUploadAndConfirm(list);
        // The unknown seat is named in the alert, yet all three are sent and the two known seats
        // are marked uploaded.
        assertEquals(app.getString(R.string.msgSeatNumberNotExists, "B2999999"), alertMessage());
        assertEquals(before + 3, uploads());
        assertTrue(uploaded("B2000001") && uploaded("B2000002"));
        assertFalse(uploaded("B2999999") || uploaded("B2000003") || uploaded("B2000004"));
    }

    @Test
    public void aFailedUploadEndsWithAMessageAndTheTestStaysPending() {
        finishedTest("B2000001", true);
        // A refusal with "exam data not saved" ends in the try-again message and nothing is marked
        // uploaded.
        refusedWith200("POST", "uploadexam/", "exam data not saved", () -> {
            clickUploadAndConfirm(Robolectric.buildActivity(StudentListActivity.class).setup().get());
            assertEquals(app.getString(R.string.msgTryagain), alertMessage());
        });
        // A token the server does not know: "token not found".
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("USER_TOKEN", "old").apply();
        clickUploadAndConfirm(Robolectric.buildActivity(StudentListActivity.class).setup().get());
        assertEquals(app.getString(R.string.msgTryagain), alertMessage());
        assertFalse(uploaded("B2000001"));
    }

    @Test
    public void theReportsUploadButtonSendsThePendingTest() {
        finishedTest("B2000001", true);
        int before = uploads();
        ExaminerReportActivity report = Robolectric.buildActivity(ExaminerReportActivity.class).setup().get();
        // The report's upload button sends pending tests the same way the list's button does.
        clickUploadAndConfirm(report);
        assertEquals(app.getString(R.string.msgDataUploadSuccessfully), alertMessage());
        assertEquals(before + 1, uploads());
        assertTrue(uploaded("B2000001"));
    }

    @Test
    public void aRefusedUploadFromTheReportAsksToTryAgain() {
        finishedTest("B2000001", true);
        // An unknown token makes the server refuse, and the report asks to try again.
        app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit().putString("USER_TOKEN", "expired").apply();
        clickUploadAndConfirm(Robolectric.buildActivity(ExaminerReportActivity.class).setup().get());
        assertEquals(app.getString(R.string.msgTryagain), alertMessage());
        assertFalse(uploaded("B2000001"));
    }

    @Test
    public void theServicesSendThePendingTestsWhenANetworkComes() {
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The app has already scheduled a job that watches for any network and runs
        // InternetServiceOreo.
        JobInfo watch = jobs.getAllPendingJobs().get(0);
        assertEquals(InternetServiceOreo.class.getName(), watch.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, watch.getNetworkType());

        finishedTest("B2000001", true);
        finishedTest("B2000002", true);
        int before = uploads();
        // Starting the watcher and then broadcasting a connectivity change schedules the upload
        // job that the next assertion looks up by its id.
        Robolectric.buildService(InternetServiceOreo.class).create().get().onStartJob(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertEquals(BackgroundUploadServiceOreo.class.getName(), jobs.getPendingJob(111).getService().getClassName());
        BackgroundUploadServiceOreo upload = Robolectric.buildService(BackgroundUploadServiceOreo.class).create().get();
        // Running the job sends both pending tests, each one paced by the clock, and then marks
        // the job finished.
        upload.onStartJob(null);
        waitWithClock(() -> uploaded("B2000001") && uploaded("B2000002"));
        assertEquals(before + 2, uploads());
        assertTrue(shadowOf(upload).getIsJobFinished());

        // Below Android O: InternetService starts BackgroundService, which sends the test.
        dao.updateStudentTestUploadStatus(false, "B2000001");
        // Two start commands and one broadcast start BackgroundService once; the null second entry
        // checks there is no second start.
        Robolectric.buildService(InternetService.class).create().startCommand(0, 1).startCommand(0, 2);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 1);
        waitWithClock(() -> uploaded("B2000001"));
        // The third upload call is B2000001 again, sent by BackgroundService.
        assertEquals(before + 3, uploads());
    }
}
