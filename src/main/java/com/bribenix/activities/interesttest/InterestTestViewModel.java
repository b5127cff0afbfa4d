/*
 * Runs a timed multiple-choice test screen whose progress lives in SharedPreferences, so a test
 * can be left and resumed. The constructor reads the student and mode settings and may show a
 * resume or completion dialog. It then loads the questions from a JSON stream, drops the ones
 * already answered and shuffles the rest before showing the first. Each Next click merges the
 * chosen option (1 to 4) into a question-id map saved as JSON under EXAM_DATA. Finishing with at
 * least 140 answers shows a dialog whose OK writes the results to the Room database, clears the
 * saved progress and opens the feedback screen.
 */
package com.bribenix.activities.interesttest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribenix.R;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.activities.testfeedback.FeedbackActivity;
import com.bribenix.model.MExamData;
import com.bribenix.model.interesttest.MQueData;
import com.bribenix.model.interesttest.MQuestionlist;
import com.bribenix.model.interesttest.MRoot;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.ActivityLayoutAnimation;
import com.bribenix.utilities.common.AppUtility;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.common.LocaleHelper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class InterestTestViewModel extends BaseActivityViewModel {

    /**
     * Set by setQuestionView: questionId and preNextQuestion both hold the same displayed number
     * (q + 1), and question holds the current question text.
     */
    public ObservableField<String> questionId, question,preNextQuestion;
    /**
     * Questions for this session, in shuffled order; when resuming it holds only the questions not
     * yet answered.
     */
    private List<MQuestionlist> mQuestionlist = new ArrayList<>();
    /**
     * Maps a question id, as a string, to the chosen option 1 to 4. Re-answering an id overwrites
     * its entry, so the size counts distinct questions answered.
     */
    private HashMap<String, Integer> answerHashMap = new HashMap<>();
    private MExamData mExamData = new MExamData();
    /**
     * i indexes mQuestionlist; q is the number of questions answered before the current one and
     * drives the displayed number; attemptCount is the answer count saved on finish.
     */
    private int i = 0, q = 0, attemptCount=0;
    private String school_id, student_id, studName, lang,strAnswer = "";
    private long startTime = 0;
    private long totalElapsedTime,elapsedSeconds;
    /**
     * Read from the examMode preferences; decides which screen the cancel button returns to.
     */
    private boolean  isOnline;
    private List<MSStudentTestData>   cursorExamData;
    private InterestTestListener listener;
    private AppDatabase db;
    private String isOnlineMode;
    private RadioButton rdoOpt1,rdoOpt2,rdoOpt3,rdoOpt4;
    private Button btnNextQue;
    private LinearLayout llQuestion;
    private RadioGroup radioGroup1;
    // Upload location
    private Double uploadLatitude = 0.0, uploadLongitude = 0.0;

    /**
     * Looks up the radio buttons, Next button and layouts from the activity, so the activity must
     * already have set a content view containing these ids.
     */
    public InterestTestViewModel(AppCompatActivity context, InterestTestListener listener) {
        super(context);
        this.listener = listener;
        questionId = new ObservableField<>();
        question = new ObservableField<>();
        preNextQuestion = new ObservableField<>();
        db = AppDatabase.getAppDatabase(getContext());
         rdoOpt1 = (context).findViewById(R.id.rdoOpt1);
        rdoOpt2 = (context).findViewById(R.id.rdoOpt2);
        rdoOpt3 = (context).findViewById(R.id.rdoOpt3);
        rdoOpt4 = (context).findViewById(R.id.rdoOpt4);
         btnNextQue = (context).findViewById(R.id.btnNextQue);
         llQuestion = (context).findViewById(R.id.llQuestion);
         radioGroup1  = (context).findViewById(R.id.radioGroup1);

        new ActivityLayoutAnimation(context);

        try {
            Bundle extras = getContext().getIntent().getExtras();
            String cmngFrom = "";
            if (extras != null) {
                // Stays null if the intent was started without the INTEREST_TEST extra; the check
                // below then skips both dialogs.
                cmngFrom = extras.getString("INTEREST_TEST");
            }

            SharedPreferences preferencesSchoolStud = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            school_id = preferencesSchoolStud.getString("SCHOOL_ID", "");
            student_id = preferencesSchoolStud.getString("STUDENT_ID", "");
            studName = preferencesSchoolStud.getString("STUD_NAME", "");


            SharedPreferences preferenceMode = getContext().getApplicationContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
            preferenceMode.getBoolean("isModeSet", false);
            isOnline = preferenceMode.getBoolean("isOnline", false);
            if (isOnline == true){
                isOnlineMode = "1";
            }else{
                isOnlineMode = "0";
            }

            if (cmngFrom != null) {

                SharedPreferences preferencesAttemptCount = getContext().getApplicationContext().getSharedPreferences("ATTEMPT_COUNT", Context.MODE_PRIVATE);
                // Written as the answer-map size on finish and reset to 0 only after a successful
                // database update, so a value of 140 means a test was finished but not yet stored.
                int attemptAnsCount = preferencesAttemptCount.getInt("ans_attempt",0);

                if (cmngFrom.equals("EXAM_STARTED")) {

                    // Only an exact count of 140 reopens the completion dialog. Any other count,
                    // including 0, offers to continue or cancel the test instead.
                    if (attemptAnsCount == 140) {

                        totalElapsedTime = getElapsedTime();

                        // toSeconds truncates: for example 95,500 ms becomes 95 s.
                        elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds( totalElapsedTime );
                        examCompleteAlert(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgSuccessExam), elapsedSeconds);


                    }else{
                        SharedPreferences preferencesSchoolStud1 = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                       studName = preferencesSchoolStud1.getString("STUD_NAME", "");
                        alertDialogExamContinue(getContext(), getContext().getString(R.string.app_name),studName + getContext().getString(R.string.msgExamCountinue));
                    }
                }
            }

            // Runs whichever dialog is shown, so the question view is ready behind it when the
            // dialog is dismissed.
            getLocalQuestionlist();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    /**
     * Measures wall-clock time from the saved exam_start_time to now and stores it as
     * exam_elapsed_time. Time spent outside the app is therefore counted too. If no start time was
     * saved, the default 0 makes the result the current epoch milliseconds.
     */
    private long getElapsedTime() {

                SharedPreferences preference = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                startTime = preference.getLong("exam_start_time", 0);



                long endTime = System.currentTimeMillis();

                long elapsedTime = endTime - startTime;
                Log.e("Elapsed Time: " ,"Elapsed Time: "+totalElapsedTime);

                SharedPreferences.Editor editorElapsedTime = preference.edit();
                editorElapsedTime.putLong("exam_elapsed_time", elapsedTime);
                editorElapsedTime.apply();

                return elapsedTime;

    }

    /**
     * Asks whether to continue an unfinished test. OK only closes the dialog, leaving the resumed
     * question list from getLocalQuestionlist in place. Cancel wipes the test state and leaves the
     * screen.
     */
    private void alertDialogExamContinue(Context context, String title, String msg) {
        try {
            View promptView = View.inflate(context, R.layout.alert_dialog_exam_cancel, null);
            final AlertDialog alert = new AlertDialog.Builder(context).create();
            alert.setView(promptView);
            alert.setCancelable(false);
            ((TextView) promptView.findViewById(R.id.tvTitle)).setText(title);
            ((TextView) promptView.findViewById(R.id.tvMsg)).setText(msg);
            Button btnOk = promptView.findViewById(R.id.btnOk);
            Button btnCancel = promptView.findViewById(R.id.btnCancel);
            btnOk.setText(context.getString(R.string.msgStartExamCont));
            btnCancel.setText(context.getString(R.string.msgExamCancel));
            btnOk.setOnClickListener(view ->{
                    alert.dismiss();
            });
            btnCancel.setOnClickListener(view -> {

                try {
                    // Clears saved answers, timing and the selected student, so the next launch
                    // starts with no answers to resume.
                    SharedPreferences preferencesCancelExam = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorCE = preferencesCancelExam.edit();
                    editorCE.putString("EXAM_DATA", "");
                    editorCE.putLong("exam_elapsed_time", 0);
                    editorCE.putLong("exam_start_time", 0);
                    editorCE.putString("STUDENT_ID", "");
                    editorCE.putString("STUD_NAME", "");
                    editorCE.apply();

                    SharedPreferences putTestLang = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor destroyTestLang = putTestLang.edit();
                    destroyTestLang.clear();
                    destroyTestLang.apply();

                    SharedPreferences putLangLang = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor destroyLangLang = putLangLang.edit();
                    destroyLangLang.clear();
                    destroyLangLang.apply();

                    SharedPreferences putTestSrc = getContext().getApplicationContext().getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor destroyTestSrc = putTestSrc.edit();
                    destroyTestSrc.clear();
                    destroyTestSrc.apply();

                    // The LANGUAGE editor is reused after its clear was applied, so this second
                    // apply leaves the emptied file holding only LANG "gu" and FLAG 101.
                    destroyLangLang.putString("LANG", "gu");
                    destroyLangLang.putInt("FLAG", 101);
                    LocaleHelper.setLocale(getContext(), "gu");

                    destroyLangLang.apply();

                    alert.dismiss();
                    // CLEAR_TOP plus finish() returns to the online search or local student list
                    // without leaving this test screen on the back stack.
                    if (isOnline == true) {
                        Intent intent = new Intent(getContext(), SearchStudentOnlineActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getContext().startActivity(intent);
                        getContext().finish();
                    } else {
                        Intent intent = new Intent(getContext(), StudentListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getContext().startActivity(intent);
                        getContext().finish();
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            });
            // The transparent window background lets the custom dialog layout draw its own shape.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    // Next / finish button click: store the selected answer and move on
    public void onButtonNextClick() {

        // Does nothing but show a toast until one of the four options is selected.
        if (!rdoOpt1.isChecked() && !rdoOpt2.isChecked() && !rdoOpt3.isChecked() && !rdoOpt4.isChecked()) {
            Toast.makeText(getContext().getApplicationContext(), getContext().getString(R.string.msgSelectOneOpt), Toast.LENGTH_SHORT).show();
        }else{

            SharedPreferences preference = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);

            // Exam Data Hash Map from shared preference

            String lstData = preference.getString("EXAM_DATA", "");


            // Reloads the map saved by earlier clicks or sessions before adding the new answer, so
            // answers from before a restart are kept. An empty string keeps the in-memory map.
            if (!lstData.equals("")) {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, Integer>>() {
                }.getType();
                answerHashMap = gson.fromJson(lstData, type);

                Log.e("Hash Map Size:", "Map Size:"+answerHashMap.size());

            }

            // Update or insert the answer for the current question

            if (rdoOpt1.isChecked() || rdoOpt2.isChecked() || rdoOpt3.isChecked() || rdoOpt4.isChecked()) {

                if (rdoOpt1.isChecked()) {
                    // The key is the question's own id, not its shuffled position, so the shuffle
                    // order does not affect what is stored.
                    answerHashMap.put(String.valueOf(mQuestionlist.get(i).getQuestionid()), 1);
                } else if (rdoOpt2.isChecked()) {
                    answerHashMap.put(String.valueOf(mQuestionlist.get(i).getQuestionid()), 2);
                } else if (rdoOpt3.isChecked()) {
                    answerHashMap.put(String.valueOf(mQuestionlist.get(i).getQuestionid()), 3);
                } else if (rdoOpt4.isChecked()) {
                    answerHashMap.put(String.valueOf(mQuestionlist.get(i).getQuestionid()), 4);
                }

            }

            Gson gson = new Gson();
            String json = gson.toJson(answerHashMap);

            SharedPreferences.Editor editor = preference.edit();
            // Saved after every answer, so progress survives the app being closed mid-test.
            editor.putString("EXAM_DATA", String.valueOf(json));
            editor.apply();

            // The finish state is recognised by the button text, which is switched when the last
            // question in the list is shown.
            if (btnNextQue.getText().equals(getContext().getString(R.string.btn_exam_finish))){

                // With fewer than 140 distinct answers, a finish click only saves the current
                // answer and stays on the last question.
                if (answerHashMap.size() >= 140) {

                    editor.putString("EXAM_DATA", String.valueOf(json));
                    editor.apply();

                    attemptCount = answerHashMap.size();

                    SharedPreferences preferencesAttemptCount = getContext().getApplicationContext().getSharedPreferences("ATTEMPT_COUNT", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorAttemptCount = preferencesAttemptCount.edit();
                    editorAttemptCount.putInt("ans_attempt", attemptCount);
                    editorAttemptCount.apply();

                    totalElapsedTime = getElapsedTime();

                    elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(totalElapsedTime);

                    examCompleteAlert(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgSuccessExam), elapsedSeconds);

                }
            }else{
                // The index advances from 0 up to size - 1, where the button becomes finish and
                // this branch stops running. For example, with 100 remaining questions the button
                // changes at i = 99.
                if (mQuestionlist.size()  != i) {

                    i += 1;
                    // q moves with i, but it starts from the resumed answer count. For example,
                    // with 40 answers saved, q = 40, so the first question shown is numbered 41.
                    q += 1;
                    // Animate Layout
                    llQuestion.startAnimation(ActivityLayoutAnimation.slideLeft);
                    // Clears the previous choice so the next click cannot record the old option
                    // for the new question.
                    radioGroup1.clearCheck();
                    setQuestionView();
                    if ((mQuestionlist.size() ) -1 == i){
                        btnNextQue.setText(getContext().getString(R.string.btn_exam_finish));
                        btnNextQue.setBackground(getContext().getResources().getDrawable(R.drawable.button_accent));
                        btnNextQue.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                }
            }



        }

    }

    /**
     * Shows the question at index i numbered q + 1. It also switches the button to finish when i
     * is the last index, which covers a resumed list with only one question left.
     */
    private void setQuestionView() {

        try {
            SharedPreferences preferenceAppLang = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
            String appLang = preferenceAppLang.getString("LANG", "");

            Log.e("App Lang", "App Lang"+appLang);

            // Only when the app language is "en" are the digits shown as they are; any other
            // language passes the number through CommonUtility.convertNumbers.
            if (appLang.equals("en")){
                String nextQuestion = String.valueOf(q+1);
                preNextQuestion.set(nextQuestion);
                String questionNumber = String.valueOf(q+1);
                questionId.set(questionNumber);
                question.set(mQuestionlist.get(i).getQuestion());
                if ((mQuestionlist.size() )-1  == i) {
                    btnNextQue.setText(getContext().getString(R.string.btn_exam_finish));
                    btnNextQue.setBackground(getContext().getResources().getDrawable(R.drawable.button_accent));
                    btnNextQue.setTextColor(getContext().getResources().getColor(R.color.white));
                } // End Collection Size
            }else {

               Log.e("In Set Question Else: ", "In Set Question Else");
               String nextQuestion = CommonUtility.convertNumbers(String.valueOf(q+1),  getContext());
               preNextQuestion.set(nextQuestion);
               String questionNumber = CommonUtility.convertNumbers(String.valueOf(q+1),  getContext());
               questionId.set(questionNumber);
               question.set(mQuestionlist.get(i).getQuestion());
               if ((mQuestionlist.size() )-1  == i) {
                    btnNextQue.setText(getContext().getString(R.string.btn_exam_finish));
                    btnNextQue.setBackground(getContext().getResources().getDrawable(R.drawable.button_accent));
                    btnNextQue.setTextColor(getContext().getResources().getColor(R.color.white));
                } // End Collection Size


            }
        }catch (Exception e){
            // Catches every exception, including an index out of range on an empty question list,
            // so a bad list leaves the view unchanged instead of crashing.
            e.printStackTrace();
        }

    }

    // Get Local Test
    private void getLocalQuestionlist() {
        // Builds mQuestionlist from the question JSON and shows the first question. Any failure in
        // reading or parsing is only printed, leaving the list empty.
        try {

            SharedPreferences preferenceTestLang = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE);
            // Defaults to "gu" when no language was saved. Only an explicitly saved empty string
            // falls back to the bundled Gujarati asset below.
            String testLanguageSrc = preferenceTestLang.getString("TESTLANGSRC", "gu");

            Log.e("Test Lang: " ,"Test Lang: "+testLanguageSrc);

            InputStream is ;
            if(!testLanguageSrc.equals("")) {
                is = AppUtility.getInterestTestQuestioins(getContext(), testLanguageSrc);
            }else{
                is = getContext().getAssets().open("InterestTest_Guj.json");
            }

            Reader reader = new InputStreamReader(is);
            Gson gson = new Gson();
            // The JSON nests the questions as response, then data, then questionlist, which
            // matches MRoot.
            MRoot root = gson.fromJson(reader, MRoot.class);
            reader.close();
            MQueData queDataObj = root.getResponse().getData();

            // When EXAM_DATA is empty, Gson returns null for the empty input, which the null check
            // below treats as a fresh start.
            String lstData = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).getString("EXAM_DATA", "");
            HashMap<String, Integer> savedAnswers = new Gson().fromJson(lstData, new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            List<MQuestionlist> questionList = queDataObj.getQuestionlist();

            if (savedAnswers != null) {
                // Resume an unfinished exam with only the unanswered questions
                if (savedAnswers.size() > 0 && savedAnswers.size() < 140) {
                    q = savedAnswers.size();
                    // This loop's i shadows the field i, which stays at 0 so display starts from
                    // the first filtered question.
                    for (int i = 0; i < questionList.size(); i++) {
                        // Matches saved keys against position + 1, so this filter relies on the
                        // question at list position k having id k + 1.
                        if (!savedAnswers.containsKey(String.valueOf(i + 1))) {
                            mQuestionlist.add(queDataObj.getQuestionlist().get(i));
                        }
                    }
                } else {
                    mQuestionlist = queDataObj.getQuestionlist();
                }
            } else {
                mQuestionlist = queDataObj.getQuestionlist();
            }

            // The order is randomised on every load, including a resume. This is harmless because
            // answers are keyed by question id.
            Collections.shuffle(mQuestionlist);

            setQuestionView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The last parameter receives elapsed seconds and shadows the field of the same name. The
     * dialog cannot be cancelled, so its OK button is the only way forward.
     */
    private void examCompleteAlert(Context context, String title, String msg, long totalElapsedTime) {
        View promptView = View.inflate(context, R.layout.alert_dialog, null);
        final AlertDialog alert = new AlertDialog.Builder(context).create();

        alert.setView(promptView);
        alert.setCancelable(false);

        ((TextView) promptView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) promptView.findViewById(R.id.tvMsg)).setText(msg);

        Button btnOk = promptView.findViewById(R.id.btnOk);
        btnOk.setText(getContext().getString(R.string.msgBtnOk));

        btnOk.setOnClickListener(view -> {

            alert.dismiss();

            SharedPreferences preferencesAttemptCount = getContext().getApplicationContext().getSharedPreferences("ATTEMPT_COUNT", Context.MODE_PRIVATE);
            // Reads the count and answers back from preferences instead of memory, so a dialog
            // reopened by the constructor after a restart still has the data.
            int attempt = preferencesAttemptCount.getInt("ans_attempt",0);

            SharedPreferences preference = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            String exam_data = preference.getString("EXAM_DATA","");

            updateAllExamData(exam_data, attempt,totalElapsedTime );


        });
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();

    }
    /**
     * Writes answers, answer count, elapsed seconds, test language and a timestamp to the row for
     * the student saved in preferences.
     */
    private void updateAllExamData(final String exam_data, int attemptQueCount, long totalElapsedTime) {

        final String student_id = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).getString("STUDENT_ID", "");

        SharedPreferences preferenceTestLang = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE);
        String testLang = preferenceTestLang.getString("TESTLANGSRC", "gu");

        Calendar cal = Calendar.getInstance();
        // A fixed locale keeps the timestamp's digits and format the same whatever the app or
        // device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        String currentDateTimeString = sdf.format(cal.getTime() );

        // Room returns the number of rows updated. Zero means no row for this student id, and then
        // only a log line is written. Preferences keep ans_attempt at 140 in that case, so the
        // next EXAM_STARTED launch shows the completion dialog again.
        if(  db.studentTestDataDao().updateStudentInterestTestData(exam_data, attemptQueCount, totalElapsedTime,testLang, currentDateTimeString, student_id) != 0){

            SharedPreferences preferencesAttemptCount = getContext().getApplicationContext().getSharedPreferences("ATTEMPT_COUNT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorAttemptCount = preferencesAttemptCount.edit();
            // Resetting the attempt count and clearing EXAM_DATA and timing means the next launch
            // will not resume or re-complete this test.
            editorAttemptCount.putInt("ans_attempt", 0);
            editorAttemptCount.apply();

            SharedPreferences preferencesRemoveExamData = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorRemoveExamData = preferencesRemoveExamData.edit();
            editorRemoveExamData.putString("EXAM_DATA", "");
            editorRemoveExamData.putLong("exam_start_time", 0);
            editorRemoveExamData.putLong("exam_elapsed_time", 0);
            editorRemoveExamData.apply();

            SharedPreferences preferenceTestSource = getContext().getApplicationContext().getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorTestSource = preferenceTestSource.edit();
            editorTestSource.putBoolean("FEEDBACK",false);
            editorTestSource.apply();

            Intent feedbackIntent = new Intent(getContext(), FeedbackActivity.class);
            getContext().startActivity(feedbackIntent);
            // Finishing here removes the test screen, so going back from feedback does not return
            // to a completed test.
            getContext().finish();

        }else{
            Log.e("Update Test", "Test Records Not Updated");
        }
    }

    /**
     * Adds no methods of its own and is only stored by the constructor.
     */
    public interface InterestTestListener extends BaseViewModelListener {


    }



}
