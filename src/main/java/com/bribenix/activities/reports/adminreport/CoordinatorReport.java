/*
 * Shows a district coordinator's list of schools, loaded from a web API for the district saved in
 * the "BRIBENIX" preferences, and lets the user narrow the list by block and reorder it. onCreate
 * sets up the views, fills the block spinner from the bundled district.json asset with "All"
 * first, and starts the school request, which runs asynchronously. After that, the spinner
 * listener and the sort dialog both work on shared lists. schoolsLst holds the fetched schools,
 * mSchlLst holds the rows on screen, and schoolMasterList holds an unsorted copy that Reset uses.
 * Every change to the list goes through refreshAdapter, and Back or the logout menu item opens a
 * logout confirmation.
 */
package com.bribenix.activities.reports.adminreport;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribenix.R;
import com.bribenix.adapter.adminreport.CoordinatorAdminReportAdapter;
import com.bribenix.interfaces.webapi.ActivityInitializer;
import com.bribenix.model.MData;
import com.bribenix.model.MDistrict;
import com.bribenix.model.MResult;
import com.bribenix.model.MSchoolsData;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.ExitActivity;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Implements ActivityInitializer, whose init() is the single setup entry point; here it runs
 * initOther before initToolbar.
 */
public class CoordinatorReport extends AppCompatActivity implements ActivityInitializer {

    private Toolbar toolbar;
    private MenuItem mnuRefresh;
    private RecyclerView rvCoordinatorReport;
    private Spinner spBlocks;
    private TextView tvDistrictName, tvSchoolTotal;
    private SharedPreferences sharedPreferences;
    private ImageView ivSort;
    /**
     * District entries parsed from district.json, replaced on each getTalukaList call.
     */
    private List<MDistrict> mDistrictsList=new ArrayList<>();
    /**
     * Spinner entries; if no district in the asset matches, this stays the initial empty list and
     * ends up holding only "All".
     */
    private List<String> mBlocksList=new ArrayList<>();
    /**
     * Text of the last spinner selection; it stays null until the spinner reports a selection, and
     * the refresh menu item compares it with "All".
     */
    private String block;
    /**
     * Only mSchlLst starts as an empty list; schoolMasterList stays null until the first selection
     * or reply, and initToolbar sets schoolsLst to an empty list.
     */
    private List<MSchoolsData> schoolMasterList,schoolsLst, mSchlLst = new ArrayList<>();
    /**
     * Label of the last option picked in the sort dialog.
     */
    private String sortWise="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinator_report);

        // init must come first because it assigns sharedPreferences and the views that the
        // following lines and both listeners use.
        init();

        String districtName = sharedPreferences.getString("DISTRICT", "");
        tvDistrictName.setText(districtName);
        // The spinner is filled before the school request below returns, so an early "All"
        // selection finds schoolsLst empty and keeps the current mSchlLst, which starts as an
        // empty list with a total of 0.
        getTalukaList(districtName);

        // The reply arrives later on the callback and then replaces whatever the spinner listener
        // has already shown.
        getSchoolsData();

        spBlocks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection rebuilds mSchlLst from schoolsLst. For "All" it is the very same
                // list object; otherwise it is a new list of the schools whose block name equals
                // the choice. For example, a block that matches 2 of 10 schools shows 2 rows. If
                // schoolsLst is still empty, mSchlLst keeps its previous rows.
                block = (String) adapterView.getItemAtPosition(i);
                if (block.equals("All")){
                    if (schoolsLst==null||schoolsLst.size()==0){
                    } else {
                        mSchlLst = schoolsLst;
                        // Refresh is offered only in "All" mode, which matches
                        // onOptionsItemSelected, where it only refetches in that mode.
                        mnuRefresh.setVisible(true);
                    }
                } else {
                    if (schoolsLst==null||schoolsLst.size()==0){
                    } else {
                        mSchlLst = new ArrayList<>();
                        for (MSchoolsData model : schoolsLst) {
                            if (model.getBlockname().equals(block)) {
                                mSchlLst.add(model);
                            }
                        }
                        mnuRefresh.setVisible(false);
                    }
                }
                // A new selection clears the sorted marker and copies the shown rows into
                // schoolMasterList, so Reset returns to this unsorted order.
                ivSort.setImageResource(R.drawable.ic_filter);
                schoolMasterList = new ArrayList<>();
                schoolMasterList.addAll(mSchlLst);
                refreshAdapter(mSchlLst);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each sort works in place on mSchlLst. In "All" mode that list is schoolsLst
                // itself, so the fetched list is reordered too, while schoolMasterList, a separate
                // copy, keeps the order that Reset restores.
                final CharSequence[] items = {"School Name", "Device Count","Student Total","Reset"};
                AlertDialog.Builder builder = new AlertDialog.Builder(CoordinatorReport.this);
                builder.setTitle("Filter : ");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sortWise = (String) items[i];
                        switch (sortWise) {
                            case "School Name":
                                Collections.sort(mSchlLst, new Comparator<MSchoolsData>() {
                                    @Override
                                    public int compare(MSchoolsData lhs, MSchoolsData rhs) {

                                        // Alphabetical A to Z, ignoring case, so "abc" and "ABC"
                                        // compare equal.
                                        return lhs.getSchoolname().compareToIgnoreCase(rhs.getSchoolname());
                                    }
                                });
                                ivSort.setImageResource(R.drawable.ic_filtered);
                                refreshAdapter(mSchlLst);
                                break;
                            case "Device Count":
                                Collections.sort(mSchlLst, new Comparator<MSchoolsData>() {
                                    @Override
                                    public int compare(MSchoolsData lhs, MSchoolsData rhs) {
                                        // The arguments are swapped so the highest count comes
                                        // first: device totals 3, 7, 5 become 7, 5, 3.
                                        return Long.compare(rhs.getTotaldevice(), lhs.getTotaldevice());
                                    }
                                });
                                ivSort.setImageResource(R.drawable.ic_filtered);
                                refreshAdapter(mSchlLst);
                                break;
                            case "Student Total":
                                Collections.sort(mSchlLst, new Comparator<MSchoolsData>() {
                                    @Override
                                    public int compare(MSchoolsData lhs, MSchoolsData rhs) {
                                        // Also highest first, for student totals, using the same
                                        // swapped order through Long.compareTo.
                                        return Long.valueOf(rhs.getTotalstudent()).compareTo(lhs.getTotalstudent());
                                    }
                                });
                                ivSort.setImageResource(R.drawable.ic_filtered);
                                refreshAdapter(mSchlLst);
                                break;
                            // Shows the snapshot taken at the last spinner selection or fetch,
                            // with the plain filter icon.
                            case "Reset":
                                ivSort.setImageResource(R.drawable.ic_filter);
                                refreshAdapter(schoolMasterList);
                                break;
                            // Any label outside the four options behaves like Reset.
                            default:
                                ivSort.setImageResource(R.drawable.ic_filter);
                                refreshAdapter(schoolMasterList);
                                break;
                        }
                    }
                });
                AlertDialog districtDialog = builder.create();
                districtDialog.show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.coordinator_report_mnu,menu);
        // Kept so the spinner listener can show or hide the refresh item.
        mnuRefresh = menu.findItem(R.id.mnuRefresh);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.mnuLogout:
                // The same token that getSchoolsData sends, taken from the same preferences file.
                String uToken=getSharedPreferences("BRIBENIX",MODE_PRIVATE).getString("USER_TOKEN","");
                logoutCustomDialog(getString(R.string.app_title), getString(R.string.msgConfirmLogout),uToken);
                break;
            case R.id.mnuRefresh:
                // With a single block selected, the item is hidden and selecting it fetches
                // nothing.
                if (block.equals("All")){
                    getSchoolsData();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the handled items as consumed.
        return true;
    }

    /**
     * Fills the block spinner for the given district from the district.json asset, and
     * try-with-resources closes the stream. If several entries match, the blocks of the last one
     * are used; if none matches, the spinner holds only "All". Any read or parse error is printed
     * and leaves the spinner without an adapter.
     */
    private void getTalukaList(String district) {
        MDistrict mDistrict;
        try (InputStream inputStream = getAssets().open("district.json")) {
            Gson gson = new Gson();
            mDistrict = gson.fromJson(new InputStreamReader(inputStream), MDistrict.class);
            mDistrictsList = mDistrict.getDistrict_data();
            for (MDistrict dict:mDistrictsList){
                if (dict.getDistrict().equals(district)){
                    mBlocksList = dict.getBlock_name();
                }
            }
            // Putting "All" at index 0 makes it the first entry and the default selection.
            mBlocksList.add(0,"All");
            ArrayAdapter<String> mBlockAdapter = new ArrayAdapter<>(CoordinatorReport.this,
                    android.R.layout.simple_spinner_item,mBlocksList);
            mBlockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spBlocks.setAdapter(mBlockAdapter);
            mBlockAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        // An empty list here lets the spinner listener's size check run safely before the first
        // reply.
        schoolsLst = new ArrayList<>();
    }

    @Override
    public void initOther() {
        rvCoordinatorReport = findViewById(R.id.rvCoordinatorReport);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCoordinatorReport.setLayoutManager(layoutManager);
        // A thin vertical divider is drawn between school rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        rvCoordinatorReport.addItemDecoration(dividerItemDecoration);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvCoordinatorReport.setItemAnimator(itemAnimator);

        // The spinner is looked up here and gets its entries later in getTalukaList.
        spBlocks = findViewById(R.id.spSelectBlock);
        // The report data reads the same "BRIBENIX" preferences file under the keys
        // "DISTRICT" and "USER_TOKEN".
        sharedPreferences = getApplicationContext().getSharedPreferences("BRIBENIX",MODE_PRIVATE);
        tvSchoolTotal = findViewById(R.id.tvSchoolTotal);
        tvDistrictName = findViewById(R.id.tvDistrictName);
        ivSort = findViewById(R.id.ivSort);
    }

    @Override
    public void init() {
        // onCreate reads sharedPreferences and the views right after this call, so both steps must
        // finish here.
        initOther();
        initToolbar();
    }

    /**
     * Requests the district's schools and, on an "ok" reply, replaces schoolsLst, shows it in full
     * and copies it for Reset. The request body is an MResult that wraps an MSchoolsData holding
     * only the district, and the call also passes the source "APP" and the stored token. A
     * progress dialog that can't be cancelled covers the call, and both callbacks dismiss it
     * first.
     */
    private void getSchoolsData(){
        try {
            MSchoolsData model = new MSchoolsData();
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("BRIBENIX",MODE_PRIVATE);
            model.setDistrict(sharedPreferences.getString("DISTRICT",""));

            MResult mResult = new MResult();
            mResult.setBody(model);

            String uToken=sharedPreferences.getString("USER_TOKEN","");

            final ProgressDialog pDialog=new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            pDialog.show();

            API api= RetrofitClient.getClient().create(API.class);
            // enqueue returns at once; the result is handled only in the callbacks below.
            api.getSchoolsData("APP", uToken, mResult)
                    .enqueue(new Callback<MData>() {
                        @Override
                        public void onResponse(@NonNull Call<MData> call, @NonNull Response<MData> response) {
                            try{
                                if (pDialog.isShowing()){
                                    pDialog.dismiss();
                                }

                                // Only a successful HTTP response with status true and message
                                // "ok" updates the list; any other successful reply just closes
                                // the progress dialog.
                                if (response.isSuccessful()){
                                    if (response.body().isStatus()){
                                        if (response.body().getMessage().equals("ok")){

                                            // schoolsLst is emptied before the data is read, so a
                                            // reply without data leaves it empty while the screen
                                            // keeps showing the previous rows.
                                            schoolsLst = new ArrayList<>();
                                            MSchoolsData data = response.body().getData();
                                            if (data != null) {
                                                CoordinatorReport.this.schoolsLst = data.getSchools();
                                            }else {
                                                return;
                                            }

                                            // mSchlLst shares the fetched list, so every fetched
                                            // school is shown, and schoolMasterList gets its own
                                            // copy for Reset.
                                            mSchlLst = CoordinatorReport.this.schoolsLst;
                                            schoolMasterList = new ArrayList<>();
                                            schoolMasterList.addAll(schoolsLst);
                                            refreshAdapter(mSchlLst);
                                        }
                                    }
                                } else {
                                    if (!response.isSuccessful()){
                                        if (response.errorBody() != null) {
                                            // The error body is converted to MResult with the
                                            // client's converter. Each known server message is
                                            // matched to its own string resource, and any other
                                            // message falls back to msgTryagain.
                                            Converter<ResponseBody, MResult> errConvertor = RetrofitClient.getClient().
                                                    responseBodyConverter(MResult.class, new Annotation[0]);
                                            MResult errResponse = null;
                                            try {
                                                errResponse = errConvertor.convert(response.errorBody());
                                                switch (errResponse.getMessage()){
                                                    case "json key error":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgJsonkeyerror));
                                                        break;
                                                    case "samagraId not found":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgSamagraIdnotfound));
                                                        break;
                                                    case "token not found":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgTokennotfound));
                                                        break;
                                                    case "token not match":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgTokennotmatch));
                                                        break;
                                                    case "samagraId should not null":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgSamagraIdshouldnotnull));
                                                        break;
                                                    case "exam data not store":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgExamdatanotstore));
                                                        break;
                                                    case "invalid samagraId":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgInvalidsamagraId));
                                                        break;
                                                    case "invalid user":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgInvaliduser));
                                                        break;
                                                    case "district should not null":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgDistrictshouldnotnull));
                                                        break;
                                                    case "record not found":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgRecordnotfound));
                                                        break;
                                                    case "district not found":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgDistrictnotfound));
                                                        break;
                                                    case "source is required":
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgSourceisrequired));
                                                        break;
                                                    default:
                                                        DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgTryagain));
                                                        break;
                                                }
                                            } catch (IOException e) {
                                                // An error body that can't be converted also ends in
                                                // msgTryagain.
                                                e.printStackTrace();
                                                DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgTryagain));
                                            }
                                        }
                                    }
                                }
                            }
                            catch (Exception e){
                                // Catches failures while handling the reply, such as a body or
                                // message that is null.
                                e.printStackTrace();
                                DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgTryagain));
                                Log.e("Negative Exception :", e.toString());
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<MData> call, @NonNull Throwable t) {
                            if (pDialog.isShowing()){
                                pDialog.dismiss();
                            }
                            // Reached when no response was received at all, for example on a
                            // network failure.
                            DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgTryagain));
                            Log.e("onFailure :", call.toString()+" : "+t.toString());
                        }
                    });
        } catch (Exception e) {
            // Covers failures while building or sending the request, which are reported with
            // msgUnknownsource.
            Log.e("Root Exception :", e.toString());
            DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),getString(R.string.msgUnknownsource));
        }
    }

    /**
     * Shows the given list by building a new adapter over it and setting the total label, for
     * example msgTotalSchool followed by "12" for 12 rows. The view cache is sized to the row
     * count, so every row stays cached. The adapter gets the list itself, so callers that sort in
     * place call this again to redraw.
     */
    private void refreshAdapter(List<MSchoolsData> schools) {
        rvCoordinatorReport.setHasFixedSize(true);
        rvCoordinatorReport.setItemViewCacheSize(schools.size());

        tvSchoolTotal.setText(getString(R.string.msgTotalSchool)+String.valueOf(schools.size()));

        CoordinatorAdminReportAdapter coordinatorAdminReportAdapter = new CoordinatorAdminReportAdapter(schools,CoordinatorReport.this);
        rvCoordinatorReport.setAdapter(coordinatorAdminReportAdapter);
        coordinatorAdminReportAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a confirmation built from btn_dialog with the given title and message. Because it
     * can't be cancelled, only its two buttons close it: OK passes the token to logoutUser, and
     * Cancel just closes the dialog.
     */
    public void logoutCustomDialog(String title, String msg, final String token) {
        final Button btnOk, btnCancel;
        View view = View.inflate(this, R.layout.btn_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        btnOk = view.findViewById(R.id.btnOk);
        btnCancel = view.findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                logoutUser(token);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A transparent window means only the inflated layout's own background is visible; the
        // animation style applies when the dialog is shown next.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
    }

    /**
     * Calls the logout API with the source "APP" and the token, under a progress dialog that can't
     * be cancelled. A successful reply with status true and message "user logged out" hands off to
     * ExitActivity.exitApplication; any other successful body closes the progress dialog and stays
     * on this screen.
     */
    public void logoutUser(String token){
        try {
            final ProgressDialog pDialog=new ProgressDialog(this);
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            pDialog.show();

            API api= RetrofitClient.getClient().create(API.class);
            api.logout("APP", token)
                    .enqueue(new Callback<MResult>() {
                        @Override
                        public void onResponse(@NonNull Call<MResult> call,@NonNull Response<MResult> response) {

                            try{
                                if (pDialog.isShowing()){
                                    pDialog.dismiss();
                                }
                                // Unsuccessful responses have no body and are handled from the error body below
                                if (response.body() != null && response.body().isStatus()) {
                                    if (response.body().getMessage().equals("user logged out")) {
                                        ExitActivity.exitApplication(CoordinatorReport.this);
                                    }
                                } else {
                                    if (!response.isSuccessful()){
                                        if (response.errorBody() != null) {
                                            // Every error message, known or not, leads to
                                            // exitApplication; the cases differ only in their
                                            // label.
                                            Converter<ResponseBody, MResult> errConvertor = RetrofitClient.getClient().
                                                    responseBodyConverter(MResult.class, new Annotation[0]);
                                            MResult errResponse;
                                            try {
                                                errResponse = errConvertor.convert(response.errorBody());
                                                switch (errResponse.getMessage()) {
                                                    case "token not found":
                                                        ExitActivity.exitApplication(CoordinatorReport.this);
                                                        break;
                                                    case "token not match":
                                                        ExitActivity.exitApplication(CoordinatorReport.this);
                                                        break;
                                                    case "unknown source":
                                                        ExitActivity.exitApplication(CoordinatorReport.this);
                                                        break;
                                                    case "logout not allowed":
                                                        ExitActivity.exitApplication(CoordinatorReport.this);
                                                        break;
                                                    default:
                                                        ExitActivity.exitApplication(CoordinatorReport.this);
                                                        break;
                                                }
                                            } catch (IOException e) {
                                                // Only when the error body can't be converted does
                                                // the user stay here and see "try again".
                                                e.printStackTrace();
                                                DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),"try again");
                                            }
                                        }
                                    }
                                }
                            }
                            catch (Exception e){
                                // Closes the progress dialog here as well, because the exception
                                // may have been thrown before the dismissal at the top.
                                pDialog.dismiss();
                                e.printStackTrace();
                                DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),"try again");
                                Log.e("Negative Exception :", e.toString());
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<MResult> call, @NonNull Throwable t) {
                            pDialog.dismiss();
                            DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),"try again");
                            Log.e("onFailure :", call.toString()+" : "+t.toString());
                        }
                    });
        } catch (Exception e) {
            Log.e("Root Exception :", e.toString());
            DialogManager.alertDialog(CoordinatorReport.this,getString(R.string.app_title),"try again");
        }
    }
    @Override
    public void onBackPressed() {
        // Back asks whether to log out, with the stored token.
        String uToken=getSharedPreferences("BRIBENIX",MODE_PRIVATE).getString("USER_TOKEN","");
        // super.onBackPressed is not called, so Back never closes the screen directly; it only
        // opens the logout dialog.
        logoutCustomDialog(getString(R.string.app_title), getString(R.string.msgConfirmLogout),uToken);
    }
}
