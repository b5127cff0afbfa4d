/*
 * Shows a paged list of institutes fetched from a search service, chosen by the course, trade,
 * district or institute name passed in the launching Intent. initAll reads those extras, wires the
 * RecyclerView, its adapter, a scroll listener and a tap listener, then posts a delayed first
 * request. The extras pick one of five query shapes, and the "path" extra picks which of two sets
 * of activity keys names the query. loadFirstPage fills the list and stores the server's next-page
 * link; each later scroll near the end calls loadNextPage, which follows that link until the
 * server returns none. instituteList and the adapter get the same items in the same order, so a
 * tapped row's position opens InstituteInfo for the matching institute.
 */
package com.bribenix.activities.interestresult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.adapter.interestresult.PaginationAdapter;
import com.bribenix.model.interestresult.Institute;
import com.bribenix.model.interestresult.PaginationScrollListener;
import com.bribenix.model.interestresult.RecyclerTouchListener;
import com.bribenix.model.interestresult.commoninstitutesearch.MInstSearchData;
import com.bribenix.model.interestresult.commoninstitutesearch.MRequestInstSearch;
import com.bribenix.model.interestresult.commoninstitutesearch.MResponseInstSearch;
import com.bribenix.model.interestresult.commoninstitutesearch.MRootInstSearch;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class InstituteList extends AppCompatActivity {
    /**
     * Holds every institute received so far, in the order it was handed to mAdapter, so a row
     * position from the touch listener indexes straight into it.
     */
    private List<MResponseInstSearch> instituteList = new ArrayList<>();
    private static final String TAG = "MahaCareer";
    Toolbar toolbar;
    /**
     * tradeId stays null when the launching Intent has no "selectedTradeId", and that null is what
     * separates the course-based queries from the trade-based ones below. district is rewritten to
     * "Select All" or "" during routing.
     */
    String courseId = "", tradeId = "", district, selectedDistrict = "", selectedInstituteName = "";
    Institute institute;
    private PaginationAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Both flags are read by the PaginationScrollListener. isLoading is set when a next page is
     * requested and cleared when any reply, failure or setup error comes back. isLastPage is set
     * once the server sends no next-page link.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Returned by getTotalPageCount to the scroll listener; this class never assigns it, so it
     * stays 0.
     */
    int TOTAL_PAGES = 0;
    private String TOTAL_RECORDS = "";
    private static final int PAGE_START = 1;
    private int currentPage = PAGE_START;
    /**
     * Starts empty and after each successful reply holds the server's "next" link. Null means no
     * further page exists, and loadNextPage sends only the part after its first '='.
     */
    String NEXT_PAGE_URL = "";
    TextView tv_message;
    String seatNo = "", interest = "", path = "";
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * One Handler, bound to the main thread, runs both delayed requests. onDestroy clears it, so a
     * request still waiting to be posted never runs after the screen closes.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the line above, so the Up arrow it
        // enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_title);
        toolbar.setTitleTextColor(Color.WHITE);

        initAll();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout. It also posts the first request last, after the adapter and listeners are in place.
     */
    private void initAll() {
        try {
            // If the Intent carries no extras, getExtras() is null and the first getString throws.
            // The empty catch then leaves every field at its declared default, so courseId and
            // tradeId stay "" and district stays null.
            Bundle bundle = getIntent().getExtras();
            // Only "path" has a default. Any value other than "1", including this "", selects the
            // second set of activity keys everywhere below.
            path = bundle.getString("path", "");
            seatNo = bundle.getString("sscno");
            interest = bundle.getString("interest");
            district = bundle.getString("district");
            // "Select District" is the placeholder choice and is treated as no district at all,
            // like "Select All".
            if (district.equals("Select District")) {
                district = "Select All";
            }
            courseId = bundle.getString("selectedCourseId");
            tradeId = bundle.getString("selectedTradeId");
            selectedDistrict = bundle.getString("selectedDistrict");
            selectedInstituteName = bundle.getString("selectedInstituteName");

        } catch (Exception e) {
        }
        // The count text is hidden until the first non-empty page arrives and replaces it with the
        // record count.
        tv_message = findViewById(R.id.tv_message);
        tv_message.setText(getString(R.string.msgInstitutesFound));
        tv_message.setVisibility(View.GONE);
        progressBar = findViewById(R.id.main_progress);

        // The layout manager is kept in a field because the scroll listener needs it to tell how
        // far down the list the user is.
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new PaginationAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // The listener calls loadMoreItems when the user nears the end of the list. It can only do
        // so while isLoading() and isLastPage() both return false, going by the three overrides it
        // is given.
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Setting isLoading first keeps further scroll events from queuing a second
                // request for the same page during the 1000 ms delay and the network round trip.
                isLoading = true;
                // currentPage only counts requests; the page actually fetched comes from
                // NEXT_PAGE_URL inside loadNextPage.
                currentPage += 1;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        Log.e("dckjsvdbsivj", "LOAD NEXT PAGE");
                        // Same five-way routing as the first-page runnable, so every page of one
                        // list is asked for with the same activity key and the same filters.
                        // Example: courseId "12", tradeId null, district "Select All" and no name
                        // take this first branch, sending courseId "12" alone.
                        if (courseId != null && tradeId == null && district.equals("Select All") && selectedInstituteName.equals("")) {
                            // "1" picks the first family of activity keys ("cWinstitute" and so
                            // on); any other path value picks the "h"-prefixed family.
                            if (path.equals("1")) {
                                loadNextPage("cWinstitute", courseId, "", "", "");
                            } else {
                                loadNextPage("hCourseWInstitute", courseId, "", "", "");
                            }
                        } else if (courseId != null && tradeId == null && !district.equals("Select All") && selectedInstituteName.equals("")) {
                            if (path.equals("1")) {
                                loadNextPage("cDWiseinstitute", courseId, district, "", "");
                            } else {
                                loadNextPage("hCourseDistrictWInstitute", courseId, district, "", "");
                            }
                        } else if (courseId != null && tradeId != null && district.equals("Select All") && selectedInstituteName.equals("")) {
                            if (path.equals("1")) {
                                loadNextPage("tWiseInstitute", "", "", tradeId, "");
                            } else {
                                loadNextPage("hTradeWiseInstitute", "", "", tradeId, "");
                            }
                        } else if (courseId != null && tradeId != null && !district.equals("Select All") && selectedInstituteName.equals("")) {
                            if (path.equals("1")) {
                                if (district.equals("Select All")) {
                                    district = "";
                                }
                                loadNextPage("tDistrictWiseInstitute", "", district, tradeId, "");
                            } else {
                                if (district.equals("Select All")) {
                                    district = "";
                                }
                                loadNextPage("hTradeDisWiseInstitute", "", district, tradeId, "");
                            }
                        } else if (!selectedInstituteName.equals("")) {
                            if (path.equals("1")) {

                                // A non-empty institute name wins over course and trade, because
                                // all earlier branches require selectedInstituteName to be "".
                                loadNextPage("searchIntitute", "", "", "", selectedInstituteName);
                            } else {
                                loadNextPage("hSearchIntitute", "", "", "", selectedInstituteName);
                            }
                        }
                    }
                }, 1000);
            }

            // These three overrides expose this activity's fields to the scroll listener, which
            // decides from them whether loadMoreItems may run.
            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Uses the application context, not the activity, for the touch listener; starting
        // InstituteInfo below still goes through InstituteList.this.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Taps that arrive before the first page has loaded, or on the loading row, are
                // ignored.
                if (position < instituteList.size()) {
                    // Position maps to instituteList because both it and the adapter received the
                    // same lists in the same order in loadFirstPage and loadNextPage.
                    MResponseInstSearch selectedInstitute = instituteList.get(position);
                    try {
                        // Passes the tapped institute's details as extras, along with "parent" =
                        // "list" and the current path, so InstituteInfo gets both the data and the
                        // context it was opened from. Any exception while building or starting the
                        // Intent is swallowed and the tap does nothing.
                        Intent launchmResult = new Intent(InstituteList.this, InstituteInfo.class);
                        Bundle bundlePersonalInfo = new Bundle();
                        bundlePersonalInfo.putString("parent", "list");
                        bundlePersonalInfo.putString("path", path);
                        bundlePersonalInfo.putString("instituteId", selectedInstitute.getInstituteid());
                        bundlePersonalInfo.putString("institute_name", selectedInstitute.getInstitutename());
                        bundlePersonalInfo.putString("address", selectedInstitute.getAddress());
                        bundlePersonalInfo.putString("tal", selectedInstitute.getTaluka());
                        bundlePersonalInfo.putString("dist", selectedInstitute.getDistrict());
                        bundlePersonalInfo.putString("phone", selectedInstitute.getPhone());
                        bundlePersonalInfo.putString("email", selectedInstitute.getEmail());
                        launchmResult.putExtras(bundlePersonalInfo);
                        startActivity(launchmResult);
                    } catch (Exception e1) {
                    }

                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The first page is requested 1000 ms after the views and listeners are set up, unless the
        // screen is closed first (onDestroy).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Routing from the Intent extras: course only, course plus district, trade only,
                // trade plus district, or institute name. If none match, for example courseId null
                // and no name, no request is sent and the progress bar keeps showing.
                if (courseId != null && tradeId == null && district.equals("Select All") && selectedInstituteName.equals("")) {
                    // path "1" sends the plain activity keys and any other value sends the
                    // "h"-prefixed ones; the filter arguments are the same either way.
                    if (path.equals("1")) {
                        loadFirstPage("cWinstitute", courseId, "", "", "");
                    } else {
                        loadFirstPage("hCourseWInstitute", courseId, "", "", "");
                    }
                } else if (courseId != null && tradeId == null && !district.equals("Select All") && selectedInstituteName.equals("")) {
                    if (path.equals("1")) {
                        loadFirstPage("cDWiseinstitute", courseId, district, "", "");
                    } else {
                        loadFirstPage("hCourseDistrictWInstitute", courseId, district, "", "");
                    }
                } else if (courseId != null && tradeId != null && district.equals("Select All") && selectedInstituteName.equals("")) {
                    // Trade queries pass "" for the course even though courseId is non-null, so
                    // loadFirstPage builds a trade-only request. Example: tradeId "7" with "Select
                    // All" sends only the trade id.
                    if (path.equals("1")) {
                        loadFirstPage("tWiseInstitute", "", "", tradeId, "");
                    } else {
                        loadFirstPage("hTradeWiseInstitute", "", "", tradeId, "");
                    }
                } else if (courseId != null && tradeId != null && !district.equals("Select All") && selectedInstituteName.equals("")) {
                    // Reached only when district is not "Select All", so the district name is
                    // passed on unchanged as the filter.
                    if (path.equals("1")) {
                        if (district.equals("Select All")) {
                            district = "";
                        }
                        loadFirstPage("tDistrictWiseInstitute", "", district, tradeId, "");
                    } else {
                        if (district.equals("Select All")) {
                            district = "";
                        }
                        loadFirstPage("hTradeDisWiseInstitute", "", district, tradeId, "");
                    }
                } else if (!selectedInstituteName.equals("")) {
                    // The name search sends only the institute name; course, trade and district
                    // are passed as "".
                    if (path.equals("1")) {
                        loadFirstPage("searchIntitute", "", "", "", selectedInstituteName);
                    } else {
                        loadFirstPage("hSearchIntitute", "", "", "", selectedInstituteName);
                    }
                }
            }
        }, 1000);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow is sent to onBackPressed, which finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every argument must be non-null, because each is compared with equals(""). strActivity names
     * the server query, and only the filters matching the non-empty arguments are set on the
     * request. The first reply either fills the list or shows an alert that closes the screen.
     */
    private void loadFirstPage(String strActivity, String strCourse, String strDistrict, String strTrade, String strInstNm) {
        Log.e("CHECKVALUES", "strActivity" + "\t" + strActivity);
        Log.e("CHECKVALUES", "strCourse" + "\t" + strCourse);
        Log.e("CHECKVALUES", "strDistrict" + "\t" + strDistrict);
        Log.e("CHECKVALUES", "strTrade" + "\t" + strTrade);
        Log.e("CHECKVALUES", "strInstNm" + "\t" + strInstNm);
        try {

            // Builds the request body. A course or trade id that is not numeric makes parseInt
            // throw before the progress dialog is shown, and the outer catch shows the try-again
            // message instead.
            MRequestInstSearch mRequestInstSearch = new MRequestInstSearch();
            mRequestInstSearch.setActivity(strActivity);
            // Each branch sets exactly the filters its argument pattern names. Example: course
            // "12" and district "Pune" take the second branch and set courseid 12 plus
            // districtname "Pune". A pattern that fits no branch sends only the activity key.
            if (!strCourse.equals("") && strDistrict.equals("") && strTrade.equals("") && strInstNm.equals("")) {
                mRequestInstSearch.setCourseid(Integer.parseInt(strCourse));

            } else if (!strCourse.equals("") && !strDistrict.equals("") && strTrade.equals("") && strInstNm.equals("")) {
                mRequestInstSearch.setCourseid(Integer.parseInt(strCourse));

                mRequestInstSearch.setDistrictname(strDistrict);
            } else if (!strTrade.equals("") && strDistrict.equals("") && strCourse.equals("") && strInstNm.equals("")) {
                mRequestInstSearch.setTradeid(Integer.parseInt(strTrade));
            } else if (!strTrade.equals("") && !strDistrict.equals("") && strCourse.equals("") && strInstNm.equals("")) {
                mRequestInstSearch.setTradeid(Integer.parseInt(strTrade));
                mRequestInstSearch.setDistrictname(strDistrict);
            } else if (!strInstNm.equals("")) {
                Log.e("CHECKVALUES", "strInstNm1111" + "\t" + strInstNm);
                Log.e("CHECKVALUES", "courseId1111" + "\t" + courseId);
                Log.e("CHECKVALUES", "courseId1111" + "\t" + tradeId);
                selectedInstituteName = strInstNm;
                mRequestInstSearch.setInstitutesearch(selectedInstituteName);
            }

            // The server expects the request wrapped in a root object under "body", so the same
            // MRootInstSearch type is used both to send and to read replies.
            MRootInstSearch mRootInstSearch = new MRootInstSearch();
            mRootInstSearch.setBody(mRequestInstSearch);

            // The dialog cannot be cancelled, so the user is blocked until a reply or failure
            // arrives; every callback path below dismisses it.
            final ProgressDialog dialog = new ProgressDialog(InstituteList.this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            API imInterface = RetrofitClient.getClient().create(API.class);
            // "APP" is the fixed first argument to the search call. enqueue runs the request off
            // the main thread and delivers both callbacks on it, so the view updates inside them
            // are allowed.
            Call<MRootInstSearch> call = imInterface.getInstSearch("APP", mRootInstSearch);
            call.enqueue(new Callback<MRootInstSearch>() {
                @Override
                public void onResponse(@NonNull Call<MRootInstSearch> call, @NonNull Response<MRootInstSearch> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // A successful HTTP reply can still carry status false; in that case
                        // nothing more is done after the dialog is dismissed.
                        if (response.isSuccessful()) {

                            if (response.body().isStatus()) {
                                try {
                                    MInstSearchData body = response.body().getData();
                                    List<MResponseInstSearch> getInstitutes = body.getInstitutes();
                                    getInstitutes = body.getInstitutes();

                                    // An empty first page means no institute matches the chosen
                                    // filters. This alert's OK button closes the screen rather
                                    // than leaving an empty list.
                                    if (getInstitutes.size() == 0) {

                                        alertInstituteNotFound(InstituteList.this, getString(R.string.app_title), getString(R.string.msgInstituteNotFound));

                                    } else {
                                        // instituteList and the adapter must receive the same list
                                        // in the same order, or tap positions will open the wrong
                                        // institute.
                                        instituteList.addAll(getInstitutes);

                                        // count is the total across all pages, shown as
                                        // "Institutes Found (N)", so it can be larger than the
                                        // number of rows loaded so far.
                                        TOTAL_RECORDS = String.valueOf(response.body().getCount());
                                        NEXT_PAGE_URL = response.body().getNext();
                                        tv_message.setVisibility(View.VISIBLE);
                                        tv_message.setText("Institutes Found (" + TOTAL_RECORDS + ")");

                                        progressBar.setVisibility(View.GONE);
                                        mAdapter.addAll(getInstitutes);
                                        // With no next link, isLastPage stops the scroll listener;
                                        // otherwise a loading footer row is added, which
                                        // loadNextPage removes before appending the next page.
                                        if (NEXT_PAGE_URL == null) {
                                            isLastPage = true;
                                        } else {
                                            mAdapter.addLoadingFooter();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else if (!response.isSuccessful() && response.errorBody() != null || !response.body().isStatus()) {
                            // Reached only for unsuccessful HTTP replies. The error body is
                            // decoded with the same converter as a normal reply, so its message
                            // can be read with getMessage().
                            Converter<ResponseBody, MRootInstSearch> converter =
                                    RetrofitClient.getClient().responseBodyConverter(MRootInstSearch.class, new Annotation[0]);
                            MRootInstSearch error;
                            try {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Log.e("In Failure", "In Failure");
                                error = converter.convert(response.errorBody());
                                String serverError = error.getMessage();
                                // Maps known server messages to localized alerts, and any other
                                // message shows nothing. A null message throws inside the switch
                                // and falls to the outer catch, which shows the closing not-found
                                // alert. "course not found" also uses that closing alert, while
                                // "institute not found" uses the plain alert with
                                // msgTradeNotFound.
                                switch (serverError) {
                                    case "activity key required":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgActivityKeyRequired));
                                        break;
                                    case "Wrong activity":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgWrongActivity));
                                        break;
                                    case "source is required":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgSourceisrequired));
                                        break;
                                    case "unknown source":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgUnknownsource));
                                        break;
                                    case "invalid page":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgInvalidPage));
                                        break;
                                    case "institute not found":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgTradeNotFound));
                                        break;
                                    case "course not found":
                                        alertInstituteNotFound(InstituteList.this, getString(R.string.app_title), getString(R.string.msgInstituteNotFound));
                                        break;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Reached when the error body cannot be decoded; the user gets a
                                // retry message and the screen stays open.
                                DialogManager.alertDialog(InstituteList.this,
                                        getString(R.string.app_title),
                                        getString(R.string.msgTryagain));
                            }
                        }
                    } catch (Exception e) {
                        // Any other exception in the reply handling, such as a null body or null
                        // data, ends in the closing not-found alert.
                        dialog.dismiss();
                        e.printStackTrace();
                        alertInstituteNotFound(InstituteList.this, getString(R.string.app_title), getString(R.string.msgInstituteNotFound));
                        Log.e("Negative Exception :", e.toString());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MRootInstSearch> call, @NonNull Throwable t) {
                    // Network or conversion failure: the screen stays open with no retry, and the
                    // user can only leave it.
                    dialog.dismiss();
                    DialogManager.alertDialog(InstituteList.this,
                            getString(R.string.app_title),
                            getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(InstituteList.this,
                    getString(R.string.app_title),
                    getString(R.string.msgTryagain));
        }

    }

    /**
     * Builds the same kind of request as loadFirstPage but sends it to the next-page call together
     * with the page token cut from NEXT_PAGE_URL. It appends the results and resets isLoading on
     * every outcome, so the scroll listener can request again.
     */
    private void loadNextPage(String strActivity, String strCourse, String strDistrict, String strTrade, String strInstNm) {
        try {

            MRequestInstSearch mRequestInstSearch = new MRequestInstSearch();
            mRequestInstSearch.setActivity(strActivity);
            // For the two course-only keys the request carries just the course id, read from the
            // courseId field and not from strCourse. All other keys use the same branch rules as
            // loadFirstPage.
            if (!strActivity.equals("cWinstitute") && !strActivity.equals("hCourseWInstitute")) {
                if (!strCourse.equals("") && strDistrict.equals("") && strTrade.equals("") && strInstNm.equals("")) {
                    mRequestInstSearch.setCourseid(Integer.parseInt(strCourse));

                } else if (!strCourse.equals("") && !strDistrict.equals("") && strTrade.equals("") && strInstNm.equals("")) {
                    mRequestInstSearch.setCourseid(Integer.parseInt(strCourse));

                    mRequestInstSearch.setDistrictname(strDistrict);
                } else if (!strTrade.equals("") && strDistrict.equals("") && strCourse.equals("") && strInstNm.equals("")) {
                    mRequestInstSearch.setTradeid(Integer.parseInt(strTrade));
                } else if (!strTrade.equals("") && !strDistrict.equals("") && strCourse.equals("") && strInstNm.equals("")) {
                    mRequestInstSearch.setTradeid(Integer.parseInt(strTrade));
                    mRequestInstSearch.setDistrictname(strDistrict);
                } else if (!strInstNm.equals("")) {
                    Log.e("CHECKVALUES", "strInstNm1111" + "\t" + strInstNm);
                    Log.e("CHECKVALUES", "courseId1111" + "\t" + courseId);
                    Log.e("CHECKVALUES", "courseId1111" + "\t" + tradeId);
                    selectedInstituteName = strInstNm;
                    mRequestInstSearch.setInstitutesearch(selectedInstituteName);
                }
                // Runs after the branches in every case, so institutesearch is always set, to ""
                // when no name was passed.
                mRequestInstSearch.setInstitutesearch(strInstNm);
                Log.e("shdbvusdhbv\t\t", "000000000" + "\t\t" + strInstNm);
            } else {
                mRequestInstSearch.setCourseid(Integer.valueOf(courseId));
            }

            MRootInstSearch mRootInstSearch = new MRootInstSearch();
            mRootInstSearch.setBody(mRequestInstSearch);

            // Same blocking progress dialog as the first page; it is dismissed in every callback
            // path.
            final ProgressDialog dialog = new ProgressDialog(InstituteList.this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            String strURL = null;

            // NEXT_PAGE_URL is never null here in practice, since isLastPage stops scrolling
            // requests once it is null. If it were null, strURL would stay null.
            if (NEXT_PAGE_URL != null) {
                Log.e("NEXT_PAGE_URL\t\t", NEXT_PAGE_URL);
                // Keeps everything after the first '='. Example: "list?page=3" gives "3". A link
                // with no '=' makes indexOf return -1, so the start index is 0 and the whole link
                // is sent.
                strURL = NEXT_PAGE_URL.substring(NEXT_PAGE_URL.indexOf("=") + 1, NEXT_PAGE_URL.length());
                Log.e("STRURL\t\t", strURL);
            }
            API imInterface = RetrofitClient.getClient().create(API.class);

            Call<MRootInstSearch> call = imInterface.getInstSearchNextPage("APP", mRootInstSearch, strURL);

            call.enqueue(new Callback<MRootInstSearch>() {
                @Override
                public void onResponse(@NonNull Call<MRootInstSearch> call, @NonNull Response<MRootInstSearch> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Clears the flag set in loadMoreItems on any reply, which lets the scroll
                        // listener request another page, or this one again after a failure.
                        isLoading = false;

                        // A successful reply whose status is false appends nothing and leaves the
                        // loading footer in place; isLoading is already cleared above.
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                try {
                                    MInstSearchData body = response.body().getData();

                                    // The new ArrayList is replaced at once by the reply's list,
                                    // which goes to both instituteList and the adapter to keep tap
                                    // positions aligned.
                                    List<MResponseInstSearch> items = new ArrayList<>();
                                    items = body.getInstitutes();
                                    instituteList.addAll(items);

                                    progressBar.setVisibility(View.GONE);
                                    NEXT_PAGE_URL = response.body().getNext();
                                    // The footer must go before addAll, otherwise the new rows
                                    // would be inserted after the loading row.
                                    mAdapter.removeLoadingFooter();

                                    mAdapter.addAll(items);

                                    // Re-adds the footer only while more pages exist; otherwise
                                    // isLastPage ends paging for good.
                                    if (NEXT_PAGE_URL != null) {
                                        mAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else if (!response.isSuccessful() && response.errorBody() != null) {
                            Converter<ResponseBody, MRootInstSearch> converter =
                                    RetrofitClient.getClient().responseBodyConverter(MRootInstSearch.class, new Annotation[0]);
                            MRootInstSearch error;
                            try {

                                error = converter.convert(response.errorBody());
                                String serverError = error.getMessage();
                                // On later pages only "institute not found" is reported; any other
                                // server message is dropped without an alert.
                                switch (serverError) {
                                    case "institute not found":
                                        DialogManager.alertDialog(InstituteList.this,
                                                getString(R.string.app_title),
                                                getString(R.string.msgTradeNotFound));
                                        break;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                DialogManager.alertDialog(InstituteList.this,
                                        getString(R.string.app_title),
                                        getString(R.string.msgTryagain));
                            }
                        }
                    } catch (Exception e) {
                        // Unlike the first page, an exception here shows the retry message and
                        // keeps the rows already loaded.
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(InstituteList.this,
                                getString(R.string.app_title),
                                getString(R.string.msgTryagain));
                        Log.e("NegativeException :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MRootInstSearch> call, @NonNull Throwable t) {
                    // Clearing isLoading lets the next scroll try this page again, although
                    // currentPage has already been advanced.
                    dialog.dismiss();
                    isLoading = false;
                    DialogManager.alertDialog(InstituteList.this,
                            getString(R.string.app_title),
                            getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            isLoading = false;
            DialogManager.alertDialog(InstituteList.this,
                    getString(R.string.app_title),
                    getString(R.string.msgTryagain));
        }
    }

    private void loadInstitute() {


    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so the toolbar Up arrow, the system back key and the not-found alert
        // all close the screen the same way.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending Runnable and message on this handler, including a
        // delayed first-page or next-page request still waiting to run.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleHelper.onAttach returns before any
        // resource lookup, so the getString calls in this screen resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL", "Lang");
    }

    /**
     * Shows a custom, non-cancellable alert whose only button closes this activity. The screen
     * uses it when nothing can be listed: an empty first page, a "course not found" reply, or a
     * failure while reading the first reply.
     */
    public void alertInstituteNotFound(final Context context, String strTitle, String strMsg)
    {
        try {
            // Inflated without a parent because the view is handed to the AlertDialog, which sizes
            // and attaches it.
            View view = View.inflate(context, R.layout.alert_dialog, null);
            final AlertDialog  alert = new AlertDialog.Builder(context).create();
            alert.setView(view);
            // Not cancellable, so a back press or an outside tap cannot dismiss it and leave an
            // empty list on screen; only the button closes it.
            alert.setCancelable(false);

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(strTitle);

            TextView tvMsg = view.findViewById(R.id.tvMsg);
            tvMsg.setText(strMsg);

            Button btnOk = view.findViewById(R.id.btnOk);
            btnOk.setText(context.getString(R.string.msgBtnOk));

            // Dismisses before closing so the dialog does not outlive the activity. onBackPressed
            // already calls finish, so the second finish() has no further effect.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                    onBackPressed();
                    finish();
                }
            });

            // The transparent window background lets the layout's own shape show. getWindow() is
            // available because create() has already been called, and the animation style is set
            // before show().
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.show();
        }catch (Exception e)
        {}
    }

}
