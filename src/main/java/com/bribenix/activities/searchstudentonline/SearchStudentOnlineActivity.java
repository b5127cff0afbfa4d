/*
 * Hosts the online student search screen, which binds its layout to a
 * SearchStudentOnlineActivityViewModel built with this activity as both context and listener, so
 * the view model can show and hide the progress dialog around its network call. Pressing back,
 * whether through the toolbar home arrow or the hardware button, does not leave the screen; it
 * asks the user to confirm logout instead. Confirming logout goes to LoginActivity, and the report
 * menu item opens ExaminerReportActivity. Both of these finish this screen. The base context is
 * wrapped by LocaleHelper so resources load in the chosen language.
 */
package com.bribenix.activities.searchstudentonline;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.bribenix.R;
import com.bribenix.activities.login.LoginActivity;
import com.bribenix.activities.reports.examinerreport.ExaminerReportActivity;
import com.bribenix.databinding.ActivitySearchStudentOnlineBinding;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.common.ProgressDialogUtils;

public class SearchStudentOnlineActivity extends AppCompatActivity implements SearchStudentOnlineActivityViewModel.SearchStudentActivityListener {

    ActivitySearchStudentOnlineBinding onlineBinding;
    SearchStudentOnlineActivityViewModel activityViewModel;
    private ProgressDialogUtils progressDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the view model is created, because its constructor finds
        // the search EditText through findViewById on this activity.
        onlineBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_student_online);
        activityViewModel = new SearchStudentOnlineActivityViewModel(this, this);
        onlineBinding.setViewModel(activityViewModel);
        progressDialogUtils = new ProgressDialogUtils(this);
        // Keeps the soft keyboard hidden when the screen first opens, even though the search field
        // is on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow is sent through onBackPressed, so it shows the same logout
                // confirmation as the hardware back button.
                onBackPressed();
                return true;
            case R.id.mnuReport:
                startActivity(new Intent(this, ExaminerReportActivity.class));
                // Finishing here takes this screen off the back stack, so going back from the
                // report does not return to the search.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void showDialog() {
        // Called by the view model just before the student search request starts; hideDialog is
        // called when the result or the failure arrives.
        progressDialogUtils.setMessage(getString(R.string.msgPleaseWait));
        progressDialogUtils.show();
    }

    @Override
    public void hideDialog() {
        progressDialogUtils.dismiss();
    }

    @Override
    public void showToast(String string) {

    }

    private void onLogoutClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.msg_LogoutConfirmation);
        builder.setMessage(getString(R.string.msgConfirmLogout))
                .setPositiveButton(getString(R.string.msgYes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(SearchStudentOnlineActivity.this, LoginActivity.class);
                        // CLEAR_TOP removes any activities above an existing LoginActivity in the
                        // task, and finish() also removes this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.msgNo), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone cannot close this activity.
        onLogoutClick();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
