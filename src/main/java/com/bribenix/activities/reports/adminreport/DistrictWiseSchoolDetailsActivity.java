/*
 * Lets the user pick a district and lists per-school figures for it, which can then be re-sorted
 * by one of several columns. Startup sets up the toolbar and views, then requests the district
 * names. Once they arrive, they are sorted and wrapped in an adapter that backs the picker dialog
 * opened by touching the district field. Choosing a district sends it, with the token saved in
 * shared preferences, to a second request whose school rows are appended to mainResponseModelsList
 * and bound to the RecyclerView. The district field's text doubles as shared state: every failure
 * path clears it and then invalidates the options menu, and the sort item is shown only while that
 * text is non-empty.
 */
package com.bribenix.activities.reports.adminreport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.adapter.adminreport.DistrictWiseSchoolDetailsAdapter;
import com.bribenix.interfaces.webapi.ActivityInitializer;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsDataModel;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsMainResponseModel;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsRequestModel;
import com.bribenix.model.adminreport.MDistrictWiseSchoolDetailsResponseModel;
import com.bribenix.model.interestresult.alldistrict.MBodyAllDistrict;
import com.bribenix.model.interestresult.alldistrict.MRequestDistrict;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.ExitActivity;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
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
 * Implements ActivityInitializer, whose init, initToolbar and initOther hooks are chained from
 * onCreate.
 */
public class DistrictWiseSchoolDetailsActivity extends AppCompatActivity implements ActivityInitializer {

    /**
     * District field used as a picker rather than typed input; its text is the chosen district and
     * decides whether the sort menu item is shown.
     */
    EditText etSelectDistrict;

    /**
     * Rebuilt on every tap of the district field, so no dialog state carries over between
     * openings.
     */
    private AlertDialog.Builder dialogDistrict;
    /**
     * District names from the alldistrict request, sorted in natural String order; null until that
     * request succeeds.
     */
    private ArrayList<String> alDistrict;
    /**
     * Backs the picker dialog; it is built only after alDistrict arrives, so a tap before then
     * hands a null adapter to the dialog builder.
     */
    private ArrayAdapter<String> adaptDistrict;
    /**
     * Replaced with a new instance on each load and each sort; it is non-null whenever
     * mainResponseModelsList is non-empty, because the list only grows in the branch that then
     * calls refreshAdapter.
     */
    DistrictWiseSchoolDetailsAdapter districtWiseSchoolDetailsAdapter;

    /**
     * All school rows on screen; the same list object is passed to every adapter and is sorted in
     * place, so a new adapter built on it sees the new order.
     */
    List<MDistrictWiseSchoolDetailsResponseModel> mainResponseModelsList;
    RecyclerView rvMain;
    /**
     * Made visible when a successful reply arrives and hidden again on every failure path,
     * together with rvMain.
     */
    TextView tvReportLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since every findViewById call made from init reads
        // this layout.
        setContentView(R.layout.activity_district_wise_school_details);
        init();
    }

    @Override
    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was called just above, so the action bar exists here; the up arrow
        // it enables is routed to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
    }

    @Override
    public void initOther() {

        // Created before any request starts, so the later addAll and size checks never see null.
        mainResponseModelsList = new ArrayList<>();
        etSelectDistrict = findViewById(R.id.etSelectDistrict);
        rvMain = findViewById(R.id.rvMain);
        tvReportLabel = findViewById(R.id.tvReportLabel);

        // Returning true for every event consumes the touch, so the EditText's own touch handling
        // never runs; only the finger-up event opens the picker, which avoids opening one dialog
        // per move event.
        etSelectDistrict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    openDistrictDialog();
                }
                return true;
            }
        });

        rvMain = findViewById(R.id.rvMain);
        // A vertical LinearLayoutManager with a divider between items lays out one school per row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvMain.setLayoutManager(mLayoutManager);
        rvMain.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void init() {
        // Order matters: initOther assigns etSelectDistrict, which every error handler of
        // getDistrict writes to, so the views must exist before the district request starts.
        initToolbar();
        initOther();
        getDistrict();
    }

    /**
     * Requests the list of district names. The body carries the activity key alldistrict, and the
     * call is sent with the source APP. A non-cancelable progress dialog stays up until a callback
     * runs. On success the names go to addDistrictDataAdapter; on an HTTP error the error body is
     * decoded and its message picks the dialog shown.
     */
    private void getDistrict() {
        try {

            MRequestDistrict mRequestDistrict = new MRequestDistrict();
            mRequestDistrict.setActivity("alldistrict");

            MBodyAllDistrict mBodyAllDistrict = new MBodyAllDistrict();
            mBodyAllDistrict.setBody(mRequestDistrict);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, which is why the callbacks can touch views directly.
            Call<MBodyAllDistrict> call = RetrofitClient.getClient().create(com.bribenix.utilities.webutils.API.class).getDistrict("APP", mBodyAllDistrict);
            call.enqueue(new Callback<MBodyAllDistrict>() {
                @Override
                public void onResponse(@NonNull Call<MBodyAllDistrict> call, @NonNull Response<MBodyAllDistrict> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // Needs both a non-null body and a true status; a successful reply that
                        // fails this test skips both branches below, so the picker gets no data
                        // and no message is shown.
                        if (response.body() != null && response.body().isStatus()) {

                            List<String> tmList = new ArrayList<>();
                            tmList = response.body().getData().getAlldistrict();
                            // The cast expects the converter to have produced an ArrayList; any
                            // other List type raises ClassCastException, which the outer catch
                            // turns into the try-again dialog.
                            alDistrict = (ArrayList<String>) tmList;
                            // Natural String order is case-sensitive: for example "Zeta" sorts
                            // before "alpha" because uppercase letters have lower code points.
                            Collections.sort(alDistrict);
                            addDistrictDataAdapter();

                        } else {


                            if (!response.isSuccessful() && response.errorBody() != null) { // isSuccessful() is when connection has success and you are not getting any error from API like 404 or 500
                                // Decodes the error payload with the client's own converter and
                                // the success model type, so only the message field of the error
                                // JSON is read here.
                                Converter<ResponseBody, MBodyAllDistrict> responseConverter = RetrofitClient.getClient().responseBodyConverter(MBodyAllDistrict.class, new Annotation[0]);
                                MBodyAllDistrict error = null;
                                try {
                                    error = responseConverter.convert(response.errorBody());
                                    String msg = error.getMessage();
                                    int status = 0;
                                    // First maps the server message to a numeric code, then the
                                    // second switch picks the dialog. A null message throws
                                    // NullPointerException here; it is not an IOException, so it
                                    // lands in the outer catch.
                                    switch (msg) {
                                        case "Wrong activity":
                                            status = 1;
                                            break;
                                        case "source is required":
                                            status = 2;
                                            break;
                                        case "unknown source":
                                            status = 3;
                                            break;
                                        case "invalid page":
                                            status = 4;
                                            break;
                                        case "activity key required":
                                            status = 0;
                                            break;
                                        default:
                                            status = -1;
                                            break;
                                    }

                                    switch (status) {
                                        case 0: // activity key required
                                            etSelectDistrict.setText("");
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgActivityKeyRequired));
                                            break;
                                        case 1: // Wrong activity
                                            etSelectDistrict.setText("");
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgWrongActivity));
                                            break;
                                        case 2: // source is required
                                            etSelectDistrict.setText("");
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                            break;
                                        case 3: // unknown source
                                            etSelectDistrict.setText("");
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgUnknownsource));
                                            break;
                                        case 4: // invalid page
                                            etSelectDistrict.setText("");
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                            break;
                                        // Any message not listed above ends in
                                        // ExitActivity.exitApplication instead of a dialog.
                                        default: // response other statuses....
                                            etSelectDistrict.setText("");
                                            ExitActivity.exitApplication(DistrictWiseSchoolDetailsActivity.this);
                                            break;
                                    }
                                } catch (IOException e) {
                                    // Reached when the error body cannot be decoded; the field is
                                    // cleared and the generic retry text shown.
                                    etSelectDistrict.setText("");
                                    e.printStackTrace();
                                    DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // Catches anything thrown while handling the reply, such as a null
                        // getData(), a null message or the cast above, and shows the generic retry
                        // text.
                        etSelectDistrict.setText("");
                        dialog.dismiss();
                        e2.printStackTrace();
                        DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e2.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MBodyAllDistrict> call, @NonNull Throwable throwable) {
                    // Reached when no HTTP reply was received at all; the progress dialog is
                    // closed and the retry text shown.
                    etSelectDistrict.setText("");
                    dialog.dismiss();
                    DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + throwable.toString());
                }
            });

        } catch (Exception e1) {
            // Covers exceptions thrown while building or enqueuing the call, before any callback
            // could run.
            etSelectDistrict.setText("");
            Log.e("Root Exception :", "22222222222" + e1.toString());
            e1.printStackTrace();
            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Enables the district field and wraps alDistrict in an ArrayAdapter that uses
     * adapter_text_view rows. It is called only from the success path of getDistrict, so this
     * adapter never exists before the districts load.
     */
    private void addDistrictDataAdapter() {
        try {
            etSelectDistrict.setEnabled(true);
            adaptDistrict = new ArrayAdapter<>(getApplicationContext(), R.layout.adapter_text_view, alDistrict);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fresh list dialog over adaptDistrict. Picking an entry normalizes it, writes it into
     * the field and starts the school request for it.
     */
    private void openDistrictDialog() {
        dialogDistrict = (new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT));
        dialogDistrict.setTitle("Select District");
        dialogDistrict.setAdapter(adaptDistrict, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Normalizes the pick: for example "Alpha " becomes "ALPHA" after upper-casing and
                // trimming, and that form is both displayed and sent to the server.
                String strName = adaptDistrict.getItem(which).toString().toUpperCase().trim();
                etSelectDistrict.setText(strName);

                // Rows exist only after a successful load, and that load set
                // districtWiseSchoolDetailsAdapter, so clear() is reached only with a non-null
                // adapter. Both branches then fetch the new district.
                if(mainResponseModelsList.size()>0){
                    districtWiseSchoolDetailsAdapter.clear();
                    getDistrictWiseSchoolDetails(strName);
                }
                else{
                    getDistrictWiseSchoolDetails(strName);
                }
            }
        });
        dialogDistrict.show();
    }

    /**
     * Fetches the school rows for one district. The district name goes in the request body, and
     * the call is sent with source APP and the saved token. Rows from a successful reply are
     * appended to mainResponseModelsList and shown; each failure resets the list view, the label,
     * the field and the menu.
     */
    private void getDistrictWiseSchoolDetails(String dist) {

        try {
            // The token is read from the BRIBENIX preferences under USER_TOKEN; when none is
            // stored, the empty default is sent as is.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("BRIBENIX", MODE_PRIVATE);

            MDistrictWiseSchoolDetailsRequestModel.MRequestBody mRequestBody = new MDistrictWiseSchoolDetailsRequestModel.MRequestBody();
            mRequestBody.setDistrict(dist);

            final MDistrictWiseSchoolDetailsRequestModel mModel = new MDistrictWiseSchoolDetailsRequestModel();
            mModel.setBody(mRequestBody);

            String strToken = sharedPreferences.getString("USER_TOKEN", "");

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            // The request runs asynchronously, so this method returns while the progress dialog is
            // still showing.
            Call<MDistrictWiseSchoolDetailsMainResponseModel> call = RetrofitClient.getClient().create(API.class).getDisttrictWiseSchoolData("APP", strToken, mModel);
            call.enqueue(new Callback<MDistrictWiseSchoolDetailsMainResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<MDistrictWiseSchoolDetailsMainResponseModel> call, @NonNull Response<MDistrictWiseSchoolDetailsMainResponseModel> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            // Requires both a true status and the exact message ok. A successful
                            // HTTP reply that fails this test shows nothing and keeps the field
                            // text, so the sort item stays as it was. A null body or message
                            // throws, and the catch below handles it.
                            if (response.body().isStatus() && response.body().getMessage().equals("ok")) {
                                // Hidden here and made visible again by refreshAdapter only when
                                // rows arrive, so an empty result leaves the list hidden.
                                rvMain.setVisibility(View.GONE);
                                tvReportLabel.setVisibility(View.VISIBLE);

                                MDistrictWiseSchoolDetailsDataModel mDistrictWiseSchoolDetailsDataModel = new MDistrictWiseSchoolDetailsDataModel();
                                mDistrictWiseSchoolDetailsDataModel = response.body().getData();

                                List<MDistrictWiseSchoolDetailsResponseModel> mDistrictWiseSchoolDetailsResponseModels = new ArrayList<>();
                                mDistrictWiseSchoolDetailsResponseModels = mDistrictWiseSchoolDetailsDataModel.getSchools();
                                // A null schools list throws here and falls into the catch below,
                                // which resets the screen.
                                if (mDistrictWiseSchoolDetailsResponseModels.isEmpty()) {
                                    rvMain.setVisibility(View.GONE);
                                    tvReportLabel.setVisibility(View.GONE);
                                    // The field is cleared before the menu is invalidated, so
                                    // onCreateOptionsMenu sees empty text and hides the sort item.
                                    etSelectDistrict.setText("");
                                    invalidateOptionsMenu();
                                    DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_name), "Data Not Found!");
                                    invalidateOptionsMenu();
                                }
                                else {
                                    // Appends rather than replaces, so the list keeps any rows
                                    // still in it from before. For example, 10 leftover rows plus
                                    // 25 new ones gives 35.
                                    mainResponseModelsList.addAll(mDistrictWiseSchoolDetailsResponseModels);
                                    refreshAdapter(mainResponseModelsList);
                                    // The field still holds the chosen district, so the rebuilt
                                    // menu shows the sort item.
                                    invalidateOptionsMenu();
                                }
                            }
                        } else {
                            if (!response.isSuccessful() && response.errorBody() != null) { // isSuccessful() is when connection has success and you are not getting any error from API like 404 or 500
                                // Each failure path resets the same way: list and label hidden,
                                // field cleared, then menu invalidated. Clearing the field before
                                // invalidating the menu is what hides the sort item.
                                rvMain.setVisibility(View.GONE);
                                tvReportLabel.setVisibility(View.GONE);
                                etSelectDistrict.setText("");
                                invalidateOptionsMenu();
                                Converter<ResponseBody, MDistrictWiseSchoolDetailsMainResponseModel> responseConverter = RetrofitClient.getClient().responseBodyConverter(MDistrictWiseSchoolDetailsMainResponseModel.class, new Annotation[0]);
                                MDistrictWiseSchoolDetailsMainResponseModel error = null;
                                try {
                                    error = responseConverter.convert(response.errorBody());
                                    String msg = error.getMessage();
                                    // Each known server message maps to its own string resource;
                                    // any other message gets the generic retry text.
                                    switch (msg) {
                                        case "exam data not store":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgExamdatanotstore));
                                            break;
                                        case "invalid samagraId":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgInvalidsamagraId));
                                            break;
                                        case "invalid user":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgInvaliduser));
                                            break;
                                        case "json key error":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgJsonkeyerror));
                                            break;
                                        case "samagraId not found":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgSamagraIdnotfound));
                                            break;
                                        case "samagraId should not null":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgSamagraIdshouldnotnull));
                                            break;
                                        case "token not found":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTokennotfound));
                                            break;
                                        case "token not match":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTokennotmatch));
                                            break;
                                        case "source is required":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                            break;
                                        case "district should not null":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgDistrictshouldnotnull));
                                            break;
                                        case "district not found":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgDistrictnotfound));
                                            break;
                                        case "record not found":
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgRecordnotfound));
                                            break;
                                        default: // response other statuses....
                                            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                            break;
                                    }
                                } catch (IOException e) {
                                    rvMain.setVisibility(View.GONE);
                                    tvReportLabel.setVisibility(View.GONE);
                                    etSelectDistrict.setText("");
                                    invalidateOptionsMenu();
                                    e.printStackTrace();
                                    DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Catches anything thrown while handling the reply, including a null body,
                        // a null message or a null schools list, and applies the same reset.
                        rvMain.setVisibility(View.GONE);
                        tvReportLabel.setVisibility(View.GONE);
                        etSelectDistrict.setText("");
                        invalidateOptionsMenu();
                        e.printStackTrace();
                        DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MDistrictWiseSchoolDetailsMainResponseModel> call, @NonNull Throwable throwable) {
                    // No HTTP reply was received; the screen is reset before the progress dialog
                    // is closed, if it is still showing.
                    rvMain.setVisibility(View.GONE);
                    tvReportLabel.setVisibility(View.GONE);
                    etSelectDistrict.setText("");
                    invalidateOptionsMenu();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + throwable.toString());
                }
            });

        } catch (Exception e1) {
            // Thrown before any callback, for example while reading preferences or building the
            // call; unlike the other paths, this one shows the msgUnknownsource text.
            rvMain.setVisibility(View.GONE);
            tvReportLabel.setVisibility(View.GONE);
            etSelectDistrict.setText("");
            invalidateOptionsMenu();
            Log.e("Root Exception :", e1.toString());
            DialogManager.alertDialog(DistrictWiseSchoolDetailsActivity.this, getString(R.string.app_title), getString(R.string.msgUnknownsource));
        }
    }

    /**
     * Shows the list and binds the given rows to a new adapter. The view cache is sized to the row
     * count: for example, 40 schools lets up to 40 off-screen row views be kept instead of rebound
     * while scrolling.
     */
    private void refreshAdapter(List<MDistrictWiseSchoolDetailsResponseModel> mDistrictWiseSchoolDetailsResponseModels) {
        rvMain.setVisibility(View.VISIBLE);
        rvMain.setHasFixedSize(true);
        rvMain.setItemViewCacheSize(mDistrictWiseSchoolDetailsResponseModels.size());
        districtWiseSchoolDetailsAdapter = new DistrictWiseSchoolDetailsAdapter(mDistrictWiseSchoolDetailsResponseModels, DistrictWiseSchoolDetailsActivity.this);
        rvMain.setAdapter(districtWiseSchoolDetailsAdapter);
        districtWiseSchoolDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        MenuItem sortitem = menu.findItem(R.id.menu_sort);
        if (!etSelectDistrict.getText().toString().equals("")) {
            sortitem.setVisible(true);
        } else {
            sortitem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sort item is handled here; the up arrow and other items go to the superclass.
        if (item.getItemId() == R.id.menu_sort) {
            sortBatchDialog(DistrictWiseSchoolDetailsActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a non-cancelable dialog with two radio groups: rgSort picks the direction and rgBatch
     * picks the column. A column choice sorts only when a direction is already checked. The sort
     * reorders mainResponseModelsList in place, binds a new adapter and closes the dialog.
     */
    public void sortBatchDialog(Context context) {
        View view = View.inflate(context, R.layout.sort_district_wise_school_details, null);
        final RadioGroup rgSort = view.findViewById(R.id.rgSort);
        // The layout is inflated afresh on each call, and both groups start with nothing checked.
        rgSort.clearCheck();

        final RadioButton rdoAscending = view.findViewById(R.id.rdoAscending);
        final RadioButton rdoDescending = view.findViewById(R.id.rdoDescending);

        final RadioGroup rgBatch = view.findViewById(R.id.rgBatch);
        rgBatch.clearCheck();

        ImageButton ibClose = view.findViewById(R.id.ibClose);

        final android.support.v7.app.AlertDialog alert = new android.support.v7.app.AlertDialog.Builder(context).create();
        alert.setView(view);
        alert.setCancelable(false);

        // Choosing or changing the direction clears rgBatch, so a column must be picked again, and
        // that column tap is what triggers the sort.
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("Event", "Occured");
                // clearCheck fires this listener with View.NO_ID, for which findViewById returns
                // null, so the null check skips those calls.
                final RadioButton rb = radioGroup.findViewById(i);
                if (rb != null) {
                    Log.e("Event", "Occured 11111");
                    rgBatch.clearCheck();
                }
            }
        });

        rgBatch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same null guard: the rgBatch.clearCheck call in the direction listener arrives
                // here with no button.
                final RadioButton rb = radioGroup.findViewById(i);
                if (rb != null) {
                    // With no direction checked, neither branch runs and the column stays
                    // selected. Nothing is sorted until a direction is chosen, and choosing one
                    // clears the column again.
                    if (rdoAscending.isChecked()) {
                        if (rb.isChecked()) {
                            // Collections.sort is stable, so rows that are equal on the chosen key
                            // keep their relative order. Text columns compare ignoring case, and
                            // count columns use Long.compare. Example: total students 30, 12, 45
                            // sorted ascending become 12, 30, 45.
                            Collections.sort(mainResponseModelsList, new Comparator<MDistrictWiseSchoolDetailsResponseModel>() {
                                @Override
                                public int compare(MDistrictWiseSchoolDetailsResponseModel school1, MDistrictWiseSchoolDetailsResponseModel school2) {
                                    if (rb.getId() == R.id.rdoSchoolName) {
                                        return school1.getSchoolname().compareToIgnoreCase(school2.getSchoolname());
                                    }
                                    else if (rb.getId() == R.id.rdoBlockName) {
                                        return school1.getBlockname().compareToIgnoreCase(school2.getBlockname());
                                    }
                                    else if (rb.getId() == R.id.rdoInterestCount) {
                                        return Long.compare(school1.getInterest(), school2.getInterest());
                                    }
                                    else if (rb.getId() == R.id.rdoAptitudeCount) {
                                        return Long.compare(school1.getAptitude(), school2.getAptitude());
                                    }
                                    else if (rb.getId() == R.id.rdoTotalStudent) {
                                        return Long.compare(school1.getTotalstudent(), school2.getTotalstudent());
                                    }
                                    else if (rb.getId() == R.id.rdoTotalDevice) {
                                        return Long.compare(school1.getTotaldevice(), school2.getTotaldevice());
                                    }
                                    // An unmatched button id makes every pair compare equal, which
                                    // leaves the order unchanged.
                                    return 0;
                                }
                            });
                            // A new adapter over the same, now reordered list replaces the old one
                            // on the RecyclerView, and the dialog closes after a single sort.
                            districtWiseSchoolDetailsAdapter = new DistrictWiseSchoolDetailsAdapter(mainResponseModelsList, DistrictWiseSchoolDetailsActivity.this);
                            rvMain.setAdapter(districtWiseSchoolDetailsAdapter);
                            alert.dismiss();
                        }
                    }
                    else if (rdoDescending.isChecked()) {
                        if (rb.isChecked()) {
                            // Descending order swaps the arguments of each comparison instead of
                            // reversing afterwards; the same example becomes 45, 30, 12.
                            Collections.sort(mainResponseModelsList, new Comparator<MDistrictWiseSchoolDetailsResponseModel>() {
                                @Override
                                public int compare(MDistrictWiseSchoolDetailsResponseModel school1, MDistrictWiseSchoolDetailsResponseModel school2) {
                                    if (rb.getId() == R.id.rdoSchoolName) {
                                        return school2.getSchoolname().compareToIgnoreCase(school1.getSchoolname());
                                    }
                                    else if (rb.getId() == R.id.rdoBlockName) {
                                        return school2.getBlockname().compareToIgnoreCase(school1.getBlockname());
                                    }
                                    else if (rb.getId() == R.id.rdoInterestCount) {
                                        return Long.compare(school2.getInterest(), school1.getInterest());
                                    }
                                    else if (rb.getId() == R.id.rdoAptitudeCount) {
                                        return Long.compare(school2.getAptitude(), school1.getAptitude());
                                    }
                                    else if (rb.getId() == R.id.rdoTotalStudent) {
                                        return Long.compare(school2.getTotalstudent(), school1.getTotalstudent());
                                    }
                                    else if (rb.getId() == R.id.rdoTotalDevice) {
                                        return Long.compare(school2.getTotaldevice(), school1.getTotaldevice());
                                    }
                                    return 0;
                                }
                            });
                            districtWiseSchoolDetailsAdapter = new DistrictWiseSchoolDetailsAdapter(mainResponseModelsList, DistrictWiseSchoolDetailsActivity.this);
                            rvMain.setAdapter(districtWiseSchoolDetailsAdapter);
                            alert.dismiss();
                        }
                    }
                }
            }
        });

        // Close only dismisses the dialog. Because setCancelable(false) blocks back and outside
        // touches, this button and a completed sort are the only ways out.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen directly when back is pressed.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed so it behaves exactly like back;
        // returning true marks it as handled.
        onBackPressed();
        return true;
    }

}
