/*
 * Fetches a district-wise report for the signed-in user, lists its rows in a RecyclerView and lets
 * the user re-sort them from a dialog. onCreate calls init, which sets up the toolbar and views
 * and then starts one asynchronous Retrofit request using a token read from shared preferences.
 * The request callback fills the shared row list, builds an adapter over it and calls
 * invalidateOptionsMenu, so the sort menu item appears only once rows exist. That same list backs
 * the adapter, decides whether the menu item is visible and is sorted in place by the sort dialog.
 * Each failure path hides the list and its label and shows an alert.
 */
package com.bribenix.activities.reports.adminreport;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.adapter.adminreport.DistrictWiseLoginDeviceDetailsAdapter;
import com.bribenix.interfaces.webapi.ActivityInitializer;
import com.bribenix.model.adminreport.MDistrictWiseLoginDataResponseModel;
import com.bribenix.model.adminreport.MDistrictWiseLoginDetailsMainResponseModel;
import com.bribenix.model.adminreport.MDistrictWiseLoginDetailsResponseModel;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsMainResponseModel;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class DistrictWIseLoginDetailsActivity extends AppCompatActivity implements ActivityInitializer {
    RecyclerView rvMain;
    TextView tvReportLabel;
    DistrictWiseLoginDeviceDetailsAdapter districtWiseLoginDeviceDetailsAdapter;
    /**
     * The one list behind every adapter this screen creates. The response appends rows to it, and
     * the sort dialog reorders it in place. onCreateOptionsMenu reads its size to decide whether
     * sorting is offered.
     */
    List<MDistrictWiseLoginDetailsResponseModel> mDistrictWiseLoginDetailsResponseModelList;
    // Set once a timed-out request has been sent again, so a second timeout ends in the alert.
    private boolean timeoutRetried;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init runs, because init looks up views with findViewById
        // and would get null otherwise.
        setContentView(R.layout.activity_district_wise_login_details);
        init();
    }

    @Override
    public void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar returns the toolbar only after it has been installed here. That is
        // why the two calls after this one can dereference it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
    }

    @Override
    public void initOther() {
        // The list is created before any request is sent. The callback can then append to it, and
        // onCreateOptionsMenu can read its size (zero, so the sort item is hidden) before data
        // arrives.
        mDistrictWiseLoginDetailsResponseModelList = new ArrayList<>();
        rvMain = findViewById(R.id.rvMain);
        tvReportLabel = findViewById(R.id.tvReportLabel);
        rvMain = findViewById(R.id.rvMain);
        // A vertical, non-reversed layout, so rows are drawn in list order. Sorting the list is
        // therefore enough to change what the user sees.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        rvMain.setLayoutManager(llm);
        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void init() {
        // Order matters here: initOther has to finish before the request starts, since the
        // callbacks use rvMain, tvReportLabel and the list.
        initToolbar();
        initOther();
        getDistrictWiseSchoolDetails();
    }
    /**
     * Shows a blocking progress dialog and enqueues the report request. The result is handled on
     * the callback thread, which Retrofit's Android default is the main thread. Each call creates
     * its own dialog, and its callbacks capture that dialog. A retry after a timeout therefore
     * dismisses the old dialog and shows a fresh one.
     */
    private void getDistrictWiseSchoolDetails() {
        ProgressDialog dialog;
        try {
            // If no token has been stored, an empty string is sent in its place, and the server's
            // reply decides the outcome.
            String Token = getApplicationContext().getSharedPreferences("BRIBENIX", MODE_PRIVATE)
                    .getString("USER_TOKEN", "");

            dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.setIndeterminate(true);
            // The dialog can't be cancelled by the user. Both onResponse and onFailure dismiss it,
            // so it stays up until the call completes one way or the other.
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            API apiService = RetrofitClient.getClient().create(API.class);
            Call<MDistrictWiseLoginDetailsMainResponseModel> mCall = apiService.getDisttrictWiseLoginDevice("APP", Token);
            mCall.enqueue(new Callback<MDistrictWiseLoginDetailsMainResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<MDistrictWiseLoginDetailsMainResponseModel> call, @NonNull Response<MDistrictWiseLoginDetailsMainResponseModel> response) {
                    try {
                        // The dialog is dismissed first, so every outcome below, whether data,
                        // alert or exception, is handled with the spinner already gone.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // Rows are shown only when three things hold: the HTTP status is
                        // successful, the body's status flag is true and its message is exactly
                        // "ok". A successful reply with a false status or any other message leaves
                        // the screen unchanged and shows no alert. A null body throws here and
                        // lands in the catch below.
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                if (response.body().getMessage().equals("ok")) {
                                    tvReportLabel.setVisibility(View.VISIBLE);
                                    MDistrictWiseLoginDataResponseModel mDistrictWiseLoginDataResponseModelTemp = new MDistrictWiseLoginDataResponseModel();
                                    mDistrictWiseLoginDataResponseModelTemp = response.body().getData();
                                    List<MDistrictWiseLoginDetailsResponseModel> mDistrictWiseLoginDetailsResponseModelTemp = new ArrayList<>();
                                    // getReports supplies the rows. The two temporary objects
                                    // created just above are replaced immediately, so only the
                                    // objects from the response body are used.
                                    mDistrictWiseLoginDetailsResponseModelTemp = mDistrictWiseLoginDataResponseModelTemp.getReports();
                                    // An empty report hides the list and its label and shows a
                                    // not-found alert. The list field stays empty, so the
                                    // refreshed menu keeps the sort item hidden.
                                    if (mDistrictWiseLoginDetailsResponseModelTemp.isEmpty()) {
                                        rvMain.setVisibility(View.GONE);
                                        tvReportLabel.setVisibility(View.GONE);
                                        invalidateOptionsMenu();
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_name), "Data Not Found!");
                                        invalidateOptionsMenu();
                                    } else {
                                        // Rows are appended to the field rather than replacing it.
                                        // refreshAdapter then shows them, and
                                        // invalidateOptionsMenu re-runs onCreateOptionsMenu, which
                                        // now finds a size above zero and shows the sort item.
                                        mDistrictWiseLoginDetailsResponseModelList.addAll(mDistrictWiseLoginDetailsResponseModelTemp);
                                        refreshAdapter(mDistrictWiseLoginDetailsResponseModelList);
                                        invalidateOptionsMenu();
                                    }

                                }
                            }
                        } else if (!response.isSuccessful() && response.errorBody() != null) {
                            rvMain.setVisibility(View.GONE);
                            tvReportLabel.setVisibility(View.GONE);
                            invalidateOptionsMenu();
                            // The error body is parsed with Retrofit's converter into
                            // MDistrictWiseSchoolDetailsMainResponseModel. Only its message is
                            // read.
                            Converter<ResponseBody, MDistrictWiseSchoolDetailsMainResponseModel> conversionError =
                                    RetrofitClient.getClient().responseBodyConverter(MDistrictWiseSchoolDetailsMainResponseModel.class, new Annotation[0]);
                            MDistrictWiseSchoolDetailsMainResponseModel error;
                            try {
                                error = conversionError.convert(response.errorBody());
                                // Each known server message maps to its own string resource in an
                                // alert titled app_title. Any other text falls to the generic
                                // try-again message. The match is exact and case-sensitive. A null
                                // message throws in the switch and is handled by the outer catch.
                                switch (error.getMessage()) {
                                    case "json key error":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgJsonkeyerror));
                                        break;
                                    case "samagraId not found":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgSamagraIdnotfound));
                                        break;
                                    case "token not found":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgTokennotfound));
                                        break;
                                    case "token not match":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgTokennotmatch));
                                        break;
                                    case "samagraId should not null":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgSamagraIdshouldnotnull));
                                        break;
                                    case "exam data not store":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgExamdatanotstore));
                                        break;
                                    case "invalid samagraId":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgInvalidsamagraId));
                                        break;
                                    case "invalid user":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgInvaliduser));
                                        break;
                                    case "district should not null":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgDistrictshouldnotnull));
                                        break;
                                    case "record not found":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgRecordnotfound));
                                        break;
                                    case "district not found":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgDistrictnotfound));
                                        break;
                                    case "source is required":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                        break;
                                    case "institute not found":
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgInstituteNotFound));
                                        break;
                                    default:
                                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgTryagain));
                                        break;
                                }
                            } catch (IOException e) {
                                rvMain.setVisibility(View.GONE);
                                tvReportLabel.setVisibility(View.GONE);
                                invalidateOptionsMenu();
                                e.printStackTrace();
                                DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgTryagain));
                            }
                        }

                    } catch (Exception e) {
                        rvMain.setVisibility(View.GONE);
                        tvReportLabel.setVisibility(View.GONE);
                        invalidateOptionsMenu();
                        e.printStackTrace();
                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MDistrictWiseLoginDetailsMainResponseModel> call, @NonNull Throwable t) {
                    // Only a first timeout triggers an automatic retry. Every other failure, and
                    // a second timeout, clears the screen and shows an alert.
                    if (t instanceof SocketTimeoutException && !timeoutRetried) {
                        timeoutRetried = true;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Starts the whole request again with a new progress dialog, once.
                        getDistrictWiseSchoolDetails();
                    } else {
                        // Every failure other than a first timeout ends here, including a second
                        // timeout after the single retry.
                        rvMain.setVisibility(View.GONE);
                        tvReportLabel.setVisibility(View.GONE);
                        invalidateOptionsMenu();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("onFailure :", call.toString() + " : " + t.toString());
                    }
                }
            });
        } catch (Exception e) {
            rvMain.setVisibility(View.GONE);
            tvReportLabel.setVisibility(View.GONE);
            invalidateOptionsMenu();
            Log.e("Root Exception :", e.toString());
            DialogManager.alertDialog(DistrictWIseLoginDetailsActivity.this, DistrictWIseLoginDetailsActivity.this.getString(R.string.app_title), getString(R.string.msgUnknownsource));
        }
    }

    /**
     * Takes the list passed in, which is always the field, and wraps it in a new adapter.
     * setItemViewCacheSize is set to the row count, so every row's view can stay cached off
     * screen. For example, 52 rows means up to 52 cached views.
     */
    private void refreshAdapter(List<MDistrictWiseLoginDetailsResponseModel> mDistrictWiseLoginDetailsResponseModelList) {
        rvMain.setVisibility(View.VISIBLE);
        // setHasFixedSize tells the RecyclerView that its own size doesn't change when its
        // contents change, so it can skip some layout passes on updates.
        rvMain.setHasFixedSize(true);
        rvMain.setItemViewCacheSize(mDistrictWiseLoginDetailsResponseModelList.size());
        districtWiseLoginDeviceDetailsAdapter = new DistrictWiseLoginDeviceDetailsAdapter(mDistrictWiseLoginDetailsResponseModelList,this);
        rvMain.setAdapter(districtWiseLoginDeviceDetailsAdapter);
        districtWiseLoginDeviceDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        MenuItem menu_sort = menu.findItem(R.id.menu_sort);
        // Runs when the menu is first created and again after each invalidateOptionsMenu call.
        // Sorting is offered only while at least one row is loaded.
        if (mDistrictWiseLoginDetailsResponseModelList.size() > 0) {
            menu_sort.setVisible(true);
        } else {
            menu_sort.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the sort item as handled. Any other item, including the toolbar's
        // up arrow, goes to the superclass, which routes up to onSupportNavigateUp.
        if (item.getItemId() == R.id.menu_sort) {
            sortBatchDialog(DistrictWIseLoginDetailsActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a sort dialog with two radio groups: rgSort picks the direction and rgBatch picks the
     * column. Sorting runs only when a column is chosen after a direction is already checked. The
     * list is then sorted in place, a new adapter is set and the dialog closes.
     */
    public void sortBatchDialog(Context context) {
        @SuppressLint("InflateParams") LayoutInflater li = LayoutInflater.from(context);
        View sortBatch = li.inflate(R.layout.sort_district_wise_login_device, null);
        RadioGroup rgSort = sortBatch.findViewById(R.id.rgSort);
        // Both groups are cleared before their listeners are attached, so these clears trigger no
        // callbacks. Each dialog opens with nothing selected.
        rgSort.clearCheck();
        RadioButton rdoAscending = sortBatch.findViewById(R.id.rdoAscending);
        RadioButton rdoDescending = sortBatch.findViewById(R.id.rdoDescending);
        RadioGroup rgBatch = sortBatch.findViewById(R.id.rgBatch);
        rgBatch.clearCheck();
        ImageButton ibClose = sortBatch.findViewById(R.id.ibClose);
        final AlertDialog alert = new AlertDialog.Builder(context).create();
        alert.setView(sortBatch);
        // The dialog can't be dismissed by tapping outside it or pressing back. It closes only
        // through ibClose or a completed sort.
        alert.setCancelable(false);
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("Event","Occured");
                // A cleared group reports an id of -1, and findViewById returns null for it. The
                // null check skips those events.
                RadioButton rb = group.findViewById(checkedId);
                if (null != rb)
                {
                    Log.e("Event","Occured 11111");
                    // Picking a direction clears any column choice. That fires rgBatch's listener
                    // with -1, which its own null check ignores. The user then has to pick a
                    // column again, and that pick sorts using the new direction.
                    rgBatch.clearCheck();
                }
            }
        });

        rgBatch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final RadioButton rb = group.findViewById(checkedId);
                // Skips the change event that a clear produces, whether from the rgSort listener
                // or from a new selection.
                if (null != rb)
                {
                    // If neither direction is checked, choosing a column neither sorts nor closes
                    // the dialog. The column stays checked until a direction is picked, which
                    // clears it.
                    if (rdoAscending.isChecked()) {
                        if (rb.isChecked()) {
                            // At most one id test below matches the checked column, and the others
                            // leave the result at 0. If none matches, every pair compares equal.
                            // Collections.sort is stable, so the list order is then unchanged.
                            Collections.sort(mDistrictWiseLoginDetailsResponseModelList, new Comparator<MDistrictWiseLoginDetailsResponseModel>() {
                                @Override
                                public int compare(MDistrictWiseLoginDetailsResponseModel lhs, MDistrictWiseLoginDetailsResponseModel rhs) {
                                    int returnValue = 0;
                                    if (rb.getId() == R.id.rdoSchoolCount)
                                        returnValue = Long.compare(lhs.getSchools(), rhs.getSchools());
                                    if (rb.getId() == R.id.rdoInterestCount)
                                        returnValue = Long.compare(lhs.getInterest(), rhs.getInterest());
                                    if (rb.getId() == R.id.rdoTotal)
                                        returnValue = Long.compare(lhs.getTotal(), rhs.getTotal());
                                    if (rb.getId() == R.id.rdoAptitude)
                                        returnValue = Long.compare(lhs.getAptitude(), rhs.getAptitude());
                                    if (rb.getId() == R.id.rdoDistrictName)
                                        returnValue = lhs.getDistrictName().compareToIgnoreCase(rhs.getDistrictName());

                                    return returnValue;
                                }
                            });
                            // A new adapter is set over the same, now reordered list, so the
                            // RecyclerView redraws in the new order. Dismissing the dialog means
                            // one column choice applies one sort.
                            districtWiseLoginDeviceDetailsAdapter = new DistrictWiseLoginDeviceDetailsAdapter(mDistrictWiseLoginDetailsResponseModelList,DistrictWIseLoginDetailsActivity.this);
                            rvMain.setAdapter(districtWiseLoginDeviceDetailsAdapter);
                            alert.dismiss();
                        }
                    }else{
                        if (rdoDescending.isChecked()) {
                            if (rb.isChecked()) {
                                // Descending order comes from swapping the arguments rather than
                                // reversing the result. For example, with school counts 5 and 12,
                                // Long.compare(12, 5) returns 1, so the row with 12 sorts first.
                                Collections.sort(mDistrictWiseLoginDetailsResponseModelList, new Comparator<MDistrictWiseLoginDetailsResponseModel>() {
                                    @Override
                                    public int compare(MDistrictWiseLoginDetailsResponseModel lhs, MDistrictWiseLoginDetailsResponseModel rhs) {
                                        int returnValue = 0;
                                        if (rb.getId() == R.id.rdoSchoolCount)
                                            returnValue = Long.compare(rhs.getSchools(), lhs.getSchools());
                                        if (rb.getId() == R.id.rdoInterestCount)
                                            returnValue = Long.compare(rhs.getInterest(), lhs.getInterest());
                                        if (rb.getId() == R.id.rdoTotal)
                                            returnValue = Long.compare(rhs.getTotal(), lhs.getTotal());
                                        if (rb.getId() == R.id.rdoAptitude)
                                            returnValue = Long.compare(rhs.getAptitude(), lhs.getAptitude());
                                        if (rb.getId() == R.id.rdoDistrictName)
                                            returnValue = rhs.getDistrictName().compareToIgnoreCase(lhs.getDistrictName());

                                        return returnValue;
                                    }
                                });
                                // The same redraw and dismiss as the ascending branch, applied to
                                // the descending result.
                                districtWiseLoginDeviceDetailsAdapter = new DistrictWiseLoginDeviceDetailsAdapter(mDistrictWiseLoginDetailsResponseModelList,DistrictWIseLoginDetailsActivity.this);
                                rvMain.setAdapter(districtWiseLoginDeviceDetailsAdapter);
                                alert.dismiss();
                            }
                        }
                    }
                }
            }
        });
        // Closing with the button leaves the list in whatever order the last completed sort
        // produced.
        ibClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();
    }
    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow does the same as back. Returning true reports that navigation was
        // handled.
        onBackPressed();
        return true;
    }
}
