/*
 * Robolectric tests of the examiner's screens after an online login: choosing the exam mode,
 * downloading and filtering the offline student list, the online search, the report, and logout by
 * back or home. @Before clears all Room tables before logging in, so counts start from an empty
 * database. Tests then call examMode(online) before building the screen, because the list and
 * search screens follow that stored mode. Server requests are checked as strings in the StandIn
 * server's shared call log, and stored rows are read straight from the app's Room database.
 */
package com.bribenix.activities.studentlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivity;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.activities.reports.examinerreport.ExaminerReportActivity;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.dao.StudentTestDataDao;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.bribenix.activities.login.LoginActivityTest.alertMessage;
import static com.bribenix.activities.login.LoginActivityTest.examMode;
import static com.bribenix.activities.login.LoginActivityTest.logInOnline;
import static com.bribenix.activities.login.LoginActivityTest.refusedWith200;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The examiner's screens after the login, against the stand-in server, as school 24.101. */
@RunWith(RobolectricTestRunner.class)
public class ExaminerScreensTest {

    /**
     * Application context used for preferences, strings and the Room database the screens
     * themselves use.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void logIn() {
        server = StandIn.server();
        // Clearing first means rows stored by earlier tests cannot inflate the counts asserted
        // here.
        AppDatabase.getAppDatabase(app).clearAllTables();
        logInOnline();
    }

    @Test
    public void examModeOpensTheSearchOrTheListAfterTheConfirmation() {
        ChooseExamModeActivity mode = Robolectric.buildActivity(ChooseExamModeActivity.class).setup().get();
        // Idling runs work the activity posted during setup before the button is clicked.
        shadowOf(getMainLooper()).idle();
        mode.findViewById(R.id.btnOnlineExam).performClick();
        assertEquals(SearchStudentOnlineActivity.class.getName(), StandIn.nextScreen(mode));
        // The mode is stored in the "examMode" preferences; the online button sets isOnline and
        // moves straight to the search.
        SharedPreferences examMode = app.getSharedPreferences("examMode", Context.MODE_PRIVATE);
        assertTrue(examMode.getBoolean("isOnline", false));

        mode = Robolectric.buildActivity(ChooseExamModeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        mode.findViewById(R.id.btnOfflineExam).performClick();
        // The offline button first shows the exam instructions; only OK on that dialog opens the
        // list and stores isModeSet with isOnline false.
        assertEquals(app.getString(R.string.lblExamConductInstr), alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(StudentListActivity.class.getName(), StandIn.nextScreen(mode));
        assertTrue(examMode.getBoolean("isModeSet", false));
        assertFalse(examMode.getBoolean("isOnline", false));
    }

    @Test
    public void offlineListDownloadsTheSchoolsStudentsWithFiltersAndCount() {
        examMode(false);
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class).setup().get();
        // The adapter is attached only once the download is done, so a null adapter means the list
        // is still loading.
        StandIn.waitUntil(() -> StandIn.adapter(list, R.id.rvStudentList) != null);

        assertTrue(server.calls().contains("GET studentlist/"));
        // The student who has taken the test already is not stored again.
        assertEquals(3, StandIn.adapter(list, R.id.rvStudentList).getItemCount());
        // Rows are stored under school id "24.101", and the DAO reads them back by that id.
        assertEquals(3, AppDatabase.getAppDatabase(app).studentTestDataDao().getAllStudentsTestData("24.101").size());
        assertEquals("Total students : 3", StandIn.text(list, R.id.tvStudentCount));

        ((EditText) list.findViewById(R.id.etSearch)).setText("dhruv");
        assertEquals(1, StandIn.adapter(list, R.id.rvStudentList).getItemCount());
        assertEquals("Total students : 1", StandIn.text(list, R.id.tvStudentCount));

        // The sort icon opens a picker; entry 1 shows uploaded tests, none here, so the count
        // reads 0 and the warning row becomes visible.
        list.findViewById(R.id.ivSort).performClick();
        StandIn.pick(1);
        assertEquals("Data uploaded : 0", StandIn.text(list, R.id.tvStudentCount));
        assertEquals(View.VISIBLE, list.findViewById(R.id.llWarning).getVisibility());
    }

    @Test
    public void onlineSearchStoresTheMatchesOfTheSchoolAndOpensTheList() {
        examMode(true);
        SearchStudentOnlineActivity search = Robolectric.buildActivity(SearchStudentOnlineActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.etSearchStudentOnline)).setText("zzz");
        search.findViewById(R.id.btSearchStudent).performClick();
        assertEquals(app.getString(R.string.msgStudentNotFound), alertMessage());

        ((EditText) search.findViewById(R.id.etSearchStudentOnline)).setText("as");
        search.findViewById(R.id.btSearchStudent).performClick();
        StandIn.waitUntil(search::isFinishing);
        assertTrue(server.calls().contains("GET studentlistonline/AS"));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("AS", next.getStringExtra("searchId"));
        // Asha of this school is stored; Asmita of another school is not, nor is anyone else.
        List<MSStudentTestData> stored = AppDatabase.getAppDatabase(app).studentTestDataDao().getAllStudentsTestData("24.101");
        assertEquals(1, stored.size());
        assertEquals("ASHA PATEL", stored.get(0).getStudentName());

        // Building the list from the search's intent makes it show only the stored match.
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class, next).setup().get();
        assertEquals(1, StandIn.adapter(list, R.id.rvStudentList).getItemCount());
    }

    @Test
    public void studentListsRefusedWithHttp200GiveTheMessage() {
        examMode(false);
        // refusedWith200 runs the block while the server refuses the named request with HTTP 200
        // and that message; both screens answer it with the not-found alert.
        refusedWith200("GET", "studentlist/", "student list not found", () -> {
            Robolectric.buildActivity(StudentListActivity.class).setup();
            assertEquals(app.getString(R.string.msgStudentNotFound), alertMessage());
        });
        examMode(true);
        // The search screen is built outside the refusal so that only the button click meets the
        // refused request.
        SearchStudentOnlineActivity search = Robolectric.buildActivity(SearchStudentOnlineActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etSearchStudentOnline)).setText("as");
        refusedWith200("GET", "studentlistonline/", "student list not found", () -> {
            search.findViewById(R.id.btSearchStudent).performClick();
            assertEquals(app.getString(R.string.msgStudentNotFound), alertMessage());
        });
    }

    @Test
    public void reportShowsTheStoredStudentsWithTheirStatusFiltersAndCount() {
        StudentTestDataDao dao = AppDatabase.getAppDatabase(app).studentTestDataDao();
        List<MSStudentTestData> rows = new ArrayList<>();
        // The last row belongs to another school, which the report leaves out.
        for (String seat : new String[]{"A1000001", "A1000002", "A1000004", "B2000001"}) {
            MSStudentTestData row = new MSStudentTestData();
            row.setStudentId(seat);
            row.setStudentName("STUDENT " + seat);
            // The seat prefix picks the school: A seats belong to 24.101, the logged-in school,
            // and B seats to 24.102.
            row.setSchoolId(seat.startsWith("A") ? "24.101" : "24.102");
            rows.add(row);
        }
        dao.insertStudentList(rows);
        // Only A1000001 is marked complete and uploaded, leaving one attempted and two
        // not-attempted students of 24.101.
        dao.updateStudentInterestTestCompleteStatus(true, "A1000001");
        dao.updateStudentTestUploadStatus(true, "A1000001");

        ExaminerReportActivity report = Robolectric.buildActivity(ExaminerReportActivity.class).setup().get();
        // 3 counts the A seats; B2000001 of 24.102 is not included.
        assertEquals("All students : 3", StandIn.text(report, R.id.tvStudentCount));
        RecyclerView list = report.findViewById(R.id.rvReport);
        assertEquals(3, list.getAdapter().getItemCount());
        // Students who have not attempted come first; the attempted and uploaded one is last.
        View last = list.getLayoutManager().findViewByPosition(2);
        assertEquals(app.getString(R.string.lblTestAttempted), ((TextView) last.findViewById(R.id.tvInterestTestRemark)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.tvInterestTestUploaded).getVisibility());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(app.getString(R.string.lblTestNotAttempted), ((TextView) first.findViewById(R.id.tvInterestTestRemark)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.tvInterestTestUploaded).getVisibility());

        EditText type = report.findViewById(R.id.etSelectType);
        // Touching the type field opens the picker; entry 3 keeps the two not-attempted students,
        // A1000002 and A1000004, and writes its label into the field.
        StandIn.touch(report, R.id.etSelectType);
        StandIn.pick(3);
        assertEquals("Test not attempted : 2", StandIn.text(report, R.id.tvStudentCount));
        assertEquals(app.getString(R.string.repStudExamNotAttempt), type.getText().toString());
    }

    @Test
    public void backAsksAndLogsOut() {
        examMode(true);
        SearchStudentOnlineActivity search = Robolectric.buildActivity(SearchStudentOnlineActivity.class).setup().get();
        // The home menu item asks to confirm the logout instead of just closing the screen.
        shadowOf(search).clickMenuItem(android.R.id.home);
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.msgConfirmLogout), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming runs the logout; idling lets the screen finish and start LoginActivity.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(search.isFinishing());
        assertEquals(LoginActivity.class.getName(), StandIn.nextScreen(search));

        examMode(false);
        app.getSharedPreferences("getStudList", Context.MODE_PRIVATE).edit().putBoolean("isStudListGet", true).apply();
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class).setup().get();
        // On the offline list, back asks the same confirmation, and accepting it also leads to
        // LoginActivity.
        list.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), StandIn.nextScreen(list));
    }
}
