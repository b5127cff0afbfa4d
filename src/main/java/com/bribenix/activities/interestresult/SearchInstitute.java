/*
 * Runs a cascading institute search screen. Interest, course, trade and district spinners are
 * filled one after another from Retrofit calls, and the choices are passed on to InstituteList.
 * onCreate binds the views and, when a network is present, getInterest fills the interest spinner
 * and then calls getDistrict. Picking an interest calls getCourse, picking a course calls getTrade
 * and courseWiseDist, and picking a trade calls tradeWiseDist; each district reply refills the
 * district spinner. The text in et_path becomes a path flag, "1" when it contains "10th" and "2"
 * otherwise, and that flag picks the activity string of the course, trade and course- or
 * trade-wise district requests. Spinners hold names, so ids are found again by scanning the maps
 * for the chosen name.
 */
package com.bribenix.activities.interestresult;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.model.interestresult.alldistrict.MBodyAllDistrict;
import com.bribenix.model.interestresult.alldistrict.MRequestDistrict;
import com.bribenix.model.interestresult.allinterest.MBodyAllInterest;
import com.bribenix.model.interestresult.allinterest.MRequestAllInterest;
import com.bribenix.model.interestresult.allinterest.MResponseAllInterest;
import com.bribenix.model.interestresult.commoninstitutesearch.MInstSearchData;
import com.bribenix.model.interestresult.commoninstitutesearch.MRequestInstSearch;
import com.bribenix.model.interestresult.commoninstitutesearch.MRootInstSearch;
import com.bribenix.model.interestresult.coursewisetrade.MBodyCourseWiseTrade;
import com.bribenix.model.interestresult.coursewisetrade.MCourseWiseTradeData;
import com.bribenix.model.interestresult.coursewisetrade.MRequestCourseWiseTrade;
import com.bribenix.model.interestresult.coursewisetrade.MResponseCourseWiseTrade;
import com.bribenix.model.interestresult.interestwisecourse.MBodyInterestWiseCourse;
import com.bribenix.model.interestresult.interestwisecourse.MRequestIntWiseCourse;
import com.bribenix.model.interestresult.interestwisecourse.MResponseIntWiseCourse;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.ExitActivity;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Screen state lives in fields shared by the spinner listeners and the Retrofit callbacks. Those
 * callbacks run later on the main thread, so each field holds whatever the latest reply or
 * selection left in it.
 */
public class SearchInstitute extends AppCompatActivity {
    Toolbar toolbar;
    Spinner sp_interest, sp_course, sp_trade, sp_district;
    TextView tv_course, tv_trade, textView2, textViewOne, textView5;
    Button btn_search;
    EditText et_instituteName, et_path;
    /**
     * interestMap maps interest id to name, in the name order built in getInterest. The spinner
     * shows its values, and ids are recovered by scanning for the selected name.
     */
    HashMap<Integer, String> interestMap = new LinkedHashMap<>();
    /**
     * Maps course id to name in the name order sorted in getCourse. It is null until the first
     * course reply, replaced by each later non-empty reply, and emptied when an error body
     * arrives. While it is null, the course listener's scan throws and its catch drops the
     * selection.
     */
    LinkedHashMap<Integer, String> courseMap;
    /**
     * tradeMap maps trade id to name, in the name order built in getTrade, and it is null until the
     * first trade response arrives.
     */
    HashMap<Integer, String> tradeMap;
    /**
     * Holds the district names of the latest district reply. getDistrict, courseWiseDist and
     * tradeWiseDist each replace it with the reply's own list object, and setDistrict sorts it in
     * place before building the spinner.
     */
    ArrayList<String> districtList = new ArrayList<>();
    /**
     * Receives the district list that comes back with the trades in getTrade, and is kept apart
     * from districtList.
     */
    ArrayList<String> districtListTrade = new ArrayList<>();
    /**
     * Each adapter is rebuilt and set on its spinner when new data or a reset arrives. The fields
     * keep only the latest reference.
     */
    ArrayAdapter<String> interestAdapter, courseAdapter, tradeAdapter, districtAdapter, aDistrictAdapter;
    private LinearLayout layout;
    /**
     * Starts true and is set false only in initAll when the connection check fails, just before
     * showSnack reports it.
     */
    boolean isConnected = true;

    /**
     * path holds "1" or "2" and is recomputed from et_path before each use. selectedCourseId and
     * selectedTradeId hold the ids found for the chosen course and trade, and either may be null
     * or "0". seatNo and interest start from the launching intent. district has no initial value
     * and stays null until the intent or the district spinner sets it.
     */
    String courseId = "", tradeId = "", selectedDistrict = "", selectedCourseId = "", selectedTradeId = "",
            selectedInstituteName = "", path = "", interest = "", course = "", trade = "", seatNo = "", district;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_institute);
        // setSupportActionBar makes this toolbar the action bar, so getSupportActionBar below
        // refers to it. Its up arrow reaches onOptionsItemSelected.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(R.string.app_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        // initAll binds the remaining views, installs the listeners and starts the first network
        // request.
        initAll();
    }

    /**
     * Binds views and listeners in an order the listeners rely on, reads the launching intent's
     * extras, and starts loading interests if a network is up. The spinner listeners set here
     * drive every later request.
     */
    private void initAll() {
        // The labels are filled from string resources in code. They follow whatever locale context
        // attachBaseContext set up.
        tv_course = findViewById(R.id.tv_course);
        tv_trade = findViewById(R.id.tv_trade);
        et_path = findViewById(R.id.et_path);
        textView2 = findViewById(R.id.textView2);
        textViewOne = findViewById(R.id.textViewOne);
        textView5 = findViewById(R.id.textView5);

        // This text is set before the TextWatcher below is added, so this first value does not
        // trigger a course request. sp_interest is also still unbound at this point, and the
        // watcher would find it null.
        et_path.setText(getString(R.string.msgSearchforPostSSCcourses));
        textViewOne.setText(getString(R.string.msgInterestMessage));
        textView2.setText(getString(R.string.msgInterest));
        tv_course.setText(getString(R.string.msgCourse));
        tv_trade.setText(getString(R.string.msgTrade));
        textView5.setText(getString(R.string.msgDistrictt));

        // Tapping the path field opens the chooser. The chosen text then arrives through the
        // watcher below.
        et_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPathDialog();
            }
        });

        // Only afterTextChanged does any work. The other two callbacks are required by the
        // TextWatcher interface.
        et_path.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each change to et_path, including the one showPathDialog makes. It
                // reduces the text to the path flag and reloads courses for the interest now
                // shown, because getCourse picks its request activity from the path field.
                try {
                    path = et_path.getText().toString().trim();
                    // Example: a text containing "10th" gives path "1". Any other text, including
                    // an empty one, gives "2".
                    if (path.contains("10th")) {
                        path = "1";
                    } else {
                        path = "2";
                    }
                    Log.e("PATHAVALUE", "\t\t" + path);

                    // For path "2" the course and trade spinners are first cut back to their
                    // single placeholder, which drops lists loaded for the earlier path before the
                    // new request goes out. The "1" branch reloads courses without that reset.
                    if (path.equals("2")) {
                        reSetCourse();
                        reSetTrade();
                        // getSelectedItem is null until getInterest has set an adapter, and
                        // toString then throws. The catch below swallows that, and no courses are
                        // requested.
                        String interest = sp_interest.getSelectedItem().toString();
                        String intKey = null;
                        // Finds the id of the shown interest by scanning the map's values, and the
                        // first entry whose name matches wins. With no match intKey stays null,
                        // and getCourse then fails inside its own catch and shows the retry
                        // dialog.
                        for (Map.Entry<Integer, String> entry : interestMap.entrySet()) {
                            String value = entry.getValue();
                            if (interest.equals(value)) {
                                intKey = entry.getKey().toString();
                                break;
                            }
                        }

                        getCourse(intKey);
                        // The labels are reset as soon as the request is queued. The course reply
                        // arrives later, through the callback in getCourse.
                        tv_course.setText(R.string.msgCourse);
                        tv_trade.setText(R.string.msgTrade);

                    } else {
                        String interest = sp_interest.getSelectedItem().toString();
                        String intKey = null;
                        for (Map.Entry<Integer, String> entry : interestMap.entrySet()) {
                            String value = entry.getValue();
                            if (interest.equals(value)) {
                                intKey = entry.getKey().toString();
                                break;
                            }
                        }
                        getCourse(intKey);
                        tv_course.setText(R.string.msgCourse);
                        tv_trade.setText(R.string.msgTrade);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // The watcher above reads sp_interest at run time, so binding the spinner here is early
        // enough for any later path change.
        sp_interest = findViewById(R.id.sp_interest);
        sp_interest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Called when the interest spinner reports a selection, including the one made by
                // setSelection in getInterest.
                try {
                    // The interest field now holds the displayed name, replacing the value from
                    // the launching intent. The search button later sends this name as "interest".
                    interest = parent.getItemAtPosition(position).toString();
                    String intKey = null;
                    for (Map.Entry<Integer, String> entry : interestMap.entrySet()) {
                        String value = entry.getValue();
                        if (interest.equals(value)) {
                            intKey = entry.getKey().toString();
                            break;
                        }
                    }
                    // Only the field is cleared. sp_course keeps showing its adapter until
                    // setCourse or reSetCourse installs another.
                    courseAdapter = null;
                    // path is recomputed here because getCourse reads the field to choose between
                    // the "interestWCourse" and "hInterestWCourse" activities.
                    path = et_path.getText().toString().trim();
                    if (path.contains("10th")) {
                        path = "1";
                    } else {
                        path = "2";
                    }
                    if (path.equals("2")) {
                        getCourse(intKey);
                    } else {
                        getCourse(intKey);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each course selection records the course id and, for a real course, loads its trades and
        // the districts that offer it.
        sp_course = findViewById(R.id.sp_course);
        sp_course.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    course = parent.getItemAtPosition(position).toString();
                    Log.e("lkvmfnsvnksvm", "COURSE111\t" + course);
                    // The literal must match the placeholder that setCourse and reSetCourse put at
                    // index 0. Choosing it clears the trade spinner.
                    if (course.equals("Select Course")) {
                        reSetTrade();
                    }

                    // The scan sets key to "0" after each non-matching entry and to the id on a
                    // match. Example: with courseMap {12: "Arts", 30: "Science"} and "Science"
                    // chosen, key goes "0" then "30"; with the placeholder chosen it ends at "0".
                    // An empty courseMap leaves key null, so the key.equals checks below throw
                    // into the catch.
                    String key = null;
                    for (Map.Entry<Integer, String> entry : courseMap.entrySet()) {
                        Log.e("lkvmfnsvnksvm", "COURSE222\t" + course);
                        if (course.equals(entry.getValue())) {
                            Log.e("lkvmfnsvnksvm", "COURSE333\t" + course);
                            key = entry.getKey().toString();
                            break;
                        }
                        key = "0";
                    }
                    // selectedCourseId is stored before any check, so choosing the placeholder
                    // leaves it "0".
                    selectedCourseId = key;
                    courseAdapter = null;
                    path = et_path.getText().toString().trim();
                    if (path.contains("10th")) {
                        path = "1";
                    } else {
                        path = "2";
                    }
                    // Both path values call getTrade for a real course, and getTrade itself picks
                    // "courseWtrade" or "hCourseWiseTrades" from path. A key of "0" sends no
                    // request, and the trade spinner keeps its current list, or the placeholder if
                    // it was just reset above.
                    if (path.equals("2")) {
                        Log.e("dhyshoifsjofpd", "\tCourseKEy ABOVE\t" + key);
                        if (!key.equals("0")) {
                            Log.e("dhyshoifsjofpd", "\tCourseKEy IN\t" + key);
                            getTrade(key);
                        }
                    } else {
                        Log.e("dhyshoifsjofpd", "\tbgrhbtguegj ABOVE111\t" + key);
                        if (!key.equals("0")) {
                            Log.e("dhyshoifsjofpd", "\tbgrhbtguegj IN111\t" + key);
                            getTrade(key);
                        }
                    }
                    Log.e("dhyshoifsjofpd", "\tpath\t" + path);
                    Log.e("dhyshoifsjofpd", "\tCourseKEy\t" + key);

                    // The district lookup for the course uses "cWinstitute" on path "1" and
                    // "hCourseWInstitute" otherwise. It is queued right after the trade request,
                    // so two progress dialogs can be up at once and the two replies can arrive in
                    // either order.
                    if (path.equals("1")) {
                        if (!key.equals("0")) {
                            courseWiseDist("cWinstitute", key);
                        }
                    } else {
                        if (!key.equals("0")) {
                            courseWiseDist("hCourseWInstitute", key);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Trade choices narrow the district spinner further. The trade id is kept for the search.
        sp_trade = findViewById(R.id.sp_trade);
        sp_trade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // trade is the displayed trade name, and the id is recovered from tradeMap.
                    trade = parent.getItemAtPosition(position).toString();
                    Log.e("trade", "\tpath\t" + trade);

                    // The "Select All" entry is not a name in tradeMap unless a trade is itself
                    // named that, so choosing it leaves key null: selectedTradeId becomes null and
                    // no district request is sent. Before any trade reply tradeMap is null, and
                    // the loop throws into the catch below.
                    String key = null;
                    for (Map.Entry<Integer, String> entry : tradeMap.entrySet()) {
                        if (trade.equals(entry.getValue())) {
                            key = entry.getKey().toString();
                            break;
                        }
                    }
                    selectedTradeId = key;
                    if (key != null) {
                        path = et_path.getText().toString().trim();
                        Log.e("dhyshoifsjofpd", "\tpath\t" + path);
                        if (path.contains("10th")) {
                            path = "1";
                        } else {
                            path = "2";
                        }
                        Log.e("dhyshoifsjofpd", "\tCourseKEy\t" + key);

                        // The trade-wise district lookup uses "tWiseInstitute" on path "1" and
                        // "hTradeWiseInstitute" otherwise.
                        if (path.equals("1")) {
                            if (!key.equals("0")) {
                                tradeWiseDist("tWiseInstitute", key);
                            }
                        } else {
                            if (!key.equals("0")) {
                                tradeWiseDist("hTradeWiseInstitute", key);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The district spinner only records the displayed name. No request follows a district
        // choice.
        sp_district = findViewById(R.id.sp_district);
        sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // district follows the spinner, so a value given by the intent is replaced as
                    // soon as the spinner reports its selection. "Select All" and the upper-cased
                    // names are stored as shown.
                    district = parent.getItemAtPosition(position).toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        et_instituteName = findViewById(R.id.et_instituteName);

        btn_search = findViewById(R.id.btn_search);
        // The button label comes from resources, like the other labels set in initAll.
        btn_search.setText(getString(R.string.msgSearchInstitute));
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a course is chosen, the search carries every selected filter. Without a
                // course (or before the courses have loaded), only a non-empty institute name
                // allows a search. Otherwise a toast asks for a course.
                if (sp_course.getSelectedItem() != null && !sp_course.getSelectedItem().toString().equals("Select Course")) {
                    // The name is trimmed here and upper-cased when put into the extras. For
                    // example, " abc college " is sent as "ABC COLLEGE".
                    selectedInstituteName = et_instituteName.getText().toString().trim();
                    path = et_path.getText().toString().trim();
                    if (path.contains("10th")) {
                        path = "1";
                    } else {
                        path = "2";
                    }
                    // The intent is built outside the try, so the finally block can start
                    // InstituteList even if filling the bundle throws. In that case the list opens
                    // without these extras.
                    Intent listIntent = new Intent(SearchInstitute.this, InstituteList.class);
                    try {
                        Bundle extras = new Bundle();
                        // district is sent under both "district" and "selectedDistrict", and
                        // selectedTradeId may be null when no trade id was matched.
                        extras.putString("path", path);
                        extras.putString("sscno", seatNo);
                        extras.putString("district", district);
                        extras.putString("interest", interest);
                        extras.putString("selectedCourseId", selectedCourseId);
                        extras.putString("selectedTradeId", selectedTradeId);
                        extras.putString("selectedDistrict", district);
                        extras.putString("selectedInstituteName", selectedInstituteName.toUpperCase());
                        listIntent.putExtras(extras);
                    } catch (NullPointerException e) {
                        Log.i("Appli Error", "Can't find bundle");
                    } finally {
                        startActivity(listIntent);
                    }
                } else {
                    if (!et_instituteName.getText().toString().trim().equals("")) {
                        selectedInstituteName = et_instituteName.getText().toString().trim();
                        path = et_path.getText().toString().trim();
                        if (path.contains("10th")) {
                            path = "1";
                        } else {
                            path = "2";
                        }
                        // In the name-only search every filter key is present but empty, so
                        // InstituteList receives only path and the institute name.
                        Intent listIntent = new Intent(SearchInstitute.this, InstituteList.class);
                        try {
                            Bundle extras = new Bundle();
                            extras.putString("path", path);
                            extras.putString("sscno", "");
                            extras.putString("district", "");
                            extras.putString("interest", "");
                            extras.putString("selectedCourseId", "");
                            extras.putString("selectedTradeId", "");
                            extras.putString("selectedDistrict", "");
                            extras.putString("selectedInstituteName", selectedInstituteName.toUpperCase());
                            listIntent.putExtras(extras);
                        } catch (NullPointerException e) {
                            Log.i("Appli Error", "Can't find bundle");
                        } finally {
                            startActivity(listIntent);
                        }
                    } else {
                        // With neither a course nor a name, no activity is started.
                        Toast.makeText(getApplicationContext(), getString(R.string.msgPlsSelectCourse), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        try {
            // getExtras is null when the activity was started without extras. The
            // NullPointerException is caught, seatNo and interest keep their empty defaults, and
            // district stays null. Keys missing from a bundle that does exist come back as null.
            Bundle extras = getIntent().getExtras();
            seatNo = extras.getString("sscno");
            interest = extras.getString("interest");
            Log.e("lkvfnfdnvj", "STUDENT DET INTEREST\t" + interest);
            district = extras.getString("district");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a connection nothing is loaded: the interest spinner stays empty and only the
        // red snackbar appears.
        if (checkInternetConenction()) {
            getInterest();
        } else {
            isConnected = false;
            showSnack(isConnected);
        }
    }

    /**
     * Offers the two path texts. Choosing one writes it into et_path, which fires the watcher in
     * initAll and reloads courses.
     */
    private void showPathDialog() {
        final CharSequence[] items = {
                getString(R.string.msgSearchforPostSSCcourses),
                getString(R.string.msgSearchforHigherEducationCourses)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.msgChoosePath));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // items[item] is the tapped entry, index 0 or 1, so et_path only ever receives one
                // of these two texts from here.
                et_path.setText(items[item]);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes to onBackPressed, which opens MainActivity. The superclass
        // still runs afterwards for every item.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /*GET ALL INTEREST METHOD*/
    private void getInterest() {
        // Requests the interest list with activity "allinterest", fills interestMap and the
        // interest spinner, selects the interest the launching intent named, and then chains to
        // getDistrict. Any exception before the call is queued ends in the retry dialog at the
        // bottom.
        try {
            MRequestAllInterest mRequestAllInterest = new MRequestAllInterest();
            mRequestAllInterest.setActivity("allinterest");

            final MBodyAllInterest mBodyAllInterest = new MBodyAllInterest();
            mBodyAllInterest.setBody(mRequestAllInterest);

            // Each request opens its own non-cancelable progress dialog. The callbacks dismiss it
            // on a reply, on an exception while handling one, or on failure.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
            /* Client for Retrofit */
            API Api = RetrofitClient.getClient().create(API.class);
            Call<MBodyAllInterest> call = Api.getAllInterest("APP", mBodyAllInterest);
            // enqueue runs the request asynchronously. On Android, Retrofit delivers the callbacks
            // on the main thread, so they can update the views directly.
            call.enqueue(new Callback<MBodyAllInterest>() {
                @Override
                public void onResponse(@NonNull Call<MBodyAllInterest> call, @NonNull Response<MBodyAllInterest> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            // A successful reply whose status flag is false changes nothing: the
                            // dialog closes and the spinners stay as they were.
                            if (response.body().isStatus()) {

                                List<MResponseAllInterest> mInterestData = new ArrayList<>();
                                mInterestData = response.body().getData().getAllinterest();

                                // Interests are ordered by String.compareTo on their names, which
                                // is case-sensitive: "Zoology" sorts before "arts" because
                                // upper-case letters come first. A null name throws into the catch
                                // below.
                                Collections.sort(mInterestData, new Comparator<MResponseAllInterest>() {
                                    @Override
                                    public int compare(MResponseAllInterest response1, MResponseAllInterest response2) {
                                        return response1.getInterestname().compareTo(response2.getInterestname());
                                    }
                                });

                                if (mInterestData != null) {
                                    for (int i = 0; i < mInterestData.size(); i++) {
                                        interestMap.put(Integer.valueOf(mInterestData.get(i).getInterestid()), mInterestData.get(i).getInterestname());
                                    }
                                }
                                // The spinner follows the name sort above. An interest id given
                                // twice keeps its first place and the last name put.
                                String[] mInterestArray = interestMap.values().toArray(new String[0]);
                                interestAdapter = new ArrayAdapter<>(SearchInstitute.this, android.R.layout.simple_dropdown_item_1line, mInterestArray);
                                sp_interest.setAdapter(interestAdapter);

                                // interest is expected to hold the intent's value here. It is
                                // compared with eight string resources to pick an English interest
                                // name, and anything else maps to "Select Interest". A null
                                // interest throws at trim, so the catch shows the retry dialog and
                                // getDistrict is never reached.
                                String str = interest.trim();
                                String interestVal = "";
                                if (str.equals(getString(R.string.arti1))) {
                                    interestVal = "Agriculture";
                                } else if (str.equals(getString(R.string.arti2))) {
                                    interestVal = "Arts";
                                } else if (str.equals(getString(R.string.arti3))) {
                                    interestVal = "Commerce";
                                } else if (str.equals(getString(R.string.arti4))) {
                                    interestVal = "Fine Arts";
                                } else if (str.equals(getString(R.string.arti5))) {
                                    interestVal = "Health Science";
                                } else if (str.equals(getString(R.string.arti6))) {
                                    interestVal = "Technical";
                                } else if (str.equals(getString(R.string.arti7))) {
                                    interestVal = "Uniformed Services";
                                } else if (str.equals(getString(R.string.arti8))) {
                                    interestVal = "Other";
                                    Log.e("In Other,", "In Other");
                                } else {
                                    interestVal = "Select Interest";
                                }

                                Log.e("lkvfnfdnvj", "STR VALUE\t" + str);
                                // The chosen name must equal an adapter entry exactly. If the
                                // reply has no such name, no selection is made and the spinner
                                // keeps its first entry, whose courses the listener then loads.
                                // Example: a str equal to the third resource maps to "Commerce",
                                // which is selected only if the reply contained "Commerce".
                                for (int i = 0; i < interestAdapter.getCount(); i++) {
                                    if (interestVal.trim().equals(interestAdapter.getItem(i).toString())) {
                                        sp_interest.setSelection(i);
                                        break;
                                    }
                                }
                                String key = null;
                                for (Map.Entry<Integer, String> entry : interestMap.entrySet()) {
                                    if (interest.equals(entry.getValue())) {
                                        key = entry.getKey().toString();
                                        break;
                                    }
                                }
                                // Districts load only after interests succeed with a true status.
                                // None of the error paths above reaches this call.
                                getDistrict();

                            }
                        } else {
                            if (!response.isSuccessful()) {
                                if (response.errorBody() != null) {
                                    // A non-2xx body is parsed with the same model class as a
                                    // success, and its message picks an alert. A message not
                                    // listed below closes the app through ExitActivity. A null
                                    // message makes the switch throw into the outer catch, which
                                    // shows the retry dialog.
                                    Converter<ResponseBody, MBodyAllInterest> errorConverter = RetrofitClient.getClient().responseBodyConverter(
                                            MBodyAllInterest.class, new Annotation[0]);
                                    try {
                                        MBodyAllInterest error = errorConverter.convert(response.errorBody());
                                        String message = error.getMessage();

                                        switch (message) {
                                            case "source is required":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                                break;
                                            case "unknown source":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgUnknownsource));
                                                break;
                                            case "Wrong activity":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgWrongActivity));
                                                break;
                                            case "activity key required":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgActivityKeyRequired));
                                                break;
                                            case "invalid page":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                                break;
                                            default:
                                                ExitActivity.exitApplication(SearchInstitute.this);
                                                break;
                                        }

                                    } catch (IOException ec) {
                                        // An error body that cannot be read ends in the retry
                                        // dialog.
                                        ec.printStackTrace();
                                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Catches anything thrown while handling the reply, such as a null body or
                        // a failed cast. It closes the dialog and shows the retry message.
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MBodyAllInterest> call, @NonNull Throwable t) {
                    // Network and conversion failures show msgFunctinality here, while the other
                    // requests show msgTryagain.
                    dialog.dismiss();
                    DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgFunctinality));
                    Log.e("onFailure :", "zzzzzzzzzzzzz" + call.toString() + " : " + t.toString());
                }
            });
        } catch (
                Exception e)

        {
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }

    }

    /**
     * Requests the full district list with activity "alldistrict" and hands it to setDistrict. It
     * is called only from the interest reply. The course and trade lookups later replace this list
     * with narrower ones.
     */
    private void getDistrict() {
        try {
            MRequestDistrict mRequestDistrict = new MRequestDistrict();
            mRequestDistrict.setActivity("alldistrict");

            final MBodyAllDistrict mBodyAllDistrict = new MBodyAllDistrict();
            mBodyAllDistrict.setBody(mRequestDistrict);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
            /* Client for Retrofit */
            API Api = RetrofitClient.getClient().create(API.class);
            Call<MBodyAllDistrict> call = Api.getDistrict("APP", mBodyAllDistrict);
            call.enqueue(new Callback<MBodyAllDistrict>() {
                @Override
                public void onResponse(@NonNull Call<MBodyAllDistrict> call, @NonNull Response<MBodyAllDistrict> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                List<String> mDistrictData = new ArrayList<>();
                                mDistrictData = response.body().getData().getAlldistrict();
                                // The list is cast to ArrayList, and a list of another class
                                // throws ClassCastException into the catch below. The field now
                                // shares the reply's list object, which setDistrict sorts in
                                // place.
                                districtList = (ArrayList<String>) mDistrictData;
                                setDistrict();
                            }
                        } else {
                            if (!response.isSuccessful()) {
                                if (response.errorBody() != null) {
                                    Converter<ResponseBody, MBodyAllDistrict> errorConverter = RetrofitClient.getClient().responseBodyConverter(
                                            MBodyAllDistrict.class, new Annotation[0]);
                                    try {
                                        MBodyAllDistrict error = errorConverter.convert(response.errorBody());
                                        String message = error.getMessage();

                                        // Same message table as getInterest, so an unlisted
                                        // message closes the app here as well.
                                        switch (message) {
                                            case "source is required":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                                break;
                                            case "unknown source":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgUnknownsource));
                                                break;
                                            case "Wrong activity":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgWrongActivity));
                                                break;
                                            case "activity key required":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgActivityKeyRequired));
                                                break;
                                            case "invalid page":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                                break;
                                            default:
                                                ExitActivity.exitApplication(SearchInstitute.this);
                                                break;
                                        }

                                    } catch (IOException ec) {
                                        ec.printStackTrace();
                                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MBodyAllDistrict> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    // A failure here shows msgTryagain rather than the msgFunctinality message
                    // used by getInterest.
                    DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "22222222222" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Rebuilds the district spinner from districtList: it sorts the list, upper-cases each name,
     * puts "Select All" first, and reselects the current district if it is present. Example:
     * districtList ["Pune", "Akola"] with district "pune" gives ["Select All", "AKOLA", "PUNE"]
     * with index 2 selected.
     */
    private void setDistrict() {
        try {
            Log.e("ndjksvdnsvsdfvd", "\t0000000000000000000000000000000000000\t");
            // A null districtList throws at this size log and falls into the empty catch, leaving
            // the spinner unchanged.
            Log.e("mDistrictList", "districtListSIZEInSET\t" + districtList.size());
            // Collections.sort uses the natural, case-sensitive String order and changes
            // districtList itself.
            Collections.sort(districtList);
            String[] mDistrictArray = new String[districtList.size() + 1];

            // Index 0 is the "Select All" placeholder, so district i of the sorted list sits at i
            // + 1. An empty list leaves only the placeholder.
            mDistrictArray[0] = "Select All";

            for (int j = 0; j < districtList.size(); j++) {
                mDistrictArray[j + 1] = districtList.get(j).toUpperCase();
            }

            districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mDistrictArray);
            sp_district.setAdapter(districtAdapter);
            // The adapter is already set, so a null district throws here into the empty catch, and
            // only the preselection is lost. A district of "Select All" upper-cases to "SELECT
            // ALL", matches nothing, and leaves index 0.
            if (!district.equals("")) {
                String str = district.trim();
                for (int i = 0; i < districtAdapter.getCount(); i++) {
                    // Entries were upper-cased above, so the incoming district is too.
                    if (str.trim().toUpperCase().equals(districtAdapter.getItem(i).toString())) {
                        sp_district.setSelection(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void setDistrictTrade() {
        try {
            Log.e("ndjksvdnsvsdfvd", "\t0000000000000000000000000000000000000\t");
            Log.e("mDistrictList", "districtListSIZEInSET\t" + districtListTrade.size());
            Collections.sort(districtListTrade);
            String[] mDistrictArray = new String[districtListTrade.size() + 1];

            mDistrictArray[0] = "Select All";

            for (int j = 0; j < districtListTrade.size(); j++) {
                mDistrictArray[j + 1] = districtListTrade.get(j);
            }

            districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, mDistrictArray);
            sp_district.setAdapter(districtAdapter);
            if (!district.equals("")) {
                String str = district.trim();
                for (int i = 0; i < districtAdapter.getCount(); i++) {
                    if (str.trim().equals(districtAdapter.getItem(i).toString())) {
                        sp_district.setSelection(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests the courses for one interest id, on "interestWCourse" when path is "1" and
     * "hInterestWCourse" otherwise. On success it replaces courseMap and the course spinner
     * through setCourse. path must be set before the call, and both callers recompute it first.
     */
    private void getCourse(String interestid) {
        Log.e("jfnvujdfuv", "\t\t" + interestid);
        Log.e("jfnvujdfuv", "\t\t" + path);
        try {
            MRequestIntWiseCourse mRequestIntWiseCourse = new MRequestIntWiseCourse();
            if (path.equals("1")) {
                mRequestIntWiseCourse.setActivity("interestWCourse");
            } else {
                mRequestIntWiseCourse.setActivity("hInterestWCourse");
            }
            // A null or non-numeric interestid throws NumberFormatException here, before the
            // progress dialog is shown, and the outer catch shows the retry dialog.
            mRequestIntWiseCourse.setInterestid(Integer.valueOf(interestid));

            final MBodyInterestWiseCourse mBodyInterestWiseCourse = new MBodyInterestWiseCourse();
            mBodyInterestWiseCourse.setBody(mRequestIntWiseCourse);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
            /* Client for Retrofit */
            API Api = RetrofitClient.getClient().create(API.class);
            Call<MBodyInterestWiseCourse> call = Api.getCourse("APP", mBodyInterestWiseCourse);
            call.enqueue(new Callback<MBodyInterestWiseCourse>() {
                @Override
                public void onResponse(@NonNull Call<MBodyInterestWiseCourse> call, @NonNull Response<MBodyInterestWiseCourse> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                List<MResponseIntWiseCourse> mCourseData = new ArrayList<>();
                                List<String> districtList = new ArrayList<>();

                                mCourseData = response.body().getData().getCourse();

                                // An empty list only shows a toast, and courseMap and the course
                                // spinner keep what they held before.
                                if (mCourseData.size() > 0) {

                                    // Courses are sorted by name with the same case-sensitive
                                    // compareTo used for interests.
                                    Collections.sort(mCourseData, new Comparator<MResponseIntWiseCourse>() {
                                        @Override
                                        public int compare(MResponseIntWiseCourse response1, MResponseIntWiseCourse response2) {
                                            return response1.getCoursename().compareTo(response2.getCoursename());
                                        }
                                    });

                                    if (mCourseData != null) {
                                        // The spinner is re-enabled, and courseMap becomes a new
                                        // map, so courses from an earlier interest do not remain.
                                        sp_course.setEnabled(true);
                                        courseMap = new LinkedHashMap<>();
                                        for (int i = 0; i < mCourseData.size(); i++) {
                                            courseMap.put(Integer.valueOf(mCourseData.get(i).getCourseid()), mCourseData.get(i).getCoursename());
                                        }
                                    }

                                    setCourse();
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.msgDatanotexist), Toast.LENGTH_LONG).show();
                                }

                            }
                        } else {
                            if (!response.isSuccessful()) {
                                if (response.errorBody() != null) {
                                    Converter<ResponseBody, MBodyInterestWiseCourse> errorConverter = RetrofitClient.getClient().responseBodyConverter(
                                            MBodyInterestWiseCourse.class, new Annotation[0]);
                                    try {
                                        // courseMap is emptied before the error body is parsed, so
                                        // a later course selection finds no ids. The spinner
                                        // itself is reset only in the "course not found" and
                                        // parse-failure branches.
                                        courseMap = new LinkedHashMap<>();
                                        MBodyInterestWiseCourse error = errorConverter.convert(response.errorBody());
                                        String message = error.getMessage();

                                        switch (message) {
                                            // Missing-id messages are ignored, "interest not
                                            // found" only alerts, and "course not found" clears
                                            // the course, trade and district spinners to their
                                            // placeholders before alerting.
                                            case "interestid value is required":
                                                break;
                                            case "interestid key wrong or required":
                                                break;
                                            case "interest not found":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                                break;
                                            case "course not found":
                                                reSetCourse();
                                                reSetTrade();
                                                reSetDistrict();
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                                break;
                                            default:
                                                break;
                                        }

                                    } catch (IOException ec) {
                                        ec.printStackTrace();
                                        reSetCourse();
                                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply, including a null body, resets
                        // the course spinner and shows the retry dialog.
                        dialog.dismiss();
                        e.printStackTrace();
                        reSetCourse();
                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MBodyInterestWiseCourse> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Root Exception :", "333333333" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Builds the course spinner from courseMap, with "Select Course" at index 0 and course i at i
     * + 1 in courseMap's sorted order. Example: {12: "Arts", 30: "Science"} gives ["Select
     * Course", "Arts", "Science"]. When the spinner reports index 0 as selected, the course
     * listener sees the placeholder and clears the trade spinner.
     */
    private void setCourse() {
        List<String> courses = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : courseMap.entrySet()) {
            courses.add(entry.getValue());
        }
        String[] courseArray = courses.toArray(new String[courses.size()]);

        String[] myCourseArray = new String[courseArray.length + 1];
        myCourseArray[0] = "Select Course";
        for (int i = 0; i < courses.size(); i++) {
            myCourseArray[i + 1] = courses.get(i);
        }

        courseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, myCourseArray);
        sp_course.setAdapter(courseAdapter);

        String key = null;
        for (Map.Entry<Integer, String> entry : courseMap.entrySet()) {
            if (course.equals(entry.getValue())) {
                key = entry.getKey().toString();
                break;
            }
        }
    }

    /**
     * Leaves the course spinner with only "Select Course". courseMap is not touched, so the ids
     * from the last reply remain in it.
     */
    private void reSetCourse() {
        String course[] = {"Select Course"};
        courseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, course);
        sp_course.setAdapter(courseAdapter);
    }

    /**
     * Requests trades for one course id, on "courseWtrade" for path "1" or "hCourseWiseTrades"
     * otherwise. A non-empty reply refills tradeMap and the trade spinner and stores the reply's
     * district list in districtListTrade.
     */
    private void getTrade(String courseid) {
        Log.e("ndjksvdnsvsdfvd", "\t\t" + courseid);
        Log.e("ndjksvdnsvsdfvd", "\t\t" + path);
        try {
            MRequestCourseWiseTrade mRequestCourseWiseTrade = new MRequestCourseWiseTrade();
            if (path.equals("1")) {
                mRequestCourseWiseTrade.setActivity("courseWtrade");
            } else {
                mRequestCourseWiseTrade.setActivity("hCourseWiseTrades");
            }
            // The course listener calls this only with a key other than "0". A non-numeric id
            // throws into the outer catch before the dialog appears.
            mRequestCourseWiseTrade.setCourseid(Integer.valueOf(courseid));

            final MBodyCourseWiseTrade mBodyCourseWiseTrade = new MBodyCourseWiseTrade();
            mBodyCourseWiseTrade.setBody(mRequestCourseWiseTrade);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
            /* Client for Retrofit */
            API Api = RetrofitClient.getClient().create(API.class);
            Call<MBodyCourseWiseTrade> call = Api.getTrade("APP", mBodyCourseWiseTrade);
            call.enqueue(new Callback<MBodyCourseWiseTrade>() {
                @Override
                public void onResponse(@NonNull Call<MBodyCourseWiseTrade> call, @NonNull Response<MBodyCourseWiseTrade> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                List<MResponseCourseWiseTrade> mTradeData = new ArrayList<>();
                                MCourseWiseTradeData mTradeList = response.body().getData();
                                mTradeData = mTradeList.getTrades();

                                // An empty trade list only shows a toast, and tradeMap, the trade
                                // spinner and districtListTrade keep their earlier values.
                                if (mTradeData.size() > 0) {
                                    Collections.sort(mTradeData, new Comparator<MResponseCourseWiseTrade>() {
                                        @Override
                                        public int compare(MResponseCourseWiseTrade response1, MResponseCourseWiseTrade response2) {
                                            return response1.getTradename().compareTo(response2.getTradename());
                                        }
                                    });

                                    List<String> districtList = new ArrayList<>();
                                    // The district list comes back with the trades in the same
                                    // reply.
                                    districtList = mTradeList.getDistrict();

                                    if (mTradeData != null) {
                                        // tradeMap becomes a new LinkedHashMap in sorted name
                                        // order before setTrade reads it.
                                        tradeMap = new LinkedHashMap<>();
                                        for (int i = 0; i < mTradeData.size(); i++) {
                                            tradeMap.put(Integer.valueOf(mTradeData.get(i).getTradeid()), mTradeData.get(i).getTradename());
                                        }
                                    }
                                    setTrade();
                                    // A null district list throws at this size log after setTrade
                                    // has already run, so the trade spinner is updated but
                                    // districtListTrade is not.
                                    Log.e("mDistrictList", "SIZE\t" + districtList.size());
                                    // The cast requires an ArrayList, and any other list class
                                    // throws into the catch below.
                                    districtListTrade = (ArrayList<String>) districtList;
                                    Log.e("mDistrictList", "districtListSIZE\t" + districtListTrade.size());
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.msgDatanotexist), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            if (!response.isSuccessful()) {
                                if (response.errorBody() != null) {
                                    Converter<ResponseBody, MBodyCourseWiseTrade> errorConverter = RetrofitClient.getClient().responseBodyConverter(
                                            MBodyCourseWiseTrade.class, new Annotation[0]);
                                    try {
                                        MBodyCourseWiseTrade error = errorConverter.convert(response.errorBody());
                                        String message = error.getMessage();

                                        // The messages mirror those of getCourse. "course not
                                        // found" resets the three dependent spinners, but tradeMap
                                        // keeps its entries.
                                        switch (message) {
                                            case "interestid value is required":
                                                break;
                                            case "interestid key wrong or required":
                                                break;
                                            case "interest not found":
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                                break;
                                            case "course not found":
                                                reSetCourse();
                                                reSetTrade();
                                                reSetDistrict();
                                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                                break;
                                            default:
                                                break;
                                        }

                                    } catch (IOException ec) {
                                        ec.printStackTrace();
                                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MBodyCourseWiseTrade> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "444444" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * The "Select All" entry sits at index 0, and trade i is at i + 1, in the name order sorted in
     * getTrade.
     */
    private void setTrade() {
        // tradeMap must be non-null here, and getTrade fills it just before the call. Example: {4:
        // "Fitter", 9: "Welder"} gives ["Select All", "Fitter", "Welder"].
        String[] mTradeArray = tradeMap.values().toArray(new String[0]);

        String[] myArray = new String[mTradeArray.length + 1];

        myArray[0] = "Select All";

        for (int i = 0; i < mTradeArray.length; i++) {
            myArray[i + 1] = mTradeArray[i];
        }

        tradeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, myArray);
        // When the spinner reports index 0, the trade listener turns "Select All" into a null
        // trade id and sends no district request.
        sp_trade.setAdapter(tradeAdapter);
        String key = null;
        for (Map.Entry<Integer, String> entry : tradeMap.entrySet()) {
            if (course.equals(entry.getValue())) {
                key = entry.getKey().toString();
                break;
            }
        }
    }

    /**
     * Asks the institute search call which districts have institutes for a course, using the
     * activity name the caller chose from path, and rebuilds the district spinner from the reply.
     * courseId must be a decimal integer, because Integer.parseInt throws otherwise and the outer
     * catch shows the retry dialog.
     */
    private void courseWiseDist(String activity, String courseId) {
        try {
            MRequestInstSearch mRequestInstSearch = new MRequestInstSearch();
            mRequestInstSearch.setActivity(activity);
            mRequestInstSearch.setCourseid(Integer.parseInt(courseId));

            MRootInstSearch mRootInstSearch = new MRootInstSearch();
            mRootInstSearch.setBody(mRequestInstSearch);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
            /* Client for Retrofit */
            API Api = RetrofitClient.getClient().create(API.class);
            // Course-wise and trade-wise district lookups share this API method and differ only in
            // the activity string and the id field set on the request.
            Call<MRootInstSearch> call = Api.getInstSearch("APP", mRootInstSearch);
            call.enqueue(new Callback<MRootInstSearch>() {
                @Override
                public void onResponse(@NonNull Call<MRootInstSearch> call, @NonNull Response<MRootInstSearch> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                try {
                                    MInstSearchData mInstSearchData = response.body().getData();
                                    List<String> mDistricts = mInstSearchData.getDistrict();
                                    mDistricts = mInstSearchData.getDistrict();
                                    // The reply's list replaces districtList, so the spinner now
                                    // offers only these districts, upper-cased by setDistrict. An
                                    // exception here is printed, and the spinner stays as it was.
                                    districtList = (ArrayList<String>) mDistricts;
                                    setDistrict();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (!response.isSuccessful() && response.errorBody() != null
                                || !response.body().isStatus()) {
                            Converter<ResponseBody, MRootInstSearch> errorConverter = RetrofitClient.getClient().responseBodyConverter(
                                    MRootInstSearch.class, new Annotation[0]);
                            try {
                                MRootInstSearch error = errorConverter.convert(response.errorBody());
                                String message = error.getMessage();

                                // Only "course not found" raises an alert. Other messages are
                                // dropped without notice.
                                switch (message) {
                                    case "course not found":
                                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                        break;
                                    default:
                                        break;
                                }

                            } catch (IOException ec) {
                                ec.printStackTrace();
                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                            }
                        }
                    } catch (Exception e) {
                        // An exception here only closes the dialog and logs it, with no alert,
                        // unlike the interest, district, course and trade requests.
                        dialog.dismiss();
                        e.printStackTrace();
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MRootInstSearch> call, @NonNull Throwable t) {
                    // Network or conversion failures close the dialog and show the retry message,
                    // and the district spinner is left unchanged.
                    dialog.dismiss();
                    DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Runs the same lookup as courseWiseDist but keyed by trade id. It reaches the same API
     * method, replaces districtList and calls setDistrict.
     */
    private void tradeWiseDist(String activity, String tradeId) {
        try {
            MRequestInstSearch mRequestInstSearch = new MRequestInstSearch();
            mRequestInstSearch.setActivity(activity);
            // Only the trade id is set on this new request, so the lookup sends the trade alone,
            // without the course chosen before.
            mRequestInstSearch.setTradeid(Integer.parseInt(tradeId));

            MRootInstSearch mRootInstSearch = new MRootInstSearch();
            mRootInstSearch.setBody(mRequestInstSearch);

            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();
            /* Client for Retrofit */
            API Api = RetrofitClient.getClient().create(API.class);
            Call<MRootInstSearch> call = Api.getInstSearch("APP", mRootInstSearch);
            call.enqueue(new Callback<MRootInstSearch>() {
                @Override
                public void onResponse(@NonNull Call<MRootInstSearch> call, @NonNull Response<MRootInstSearch> response) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                try {
                                    MInstSearchData mInstSearchData = response.body().getData();
                                    List<String> mDistricts = mInstSearchData.getDistrict();
                                    mDistricts = mInstSearchData.getDistrict();
                                    districtList = (ArrayList<String>) mDistricts;
                                    setDistrict();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (!response.isSuccessful() && response.errorBody() != null
                                || !response.body().isStatus()) {
                            Converter<ResponseBody, MRootInstSearch> errorConverter = RetrofitClient.getClient().responseBodyConverter(
                                    MRootInstSearch.class, new Annotation[0]);
                            try {
                                MRootInstSearch error = errorConverter.convert(response.errorBody());
                                String message = error.getMessage();

                                switch (message) {
                                    case "course not found":
                                        DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                        break;
                                    default:
                                        break;
                                }

                            } catch (IOException ec) {
                                ec.printStackTrace();
                                DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                            }
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MRootInstSearch> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(SearchInstitute.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Leaves the trade spinner with only "Select All". tradeMap keeps its entries, so the trade
     * listener still finds ids for names from the previous reply.
     */
    private void reSetTrade() {
        String trade[] = {"Select All"};
        tradeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, trade);
        sp_trade.setAdapter(tradeAdapter);
    }

    /**
     * Leaves only "Select All" in the district spinner. districtList and districtListTrade are
     * left as they were.
     */
    private void reSetDistrict() {
        String district[] = {"Select All"};
        districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, district);
        sp_district.setAdapter(districtAdapter);
    }

    private void parseDistrict() {
        try {
            String strDistrict = "[Ahmednagar,Akola,Amravati,Aurangabad,Pune,Raigad,Ratnagiri]";
            JSONArray jsonArray = new JSONArray(strDistrict);
            for (int i = 0; i < jsonArray.length(); i++) {
                districtList.add(jsonArray.getString(i));
            }
            setDistrict();
        } catch (Exception e) {
        }
    }

    private void setAvailableDistrict() {

        try {
            String[] mTradeArray = tradeMap.values().toArray(new String[0]);
            String[] myTradArray = new String[mTradeArray.length + 1];
            myTradArray[0] = "Select All";
            for (int i = 0; i < mTradeArray.length; i++) {
                myTradArray[i + 1] = mTradeArray[i];
            }

            String[] districtArray = new String[districtList.size() + 1];
            districtArray[0] = "Select All";
            for (int i = 0; i < districtList.size(); i++) {
                districtArray[i + 1] = districtList.get(i);
            }
            aDistrictAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, districtArray);
            sp_district.setAdapter(aDistrictAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(SearchInstitute.this, MainActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // getString calls in this activity resolve against the context LocaleHelper.onAttach
        // returns here. The labels, and the interest names compared in getInterest, therefore
        // depend on it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.e("LOCAL", "Lang");
    }

    /**
     * CONNECTING counts
     * as online, and every other state returns false. A device without a mobile radio (or without
     * wifi) has no network info of that type.
     */
    private boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile and wifi networks are checked, so a connection over any other transport
        // makes the method return false.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Check for network connections
        if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED
                || mobile != null && mobile.getState() == NetworkInfo.State.CONNECTING
                || wifi != null && wifi.getState() == NetworkInfo.State.CONNECTING
                || wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile != null && mobile.getState() == NetworkInfo.State.DISCONNECTED
                || wifi != null && wifi.getState() == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    /**
     * Shows a long, red snackbar only when connected is false. A true argument does nothing.
     */
    private void showSnack(boolean connected) {
        String message;
        int color;
        if (connected == false) {
            message = "Not connected to Internet";
            color = Color.RED;
            // layout is never bound to a view, so fall back to the content root
            View anchor = layout != null ? layout : findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
            // snackbar_text is the id of the message view inside the snackbar, so only the text
            // turns red and the background keeps its default.
            TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(color);
            snackbar.show();
        }
    }
}
