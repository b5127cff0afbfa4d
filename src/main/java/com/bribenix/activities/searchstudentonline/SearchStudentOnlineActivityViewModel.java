/*
 * Checks the typed search term, asks the web API for matching students, and writes into the local
 * Room database those who have not yet taken the interest test before it opens
 * StudentListActivity. The constructor reads the school id, user token and district code once from
 * the "BRIBENIX" preferences and finds the search EditText on the host activity, so the activity's
 * layout must already be set. A search click validates the input, then getStudentListOnline shows
 * the progress dialog and handles the asynchronous callback, which updates the database and
 * navigates. The offline-mode button shows an instruction dialog; its OK resets the "examMode"
 * preferences and opens the student list.
 */
package com.bribenix.activities.searchstudentonline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.model.MDataStudent;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.webutils.apiimpl.ApiImpl;
import com.bribenix.utilities.webutils.callback.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchStudentOnlineActivityViewModel extends BaseActivityViewModel {

    public ObservableField<String> searchStudentString;
    /**
     * Cached connectivity result, read again at each button click rather than trusted from
     * construction time.
     */
    private boolean isNetworkConnected;
    private SharedPreferences sharedPrefGjSettings;
    private EditText etSearchStudentOnline;
    String strSearch;
    private SearchStudentActivityListener listener;
    private String schoolId;
    private String token;
    private ApiImpl apiImpl;
    private List<MSStudentTestData> studentList;
    private AppDatabase db;
    private String districId;
    private String isOnlineMode;
    /**
     * Seat number format: one letter followed by exactly seven digits, eight characters in total,
     * for example "A1234567".
     */
    private static String SeatNo_REGEX = "^[A-Za-z]{1}[0-9]{7}$";

    public SearchStudentOnlineActivityViewModel(AppCompatActivity context, SearchStudentActivityListener listener) {
        super(context);
        this.listener = listener;
        this.searchStudentString = new ObservableField<>();
        this.isNetworkConnected = Connectivity.isConnected(getContext());
        this.sharedPrefGjSettings = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        this.etSearchStudentOnline = getContext().findViewById(R.id.etSearchStudentOnline);
        apiImpl = ApiImpl.getInstance(getContext());
        schoolId = sharedPrefGjSettings.getString("SCHOOL_ID", "");
        token = sharedPrefGjSettings.getString("USER_TOKEN", "");
        districId = sharedPrefGjSettings.getString("district_code", "");
        db = AppDatabase.getAppDatabase(getContext());
        studentList = new ArrayList<>();

        // Every callback applies the same rule. When the text is exactly a valid seat number, the
        // field's maximum length drops to 8; otherwise it is 50. Typing "A1234567" sets the cap to
        // 8, so a ninth character is rejected. Deleting one character leaves seven, which no
        // longer matches, so the cap goes back to 50.
        etSearchStudentOnline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 8 && charSequence.toString().matches(SeatNo_REGEX)) {
                    etSearchStudentOnline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    etSearchStudentOnline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 8 && charSequence.toString().matches(SeatNo_REGEX)) {
                    etSearchStudentOnline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    etSearchStudentOnline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 8 && editable.toString().matches(SeatNo_REGEX)) {
                    etSearchStudentOnline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    etSearchStudentOnline.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                }
            }
        });
    }

    /**
     * Reads the field and checks connectivity afresh. The trimmed text is accepted when it is a
     * seat number, or a name of at least two characters that starts with a letter and holds only
     * letters and spaces. For example, "ab" and "A1234567" pass, while "a" and "A123" fail. Any
     * failed check clears the field and shows an alert.
     */
    public void onSearchStudentOnlineClick() {
        strSearch = etSearchStudentOnline.getText().toString();
        isNetworkConnected = Connectivity.isConnected(getContext());
        if (isNetworkConnected) {
            if (!strSearch.trim().isEmpty()) {
                if ((strSearch.trim().length() == 8 && strSearch.trim().matches(SeatNo_REGEX)) || (strSearch.trim().length() >= 2 && strSearch.trim().matches("[a-zA-Z][a-zA-Z ]*"))) {
                    try {
                        if (isNetworkConnected) {
                            // check student exists or not or download student's data and insert into sqliteRoom database
                            getStudentListOnline(strSearch.toUpperCase());
                        } else {
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetConnection));
                        }
                    } catch (NullPointerException exception) {
                        exception.printStackTrace();
                    }
                } else {
                    etSearchStudentOnline.setText("");
                    DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgSearchStudnet));
                }
            } else {
                etSearchStudentOnline.setText("");
                DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgSearchStudnet));
            }
        } else {
            etSearchStudentOnline.setText("");
            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetConnection));
        }
    }

    /**
     * Even the offline exam mode needs a connection at this point; without one, an alert is shown
     * instead of the instruction dialog.
     */
    public void onExamModeOfflineClick() {
        isNetworkConnected = Connectivity.isConnected(getContext());
        if (isNetworkConnected) {
            alertDialogOfflineExam(getContext(), getContext().getString(R.string.lblImportantInstruction), getContext().getString(R.string.lblExamConductInstr));
        } else {
            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.lblinternetConnectionForOfflineStudList));
        }
    }

    public interface SearchStudentActivityListener extends BaseViewModelListener {
    }

    /**
     * Builds a custom OK/Cancel dialog from alert_dialog_ok_cancel. It is made non-cancelable, so
     * only its two buttons can close it.
     */
    private void alertDialogOfflineExam(final Context ctx, String title, String message) {
        try {
            View dialogView = View.inflate(ctx, R.layout.alert_dialog_ok_cancel, null);
            final AlertDialog alert = new AlertDialog.Builder(ctx).create();
            alert.setView(dialogView);
            alert.setCancelable(false);
            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            tvTitle.setText(title);

            TextView tvMsg = dialogView.findViewById(R.id.tvMsg);
            tvMsg.setText(message);

            Button btnOk = dialogView.findViewById(R.id.btnOk);
            btnOk.setText(ctx.getString(R.string.msgAlertBtnOk));

            Button btnCancel = dialogView.findViewById(R.id.btnCancel);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    String loginSchoolId = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).getString("SCHOOL_ID", "");
                    SharedPreferences prefExamMode = getContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefEditorExamMode = prefExamMode.edit();
                    // Clears every stored exam-mode key first, so after the next edit the only
                    // entry left is isModeSet = true.
                    prefEditorExamMode.clear();
                    prefEditorExamMode.apply();

                    prefExamMode = getContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
                    prefEditorExamMode = prefExamMode.edit();
                    prefEditorExamMode.putBoolean("isModeSet", true);
                    prefEditorExamMode.apply();
                    Intent in = new Intent(getContext(), StudentListActivity.class);

                    // The school id is passed under LOGIN_SCHOOL_ID here, whereas the search path
                    // passes it under LOGIN_UDISE.
                    in.putExtra("LOGIN_SCHOOL_ID", loginSchoolId);
                    getContext().startActivity(in);
                    getContext().overridePendingTransition(R.anim.card_slide_right_in, R.anim.card_slide_right_out);
                    getContext().finish();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            // The window background is made transparent so that only the inflated layout is drawn.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then calls the API with the fixed source "APP", the stored token
     * and the search text. The result arrives later in the callback, which hides the dialog before
     * anything else.
     */
    private void getStudentListOnline(String strSearch) {
        listener.showDialog();
        try {
            apiImpl.getStudentListOnline("APP", token, strSearch, new ApiCallback<List<MDataStudent>>() {
                @Override
                public void onSuccess(List<MDataStudent> list) {
                    listener.hideDialog();
                    // Logs list.size() before the empty check, so a null list would throw at this
                    // point.
                    Log.e("Student List Size", "Student List Size" + list.size());
                    if (list.size() != 0) {
                        for (MDataStudent student : list) {
                            // deleteExamNotStartRecord runs for this seat number and school before
                            // the fresh record is built from the server data.
                            db.studentTestDataDao().deleteExamNotStartRecord(student.getSeat_no(), schoolId);
                            MSStudentTestData studentTestData = new MSStudentTestData();
                            studentTestData.setStudentId(student.getSeat_no());
                            studentTestData.setStudentName(student.getStudent_name().toUpperCase());
                            studentTestData.setStudentGender(student.getGender());
                            studentTestData.setInterestTestComplete(student.isIs_test_given());
                            studentTestData.setSchoolId(schoolId);

                            // Students the server reports as tested are not inserted. The only
                            // change for them comes when a local test record exists and its upload
                            // flag is false: that flag is then set to true. Untested students are
                            // collected into studentList for insertion.
                            if (studentTestData.isInterestTestComplete()) {
                                int count = db.studentTestDataDao().checkInterestTestData(studentTestData.getStudentId(), schoolId);
                                if (count > 0) {
                                    if (!db.studentTestDataDao().checkTestUploadStatusStudent(studentTestData.getStudentId(), schoolId)) {
                                        db.studentTestDataDao().updateStudentTestUploadStatus(true, student.getSeat_no());
                                    }
                                } else {
                                    Log.e("Test Record Not Found", "Test Record Not Found");
                                }
                            } else {
                                studentList.add(studentTestData);
                            }
                        }

                        // Sorts by name, ignoring case, before insertion; for example, "ANIL"
                        // comes before "BINA".
                        Collections.sort(studentList, new Comparator<MSStudentTestData>() {
                            @Override
                            public int compare(MSStudentTestData student1, MSStudentTestData student2) {
                                return student1.getStudentName().compareToIgnoreCase(student2.getStudentName());
                            }
                        });

                        // A non-empty result array from insertStudentList opens the student list
                        // for this search. An empty one occurs, for instance, when every returned
                        // student had already completed the test. In that case the database is
                        // queried for rows matching the school and search, and the list opens only
                        // if some exist; otherwise an alert is shown.
                        if (db.studentTestDataDao().insertStudentList(studentList).length != 0) {
                            Intent intent = new Intent(getContext(), StudentListActivity.class);
                            intent.putExtra("LOGIN_UDISE", schoolId);
                            // strSearch here is the uppercased method parameter, which shadows the
                            // raw field value.
                            intent.putExtra("searchId", strSearch);
                            getContext().startActivity(intent);
                            getContext().overridePendingTransition(R.anim.card_slide_right_in, R.anim.card_slide_right_out);
                            getContext().finish();
                        } else {
                            List<MSStudentTestData> msStudentTestDataList = db.studentTestDataDao().getOnlineSearchStudentData(schoolId, strSearch);
                            if (msStudentTestDataList.size() > 0) {
                                Intent intent = new Intent(getContext(), StudentListActivity.class);
                                intent.putExtra("LOGIN_UDISE", schoolId);
                                intent.putExtra("searchId", strSearch);
                                getContext().startActivity(intent);
                                getContext().overridePendingTransition(R.anim.card_slide_right_in, R.anim.card_slide_right_out);
                                getContext().finish();
                            } else
                                DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgSearchStudnet));
                        }
                    } else
                        DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgSearchStudnet));
                }

                @Override
                public void onFailure(String errorMessage) {
                    listener.hideDialog();
                    // The error text is matched as a literal string; both branches currently show
                    // the student-not-found message.
                    switch (errorMessage) {
                        case "student list not found":
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgStudentNotFound));
                            break;
                        default:
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgStudentNotFound));
                            break;
                    }
                }
            });

        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }
}
