/*
 * Drives the examiner report screen: it reads the school, token, region codes and location from
 * shared preferences, loads the school's student test records from the local Room database, and
 * hands them to the listener for display. A filter dialog swaps the list between all, uploaded,
 * not uploaded and not attempted students, updating the bound counts each time. Uploading runs as
 * a chain of single-record requests: isExamUploaded re-reads the pending records, uploadExamData
 * sends the first one, and each callback either calls isExamUploaded again or ends the chain.
 * seatsNotFound is the state shared across passes, and it keeps rejected seats from being sent
 * again and again.
 */
package com.bribenix.activities.reports.examinerreport;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribenix.R;
import com.bribenix.model.MResult;
import com.bribenix.model.MUploadLocation;
import com.bribenix.model.UploadTestDataRequestModel;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.AppUtility;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.webutils.apiimpl.ApiImpl;
import com.bribenix.utilities.webutils.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screen's state for the activity that creates it; views are looked up from that
 * activity, so it must be built after the activity's content view has been set, as the activity
 * does.
 */
public class ExaminerReportActivityViewModel extends BaseActivityViewModel {
    private String strSearch = "";
    private ExaminerReportActivityListener listener;
    private AlertDialog.Builder dialogStudentFilter;
    private ArrayAdapter<String> adaptStudentFilter;
    private ArrayList<String> alStudentFilter;
    /**
     * Snapshot of pending records, rebuilt at the start of every upload pass; uploadExamData and
     * its callbacks always work on element 0.
     */
    private List<MSStudentTestData> studentExamDataForUpload;
    // Seat numbers the server does not know; their tests stay pending and are not sent again.
    private List<String> seatsNotFound = new ArrayList<>();
    private List<MSStudentTestData> studentList;
    /**
     * Bound fields: studentCount is the size of the list on display, and pendingUploadCount is the
     * number of this school's records not yet uploaded.
     */
    public ObservableField<Integer> studentCount, pendingUploadCount;
    /**
     * Label text made of a status caption and the shown count, for example the all students
     * caption followed by " : 12" when twelve records are listed.
     */
    public ObservableField<String> studentStatusCount;
    EditText etSelectType;
    RecyclerView rvReport;
    Button btnUploadAll;
    /**
     * studListTemp holds the unfiltered list from the database; the other four lists hold the
     * result of the last matching filter choice.
     */
    private List<MSStudentTestData> studListTemp;
    private List<MSStudentTestData> studListAll;
    private List<MSStudentTestData> studListUploaded;
    private List<MSStudentTestData> studListNotUploaded;
    private List<MSStudentTestData> studListTestNotAttempt;
    private AppDatabase db;
    private ApiImpl apiImpl;
    boolean isNetworkConnected;
    private SharedPreferences sharedPrefGjSettings;
    private String schoolId;
    private String token;
    private String districId;
    private String blockId;
    String latitude;
    String longitude;

    boolean isOnline;
    private String isOnlineMode;
    /**
     * Text for the upload button, made of the upload caption and the pending count in brackets.
     */
    public ObservableField<String> buttonUpload;


    /**
     * Runs its database queries synchronously while being constructed, then fills the bound fields
     * before the first layout.
     */
    public ExaminerReportActivityViewModel(AppCompatActivity activity, ExaminerReportActivityListener listener) {
        super(activity);
        this.listener = listener;
        studentCount = new ObservableField<>();
        pendingUploadCount = new ObservableField<>();
        studentStatusCount = new ObservableField<>();
        etSelectType = getContext().findViewById(R.id.etSelectType);
        rvReport = getContext().findViewById(R.id.rvReport);
        btnUploadAll = getContext().findViewById(R.id.btnUploadAll);
        buttonUpload = new ObservableField<>();
        studListTemp = new ArrayList<>();
        studListAll = new ArrayList<>();
        studListUploaded = new ArrayList<>();
        studListNotUploaded = new ArrayList<>();
        studListTestNotAttempt = new ArrayList<>();

        db = AppDatabase.getAppDatabase(getContext());
        apiImpl = ApiImpl.getInstance(getContext());
        // Connectivity is sampled here and sampled again on each upload click, because the network
        // can change while the screen is open.
        isNetworkConnected = Connectivity.isConnected(getContext());

        // Empty-string defaults mean a missing preference gives an empty school id, token or code
        // rather than null.
        sharedPrefGjSettings = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        schoolId = sharedPrefGjSettings.getString("SCHOOL_ID", "");
        token = sharedPrefGjSettings.getString("USER_TOKEN", "");
        districId = sharedPrefGjSettings.getString("district_code", "");
        blockId = sharedPrefGjSettings.getString("block_code", "");
        // Initial pending count for the binding; getRefreshReport updates it after uploads.
        int pendingCount = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
        pendingUploadCount.set(pendingCount);
        Log.e("Pending Upload Count", "Pending Upload" + String.valueOf(pendingUploadCount.get()));
        latitude = sharedPrefGjSettings.getString("latitude", "");
        longitude = sharedPrefGjSettings.getString("longitude", "");
        SharedPreferences sharedPref = getContext().getApplicationContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
        boolean isModeSet = sharedPref.getBoolean("isModeSet", false);
        isOnline = sharedPref.getBoolean("isOnline", false);
        // Returning true consumes every touch, so the field is never edited by hand; the dialog
        // opens only on ACTION_UP, so one tap opens it once rather than on both press and release.
        etSelectType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    openStatusTypeDialog();
                }
                return true;
            }
        });
        if (isOnline) {
            isOnlineMode = "1";
        } else {
            isOnlineMode = "0";
        }
        // Loaded once here for the first display; when it is empty, no adapter is set and only the
        // zero count is published.
        studListTemp = db.studentTestDataDao().getAllStudentsTestData(schoolId);

        if (studListTemp.size() > 0) {
            listener.setAdapter(studListTemp);
            studentCount.set(studListTemp.size());
            studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListTemp.size()));
        } else {
            studentCount.set(studListTemp.size());
        }

        // The order only sets the display order: the click handler matches the chosen text, not
        // its index, and its final branch handles the fourth entry.
        alStudentFilter = new ArrayList<>();
        alStudentFilter.add(0, getContext().getString(R.string.repAllStudents));
        alStudentFilter.add(1, getContext().getString(R.string.repDataUploaded));
        alStudentFilter.add(2, getContext().getString(R.string.repDataNotUploaded));
        alStudentFilter.add(3, getContext().getString(R.string.repStudExamNotAttempt));

        // Starts on the all-students entry to match the list just handed to the listener.
        etSelectType.setText(alStudentFilter.get(0).toString());

        //add status type data to adapter
        addStatusTypeDataAdapter();

        // Must run after rvReport is found, because it changes that view's layout params.
        checkPendingUpload();
    }

    /**
     * This method will add student status type data to adapter.
     */
    private void addStatusTypeDataAdapter() {
        try {
            adaptStudentFilter = new ArrayAdapter<String>(getContext(), R.layout.adapter_text_view, alStudentFilter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will use for open student status type dialog.
     */
    private void openStatusTypeDialog() {
        // A new builder is made on each tap; choosing an entry closes the dialog and reloads that
        // category from the database through AppUtility rather than filtering the lists held in
        // memory.
        dialogStudentFilter = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT);
        dialogStudentFilter.setTitle(R.string.selectStatusType);
        dialogStudentFilter.setCancelable(true);
        dialogStudentFilter.setAdapter(adaptStudentFilter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {
                        String statusType = adaptStudentFilter.getItem(position).toString().trim();
                        etSelectType.setText(statusType);
                        // Each branch queries afresh, so its count includes uploads done since the
                        // screen opened.
                        if (statusType.equals(getContext().getString(R.string.repAllStudents))) {
                            studListAll = AppUtility.getAllStudentList(getContext(), schoolId);
                            studentCount.set(studListAll.size());
                            studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListAll.size()));
                            listener.setAdapter(studListAll);
                        } else if (statusType.equals(getContext().getString(R.string.repDataUploaded))) {
                            studListUploaded = AppUtility.getDataUploadedStudents(getContext(), schoolId);
                            studentCount.set(studListUploaded.size());
                            studentStatusCount.set(getContext().getString(R.string.repDataUploaded) + " : " + String.valueOf(studListUploaded.size()));
                            listener.setAdapter(studListUploaded);
                        } else if (statusType.equals(getContext().getString(R.string.repDataNotUploaded))) {
                            studListNotUploaded = AppUtility.getDataNotUploadedStudents(getContext(), schoolId);
                            studentCount.set(studListNotUploaded.size());
                            studentStatusCount.set(getContext().getString(R.string.repDataNotUploaded) + " : " + String.valueOf(studListNotUploaded.size()));
                            listener.setAdapter(studListNotUploaded);
                        } else {
                            studListTestNotAttempt = AppUtility.getTestNotGivenStudents(getContext(), schoolId);
                            studentCount.set(studListTestNotAttempt.size());
                            studentStatusCount.set(getContext().getString(R.string.repStudExamNotAttempt) + " : " + String.valueOf(studListTestNotAttempt.size()));
                            listener.setAdapter(studListTestNotAttempt);
                        }
                    }
                });
        dialogStudentFilter.show();
    }

    /**
     * This is interfaces getting click event of pending upload data.
     */
    public void onPendingUploadClick() {
        // The count is re-read rather than taken from pendingUploadCount, so it matches the
        // database at the moment of the click.
        int pendingCount = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
        isNetworkConnected = Connectivity.isConnected(getContext());
        if (isNetworkConnected) {
            if (pendingCount > 0) {
                alertExamUploadDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgExamUpload));
            } else {
                // With nothing pending, the report is refreshed and the success message is shown
                // without any network request.
                getRefreshReport();
                DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgDataUploadSuccessfully));
                Log.e("No data For Upload", "No Data For Upload");
            }

        } else {
            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetRequiredForUploadData));
        }
    }

    /**
     * This method will checking data for upload.
     */
    private void checkPendingUpload() {
        // With pending data, a bottom margin of 100 pixels keeps the last rows clear of the upload
        // button, and three pending records, for example, give the upload caption followed by "
        // (3)". With none pending, the margin goes back to zero.
        int pendingCount = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
        if (pendingCount > 0) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvReport.getLayoutParams();
            params.setMargins(0, 0, 0, 100);
            rvReport.setLayoutParams(params);
            buttonUpload.set(getContext().getString(R.string.uploadTestData) + " (" + pendingCount + ")");
        } else {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rvReport.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            rvReport.setLayoutParams(params);
        }
    }

    /**
     * This method will display upload exam data dialog.
     *
     * @param mContext - activity context.
     * @param title    - Pass title for display.
     * @param msg      - Display message.
     */
    private void alertExamUploadDialog(Context mContext, String title, String msg) {
        // get alertdialog xml view
        View promptView = View.inflate(mContext, R.layout.exam_upload_dialog, null);
        // Not cancelable, so the user must press Yes or Cancel; Yes starts the upload chain.
        final android.support.v7.app.AlertDialog alertt = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
        alertt.setView(promptView);
        alertt.setCancelable(false);
        TextView tvTitle = promptView.findViewById(R.id.tvTitlee);
        TextView tvMsg = promptView.findViewById(R.id.tvMsgg);

        tvTitle.setText(title);
        tvMsg.setText(msg);

        Button btnYes = promptView.findViewById(R.id.btnOk);
        Button btnCancel = promptView.findViewById(R.id.btnCancel);

        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The progress indicator is shown before the upload chain starts. It is hidden
                // when a pass finds nothing left to send, or when an upload fails.
                alertt.dismiss();
                listener.showDialog();
                isExamUploaded();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertt.dismiss();
            }
        });
        // A transparent window background lets the inflated layout draw its own shape.
        alertt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertt.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertt.show();
    }

    /**
     * This method will use for call upload exam data.
     */
    private void isExamUploaded() {
        try {
            // Each pass rebuilds the list from the database, so records marked uploaded by the
            // previous pass drop out, and the chain ends when only skipped seats or nothing
            // remain. Example: pending A, B and C, with B unknown to the server. Pass one sends A
            // and marks it uploaded; pass two sends B, which is added to seatsNotFound; pass three
            // filters B out and sends C; pass four finds only B, so it stops and reports B's seat
            // number.
            studentExamDataForUpload = new ArrayList<>();
            for (MSStudentTestData pending : db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId)) {
                if (!seatsNotFound.contains(pending.getStudentId())) {
                    studentExamDataForUpload.add(pending);
                }
            }
            if (studentExamDataForUpload.size() > 0) {
                uploadExamData();
            } else {
                // Last step of a chain: close the progress indicator, reset the list margin,
                // reload the counts, then tell the user. The message lists the skipped seats
                // joined with ", ", or gives the success text if there are none.
                listener.hideDialog();
                checkPendingUpload();
                getRefreshReport();
                DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), seatsNotFound.isEmpty()
                        ? getContext().getString(R.string.msgDataUploadSuccessfully)
                        : getContext().getString(R.string.msgSeatNumberNotExists, TextUtils.join(", ", seatsNotFound)));
                Log.e("Exam Data Uploaded", "Exam Data Uploaded");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will upload exam data to server.
     */
    private void uploadExamData() {
        // Builds the request from the first pending record plus the device id, the region codes
        // from preferences and the exam mode flag.
        String andid = CommonUtility.getAndroidId(getContext());
        UploadTestDataRequestModel uploadTestDataRequestModel = new UploadTestDataRequestModel();
        uploadTestDataRequestModel.setAnswers(studentExamDataForUpload.get(0).getInterestTestAnswerData());
        uploadTestDataRequestModel.setSeat_no(studentExamDataForUpload.get(0).getStudentId());
        uploadTestDataRequestModel.setIs_online(isOnline);
        MUploadLocation uploadLocation = new MUploadLocation();
        uploadLocation.setLatitude(latitude);
        uploadLocation.setLongitude(longitude);
        // The location is serialized to JSON once and sent as both the login and the upload
        // location.
        String strLoc = new Gson().toJson(uploadLocation);
        uploadTestDataRequestModel.setLogin_location(strLoc);
        uploadTestDataRequestModel.setUpload_location(strLoc);
        uploadTestDataRequestModel.setDate_of_exam(studentExamDataForUpload.get(0).getInterestTestCompleteDateTime());
        // The elapsed time is sent in its string form.
        uploadTestDataRequestModel.setElapsed_time(String.valueOf(studentExamDataForUpload.get(0).getInterestTestElapsedTime()));
        uploadTestDataRequestModel.setLanguage(studentExamDataForUpload.get(0).getInterestTestLanguage());
        uploadTestDataRequestModel.setDevice_id(andid);
        uploadTestDataRequestModel.setDistrict_code(districId);
        uploadTestDataRequestModel.setBlock_code(blockId);
        uploadTestDataRequestModel.setFeedback(studentExamDataForUpload.get(0).getTestFeedback());

        // "APP" and the stored token go with each request; the callbacks start the next pass, so
        // there is no loop here.
        apiImpl.uploadTest("APP", token, uploadTestDataRequestModel, new ApiCallback<MResult>() {
            @Override
            public void onSuccess(MResult model) {
                // Only an exact "success" message marks the record as uploaded and continues the
                // loop. ApiImpl hands any other message to onFailure, which ends the chain.
                if (model.getMessage().equals("success")) {
                    // Marking the record uploaded before calling isExamUploaded again is what lets
                    // the next pass move on to a different record.
                    db.studentTestDataDao().updateStudentTestUploadStatus(true, studentExamDataForUpload.get(0).getStudentId());
                    Log.e("Success Api Call", "Success Api Call");
                    isExamUploaded();
                }
            }

            @Override
            public void onFailure(String msg) {
                switch (msg) {
                    // The server text must match exactly, case included, for the seat to be
                    // skipped; any other failure text falls through to default.
                    case "seat number does not exists":
                        // Left out of the next passes, which go on with the other pending tests.
                        seatsNotFound.add(studentExamDataForUpload.get(0).getStudentId());
                        isExamUploaded();
                        break;
                    default:
                        // The chain ends here: its progress indicator closes and the user is told.
                        listener.hideDialog();
                        DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgTryagain));
                        break;
                }
            }
        });
    }

    /**
     * This method will refresh student report and get how much data for upload.
     */
    private void getRefreshReport() {
        try {
            // Reloads the full list and the pending count after uploads; setAdapter is only called
            // when records exist.
            studListTemp = db.studentTestDataDao().getAllStudentsTestData(schoolId);
            int pendingCount = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
            if (studListTemp.size() > 0) {
                studentCount.set(studListTemp.size());
                studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListTemp.size()));
                listener.setAdapter(studListTemp);
                pendingUploadCount.set(pendingCount);
            } else {
                pendingUploadCount.set(pendingCount);
                studentCount.set(studListTemp.size());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is interface listener use for callback method.
     */
    public interface ExaminerReportActivityListener extends BaseViewModelListener {
        /**
         * Called with each list to display: at start, on every filter choice and on refresh.
         */
        void setAdapter(List<MSStudentTestData> list);
    }
}
