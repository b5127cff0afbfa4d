/*
 * Backs a two-question feedback screen that runs after the interest test, with each question
 * answered through four radio buttons. The constructor reads the student's identity, location and
 * exam mode from shared preferences, then calls init, which sets the bound label texts and looks
 * up the radio buttons. On submit, the chosen letters are stored as JSON in the student's local
 * test row and the test is marked complete. A CSV row is then appended to external storage and,
 * when connected, the row is uploaded. Every path that reaches the end shows a finish dialog,
 * whose OK button resets the language preferences and returns to the login screen.
 */
package com.bribenix.activities.testfeedback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.bribenix.R;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.model.MFeedbackModel;
import com.bribenix.model.MResult;
import com.bribenix.model.MUploadLocation;
import com.bribenix.model.UploadTestDataRequestModel;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.common.SuccessLoadingView;
import com.bribenix.utilities.webutils.apiimpl.ApiImpl;
import com.bribenix.utilities.webutils.callback.ApiCallback;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds two kinds of state: observable label strings that the layout binds to, and direct radio
 * button references whose checked state is read on submit.
 */
public class FeedbackActivityViewModel extends BaseActivityViewModel {
    /**
     * Display texts only; each is set once in init from string resources, and the user's choice is
     * never read through these fields.
     */
    public ObservableField<String> tvQuestionId1, tvQuestionId2, rdoQue1optA, rdoQue1optB, rdoQue1optC, rdoQue1optD,
            rdoQue2optA, rdoQue2optB, rdoQue2optC, rdoQue2optD, btnSubmitTitle;
    FeedbackListener feedbackListener;
    /**
     * Snapshot taken in the constructor and taken again at the start of each submit, so upload
     * decisions use connectivity as it was at click time.
     */
    boolean isNetworkConnected = false;
    /**
     * Hold one of the letters "A" to "D" once a submit has read the radio buttons; they start as
     * empty strings.
     */
    String feedbackQue1 = "", feedbackQue2 = "";
    /**
     * Found by id in init and read directly in onButtonSubmitClick; a null here would throw when
     * submit checks isChecked.
     */
    private RadioButton rdoQue1OptA, rdoQue1OptB, rdoQue1OptC, rdoQue1OptD, rdoQue2OptA, rdoQue2OptB,
            rdoQue2OptC, rdoQue2OptD;
    private Button btnSubmit;
    private ApiImpl apiImpl;
    /**
     * Loaded from the "BRIBENIX" preferences with an empty-string default, so a missing key gives
     * "" rather than null; used as DAO keys, CSV columns and request fields.
     */
    String studentId, schoolId, districtId, blockId, userToken, latitude, longitude;
    private AppDatabase db;
    /**
     * Filled by the DAO query on studentId and schoolId; only element 0 is ever read, so the first
     * matching row is the one exported and uploaded.
     */
    private List<MSStudentTestData> studentTestDataList;
    /**
     * isOnline is sent as a boolean in the upload request, while isOnlineMode carries the same
     * flag as "1" or "0" for the CSV column.
     */
    boolean isOnline;
    String isOnlineMode;


    /**
     * The activity must already have its content view set, because init finds the radio buttons
     * and the submit button with findViewById on it.
     */
    public FeedbackActivityViewModel(AppCompatActivity context, FeedbackListener listener) {
        super(context);
        feedbackListener = listener;
        isNetworkConnected = Connectivity.isConnected(getContext());
        apiImpl = ApiImpl.getInstance(getContext());
        SharedPreferences pref = getContext().getApplicationContext()
                .getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        studentId = pref.getString("STUDENT_ID", "");
        schoolId = pref.getString("SCHOOL_ID", "");
        districtId = pref.getString("district_code", "");
        blockId = pref.getString("block_code", "");
        userToken = pref.getString("USER_TOKEN", "");
        latitude = pref.getString("latitude", "");
        longitude = pref.getString("longitude", "");
        db = AppDatabase.getAppDatabase(getContext());
        SharedPreferences prefExamMode = getContext().getApplicationContext()
                .getSharedPreferences("examMode", Context.MODE_PRIVATE);
        prefExamMode.getBoolean("isModeSet", false);
        // A missing key defaults to false, so isOnlineMode becomes "0".
        isOnline = prefExamMode.getBoolean("isOnline", false);

        if (isOnline) {
            isOnlineMode = "1";
        } else {
            isOnlineMode = "0";
        }

        init();
    }


    /**
     * Requires one checked option in each question group, otherwise shows a toast and stores
     * nothing. For example, with B checked for question 1 and D for question 2, feedbackQue1
     * becomes "B" and feedbackQue2 becomes "D"; both go into an MFeedbackModel, and its JSON is
     * written to the student's row before export and upload.
     */
    public void onButtonSubmitClick() {
        MFeedbackModel feedbackModel = new MFeedbackModel();
        isNetworkConnected = Connectivity.isConnected(getContext());
        // The outer check covers question 1 and the inner check covers question 2; each failing
        // group leads to the same toast in its own else branch.
        if (rdoQue1OptA.isChecked() || rdoQue1OptB.isChecked() || rdoQue1OptC.isChecked() || rdoQue1OptD.isChecked()) {
            if (rdoQue2OptA.isChecked() || rdoQue2OptB.isChecked() || rdoQue2OptC.isChecked()
                    || rdoQue2OptD.isChecked()) {
                // The options are tested in A to D order and the first checked one wins; if the
                // radio group allows only one selection, exactly one branch matches.
                if (rdoQue1OptA.isChecked()) {
                    feedbackQue1 = "A";
                    if (isNetworkConnected) {

                    }
                } else if (rdoQue1OptB.isChecked()) {
                    feedbackQue1 = "B";
                    if (isNetworkConnected) {

                    }
                } else if (rdoQue1OptC.isChecked()) {
                    feedbackQue1 = "C";
                    if (isNetworkConnected) {

                    }
                } else if (rdoQue1OptD.isChecked()) {
                    feedbackQue1 = "D";
                    if (isNetworkConnected) {

                    }
                }

                if (rdoQue2OptA.isChecked()) {
                    feedbackQue2 = "A";
                    if (isNetworkConnected) {

                    }
                } else if (rdoQue2OptB.isChecked()) {
                    feedbackQue2 = "B";
                    if (isNetworkConnected) {

                    }
                } else if (rdoQue2OptC.isChecked()) {
                    feedbackQue2 = "C";
                    if (isNetworkConnected) {

                    }
                } else if (rdoQue2OptD.isChecked()) {
                    feedbackQue2 = "D";
                    if (isNetworkConnected) {

                    }
                }


                Gson gson = new Gson();

                feedbackModel.setAnsQue1(feedbackQue1);
                feedbackModel.setAnsQue2(feedbackQue2);

                // The JSON string becomes the feedback value on the local row, and the upload and
                // CSV export later read it back as getTestFeedback.
                String testFeedback = gson.toJson(feedbackModel);

                // Returns the number of rows updated; 0 means no row exists for this studentId,
                // and nothing further is saved.
                long isRemainingTestSaved = db.studentTestDataDao().updateStudentRemainingTestData(latitude,
                        longitude, testFeedback, studentId);
                if (isRemainingTestSaved > 0) {
                    // The completion flag is set only after the feedback update succeeds; export
                    // and upload run only when this update also changes a row.
                    long isInterestTestCompleted = db.studentTestDataDao().updateStudentInterestTestCompleteStatus(
                            true, studentId);
                    if (isInterestTestCompleted != 0) {

                        try {
                            // Writing test answer to the local storage in csv file
                            exportInterestTestToLocalStorage();

                            if (isNetworkConnected) {
                                studentTestDataList = new ArrayList<>();
                                // Reloaded here rather than reused from the export so that the
                                // list handed to uploadTestData reflects the current database
                                // state.
                                studentTestDataList = db.studentTestDataDao().getSingleStudentsTestData(studentId,
                                        schoolId);
                                // An empty result means no row matches both studentId and
                                // schoolId, so the finish dialog is shown without uploading.
                                if (studentTestDataList.size() > 0) {
                                    Log.e("In Exam Upload", "In Exam Upload");
                                    uploadTestData();
                                } else {
                                    alertTestFinishDialog(getContext().getString(R.string.msgTestFinish));
                                }
                            } else {
                                alertTestFinishDialog(getContext().getString(R.string.msgTestFinish));
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Log.e("Not Updated", "Not Updated");
                }
                // Set whenever both groups have an answer, even when the database update reported
                // 0 rows.
                SharedPreferences preferences = getContext().getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("FEEDBACK", true);
                editor.apply();
            } else {
                // Question 1 is answered but question 2 is not.
                feedbackListener.showToast(getContext().getString(R.string.chooseAnyOption));
            }
        } else {
            // Question 1 has no answer, whatever the state of question 2.
            feedbackListener.showToast(getContext().getString(R.string.chooseAnyOption));
        }
    }


    /**
     * Pairs each radio button reference with its observable label, so the view and its bound text
     * come from the same option letter.
     */
    private void init() {
        // Same lookup as in the constructor, so db refers to the database returned by
        // AppDatabase.getAppDatabase either way.
        db = AppDatabase.getAppDatabase(getContext());
        tvQuestionId1 = new ObservableField<>();
        tvQuestionId2 = new ObservableField<>();
        rdoQue1optA = new ObservableField<>();
        rdoQue1optB = new ObservableField<>();
        rdoQue1optC = new ObservableField<>();
        rdoQue1optD = new ObservableField<>();
        rdoQue2optA = new ObservableField<>();
        rdoQue2optB = new ObservableField<>();
        rdoQue2optC = new ObservableField<>();
        rdoQue2optD = new ObservableField<>();
        btnSubmitTitle = new ObservableField<>();

        tvQuestionId1.set(getContext().getString(R.string.feedbackQue1));
        tvQuestionId2.set(getContext().getString(R.string.feedbackQue2));

        rdoQue1OptA = getContext().findViewById(R.id.rdoQue1OptA);
        rdoQue1optA.set(getContext().getString(R.string.feedbackQue1OptionA));

        rdoQue1OptB = getContext().findViewById(R.id.rdoQue1OptB);
        rdoQue1optB.set(getContext().getString(R.string.feedbackQue1OptionB));

        rdoQue1OptC = getContext().findViewById(R.id.rdoQue1OptC);
        rdoQue1optC.set(getContext().getString(R.string.feedbackQue1OptionC));

        rdoQue1OptD = getContext().findViewById(R.id.rdoQue1OptD);
        rdoQue1optD.set(getContext().getString(R.string.feedbackQue1OptionD));

        rdoQue2OptA = getContext().findViewById(R.id.rdoQue2OptA);
        rdoQue2optA.set(getContext().getString(R.string.feedbackQue2OptionA));

        rdoQue2OptB = getContext().findViewById(R.id.rdoQue2OptB);
        rdoQue2optB.set(getContext().getString(R.string.feedbackQue2OptionB));

        rdoQue2OptC = getContext().findViewById(R.id.rdoQue2OptC);
        rdoQue2optC.set(getContext().getString(R.string.feedbackQue2OptionC));

        rdoQue2OptD = getContext().findViewById(R.id.rdoQue2OptD);
        rdoQue2optD.set(getContext().getString(R.string.feedbackQue2OptionD));

        btnSubmit = getContext().findViewById(R.id.btnSubmit);
        btnSubmitTitle.set(getContext().getString(R.string.btnSubmit));

    }


    /**
     * Builds the upload request entirely from the first stored row plus preference values, then
     * sends it with the stored user token.
     */
    private void uploadTestData() {
        try {
            String deviceId = CommonUtility.getAndroidId(getContext());
            UploadTestDataRequestModel requestModel = new UploadTestDataRequestModel();
            requestModel.setAnswers(studentTestDataList.get(0).getInterestTestAnswerData());
            requestModel.setSeat_no(studentId);
            requestModel.setIs_online(isOnline);
            MUploadLocation locationModel = new MUploadLocation();
            locationModel.setLatitude(latitude);
            locationModel.setLongitude(longitude);
            Gson gson = new Gson();
            // One location JSON is used for both login_location and upload_location, so both carry
            // the same latitude and longitude.
            String locationData = gson.toJson(locationModel);
            requestModel.setLogin_location(locationData);
            requestModel.setUpload_location(locationData);
            requestModel.setDate_of_exam(studentTestDataList.get(0).getInterestTestCompleteDateTime());
            requestModel.setElapsed_time(String.valueOf(studentTestDataList.get(0).getInterestTestElapsedTime()));
            requestModel.setLanguage(studentTestDataList.get(0).getInterestTestLanguage());
            requestModel.setDevice_id(deviceId);
            requestModel.setDistrict_code(districtId);
            requestModel.setBlock_code(blockId);
            requestModel.setFeedback(studentTestDataList.get(0).getTestFeedback());
            apiImpl.uploadTest("APP", userToken, requestModel, new ApiCallback<MResult>() {
                @Override
                public void onSuccess(MResult model) {
                    // Only a successful response marks the row as uploaded. A failure still shows
                    // the same finish dialog but leaves the upload flag unchanged, so the stored
                    // row keeps that state.
                    db.studentTestDataDao().updateStudentTestUploadStatus(true, studentId);
                    alertTestFinishDialog(getContext().getString(R.string.msgTestFinish));

                }

                @Override
                public void onFailure(String errorMsg) {
                    alertTestFinishDialog(getContext().getString(R.string.msgTestFinish));
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * The message argument is accepted, but the dialog built here never sets it on any view, so
     * its visible text comes from the inflated layout.
     */
    private void alertTestFinishDialog(String message) {
        try {
            View dialogView = View.inflate(getContext(), R.layout.layout_success_test_finish, null);
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            alertDialog.setView(dialogView);
            // The dialog cannot be dismissed by back or outside taps, and the OK button starts
            // hidden, so the user must wait for the delayed runnable before leaving.
            alertDialog.setCancelable(false);
            SuccessLoadingView successLoadingView = dialogView.findViewById(R.id.success_loading_view);

            successLoadingView.startAnim();

            final Button btnOk = dialogView.findViewById(R.id.btnOk);
            btnOk.setText(getContext().getString(R.string.btnOk));


            // After 5000 ms, posts to the looper of the calling thread and makes OK visible.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    btnOk.setVisibility(View.VISIBLE);
                }
            }, 5000);

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // Clears every key in the "LANGUAGE" preferences first, so only LANG and FLAG
                    // remain after the writes below.
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();

                    SharedPreferences langPreferences = getContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                    SharedPreferences.Editor langEditor = langPreferences.edit();
                    langEditor.putString("LANG", "gu");
                    langEditor.putInt("FLAG", 101);
                    // The locale is switched before langEditor.apply, and the login screen is
                    // created afterwards, so it opens with "gu".
                    LocaleHelper.setLocale(getContext(), "gu");
                    langEditor.apply();

                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // CLEAR_TOP together with finish removes this screen, so back navigation does
                    // not return to the submitted feedback form.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(intent);
                    getContext().finish();
                }
            });

            // A transparent window background leaves the inflated layout to define the dialog's
            // visible shape, and the style supplies its enter and exit animation.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends one row per call to a per-school CSV file. Any exception, including an empty query
     * result making get(0) throw, is logged and swallowed, so the submit flow continues either
     * way.
     */
    private void exportInterestTestToLocalStorage() {
        try {
            studentTestDataList = db.studentTestDataDao().getSingleStudentsTestData(studentId,
                    schoolId);
            String seatNo = "";
            String interestTestAnswerData = "";
            String loginLocation = "";
            String uploadLocation = "";
            String interestTestCompleteDateTime = "";
            String interestTestElapsedTime = "";
            String interestTestLanguage = "";
            String deviceId = "";
            String testFeedback = "";


            // The Android ID goes into the device_id column, matching the device_id sent in the
            // upload request.
            deviceId = CommonUtility.getAndroidId(getContext());

            new UploadTestDataRequestModel();
            seatNo = studentId;
            interestTestAnswerData = studentTestDataList.get(0).getInterestTestAnswerData();
            MUploadLocation locationModel = new MUploadLocation();
            locationModel.setLatitude(latitude);
            locationModel.setLongitude(longitude);
            Gson gson = new Gson();
            // Both location columns get the same JSON string, just as in uploadTestData.
            loginLocation = gson.toJson(locationModel);
            uploadLocation = gson.toJson(locationModel);
            interestTestCompleteDateTime = studentTestDataList.get(0).getInterestTestCompleteDateTime();
            interestTestElapsedTime = String.valueOf(studentTestDataList.get(0).getInterestTestElapsedTime());
            interestTestLanguage = studentTestDataList.get(0).getInterestTestLanguage();
            testFeedback = studentTestDataList.get(0).getTestFeedback();

            // The directory is created directly under the external storage root; mkdir creates
            // only the last path level and its result is not checked.
            File exportDir = new File(Environment.getExternalStorageDirectory()
                    + "/.bribenix_2019");
            // The file name depends only on schoolId, so every student of a school on this device
            // shares one file, with one row per submission.
            String fileName = schoolId + "_InterestTestData.csv";
            if (!exportDir.exists()) {
                exportDir.mkdir();
            }

            File file = new File(exportDir, fileName);
            // A new file gets a header row followed by the data row; an existing file is opened in
            // append mode and gets only the data row, so the header appears once.
            if (!file.exists()) {
                file.createNewFile();
                FileWriter fWriter = new FileWriter(file);
                CSVWriter writer = new CSVWriter(fWriter);
                String[] header = {"seat_no", "answers",
                        "is_online", "login_location", "upload_location", "date_of_exam", "elapsed_time",
                        "language", "device_id", "district_code", "block_code", "feedback"};
                writer.writeNext(header);
                // Column order must match the header above; for example, the third value,
                // isOnlineMode, sits under "is_online" as "1" or "0".
                String[] data = {seatNo, interestTestAnswerData, isOnlineMode, loginLocation,
                        uploadLocation, interestTestCompleteDateTime, interestTestElapsedTime,
                        interestTestLanguage, deviceId, districtId, blockId, testFeedback};
                writer.writeNext(data);
                writer.close();
                fWriter.close();
            } else {
                FileWriter fWriter = new FileWriter(file, true);
                CSVWriter writer = new CSVWriter(fWriter);

                // Same order as the first data array; changing one array without the other would
                // shift columns in appended rows.
                String[] data = {seatNo, interestTestAnswerData, isOnlineMode, loginLocation,
                        uploadLocation, interestTestCompleteDateTime, interestTestElapsedTime,
                        interestTestLanguage, deviceId, districtId, blockId, testFeedback};
                writer.writeNext(data);
                writer.close();
                fWriter.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Declares no methods of its own, so showToast, which submit calls on the listener, comes from
     * BaseViewModelListener.
     */
    public interface FeedbackListener extends BaseViewModelListener {

    }
}
