/*
 * Drives an admin report screen that shows school statistics by district and block. District names
 * come from the bundled district.json asset, with "All" added first. Choosing "All" shows every
 * district from the bundled AllDistrictData.json. Choosing one district fetches its schools from
 * the web API with the stored user token; the reply then fills the block spinner, and choosing a
 * block filters, sorts and redisplays the school rows through refreshAdapter. Logout from the menu
 * or the back key asks for confirmation first, then calls the logout API and closes the app.
 */
package com.bribenix.activities.reports.adminreport;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bribenix.R;
import com.bribenix.adapter.adminreport.AdminAllDistrictReportAdapter;
import com.bribenix.adapter.adminreport.CoordinatorAdminReportAdapter;
import com.bribenix.interfaces.webapi.ActivityInitializer;
import com.bribenix.interfaces.webapi.ChangeSpinnerItem;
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
 * The activity is also the ActivityInitializer and ChangeSpinnerItem for itself: init() binds
 * views and the toolbar, and setDistrict lets other code move the district spinner.
 */
public class AdminReport extends AppCompatActivity implements ActivityInitializer,ChangeSpinnerItem {

    /**
     * spDistrict holds "All" plus the district names; spBlocks is filled only after a district's
     * schools have loaded. Until then it stays empty.
     */
    private Spinner spBlocks,spDistrict;

    /**
     * Kept as a field so setDistrict can look up a district name's position in it.
     */
    private ArrayAdapter<String> mDistrictAdapter;
    /**
     * Parsed again from district.json on every getDistrictAndBlocksList call, so the block lists
     * it holds are always fresh asset data.
     */
    private List<MDistrict> mDistrictsList=new ArrayList<>();

    /**
     * mSchoDataLst holds the all-district rows from the asset. schoolsLst is the full school list
     * for the selected district from the last successful request. schoolMasterList is a separate
     * copy of the current block selection in its unsorted order, which "Reset" shows again.
     */
    private List<MSchoolsData>mSchoDataLst=new ArrayList<>(),schoolsLst,schoolMasterList=new ArrayList<>() ;
    /**
     * District names for the district spinner; index 0 is "All", so the spinner starts on "All".
     */
    private List<String> mDistList=new ArrayList<>();
    /**
     * Block names of the selected district with "All" at index 0; it is the list object taken from
     * the parsed district entry.
     */
    private List<String> mBlocksList=new ArrayList<>();

    private RecyclerView rvAdminReport;
    /**
     * Two adapters are used: the all-district adapter for "All", and the coordinator adapter for a
     * single district's schools.
     */
    private AdminAllDistrictReportAdapter adminAllDistrictReportAdapter;
    private CoordinatorAdminReportAdapter coordinatorAdminReportAdapter;
    /**
     * Shows the school count written by refreshAdapter.
     */
    private TextView tvSchoolTotal;

    /**
     * Set only once the options menu has been created; the district listener shows it for a single
     * district and hides it for "All".
     */
    private MenuItem mnuRefresh;
    /**
     * dist is the district name last picked in the spinner and is the one the refresh menu item
     * fetches again. sortWise is the label last chosen in the sort dialog.
     */
    private String dist,sortWise ="";

    /**
     * The sort row is hidden for "All", because the all-district rows use a different adapter and
     * are never sorted.
     */
    private LinearLayout llSort ;
    private ImageView ivSort ;
    /**
     * The school list on screen for the current block. The sort options reorder it in place; when
     * the block is "All" it is the same object as schoolsLst, so sorting reorders that list too.
     */
    private List<MSchoolsData> mSchlLst=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_report);
        // Views must be bound before the next line, because filling the district spinner needs
        // spDistrict.
        init();
        // Passing the literal "DISTRICT" fills the district spinner; any other value is treated as
        // a district name and fills the block spinner instead.
        getDistrictAndBlocksList("DISTRICT");
        rvAdminReport.setLayoutManager(new LinearLayoutManager(this));
        rvAdminReport.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        RecyclerView.ItemAnimator itemAnimator=new DefaultItemAnimator();
        // Rows fade in and out over 1000 ms each time a list is added or removed.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvAdminReport.setItemAnimator(itemAnimator);
        // Right after its adapter is set, the spinner's selected item is index 0, which is "All".
        // The app therefore opens on the all-district report, with blocks disabled and the sort
        // row hidden.
        if(spDistrict.getSelectedItem().equals("All")){
            llSort.setVisibility(View.GONE);
            spBlocks.setEnabled(false);
            getAllDistrictData();
        }

        /*
         * Select District Spinner OnItem Selected
         * */
        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    dist= (String) parent.getItemAtPosition(position);
                    if(dist.equals("All")){
                        spBlocks.setEnabled(false);
                        llSort.setVisibility(View.GONE);
                        mnuRefresh.setVisible(false);
                        getAllDistrictData();
                    }else {
                        // Shows the plain filter icon again, because a new district's list starts
                        // unsorted.
                        ivSort.setImageResource(R.drawable.ic_filter);
                        spBlocks.setEnabled(true);
                        llSort.setVisibility(View.VISIBLE);
                        getSchoolsData(dist);
                        mnuRefresh.setVisible(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        /*
         * Select Blocks Spinner OnItem Selected
         * */
        spBlocks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String block= (String) parent.getItemAtPosition(position);
                if(block.equals("All")){
                    if(schoolsLst!=null && schoolsLst.size()!=0)
                        mSchlLst=schoolsLst;

                }else {

                    if(schoolsLst!=null && schoolsLst.size()!=0){
                        mSchlLst=new ArrayList<>();
                        for(MSchoolsData mSchl:schoolsLst){
                            if(mSchl.getBlockname().equals(block)){
                                mSchlLst.add(mSchl);
                            }
                        }
                    }
                }

                ivSort.setImageResource(R.drawable.ic_filter);
                // Snapshot of the new selection taken before any sorting, so "Reset" can restore
                // this order later even though the sort options change mSchlLst in place.
                schoolMasterList = new ArrayList<>();
                schoolMasterList.addAll(mSchlLst);
                llSort.setVisibility(View.VISIBLE);
                refreshAdapter(mSchlLst);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /*
         * Image View SORT, for Displaying School List Sortable
         * */
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"School Name", "Device Count","Student Total","Reset"};
                AlertDialog.Builder adb = new AlertDialog.Builder(AdminReport.this);
                adb.setTitle("Filter : ");
                adb.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int selectedItem) {

                        // Get SelectedItem Name for Sorting
                        sortWise = String.valueOf(items[selectedItem]);

                        // Dispatches on the label text, so renaming an entry in items without
                        // changing the matching case label sends it to default, which behaves like
                        // Reset.
                        switch (sortWise){

                            case "School Name":

                                Collections.sort(mSchlLst, new Comparator<MSchoolsData>() {
                                    @Override
                                    public int compare(MSchoolsData mSc1, MSchoolsData mSc2) {
                                        // Ascending by school name, ignoring case, so "alpha" and
                                        // "Alpha" compare equal and stay in their current relative
                                        // order.
                                        return mSc1.getSchoolname().compareToIgnoreCase(mSc2.getSchoolname());

                                    }
                                });
                                ivSort.setImageResource(R.drawable.ic_filtered);
                                refreshAdapter(mSchlLst);
                                break;

                            case "Student Total":

                                Collections.sort(mSchlLst, new Comparator<MSchoolsData>() {
                                    @Override
                                    public int compare(MSchoolsData mSc1, MSchoolsData mSc2) {

                                        long student1=mSc1.getTotalstudent();
                                        long student2=mSc2.getTotalstudent();
                                        // Descending by total students: the arguments are swapped.
                                        // For totals 5 and 12, compare(5, 12) returns
                                        // Long(12).compareTo(5), which is positive, so the school
                                        // with 12 comes first.
                                        return Long.valueOf(student2).compareTo(student1);

                                    }
                                });
                                ivSort.setImageResource(R.drawable.ic_filtered);
                                refreshAdapter(mSchlLst);
                                break;

                            case "Device Count":

                                Collections.sort(mSchlLst, new Comparator<MSchoolsData>() {
                                    @Override
                                    public int compare(MSchoolsData mSc1, MSchoolsData mSc2) {

                                        long device1=mSc1.getTotaldevice();
                                        long device2=mSc2.getTotaldevice();
                                        // Descending by device count, with the same swapped
                                        // comparison as the student sort; equal counts keep their
                                        // current order.
                                        return Long.valueOf(device2).compareTo(device1);

                                    }
                                });
                                ivSort.setImageResource(R.drawable.ic_filtered);
                                refreshAdapter(mSchlLst);
                                break;

                            case "Reset":
                                Log.e("RESET : ",schoolMasterList.size()+" OKmmmm");
                                ivSort.setImageResource(R.drawable.ic_filter);
                                // Shows the unsorted snapshot, but mSchlLst itself stays in its
                                // last sorted order until the next block pick.
                                refreshAdapter(schoolMasterList);
                                break;
                            default:
                                Log.e("DEFUALT : ",schoolMasterList.size()+" OKmmmm");
                                ivSort.setImageResource(R.drawable.ic_filter);
                                refreshAdapter(schoolMasterList);
                                break;
                        }

                    }
                });
                AlertDialog alertDialog = adb.create();
                alertDialog.show();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.admin_report_mnu, menu);
        // Stored so the district listener can show or hide refresh depending on whether a district
        // or "All" is selected.
        mnuRefresh=menu.findItem(R.id.mnuRefresh);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            case R.id.mnuLogout:
                // The session token is read from the "BRIBENIX" preferences under "USER_TOKEN"; if
                // none is stored, an empty string is passed on.
                SharedPreferences prefs = getSharedPreferences("BRIBENIX", MODE_PRIVATE);
                String tokan=prefs.getString("USER_TOKEN","");
                logoutCustomDialog(getString(R.string.app_title),getString(R.string.msgConfirmLogout),tokan);
                return true;

            case R.id.mnuRefresh:
                // Refresh only applies to a single district, because the "All" view comes from a
                // bundled file and has nothing to fetch.
                if(!dist.equals("All")){
                    llSort.setVisibility(View.VISIBLE);
                    getSchoolsData(dist);
                    }
                return true;

            case R.id.mnuDistrictWiseLogin:
                // The three report entries below only open other activities and pass no extras.
                startActivity(new Intent(this, DistrictWIseLoginDetailsActivity.class));
                return true;

            case R.id.mnuDistrictWiseSchool:
                startActivity(new Intent(this, DistrictWiseSchoolDetailsActivity.class));
                return true;

            case R.id.mnuInterestReport:
                startActivity(new Intent(this, SSC_HSC_InterestReport.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initToolbar() {

        // Requires a Toolbar with id toolbar in activity_admin_report; the title is the app name.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
    }

    @Override
    public void initOther() {


        spBlocks=findViewById(R.id.spSelectBlock);
        spDistrict=findViewById(R.id.spSelectDistrict);

        getApplicationContext().getSharedPreferences("BRIBENIX", MODE_PRIVATE);

        // The recycler view and total label are bound here because refreshAdapter and
        // getAllDistrictData write to them.
        rvAdminReport=findViewById(R.id.rvAdminReport);
        tvSchoolTotal=findViewById(R.id.tvSchoolTotal);

        ivSort = findViewById(R.id.ivSort);
        llSort = findViewById(R.id.llSort);

    }

    @Override
    public void init() {
        // Views are bound first; initToolbar needs the layout set by onCreate before init is
        // called.
        initOther();
        initToolbar();
    }

    private void getAllDistrictData() {
        // The stream is closed by try-with-resources. A missing asset or bad JSON is only printed,
        // which leaves the list empty.
        try (InputStream inputStream = getAssets().open("AllDistrictData.json")) {
            Gson gson = new Gson();
            // The JSON has the MData shape; its data object's student list holds the per-district
            // rows.
            mSchoDataLst = gson.fromJson(new InputStreamReader(inputStream), MData.class).getData().getStudent();
            rvAdminReport.setHasFixedSize(true);
            // Caching as many views as there are rows keeps every row bound after it has been
            // shown, at the cost of memory for long lists.
            rvAdminReport.setItemViewCacheSize(mSchoDataLst.size());
            adminAllDistrictReportAdapter=new AdminAllDistrictReportAdapter(mSchoDataLst,AdminReport.this);
            rvAdminReport.setAdapter(adminAllDistrictReportAdapter);
            adminAllDistrictReportAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-reads district.json on every call. The "DISTRICT" filter appends every district name to
     * mDistList and sets the district spinner; any other value picks the block names of the
     * district whose name matches exactly and sets the block spinner.
     */
    private void getDistrictAndBlocksList(final String filterName) {
        try (InputStream inputStream = getAssets().open("district.json")) {
            Gson gson = new Gson();
            mDistrictsList= gson.fromJson(new InputStreamReader(inputStream), MDistrict.class).getDistrict_data();
            if(filterName.equals("DISTRICT")){
                for(MDistrict d:mDistrictsList){
                    mDistList.add(d.getDistrict());
                }
                // "All" goes in after the names, at index 0, so it is the first item and the
                // spinner's default selection.
                mDistList.add(0,"All");
                mDistrictAdapter = new ArrayAdapter<>(AdminReport.this,android.R.layout.simple_spinner_item,mDistList);
                mDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spDistrict.setAdapter(mDistrictAdapter);

            }else {
                for(MDistrict d:mDistrictsList){
                    // No break, so if names repeat, the last matching district wins. If none
                    // matches, mBlocksList keeps its earlier contents.
                    if(d.getDistrict().equals(filterName)){
                        mBlocksList=d.getBlock_name();
                    }
                }
                mBlocksList.add(0,"All");
                ArrayAdapter<String> mBlocksAdapter = new ArrayAdapter<>(AdminReport.this, android.R.layout.simple_spinner_item, mBlocksList);
                mBlocksAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // A new adapter makes the block spinner select index 0, which is "All", so the
                // whole district is shown until a block is picked.
                spBlocks.setAdapter(mBlocksAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Schools Data
     * */
    private void getSchoolsData(String dist) {
        try {

            // The request body is an MResult whose body is an MSchoolsData carrying only the
            // district name.
            final MSchoolsData mSchData=new MSchoolsData();
            mSchData.setDistrict(dist);
            MResult mResult=new MResult();
            mResult.setBody(mSchData);

            SharedPreferences prefs = getApplicationContext().getSharedPreferences("BRIBENIX", MODE_PRIVATE);
            String userToken=prefs.getString("USER_TOKEN","");
            // A non-cancelable progress dialog blocks the screen until the callback dismisses it,
            // on success, error or failure.
            final ProgressDialog dialog=new ProgressDialog(AdminReport.this);
            dialog.setMessage("Loading...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            // Sends the source header value "APP" and the stored token. Retrofit runs the call in
            // the background and delivers the callback on the main thread, so views can be touched
            // in it.
            Call<MData>call=RetrofitClient.getClient().create(API.class).getSchoolsData("APP",userToken,mResult);

            call.enqueue(new Callback<MData>() {
             @Override
             public void onResponse(@NonNull Call<MData> call, @NonNull Response<MData> response) {

                 try {
                     // Dismissed first, so no later outcome in this method leaves the dialog on
                     // screen.
                     if(dialog.isShowing()){
                         dialog.dismiss();
                     }

                     if (response.isSuccessful()) {

                         if (response.body().isStatus()) {

                              // Only a 2xx reply with status true and message "ok" changes the
                              // lists. Any other successful reply leaves the screen as it was,
                              // with no message shown.
                              if (response.body().getMessage().equals("ok")) {
                                  schoolsLst = new ArrayList<>();
                                  final MSchoolsData mData = response.body().getData();
                                  if (mData != null) {
                                    // This list replaces any earlier district's schools. The block
                                    // spinner is rebuilt for the district named in the request,
                                    // then every school is shown.
                                    schoolsLst=mData.getSchools();

                                       getDistrictAndBlocksList(dist);
                                       mSchlLst=schoolsLst;
                                      refreshAdapter(schoolsLst);
                                  }
                              }
                         }
                     } else {

                         if (!response.isSuccessful() && response.errorBody() != null) {

                             // Turns a non-2xx error body into an MResult using the client's
                             // converter, so its message can be matched to a string resource.
                             Converter<ResponseBody, MResult> errorConverter = RetrofitClient.getClient().responseBodyConverter(MResult.class, new Annotation[0]);
                             MResult mError;
                             try {
                                 mError = errorConverter.convert(response.errorBody());

                                 // Each known server message shows its own localized alert; any
                                 // other message falls to the generic "try again" text.
                                 switch (mError.getMessage()) {

                                     case "json key error":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgJsonkeyerror));
                                         break;

                                     case "record not found":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgRecordnotfound));
                                         break;

                                     case "token not found":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgTokennotfound));
                                         break;

                                     case "token not match":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgTokennotmatch));
                                         break;

                                     case "samagraId should not null":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgSamagraIdshouldnotnull));
                                         break;

                                     case "exam data not store":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgExamdatanotstore));
                                         break;

                                     case "invalid samagraId":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgInvalidsamagraId));
                                         break;

                                     case "invalid user":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgInvaliduser));
                                         break;

                                     case "samagraId not found":
                                         DialogManager.alertDialog(AdminReport.this,getString(R.string.app_title) ,getString(R.string.msgSamagraIdnotfound));
                                         break;

                                     case "district should not null":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgDistrictshouldnotnull));
                                         break;

                                     case "district not found":
                                         DialogManager.alertDialog(AdminReport.this,getString(R.string.app_title) ,getString(R.string.msgDistrictnotfound));
                                         break;

                                     case "source is required":
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgSourceisrequired));
                                         break;

                                     default:
                                         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgTryagain));
                                         break;
                                 }
                             } catch (IOException e) {
                                 e.printStackTrace();
                                 DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgTryagain));
                             }
                         }
                     }

                 } catch (Exception e) {
                     // Catches anything thrown while handling the reply, such as a null body or a
                     // null message, and shows the generic "try again" alert.
                     e.printStackTrace();
                     DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgTryagain));
                     Log.e("Negative Exception :", e.toString());
                 }
             }

             @Override
             public void onFailure(@NonNull Call<MData> call, @NonNull Throwable t) {
                 // Called when no HTTP reply arrives, for example with no network or a timeout;
                 // the user gets the generic "try again" alert.
                 dialog.dismiss();
                 DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgTryagain));
                 Log.e("onFailure :", call.toString() + " : " + t.toString());
             }
         });
        } catch (Exception e) {

         // Covers errors while building the request, before it is sent, and shows the
         // unknown-source message instead.
         Log.e("Root Exception :", e.toString());
         DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title),getString(R.string.msgUnknownsource));
     }
    }

    private void refreshAdapter(List<MSchoolsData> schLst) {
        // Builds a new adapter on each call rather than updating the old one. For example, 37
        // schools set the label to the msgTotalSchool text followed by "37".
        rvAdminReport.setHasFixedSize(true);
        rvAdminReport.setItemViewCacheSize(schLst.size());
        tvSchoolTotal.setText(getString(R.string.msgTotalSchool)+String.valueOf(schLst.size()));
        coordinatorAdminReportAdapter=new CoordinatorAdminReportAdapter(schLst,AdminReport.this);
        rvAdminReport.setAdapter(coordinatorAdminReportAdapter);
        coordinatorAdminReportAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDistrict(String dist) {

        if(dist!=null) {
            try {
                int postionOfDist = mDistrictAdapter.getPosition(dist);
                spDistrict.setSelection(postionOfDist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Show Alert Dialog With Button
     * */
    public void logoutCustomDialog(String title, String message, final String token) {
        // Inflates btn_dialog and shows it in a non-cancelable AlertDialog, so only its two
        // buttons close it.
        View viewDlgMsg = View.inflate(AdminReport.this, R.layout.btn_dialog, null);
        final AlertDialog alert = new AlertDialog.Builder(AdminReport.this).create();
        alert.setView(viewDlgMsg);
        alert.setCancelable(false);
        TextView tvTitle = viewDlgMsg.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMsg = viewDlgMsg.findViewById(R.id.tvMsg);
        tvMsg.setText(message);
        Button btnOk = viewDlgMsg.findViewById(R.id.btnOk);
        Button btnCancel = viewDlgMsg.findViewById(R.id.btnCancel);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before the logout request starts its own progress
                // dialog.
                alert.dismiss();
                logoutUser(token);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        // The transparent window background lets the inflated layout's own background show, and
        // the style gives the dialog its enter and exit animation.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();
    }

    /**
     * Logout Admin From App
     * */
    public void logoutUser(String tokan) {

        try {

            final ProgressDialog dialog=new ProgressDialog(AdminReport.this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            Call<MResult> call = RetrofitClient.getClient().create(API.class).logout("APP", tokan);
            call.enqueue(new Callback<MResult>() {
                @Override
                public void onResponse(@NonNull Call<MResult> call, @NonNull Response<MResult> response) {

                    try {
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }

                        // Evaluation stops at isSuccessful, so body() is read only for 2xx
                        // replies.
                        if (response.isSuccessful() && response.body().isStatus()) {

                            if (response.body().getMessage().equals("user logged out")) {
                                ExitActivity.exitApplication(AdminReport.this);
                            }
                        }else {
                            if (!response.isSuccessful() && response.errorBody() != null) {

                                Converter<ResponseBody, MResult> errorConverter = RetrofitClient.getClient().responseBodyConverter(MResult.class, new Annotation[0]);
                                MResult mError;
                                try {
                                    mError = errorConverter.convert(response.errorBody());

                                    // All cases, including default, end the app the same way; only
                                    // the matched message text differs.
                                    switch (mError.getMessage()) {

                                        case "logout not allowed":
                                            ExitActivity.exitApplication(AdminReport.this);
                                            break;

                                        case "token not match":
                                            ExitActivity.exitApplication(AdminReport.this);
                                            break;

                                        case "token not found":
                                            ExitActivity.exitApplication(AdminReport.this);
                                            break;

                                        case "unknown source":
                                            ExitActivity.exitApplication(AdminReport.this);
                                            break;

                                        default:
                                            ExitActivity.exitApplication(AdminReport.this);
                                            break;
                                    }
                                } catch (IOException e) {
                                    // If the error body cannot be read, the app stays open and a
                                    // plain "try again" alert is shown.
                                    e.printStackTrace();
                                    DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title), "try again");
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Dismissed again here in case the exception came before the first
                        // dismiss.
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title), "try again");
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MResult> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title), "try again");
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });

        } catch (Exception e) {
            Log.e("Root Exception :", e.toString());
            DialogManager.alertDialog(AdminReport.this, getString(R.string.app_title), "try again");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the back key never just closes this screen; it
        // always asks to log out.
        SharedPreferences prefs = getSharedPreferences("BRIBENIX", MODE_PRIVATE);
        String tokan=prefs.getString("USER_TOKEN","");
        logoutCustomDialog(getString(R.string.app_title),getString(R.string.msgConfirmLogout),tokan);

    }
}
