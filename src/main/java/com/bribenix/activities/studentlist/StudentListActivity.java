/*
 * Shows a list of students supplied by the view model, with students whose interest test is
 * incomplete sorted first, and lets the examiner start that test for one of them. The view model
 * reports back through the listener methods this activity implements, such as setAdapter and the
 * progress dialog calls. A tap reads the test type from "TESTSOURCE" and the completion status
 * from the Room database. For an unfinished interest test it saves the student's id and name to
 * "BRIBENIX" and asks for confirmation before opening the language chooser. Back navigation
 * returns to online search when the view model is in online mode; otherwise it offers a logout
 * dialog.
 */
package com.bribenix.activities.studentlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.chooseexamlanguage.ChooseLanguageForTestActivity;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.activities.reports.examinerreport.ExaminerReportActivity;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.adapter.studentlist.StudentListAdapter;
import com.bribenix.databinding.ActivityStudentListBinding;
import com.bribenix.interfaces.callback.OnListItemClickedListener;
import com.bribenix.model.MStudentList;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.common.ProgressDialogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StudentListActivity extends AppCompatActivity implements StudentListActivityViewModel.StudentListActivityListener, OnListItemClickedListener<MSStudentTestData> {

    /**
     * Read once in onCreate. When no SCHOOL_ID was stored, schoolId is the empty string, and that
     * value is what the completion query receives.
     */
    String schoolId, token, districId;
    StudentListAdapter studentListAdapter;
    List<MStudentList> mStudentLists;
    RecyclerView rvStudentList;
    AppDatabase db;
    StudentListActivityViewModel viewModel;
    ActivityStudentListBinding studentListBinding;
    private ProgressDialogUtils progressDialogUtils;
    private SharedPreferences sharedPrefGjSettings;
    /**
     * Assigned on each item click and read again by alertCustomDialog, so the dialog relies on
     * onListItemClicked having set it first.
     */
    String testType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentListBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_list);
        rvStudentList = studentListBinding.rvStudentList;
        progressDialogUtils = new ProgressDialogUtils(this);
        // The activity is passed as both constructor arguments, and the listener interface it
        // implements is how the view model calls back. The view model is built before setViewModel
        // so the binding gets a non-null value.
        viewModel = new StudentListActivityViewModel(this, this);
        studentListBinding.setViewModel(viewModel);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so getSupportActionBar returns this toolbar. The up
        // arrow it enables is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
        db = AppDatabase.getAppDatabase(this);


        sharedPrefGjSettings = getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        schoolId = sharedPrefGjSettings.getString("SCHOOL_ID", "");
        Log.e("School Id", "School Id" + schoolId);
        token = sharedPrefGjSettings.getString("USER_TOKEN", "");
        districId = sharedPrefGjSettings.getString("district_code", "");
        // The layout manager, dividers and animator are set up here, while the adapter arrives
        // later through setAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvStudentList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvStudentList.addItemDecoration(decoration);
        rvStudentList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDialog() {
        // Shows the uploading message whenever the view model asks for the dialog.
        progressDialogUtils.setMessage(getString(R.string.msgUploadingData));
        progressDialogUtils.show();
    }

    @Override
    public void hideDialog() {
        progressDialogUtils.dismiss();
    }


    @Override
    public void setAdapter(List<MSStudentTestData> studentList) {
        // The view cache is sized to the whole list so every row stays built while scrolling.
        rvStudentList.setHasFixedSize(true);
        rvStudentList.setItemViewCacheSize(studentList.size());
        // Sorts the caller's list in place. Boolean.compare puts false before true and the sort is
        // stable, so incomplete students come first in their existing order. For example, [A done,
        // B not, C done] becomes [B, A, C].
        Collections.sort(studentList, new Comparator<MSStudentTestData>() {
            @Override
            public int compare(MSStudentTestData lhs, MSStudentTestData rhs) {

                return Boolean.compare(lhs.isInterestTestComplete(), rhs.isInterestTestComplete());
            }
        });

        // Each call builds a new adapter and replaces the previous one.
        studentListAdapter = new StudentListAdapter(studentList, this);
        rvStudentList.setAdapter(studentListAdapter);

    }

    @Override
    public void onListItemClicked(MSStudentTestData student) {
        SharedPreferences shrPrefTestSource = getApplicationContext().getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE);
        // A missing TEST key defaults to INTEREST_TEST, so after Cancel clears the file, the next
        // tap is still treated as the interest test.
        testType = shrPrefTestSource.getString("TEST", "INTEREST_TEST");
        if (testType.equals("INTEREST_TEST")) {
            // The completion status is queried per tap with this student's id and the stored
            // schoolId; only an incomplete exam leads to the start dialog.
            if (!completeExamStatus(student.getStudentId(), schoolId)) {
                // The id and name are saved before the dialog opens, so they stay stored even if
                // the examiner then cancels.
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit();
                editor.putString("STUDENT_ID", student.getStudentId());
                editor.putString("STUD_NAME", student.getStudentName());
                editor.apply();
                alertCustomDialog(getString(R.string.app_name), student.getStudentName());
            } else {
                DialogManager.alertDialog(this, getString(R.string.app_name), student.getStudentName() + "," + getString(R.string.msgExamAlreadyDone));
            }
        } else {
            // Any other test type only logs, and no dialog is shown.
            Log.e("In ELse", "In Else");

        }
    }

    @SuppressLint("SetTextI18n")
    private void alertCustomDialog(String appName, String studentName) {
        View view = View.inflate(this, R.layout.exam_start_dialog, null);
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setView(view);
        alert.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(appName);
        TextView tvMsgStudName = view.findViewById(R.id.tvMsgStudName);
        tvMsgStudName.setText(studentName);
        TextView tvMsg1 = view.findViewById(R.id.tvMsg1);
        TextView tvMsg2 = view.findViewById(R.id.tvMsg2);
        final SharedPreferences shrPrefLang = this.getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        String lang = shrPrefLang.getString("LANG", "");
        if (testType.equals("INTEREST_TEST")) {
            if (lang.equals("gu")) {
                tvMsg1.setText(getString(R.string.msgConfStud));
                tvMsg2.setText(getString(R.string.xxxx_largeemsgConfirmStudent1));
            } else if (lang.equals("en")) {
                tvMsg1.setText(getString(R.string.msgConfStud));
                tvMsg2.setText("");
            }
        }

        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnOk.setText(R.string.msgBtnStudExamStart);
        tvMsgStudName.setVisibility(View.VISIBLE);
        btnOk.setText(R.string.msgBtnStudExamStart);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the chooser removes this list from the back stack.
                alert.dismiss();
                startActivity(new Intent(StudentListActivity.this, ChooseLanguageForTestActivity.class));
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // Clears the whole TESTSOURCE file, not just TEST, so the next tap reads the
                // INTEREST_TEST default.
                SharedPreferences.Editor shrPrefEdtTestType = StudentListActivity.this.getApplicationContext().getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE).edit();
                shrPrefEdtTestType.clear();
                shrPrefEdtTestType.apply();
            }
        });

        // A transparent window background lets the custom layout's own shape show. The animation
        // style is set before show so it applies when the dialog opens.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();
    }

    private boolean completeExamStatus(String studentId, String schoolId) {
        // Returns whatever the DAO reports for this student and school pair; the call runs on the
        // calling thread.
        return db.studentTestDataDao().getExamCompleteStatus(studentId, schoolId);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Replaces the base context with LocaleHelper.onAttach's result before any resource
        // lookup, so strings and layouts resolve through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId ();
        // The toolbar's up arrow goes through onBackPressed, so it gets the same online-or-logout
        // choice as the system back button.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.mnuReport:
                startActivity(new Intent(this, ExaminerReportActivity.class));
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Yes opens LoginActivity with CLEAR_TOP, which removes activities above an existing
     * LoginActivity in the task, then finishes this screen. No only dismisses the dialog.
     */
    private void onLogoutClick() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.msg_LogoutConfirmation);
        builder.setMessage(getString(R.string.msgConfirmLogout));
        builder.setPositiveButton(getString(R.string.msgYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(StudentListActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.msgNo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });
        builder.show();


    }

    @Override
    public void onBackPressed() {
        // isOnline is read straight from the view model at the moment back is pressed.
        if (viewModel.isOnline) {
            Intent intent = new Intent(StudentListActivity.this,SearchStudentOnlineActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Applies the slide-right transition to the switch that startActivity just began.
            overridePendingTransition(R.anim.card_slide_right_in,R.anim.card_slide_right_out);
            finish();
        }else {
            onLogoutClick();
        }
    }
}
