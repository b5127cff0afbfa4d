/*
 * Drives the interest test screens in Robolectric, from the student list through the language
 * choice, the instructions and the questions to the hand-off to FeedbackActivity, including a
 * resumed run. Before each test the tables are cleared, the school logs in online, and the exam
 * mode is then set to offline. Tests seed a student row through the DAO and the current-student
 * keys in BRIBENIX, then build a screen directly. Progress is read back from two places: EXAM_DATA
 * in preferences holds the answers of a running test as JSON from question id to option, and the
 * student's MSStudentTestData row holds them once stored.
 */
package com.bribenix.activities.interesttest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.StandIn;
import com.bribenix.activities.chooseexamlanguage.ChooseLanguageForTestActivity;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.activities.testfeedback.FeedbackActivity;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.dao.StudentTestDataDao;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.bribenix.activities.login.LoginActivityTest.alertMessage;
import static com.bribenix.activities.login.LoginActivityTest.examMode;
import static com.bribenix.activities.login.LoginActivityTest.logIn;
import static com.bribenix.activities.login.LoginActivityTest.logInOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interest test from the student list to the feedback, as school 24.101 offline. */
@RunWith(RobolectricTestRunner.class)
public class InterestTestTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Used both to seed students and to read back what a finished test stored in the student's
     * row.
     */
    private StudentTestDataDao dao;
    /**
     * BRIBENIX preferences, where the helpers write STUDENT_ID, STUD_NAME, exam_start_time and
     * EXAM_DATA and where the assertions read them back.
     */
    private SharedPreferences prefs;

    @Before
    public void logInOffline() {
        // The DAO is taken from the same database object whose tables are cleared on the next
        // line.
        dao = AppDatabase.getAppDatabase(app).studentTestDataDao();
        // Tables are cleared before the login, not after, so the school row the online login
        // stores is still present for the offline screens.
        AppDatabase.getAppDatabase(app).clearAllTables();
        // The login runs online first; exam mode is switched to offline only after it, so the
        // screens under test run as an offline exam.
        logInOnline();
        examMode(false);
        prefs = app.getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
    }

    /** A student of 24.101 whose test is done when count is 140. */
    private void student(String seat, int count) {
        // Each call inserts one row of school 24.101; calling twice with the same seat is left to
        // the DAO's insert rules.
        MSStudentTestData row = new MSStudentTestData();
        row.setStudentId(seat);
        row.setStudentName("STUDENT " + seat);
        row.setSchoolId("24.101");
        row.setInterestTestAttemptCount(count);
        // Only a count of exactly 140 marks the test complete. A count of 0 gives a student who
        // has not started, as the question tests use.
        row.setInterestTestComplete(count == 140);
        dao.insertStudentList(Collections.singletonList(row));
        // Also makes this student the current one in preferences, the same STUDENT_ID key the list
        // tap is seen to write in the first test.
        prefs.edit().putString("STUDENT_ID", seat).putString("STUD_NAME", row.getStudentName()).apply();
    }

    private void testLanguage(String lang) {
        // The code is written to both TESTLANGUAGE and LANGUAGE, the two places the language
        // screen is seen to store it. A test screen built afterwards then sees the same state as
        // after a real choice.
        app.getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE).edit().putString("TESTLANGSRC", lang).apply();
        app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit().putString("LANG", lang).apply();
    }

    /** Picks an option for each of the next n questions and taps Next (Finish on the last). */
    private static void answer(InterestTestActivity test, int n) {
        // The option follows k % 4, so within one call questions go rdoOpt1, rdoOpt2, rdoOpt3,
        // rdoOpt4, rdoOpt1 and so on. k restarts at 0 on each call, and which option is chosen is
        // never asserted.
        int[] options = {R.id.rdoOpt1, R.id.rdoOpt2, R.id.rdoOpt3, R.id.rdoOpt4};
        for (int k = 0; k < n; k++) {
            ((RadioButton) test.findViewById(options[k % 4])).setChecked(true);
            // A radio button is checked before each tap, since a tap with nothing checked only
            // shows the msgSelectOneOpt toast and stays on the question.
            test.findViewById(R.id.btnNextQue).performClick();
        }
    }

    private Map<String, Integer> savedAnswers() {
        // Reads EXAM_DATA as a map from question id, as a string, to option number. Gson returns
        // null for the empty default string.
        Map<String, Integer> saved = new Gson().fromJson(prefs.getString("EXAM_DATA", ""),
                new TypeToken<HashMap<String, Integer>>() {
                }.getType());
        // An empty map is returned when nothing is stored, so callers can use size() directly.
        return saved == null ? new HashMap<>() : saved;
    }

    @Test
    public void tappingAStudentAsksThenTheLanguageIsStoredForTheInstructions() {
        // Seeded as complete with count 140, so tapping this student gives the already-done
        // message rather than the confirmation.
        student("A1000003", 140);
        StudentListActivity list = Robolectric.buildActivity(StudentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvStudentList);
        // The list's adapter is set asynchronously. The main looper is idled afterwards so the
        // rows are laid out before findViewByPosition reads them.
        StandIn.waitUntil(() -> rows.getAdapter() != null);
        shadowOf(getMainLooper()).idle();
        ((EditText) list.findViewById(R.id.etSearch)).setText("A1000003");
        shadowOf(getMainLooper()).idle();
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.llRoot).performClick();
        // The message is the student's name, then a comma, then msgExamAlreadyDone.
        assertEquals("STUDENT A1000003," + app.getString(R.string.msgExamAlreadyDone), alertMessage());

        ((EditText) list.findViewById(R.id.etSearch)).setText("");
        shadowOf(getMainLooper()).idle();
        // With the search cleared, the first row is a student who has not been tested. Its name
        // shows in the confirmation dialog, and OK makes A1000001 the current STUDENT_ID.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.llRoot).performClick();
        assertEquals("ASHA PATEL", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsgStudName)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(ChooseLanguageForTestActivity.class.getName(), StandIn.nextScreen(list));
        assertEquals("A1000001", prefs.getString("STUDENT_ID", ""));

        ChooseLanguageForTestActivity language = Robolectric.buildActivity(ChooseLanguageForTestActivity.class).setup().get();
        // Tapping set with no language chosen only shows a toast, and the screen stays open.
        language.findViewById(R.id.btnSetLang).performClick();
        assertEquals(app.getString(R.string.chooseAnyOption), ShadowToast.getTextOfLatestToast());
        assertFalse(language.isFinishing());
        language.findViewById(R.id.rdoHindi).performClick();
        language.findViewById(R.id.btnSetLang).performClick();
        // The choice is stored under both preference files, the same two keys that testLanguage
        // writes.
        assertEquals("hi", app.getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE).getString("TESTLANGSRC", ""));
        assertEquals("hi", app.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).getString("LANG", ""));
        assertEquals(InterestTestInstructionActivity.class.getName(), StandIn.nextScreen(language));
    }

    @Test
    public void instructionsNeedTheTickThenRecordTheStartAndOpenTheTest() {
        InterestTestInstructionActivity instructions = Robolectric.buildActivity(InterestTestInstructionActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Without the tick, starting shows msgReadInstruction and writes no start time; 0 is the
        // default, so the key is absent.
        instructions.findViewById(R.id.btnStartExam).performClick();
        assertEquals(app.getString(R.string.msgReadInstruction), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getLong("exam_start_time", 0));

        ((CheckBox) instructions.findViewById(R.id.chkInstruction)).setChecked(true);
        // Captured before the tap, so a start time stamped by the tap must be at least this value.
        long before = System.currentTimeMillis();
        instructions.findViewById(R.id.btnStartExam).performClick();
        assertTrue(prefs.getLong("exam_start_time", 0) >= before);
        Intent next = shadowOf(instructions).getNextStartedActivity();
        assertEquals(InterestTestActivity.class.getName(), next.getComponent().getClassName());
        // A fresh start carries no INTEREST_TEST extra, unlike the resume through the login, which
        // passes EXAM_STARTED.
        assertEquals(null, next.getStringExtra("INTEREST_TEST"));

        // A new instructions screen is built because the first one has already started the test.
        instructions = Robolectric.buildActivity(InterestTestInstructionActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        instructions.findViewById(R.id.btnCancle).performClick();
        assertEquals(StudentListActivity.class.getName(), StandIn.nextScreen(instructions));
    }

    @Test
    public void the140QuestionsOfTheLanguageAreAnsweredAndStored() {
        student("A1000001", 0);
        testLanguage("hi");
        // The start is set 90,000 ms in the past, so the elapsed time stored at the end is at
        // least 90 in seconds. The upper bound of 200 leaves the run 110 seconds.
        prefs.edit().putLong("exam_start_time", System.currentTimeMillis() - 90_000).apply();
        InterestTestActivity test = Robolectric.buildActivity(InterestTestActivity.class).setup().get();
        // The first question text starts with the Hindi word for question, which shows the
        // questions loaded in the language set above.
        assertTrue(StandIn.text(test, R.id.tvQuestion).startsWith("प्रश्न "));

        // Next with nothing chosen is refused with a toast and does not advance.
        test.findViewById(R.id.btnNextQue).performClick();
        assertEquals(app.getString(R.string.msgSelectOneOpt), ShadowToast.getTextOfLatestToast());
        answer(test, 1);
        // One answer is already in EXAM_DATA, so answers are saved one at a time as they are
        // given; a resumed run depends on this.
        assertEquals(1, savedAnswers().size());
        answer(test, 138);
        // 1 + 138 = 139 questions are answered, so question 140 shows the finish label on the same
        // button.
        assertEquals(app.getString(R.string.btn_exam_finish), StandIn.text(test, R.id.btnNextQue));
        answer(test, 1);
        assertEquals(app.getString(R.string.msgSuccessExam), alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();

        // Reads back the student's row of school 24.101 after OK has stored the test.
        MSStudentTestData row = dao.getAllStudentsTestData("24.101").get(0);
        Map<String, Integer> answers = new Gson().fromJson(row.getInterestTestAnswerData(),
                new TypeToken<HashMap<String, Integer>>() {
                }.getType());
        assertEquals(140, answers.size());
        // Keys are the question numbers as strings, running from "1" to "140".
        assertTrue(answers.containsKey("1") && answers.containsKey("140"));
        assertEquals(140, row.getInterestTestAttemptCount());
        assertEquals("hi", row.getInterestTestLanguage());
        assertTrue(row.getInterestTestElapsedTime() >= 90 && row.getInterestTestElapsedTime() < 200);
        // EXAM_DATA is set to "" rather than removed, since the null default is not returned. A
        // later launch therefore finds no answers to resume.
        assertEquals("", prefs.getString("EXAM_DATA", null));
        // The default here is true, so false proves that FEEDBACK was written as false when the
        // test was stored.
        assertFalse(app.getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE).getBoolean("FEEDBACK", true));
        assertEquals(FeedbackActivity.class.getName(), StandIn.nextScreen(test));
    }

    @Test
    public void anInterruptedTestContinuesWithTheUnansweredQuestionsAfterTheLogin() {
        student("A1000001", 0);
        testLanguage("en");
        // Three saved answers, for questions 1 to 3, as an interrupted run would leave them.
        prefs.edit().putString("EXAM_DATA", "{\"1\":1,\"2\":2,\"3\":3}").apply();
        LoginActivity login = logIn("24", "101", "exam101");
        // With answers pending, the login opens the test again with INTEREST_TEST set to
        // EXAM_STARTED, instead of its usual next screen.
        Intent resume = shadowOf(login).getNextStartedActivity();
        assertEquals(InterestTestActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("EXAM_STARTED", resume.getStringExtra("INTEREST_TEST"));

        InterestTestActivity test = Robolectric.buildActivity(InterestTestActivity.class, resume).setup().get();
        // The name is followed directly by msgExamCountinue, with no comma, unlike the
        // already-done message.
        assertEquals("STUDENT A1000001" + app.getString(R.string.msgExamCountinue), alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The test resumes at question 4, the first one without a saved answer.
        assertEquals("4", StandIn.text(test, R.id.tvQuesId));
        assertFalse(StandIn.text(test, R.id.tvQuestion).matches("Question [123] .*"));
        // 3 + 136 = 139 answered, so the next question is the last and shows the finish label.
        answer(test, 136);
        assertEquals(app.getString(R.string.btn_exam_finish), StandIn.text(test, R.id.btnNextQue));
        answer(test, 1);
        assertEquals(app.getString(R.string.msgSuccessExam), alertMessage());
        // Checked before OK is tapped: EXAM_DATA still holds all 140 answers at this point. The
        // earlier test shows it is emptied once OK stores them.
        assertEquals(140, savedAnswers().size());
    }

    @Test
    public void resumeBranches() {
        // Cancel drops the interrupted test and goes back to the list.
        student("A1000001", 0);
        // One pending answer is enough to make the launch with EXAM_STARTED ask whether to
        // continue.
        prefs.edit().putString("EXAM_DATA", "{\"1\":1}").apply();
        Intent resume = new Intent(app, InterestTestActivity.class).putExtra("INTEREST_TEST", "EXAM_STARTED");
        InterestTestActivity test = Robolectric.buildActivity(InterestTestActivity.class, resume).setup().get();
        // Called only to wait until the continue dialog shows; its text is not checked here.
        alertMessage();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Cancel empties EXAM_DATA, so the interrupted answers are dropped rather than kept for
        // later.
        assertEquals("", prefs.getString("EXAM_DATA", null));
        assertEquals(StudentListActivity.class.getName(), StandIn.nextScreen(test));

        // All 140 answered but not stored: the completion dialog comes again and stores them.
        Map<String, Integer> all = new HashMap<>();
        for (int id = 1; id <= 140; id++) {
            all.put(String.valueOf(id), 1);
        }
        // The current-student keys are written again together with the 140 answers, so the stored
        // result goes to A1000001's row.
        prefs.edit().putString("EXAM_DATA", new Gson().toJson(all)).putString("STUDENT_ID", "A1000001")
                .putString("STUD_NAME", "STUDENT A1000001").apply();
        // ans_attempt at 140 together with 140 saved answers makes the launch go straight to the
        // completion dialog instead of a question.
        app.getSharedPreferences("ATTEMPT_COUNT", Context.MODE_PRIVATE).edit().putInt("ans_attempt", 140).apply();
        test = Robolectric.buildActivity(InterestTestActivity.class, resume).setup().get();
        assertEquals(app.getString(R.string.msgSuccessExam), alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(140, dao.getAllStudentsTestData("24.101").get(0).getInterestTestAttemptCount());
        assertEquals(FeedbackActivity.class.getName(), StandIn.nextScreen(test));

        // Stored but without feedback: the next login says so and opens the feedback.
        LoginActivity login = logIn("24", "101", "exam101");
        // The name is followed directly by msgNotFeedback. OK then opens FeedbackActivity from the
        // login instead of the usual next screen.
        assertEquals("STUDENT A1000001" + app.getString(R.string.msgNotFeedback), alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(FeedbackActivity.class.getName(), StandIn.nextScreen(login));
    }
}
