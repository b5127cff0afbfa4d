/*
 * Drives the student list screen. It loads a school's student test records from the local Room
 * database, or fetches them from the server and stores them, and publishes counts and labels
 * through observable fields bound to the layout. The constructor reads login and location values
 * from shared preferences and uses the saved exam mode to choose between an online search and an
 * offline list. It also wires a search box that filters whichever subset the filter dialog last
 * loaded. Pending tests are uploaded one per request: isExamUploaded re-queries pending rows and
 * calls uploadExamData, whose success and seat-not-found callbacks call isExamUploaded again until
 * nothing is left. Every list change reaches the screen through the listener's setAdapter.
 */
package com.bribenix.activities.studentlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribenix.R;
import com.bribenix.model.MDataStudent;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One instance serves one activity. The studList subsets are caches filled by the filter dialog,
 * studListDisplay is the default list, and filterType decides which of them the search box
 * filters.
 */
public class StudentListActivityViewModel extends BaseActivityViewModel {

    /**
     * Number of rows currently shown. It is updated on every list load, dialog choice and search
     * keystroke.
     */
    public ObservableField<Integer> studentCount;
    /**
     * Rows of this school whose test is not yet uploaded. It is set in the constructor and again
     * by getRefreshReport.
     */
    public ObservableField<Integer> pendingUploadCount;
    public ObservableField<String> studentSearch;
    /**
     * Label text in the form "<category> : <count>". While searching, the category part switches
     * to the totalStudentCount string.
     */
    public ObservableField<String> studentStatusCount;
    /**
     * Upload button text such as "<uploadTestData> (3)". checkPendingUpload writes it only when
     * the pending count is above zero.
     */
    public ObservableField<String> buttonUpload;
    /**
     * Empty until the filter dialog is used. While it matches none of the four labels, the search
     * box filters studListDisplay.
     */
    String filterType = "";
    RecyclerView rvStudentList;
    EditText etSearch;
    private StudentListActivityListener listener;
    private AlertDialog.Builder dialogStudentFilter;
    /**
     * studentList gathers only the untested students from a server fetch before they are inserted.
     * studListDisplay is the list shown before any filter is chosen.
     */
    private List<MSStudentTestData> studentList, studListDisplay;
    /**
     * Each subset is reloaded from AppUtility when its label is chosen in the filter dialog. Until
     * then it is an empty list, so searching it finds nothing.
     */
    private List<MSStudentTestData> studListAll, studListUploaded, studListNotUploaded, studListTestNotAttempt;
    private ApiImpl apiImpl;
    private SharedPreferences sharedPrefGjSettings;
    /**
     * Read once in the constructor from the "BRIBENIX" preferences and sent with every server
     * request or local query below.
     */
    private String schoolId, token, districId;
    String blockId;
    private AppDatabase db;
    private String strSearch = "";
    /**
     * Rebuilt on every isExamUploaded pass. uploadExamData always sends its first element, so
     * index 0 is the record whose request is in flight.
     */
    private List<MSStudentTestData> studentExamDataForUpload;
    // Seat numbers the server does not know; their tests stay pending and are not sent again.
    private List<String> seatsNotFound = new ArrayList<>();
    String latitude, longitude;
    /**
     * String form of isOnline: "1" for online mode, "0" otherwise.
     */
    private String isOnlineMode;
    boolean isOnline;
    /**
     * Labels shown in the filter dialog. The dialog matches the tapped item by its text, not its
     * position, so the indices only set the display order.
     */
    private ArrayList<String> alStudentFilter;
    private ArrayAdapter<String> adaptStudentFilter;
    /**
     * Connectivity snapshot taken in the constructor. onPendingUploadClick takes a fresh one
     * before deciding whether to upload.
     */
    boolean isNetworkConnected;

    /**
     * setAdapter receives each list to display. The showDialog and hideDialog calls made on the
     * listener come through BaseViewModelListener.
     */
    public interface StudentListActivityListener extends BaseViewModelListener {
        void setAdapter(List<MSStudentTestData> lstStudent);
    }

    /**
     * The activity's content view must already be set, because the list and search views are
     * looked up here and then used right away. checkPendingUpload edits the list's layout params,
     * and the search box gets a text watcher.
     */
    public StudentListActivityViewModel(AppCompatActivity context, StudentListActivityListener listener) {
        super(context);
        this.listener = listener;
        studentCount = new ObservableField<>();
        pendingUploadCount = new ObservableField<>();
        studentSearch = new ObservableField<>();
        studentStatusCount = new ObservableField<>();
        buttonUpload = new ObservableField<>();
        // Must be found before checkPendingUpload runs below, since that call casts and rewrites
        // this view's layout params.
        rvStudentList = getContext().findViewById(R.id.rvStudentList);
        studentList = new ArrayList<>();
        studListDisplay = new ArrayList<>();
        studListAll = new ArrayList<>();
        studListUploaded = new ArrayList<>();
        studListNotUploaded = new ArrayList<>();
        studListTestNotAttempt = new ArrayList<>();
        etSearch = getContext().findViewById(R.id.etSearch);
        apiImpl = ApiImpl.getInstance(getContext());
        db = AppDatabase.getAppDatabase(getContext());
        isNetworkConnected = Connectivity.isConnected(getContext());

        // Login values and the saved location come from one preferences file. The location is
        // later serialized into every upload request.
        sharedPrefGjSettings = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        schoolId = sharedPrefGjSettings.getString("SCHOOL_ID", "");
        token = sharedPrefGjSettings.getString("USER_TOKEN", "");
        districId = sharedPrefGjSettings.getString("district_code", "");
        blockId = sharedPrefGjSettings.getString("block_code", "");
        latitude = sharedPrefGjSettings.getString("latitude", "");
        longitude = sharedPrefGjSettings.getString("longitude", "");

        // When isOnline was never saved it defaults to false, which selects the offline path
        // below.
        SharedPreferences sharedPreferences = getContext().getApplicationContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
        boolean isModeSet = sharedPreferences.getBoolean("isModeSet", false);
        isOnline = sharedPreferences.getBoolean("isOnline", false);

        // Only online mode takes the "searchId" extra. For example, online mode with an extra of
        // "123" searches locally for "123", while offline mode always uses an empty search string.
        try {
            Bundle bundle = getContext().getIntent().getExtras();
            if (bundle != null) {
                if (isOnline) {
                    strSearch = bundle.getString("searchId");
                } else {
                    strSearch = "";
                }
            } else {
                strSearch = "";
            }
            Log.e("Search Id: ", "Search Id: " + strSearch);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Counts this school's rows still waiting for upload, so the pending badge is right before
        // any list loads.
        int uploadCount = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
        pendingUploadCount.set(uploadCount);

        // Sets the list's bottom margin and the upload button text from the same pending count.
        checkPendingUpload();

        if (isOnline) {
            isOnlineMode = "1";
        } else {
            isOnlineMode = "0";
        }

        // The "getStudList" flag becomes true only after a server fetch inserts at least one row.
        // While it is false, offline mode always calls the server.
        SharedPreferences chkStudList = getContext().getApplicationContext().getSharedPreferences("getStudList", Context.MODE_PRIVATE);
        boolean isStudListGet = chkStudList.getBoolean("isStudListGet", false);

        // Online mode never calls the server here. It shows the local rows matching the search id,
        // and when there are none it only sets the count to zero without calling setAdapter.
        if (isOnline) {
            studListDisplay = db.studentTestDataDao().getOnlineSearchStudentData(schoolId, strSearch);
            if (studListDisplay.size() > 0) {
                listener.setAdapter(studListDisplay);
                studentCount.set(studListDisplay.size());
                studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListDisplay.size()));
            } else {
                studentCount.set(studListDisplay.size());
            }
        } else {
            Log.e("In Offline List Get", "In Offline List Get");
            // Even with the flag set, an empty local table triggers a new server fetch.
            if (isStudListGet) {
                Log.e("In Stud List Get", "In Stud List Get");
                studListDisplay = db.studentTestDataDao().getAllStudentsTestData(schoolId);
                if (studListDisplay.size() > 0) {
                    listener.setAdapter(studListDisplay);
                    studentCount.set(studListDisplay.size());
                    studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListDisplay.size()));
                } else {
                    // The fetch is asynchronous, so studListDisplay is still the empty local
                    // result when the count is set on the next line. The callback later overwrites
                    // both.
                    getStudentListOffline();
                    studentCount.set(studListDisplay.size());
                }
            } else {
                getStudentListOffline();
            }
        }

        // Fixed labels for the filter dialog, taken from string resources so that they match the
        // comparisons in the dialog and the search box.
        alStudentFilter = new ArrayList<>();
        alStudentFilter.add(0, getContext().getString(R.string.repAllStudents));
        alStudentFilter.add(1, getContext().getString(R.string.repDataUploaded));
        alStudentFilter.add(2, getContext().getString(R.string.repDataNotUploaded));
        alStudentFilter.add(3, getContext().getString(R.string.repStudExamNotAttempt));

        // The dialog adapter is built once here and reused each time the filter dialog opens.
        addStatusTypeDataAdapter();
        try {
            // Only afterTextChanged does work. The other two callbacks just log.
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Log.e("Before Changed", "Before Text Changed");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("On Text Changed", "Text Changed");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.e("Editable String: ", "Editable: " + s);
                    // A fresh filteredList is built on every keystroke from the subset named by
                    // filterType. A record matches when its seat number contains the text
                    // (case-sensitive) or its name contains it ignoring case. For example, "ram"
                    // matches "RAMESH" and "SHRIRAM".
                    List<MSStudentTestData> filteredList = new ArrayList<>();
                    if (filterType.trim().equals(getContext().getString(R.string.repAllStudents))) {
                        for (MSStudentTestData data : studListAll) {
                            if (data.getStudentId() != null || data.getStudentName() != null) {
                                // Matches are copies holding only seat number, name, test-complete
                                // and upload flags. The count and label are updated inside the
                                // loop and setAdapter is called once per record checked, so the
                                // final screen reflects the whole subset. An empty subset leaves
                                // the previous display unchanged.
                                if (data.getStudentId().contains(s) || data.getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    MSStudentTestData model = new MSStudentTestData();
                                    model.setStudentId(data.getStudentId());
                                    model.setStudentName(data.getStudentName());
                                    model.setInterestTestComplete(data.isInterestTestComplete());
                                    model.setTestUploadStatus(data.isTestUploadStatus());
                                    filteredList.add(model);
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                } else {
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                }
                                listener.setAdapter(filteredList);
                            }
                        }
                    } else if (filterType.trim().equals(getContext().getString(R.string.repDataUploaded))) {
                        // Filters the uploaded subset exactly as it was when last chosen in the
                        // dialog. It is not reloaded while typing.
                        for (MSStudentTestData data : studListUploaded) {
                            if (data.getStudentId() != null || data.getStudentName() != null) {
                                if (data.getStudentId().contains(s) || data.getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    MSStudentTestData model = new MSStudentTestData();
                                    model.setStudentId(data.getStudentId());
                                    model.setStudentName(data.getStudentName());
                                    model.setInterestTestComplete(data.isInterestTestComplete());
                                    model.setTestUploadStatus(data.isTestUploadStatus());
                                    filteredList.add(model);
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                } else {
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                }
                                listener.setAdapter(filteredList);
                            }
                        }
                    } else if (filterType.trim().equals(getContext().getString(R.string.repDataNotUploaded))) {
                        // Same matching over the not-uploaded subset loaded by the last dialog
                        // choice.
                        for (MSStudentTestData data : studListNotUploaded) {
                            if (data.getStudentId() != null || data.getStudentName() != null) {
                                if (data.getStudentId().contains(s) || data.getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    MSStudentTestData model = new MSStudentTestData();
                                    model.setStudentId(data.getStudentId());
                                    model.setStudentName(data.getStudentName());
                                    model.setInterestTestComplete(data.isInterestTestComplete());
                                    model.setTestUploadStatus(data.isTestUploadStatus());
                                    filteredList.add(model);
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                } else {
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                }
                                listener.setAdapter(filteredList);
                            }
                        }

                    } else if (filterType.trim().equals(getContext().getString(R.string.repStudExamNotAttempt))) {
                        // Same matching over the not-attempted subset loaded by the last dialog
                        // choice.
                        for (MSStudentTestData data : studListTestNotAttempt) {
                            if (data.getStudentId() != null || data.getStudentName() != null) {
                                if (data.getStudentId().contains(s) || data.getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    MSStudentTestData model = new MSStudentTestData();
                                    model.setStudentId(data.getStudentId());
                                    model.setStudentName(data.getStudentName());
                                    model.setInterestTestComplete(data.isInterestTestComplete());
                                    model.setTestUploadStatus(data.isTestUploadStatus());
                                    filteredList.add(model);
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                } else {
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                }
                                listener.setAdapter(filteredList);
                            }
                        }
                    } else {
                        // Reached while filterType is still empty, so searching before any dialog
                        // choice filters the list loaded at startup.
                        for (MSStudentTestData data : studListDisplay) {
                            if (data.getStudentId() != null || data.getStudentName() != null) {
                                if (data.getStudentId().contains(s) || data.getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    MSStudentTestData model = new MSStudentTestData();
                                    model.setStudentId(data.getStudentId());
                                    model.setStudentName(data.getStudentName());
                                    model.setInterestTestComplete(data.isInterestTestComplete());
                                    model.setTestUploadStatus(data.isTestUploadStatus());
                                    filteredList.add(model);
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                } else {
                                    studentCount.set(filteredList.size());
                                    studentStatusCount.set(getContext().getString(R.string.totalStudentCount) + " : " + String.valueOf(filteredList.size()));
                                }
                                listener.setAdapter(filteredList);
                            }
                        }
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the status filter. A new dialog builder is created on each click.
     */
    public void onFilterClick() {
        openStatusTypeDialog();
    }

    /**
     * Each label row uses the adapter_text_view layout.
     */
    private void addStatusTypeDataAdapter() {
        try {
            adaptStudentFilter = new ArrayAdapter<String>(getContext(), R.layout.adapter_text_view, alStudentFilter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each choice sets filterType, reloads that subset for this school, updates the count and
     * label, and displays it. Because of the reload, the subset reflects the database at the
     * moment of choosing.
     */
    private void openStatusTypeDialog() {
        dialogStudentFilter = new AlertDialog.Builder(getContext(), AlertDialog.THEME_HOLO_LIGHT);
        dialogStudentFilter.setTitle(R.string.selectStatusType);
        dialogStudentFilter.setCancelable(true);

        dialogStudentFilter.setAdapter(adaptStudentFilter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                // The tapped text is trimmed and compared with the localized labels.
                String type = adaptStudentFilter.getItem(item).toString().trim();
                if (type.equals(getContext().getString(R.string.repAllStudents))) {
                    filterType = getContext().getString(R.string.repAllStudents);
                    studListAll = AppUtility.getAllStudentList(getContext(), schoolId);
                    studentCount.set(studListAll.size());
                    studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListAll.size()));
                    listener.setAdapter(studListAll);
                } else if (type.equals(getContext().getString(R.string.repDataUploaded))) {
                    filterType = getContext().getString(R.string.repDataUploaded);
                    studListUploaded = AppUtility.getDataUploadedStudents(getContext(), schoolId);
                    studentCount.set(studListUploaded.size());
                    studentStatusCount.set(getContext().getString(R.string.repDataUploaded) + " : " + String.valueOf(studListUploaded.size()));
                    listener.setAdapter(studListUploaded);
                } else if (type.equals(getContext().getString(R.string.repDataNotUploaded))) {
                    filterType = getContext().getString(R.string.repDataNotUploaded);
                    studListNotUploaded = AppUtility.getDataNotUploadedStudents(getContext(), schoolId);
                    studentCount.set(studListNotUploaded.size());
                    studentStatusCount.set(getContext().getString(R.string.repDataNotUploaded) + " : " + String.valueOf(studListNotUploaded.size()));
                    listener.setAdapter(studListNotUploaded);
                } else {
                    // Any item not matching the first three labels lands here, which in practice
                    // is the fourth, not-attempted label.
                    filterType = getContext().getString(R.string.repStudExamNotAttempt);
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
     * Fetches the student list from the server with the saved token while a progress dialog shows.
     * Both callbacks hide it. Untested students are inserted locally, tested ones only update an
     * existing local record, and the local table is then re-read for display.
     */
    private void getStudentListOffline() {
        listener.showDialog();
        try {
            apiImpl.getStudentList("APP", token, new ApiCallback<List<MDataStudent>>() {
                @Override
                public void onSuccess(List<MDataStudent> result) {
                    listener.hideDialog();
                    Log.e("Student List Size", "Student List Size" + result.size());
                    // An empty server result skips all database writes and shows only the local
                    // rows' count.
                    if (result.size() != 0) {
                        for (MDataStudent studentData : result) {
                            // Runs for every returned seat, tested or not, before that student's
                            // record is rebuilt from the server data.
                            db.studentTestDataDao().deleteExamNotStartRecord(studentData.getSeat_no(), schoolId);
                            MSStudentTestData data = new MSStudentTestData();
                            data.setStudentId(studentData.getSeat_no());
                            // Names are stored in upper case. The search compares names
                            // case-insensitively, so typing in lower case still matches.
                            data.setStudentName(studentData.getStudent_name().toUpperCase());
                            data.setStudentGender(studentData.getGender());
                            data.setInterestTestComplete(studentData.isIs_test_given());
                            data.setSchoolId(schoolId);

                            // A student the server reports as tested is never added to
                            // studentList. If a local test record exists and is not yet marked
                            // uploaded, it is marked. If none exists, nothing is stored for that
                            // student.
                            if (data.isInterestTestComplete()) {
                                int row = db.studentTestDataDao().checkInterestTestData(data.getStudentId(), schoolId);
                                if (row > 0) {
                                    boolean status = db.studentTestDataDao().checkTestUploadStatusStudent(data.getStudentId(), schoolId);
                                    if (!status) {
                                        db.studentTestDataDao().updateStudentTestUploadStatus(true, studentData.getSeat_no());
                                    }
                                } else {
                                    Log.e("Test Record Not Found", "Test Record Not Found");
                                }
                            } else {
                                // Only students without a test on the server are collected for
                                // insertion.
                                studentList.add(data);
                            }
                        }
                        Collections.sort(studentList, new Comparator<MSStudentTestData>() {
                            @Override
                            public int compare(MSStudentTestData t1, MSStudentTestData t2) {
                                // Names cannot be null here, because each one was already
                                // upper-cased when its record was built.
                                return t1.getStudentName().compareToIgnoreCase(t2.getStudentName());
                            }
                        });
                        // Room returns one row id per inserted entity, so the length is zero when
                        // every returned student was already tested. In that case the fetched flag
                        // stays false and the next offline start fetches again.
                        long res[] = db.studentTestDataDao().insertStudentList(studentList);
                        if (res.length != 0) {
                            studListDisplay = db.studentTestDataDao().getAllStudentsTestData(schoolId);
                            Log.e("In Insert Student List", "Student List Size " + studListDisplay.size());
                            studentCount.set(studListDisplay.size());
                            studentStatusCount.set((getContext().getString(R.string.msgTotalStudentCount)) + " : " + String.valueOf(studListDisplay.size()));

                            // Records that the list was fetched, so later offline starts read the
                            // local table first.
                            SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences("getStudList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("isStudListGet", true);
                            editor.apply();
                            listener.setAdapter(studListDisplay);
                        } else {
                            // Nothing was inserted, but the local rows, for example tested
                            // students from earlier fetches, are still shown.
                            studListDisplay = db.studentTestDataDao().getAllStudentsTestData(schoolId);
                            studentCount.set(studListDisplay.size());
                            studentStatusCount.set((getContext().getString(R.string.msgTotalStudentCount)) + " : " + String.valueOf(studListDisplay.size()));
                            listener.setAdapter(studListDisplay);
                        }
                    } else {
                        // studentCount stays 0 and setAdapter is not called. Only the label shows
                        // the local row count when there is one.
                        studentCount.set(0);
                        studListDisplay = db.studentTestDataDao().getAllStudentsTestData(schoolId);
                        if (studListDisplay.size() > 0 && studListDisplay != null) {
                            studentStatusCount.set((getContext().getString(R.string.msgTotalStudentCount)) + " : " + String.valueOf(studListDisplay.size()));
                        } else {
                            studentCount.set(0);
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Both branches show the same student-not-found message, whatever the error
                    // text is.
                    listener.hideDialog();
                    switch (error) {
                        case "student list not found":
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgStudentNotFound));
                            break;
                        default:
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgStudentNotFound));
                            break;
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pending count and network state are both read fresh. With a connection and pending rows
     * it asks for confirmation before uploading. With none, it refreshes the screen and reports
     * success without any request.
     */
    public void onPendingUploadClick() {
        int uploadCount = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
        isNetworkConnected = Connectivity.isConnected(getContext());
        if (isNetworkConnected) {
            if (uploadCount > 0) {
                alertExamUploadDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgExamUpload));
            } else {
                getRefreshReport();
                DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgDataUploadSuccessfully));
                Log.e("No data For Upload", "No Data For Upload");
            }
        } else {
            // Without a connection nothing is uploaded or refreshed, and only the
            // internet-required message is shown.
            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetRequiredForUploadData));
        }
    }

    /**
     * setMargins takes pixels. A pending count above zero gives the list a 120-pixel bottom margin
     * and updates the upload button text, while zero resets the margin. The layout params must be
     * margin params, or the cast fails.
     */
    private void checkPendingUpload() {
        int count = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();
        if (count > 0) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) rvStudentList.getLayoutParams();
            marginParams.setMargins(0, 0, 0, 120);
            rvStudentList.setLayoutParams(marginParams);

            buttonUpload.set(getContext().getString(R.string.uploadTestData) + " (" + count + ")");
        } else {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) rvStudentList.getLayoutParams();
            marginParams.setMargins(0, 0, 0, 0);
            rvStudentList.setLayoutParams(marginParams);
        }
    }

    /**
     * The dialog uses the exam_upload_dialog layout and cannot be cancelled by back or outside
     * taps, so only its two buttons close it.
     */
    private void alertExamUploadDialog(Context context, String title, String msg) {
        View view = View.inflate(context, R.layout.exam_upload_dialog, null);
        final android.support.v7.app.AlertDialog alertt = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
        alertt.setView(view);
        alertt.setCancelable(false);

        TextView tvTitlee = view.findViewById(R.id.tvTitlee);
        TextView tvMsgg = view.findViewById(R.id.tvMsgg);
        tvTitlee.setText(title);
        tvMsgg.setText(msg);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertt.dismiss();
                // The progress dialog shown here is hidden by isExamUploaded, once the pending
                // query comes back empty, or when an upload fails.
                listener.showDialog();
                isExamUploaded();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertt.dismiss();
            }
        });
        // The transparent window background lets the layout draw its own shape. The window
        // animation comes from the DialogAnimation style.
        alertt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertt.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertt.show();
    }

    /**
     * This is one step of the upload loop. It re-queries pending rows each time and calls
     * uploadExamData while any are left. When none are left it hides the progress dialog,
     * refreshes the counts and the margin, and reports success, or the seat numbers the server
     * did not know.
     */
    private void isExamUploaded() {
        try {
            // The list is rebuilt on every pass, so rows marked uploaded in an earlier pass drop
            // out of the pending query.
            studentExamDataForUpload = new ArrayList<>();
            for (MSStudentTestData pending : db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId)) {
                // Worked case: pending seats A, B and C, where the server does not know B. Pass
                // one sends A, which succeeds. Pass two sends B, which is added to the skip list.
                // Pass three skips B and sends C. Pass four finds only B, which is skipped, so the
                // loop ends and the message names B.
                if (!seatsNotFound.contains(pending.getStudentId())) {
                    studentExamDataForUpload.add(pending);
                }
            }
            // Any record left starts the next request. An empty list ends the loop with a refresh
            // and a result message.
            if (studentExamDataForUpload.size() > 0) {
                uploadExamData();
            } else {
                listener.hideDialog();
                getRefreshReport();
                checkPendingUpload();
                // The message names the unknown seats joined with ", " when there are any, and
                // reports plain success otherwise.
                DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), seatsNotFound.isEmpty()
                        ? getContext().getString(R.string.msgDataUploadSuccessfully)
                        : getContext().getString(R.string.msgSeatNumberNotExists, TextUtils.join(", ", seatsNotFound)));
                Log.e("Exam Data Uploaded", "Exam Data Uploaded");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadExamData() {
        // The Android id is read for each request and sent as the device id.
        String device_id = CommonUtility.getAndroidId(getContext());

        UploadTestDataRequestModel uploadTestDataRequestModel = new UploadTestDataRequestModel();
        // All request fields come from the first pending record, the one this pass uploads.
        uploadTestDataRequestModel.setAnswers(studentExamDataForUpload.get(0).getInterestTestAnswerData());
        uploadTestDataRequestModel.setSeat_no(studentExamDataForUpload.get(0).getStudentId());
        // Sends the saved exam mode flag, not the current network state.
        uploadTestDataRequestModel.setIs_online(isOnline);

        MUploadLocation uploadLocation = new MUploadLocation();
        uploadLocation.setLatitude(latitude);
        uploadLocation.setLongitude(longitude);
        // The saved latitude and longitude are serialized once, and the same JSON string fills
        // both the login and the upload location fields.
        Gson gson = new Gson();
        String jsonString = gson.toJson(uploadLocation);
        uploadTestDataRequestModel.setLogin_location(jsonString);
        uploadTestDataRequestModel.setUpload_location(jsonString);

        uploadTestDataRequestModel.setDate_of_exam(studentExamDataForUpload.get(0).getInterestTestCompleteDateTime());
        // The elapsed time is stored numerically and sent as its string form.
        uploadTestDataRequestModel.setElapsed_time(String.valueOf(studentExamDataForUpload.get(0).getInterestTestElapsedTime()));
        uploadTestDataRequestModel.setLanguage(studentExamDataForUpload.get(0).getInterestTestLanguage());
        uploadTestDataRequestModel.setDevice_id(device_id);
        // District and block codes come from the login preferences read in the constructor.
        uploadTestDataRequestModel.setDistrict_code(districId);
        uploadTestDataRequestModel.setBlock_code(blockId);
        uploadTestDataRequestModel.setFeedback(studentExamDataForUpload.get(0).getTestFeedback());

        // The request is asynchronous. The next step of the loop starts only from these callbacks,
        // so only one upload is in flight at a time.
        apiImpl.uploadTest("APP", token, uploadTestDataRequestModel, new ApiCallback<MResult>() {
            @Override
            public void onSuccess(MResult result) {
                // Only an exact "success" message marks the record and moves on to the next pass.
                if (result.getMessage().equals("success")) {
                    // Marking the row uploaded removes it from the pending query. Without this
                    // update the next pass would pick the same record again.
                    db.studentTestDataDao().updateStudentTestUploadStatus(true, studentExamDataForUpload.get(0).getStudentId());
                    Log.e("Success Api Call", "Success Api Call");
                    isExamUploaded();
                }
            }

            @Override
            public void onFailure(String error) {
                // The failure text is compared exactly. Only the seat-not-found text lets the loop
                // continue.
                switch (error) {
                    case "seat number does not exists":
                        // Left out of the next passes, which go on with the other pending tests.
                        seatsNotFound.add(studentExamDataForUpload.get(0).getStudentId());
                        isExamUploaded();
                        break;
                    default:
                        // Any other failure ends the loop: its progress dialog closes and the
                        // user is told.
                        listener.hideDialog();
                        DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgTryagain));
                        break;
                }
            }
        });
    }

    /**
     * Re-reads all of this school's rows and the pending count. setAdapter is called only when
     * rows exist, but the pending count is updated either way.
     */
    private void getRefreshReport() {
        try {
            studListDisplay = db.studentTestDataDao().getAllStudentsTestData(schoolId);
            int studCountTestPending = db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size();

            if (studListDisplay.size() > 0) {
                studentCount.set(studListDisplay.size());
                studentStatusCount.set(getContext().getString(R.string.repAllStudents) + " : " + String.valueOf(studListDisplay.size()));
                listener.setAdapter(studListDisplay);
                pendingUploadCount.set(studCountTestPending);
            } else {
                // With no local rows, only the counts are updated and the previous list stays on
                // screen.
                pendingUploadCount.set(studCountTestPending);
                studentCount.set(studListDisplay.size());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
