package com.bribenix.activities.reports.examinerreport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bribenix.R;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.adapter.examinerReport.ExaminerReportAdapter;
import com.bribenix.databinding.ActivityExaminerReportBinding;
import com.bribenix.interfaces.callback.OnListItemClickedListener;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.common.LocaleHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Screen listing the school's students and their test status; the view model fills the list
 * through setAdapter.
 */
public class ExaminerReportActivity extends AppCompatActivity implements ExaminerReportActivityViewModel.ExaminerReportActivityListener, OnListItemClickedListener<MSStudentTestData> {
    RecyclerView rvReport;
    ExaminerReportActivityViewModel viewModel;
    ActivityExaminerReportBinding reportBinding;
    ExaminerReportAdapter examinerReportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportBinding = DataBindingUtil.setContentView(this, R.layout.activity_examiner_report);
        // Must be assigned before the view model is built, because its constructor can already
        // call setAdapter, which uses rvReport.
        rvReport = reportBinding.rvReport;
        viewModel = new ExaminerReportActivityViewModel(this, this);
        reportBinding.setViewModel(viewModel);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvReport.setLayoutManager(mLayoutManager);
    }

    /**
     * This method will handle item selection on toolbar.
     *
     * @param item - get id of selected item.
     * @return - return boolean value after handle event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is interface listener method use for getting student data
     *
     * @param list - student list
     */
    @Override
    public void setAdapter(List<MSStudentTestData> list) {
        rvReport.setHasFixedSize(true);
        // Keeps one cached row view per student; an empty list gives a cache size of 0.
        rvReport.setItemViewCacheSize(list.size());
        // Sorts the caller's list in place. Boolean.compare puts false before true, so students
        // who have not completed the interest test come first. Collections.sort is stable, so the
        // order within each group is kept.
        Collections.sort(list, new Comparator<MSStudentTestData>() {
            @Override
            public int compare(MSStudentTestData student1, MSStudentTestData student2) {
                return Boolean.compare(student1.isInterestTestComplete(), student2.isInterestTestComplete());
            }
        });
        examinerReportAdapter = new ExaminerReportAdapter(list, this);
        rvReport.setAdapter(examinerReportAdapter);
    }

    /**
     * This is interface listener method use for showing a message
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * This is interface listener method use for showing progress dialog
     */
    @Override
    public void showDialog() {

    }

    /**
     * This is interface listener method use for hide progress dialog
     */
    @Override
    public void hideDialog() {

    }

    @Override
    public void onListItemClicked(MSStudentTestData item) {

    }

    /**
     * This method will go back to the online search or the student list, depending on the exam mode.
     *
     */
    @Override
    public void onBackPressed() {
        // The target screen follows the saved exam mode; when "isOnline" was never saved, it
        // defaults to false and leads to the student list.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
        boolean isModeSet = sharedPref.getBoolean("isModeSet", false);
        boolean isOnlinev = sharedPref.getBoolean("isOnline", false);
        if (isOnlinev) {
            Intent intent = new Intent(ExaminerReportActivity.this, SearchStudentOnlineActivity.class);
            // If the target is already in the back stack, the screens above it are cleared instead
            // of stacking a new copy, and finish() removes this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else {
            Intent intent = new Intent(ExaminerReportActivity.this, StudentListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * This method will enable multiple language support.
     *
     * @param base - get base configuration.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the context so this screen uses the locale chosen in the app.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
