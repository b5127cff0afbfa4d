/*
 * Shows one institute's contact details and the interests, courses and trades it offers. onCreate
 * sets up the toolbar and calls initAll, which fills the labels, reads the launching intent's
 * extras, hides empty rows and schedules loadCourseDetails one second later on the shared handler.
 * loadCourseDetails sends the request through Retrofit; on success it flattens the nested
 * interest, course and trade lists into one delimited string, which setCourseData splits back
 * apart into HTML for tv_courseData. The path extra picks which activity name the request carries,
 * and onDestroy clears the handler so a pending load never starts after the screen is gone.
 */
package com.bribenix.activities.interestresult;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.adapter.interestresult.InstituteInfoAdapter;
import com.bribenix.model.interestresult.InstituteCourseInfo;
import com.bribenix.model.interestresult.coursewisetrade.MBodyCourseWiseTrade;
import com.bribenix.model.interestresult.institutedetails.Course;
import com.bribenix.model.interestresult.institutedetails.MBodyInstDetails;
import com.bribenix.model.interestresult.institutedetails.MRequestInstDetails;
import com.bribenix.model.interestresult.institutedetails.MResponseInstDetailsCourse;
import com.bribenix.model.interestresult.institutedetails.MResponseInstDetailsTrade;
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

public class InstituteInfo extends AppCompatActivity {

    ProgressDialog progressDialog;

    Button btn_close, btn_sendMail;
    Toolbar toolbar;
    /**
     * The strings start empty, so the equals checks below never see null for these defaults. A
     * screen opened without extras keeps path as "", which sends the "hInstituteWDetails"
     * activity, and keeps instituteId as "", which Integer.valueOf rejects inside
     * loadCourseDetails.
     */
    String instituteId = "", instituteName = "", address = "", tal = "", dist = "", phone = "", email = "", path = "";
    TextView tv_instituteName, tv_address, tv_tal, tv_dist, tv_phone, tv_email, tv_courseData;
    TextView tv_lbl_tal, tv_lbl_dist, tv_lbl_phone, tv_lbl_mail, tv1, tvAvailableCource;
    /* RECYCLER VIEW CODE*/
    private List<InstituteCourseInfo> instituteInfoList = new ArrayList<>();
    private RecyclerView recyclerView;
    private InstituteInfoAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    InstituteCourseInfo instituteCourseInfo;
    /**
     * Created during construction on the main thread, so the delayed load posted in initAll runs
     * on the main thread; onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_info);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here reaches onOptionsItemSelected as android.R.id.home and closes
        // the screen through onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_title);
        toolbar.setTitleTextColor(Color.WHITE);

        // Must come after setContentView, because initAll looks up every view in
        // activity_institute_info.
        initAll();
    }

    /**
     * Binds the views, sets the label texts, copies the intent extras into the fields and
     * schedules the course request. Rows whose value is empty are hidden, so only the known
     * contact details take up space.
     */
    private void initAll() {

        tv_instituteName = findViewById(R.id.tv_instituteName);
        tv_address = findViewById(R.id.tv_address);
        tv_tal = findViewById(R.id.tv_tal);
        tv_dist = findViewById(R.id.tv_dist);
        tv_phone = findViewById(R.id.tv_phone);
        tv_email = findViewById(R.id.tv_email);
        tv_courseData = findViewById(R.id.tv_courseData);


        tv_lbl_tal = findViewById(R.id.tv_lbl_tal);
        tv_lbl_dist = findViewById(R.id.tv_lbl_dist);
        tv_lbl_phone = findViewById(R.id.tv_lbl_phone);
        tv_lbl_mail = findViewById(R.id.tv_lbl_mail);

        btn_sendMail = findViewById(R.id.btn_sendMail);
        btn_close = findViewById(R.id.btn_close);
        // Closing needs no cleanup here: onDestroy drops a load that has not started yet.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv1 = findViewById(R.id.tv1);
        tvAvailableCource = findViewById(R.id.tvAvailableCource);

        // The name label is later overwritten by the institute_name extra; if reading the extras
        // throws first, it keeps this resource text.
        tv_instituteName.setText(getString(R.string.msgInstitute));
        tv1.setText(getString(R.string.msgAddress));
        tv_lbl_tal.setText(getString(R.string.msgTal));
        tv_lbl_dist.setText(getString(R.string.msgDist));
        tv_lbl_phone.setText(getString(R.string.msgPhone));
        tv_lbl_mail.setText(getString(R.string.msgEmail));
        tvAvailableCource.setText(getString(R.string.msgAvailableCourse));
        btn_sendMail.setText(getString(R.string.msgSendMail));
        btn_close.setText(getString(R.string.msgClose));

        // All fields come from the launching intent's extras. A missing extra reads as empty, so
        // its field is hidden; without any extras this catch leaves every field as it was.
        try {
            Bundle bundle = getIntent().getExtras();
            path = bundle.getString("path", "");
            instituteId = bundle.getString("instituteId");
            instituteName = bundle.getString("institute_name");
            address = bundle.getString("address", "");
            tal = bundle.getString("tal", "");
            dist = bundle.getString("dist", "");
            phone = bundle.getString("phone", "");
            email = bundle.getString("email", "");


            // instituteName has no default, so a missing institute_name extra yields null and
            // leaves the view blank.
            tv_instituteName.setText(instituteName);

            // For the address only the label tv1 is hidden or shown, while tv_address stays
            // visible and keeps its layout text when the extra is empty.
            if (address.equals("")) {
                tv1.setVisibility(View.GONE);
            } else {
                tv1.setVisibility(View.VISIBLE);
                tv_address.setText(address);
            }

            // For taluka, district, phone and email, the label and the value are hidden together
            // when the extra is empty.
            if (tal.equals("")) {
                tv_lbl_tal.setVisibility(View.GONE);
                tv_tal.setVisibility(View.GONE);
            } else {
                tv_tal.setText(tal);
            }

            if (dist.equals("")) {
                tv_lbl_dist.setVisibility(View.GONE);
                tv_dist.setVisibility(View.GONE);
            } else {
                tv_dist.setText(dist);
            }
            if (phone.equals("")) {
                tv_lbl_phone.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
            } else {
                tv_phone.setText(phone);
            }

            if (email.equals("")) {
                tv_lbl_mail.setVisibility(View.GONE);
                tv_email.setVisibility(View.GONE);
            } else {
                tv_email.setText(email);
            }

        } catch (Exception e) {
        }

        // Loads one second after the screen is built, unless it is closed first (onDestroy). Both
        // branches make the same call; path only changes the request inside loadCourseDetails.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (path.equals("1")) {
                    loadCourseDetails(instituteId);
                } else {
                    loadCourseDetails(instituteId);
                }

            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the activity through onBackPressed, and the result from the
        // superclass is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the request, shows a blocking progress dialog and enqueues the call, so the result
     * arrives later in onResponse or onFailure. The outer catch only covers building and sending:
     * a null, empty or non-numeric instituteId (for example "12a") throws NumberFormatException
     * before the dialog appears and shows the try-again alert.
     */
    private void loadCourseDetails(String instituteId) {
        Log.e("ndjksvdnsvsdfvd", "\t\t" + instituteId);
        Log.e("ndjksvdnsvsdfvd", "\t\t" + path);
        try {
            final MRequestInstDetails mRequestInstDetails = new MRequestInstDetails();
            // Only a path of exactly "1" sends "institute"; any other value, including a missing
            // extra, sends "hInstituteWDetails".
            if (path.equals("1")) {
                mRequestInstDetails.setActivity("institute");
            } else {
                mRequestInstDetails.setActivity("hInstituteWDetails");
            }
            mRequestInstDetails.setInstituteid(Integer.valueOf(instituteId));

            final MBodyInstDetails mBodyInstDetails = new MBodyInstDetails();
            mBodyInstDetails.setBody(mRequestInstDetails);

            // The dialog cannot be cancelled by the user, so each branch of both callbacks has to
            // dismiss it or the screen stays blocked.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            API api = RetrofitClient.getClient()
                    .create(API.class);
            Call<MBodyInstDetails> call_Details = api.getInstDetails(
                    "APP",
                    mBodyInstDetails);
            call_Details.enqueue(new Callback<MBodyInstDetails>() {
                @Override
                public void onResponse(@NonNull Call<MBodyInstDetails> call, @NonNull Response<MBodyInstDetails> response) {

                    try {

                        // Dismissed before the status is checked, so the dialog also goes away
                        // when the server answers with a false status; that case shows no alert
                        // and leaves tv_courseData empty.
                        if (dialog.isShowing())
                            dialog.dismiss();

                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {

                                ArrayList<String> interestData = new ArrayList<String>();
                                ArrayList<String> course = new ArrayList<String>();
                                ArrayList<String> course_values = new ArrayList<String>();
                                ArrayList<String> trade = new ArrayList<String>();
                                ArrayList<String> duration = new ArrayList<String>();

                                // Encodes the whole response as text for setCourseData: each
                                // interest is its name and "!", then for each course the course
                                // name and "_", then one "trade#duration=" per trade and a closing
                                // "%", and finally "`" after the interest. Interest 2 with course
                                // BA offering History for 3 years becomes "Arts!BA_History#3
                                // years=%`".
                                StringBuffer stringBuffer = new StringBuffer();

                                List<Course> listData = response.body().getData().getCourse();
                                for (int i = 0; i < listData.size(); i++) {
                                    String s = "";

                                    // Interest codes 1 to 7 map to fixed English names. Any other
                                    // code appends nothing, so its segment starts with "!" and
                                    // setCourseData shows an empty heading for it.
                                    switch (listData.get(i).getInterest()) {
                                        case 1:
                                            s = "Agriculture";
                                            stringBuffer.append(s);
                                            break;
                                        case 2:
                                            s = "Arts";
                                            stringBuffer.append(s);
                                            break;
                                        case 3:
                                            s = "Commerce";
                                            stringBuffer.append(s);
                                            break;
                                        case 4:
                                            s = "Fine Arts";
                                            stringBuffer.append(s);
                                            break;
                                        case 5:
                                            s = "Health Science";
                                            stringBuffer.append(s);
                                            break;
                                        case 6:
                                            s = "Technical";
                                            stringBuffer.append(s);
                                            break;
                                        case 7:
                                            s = "Uniformed Services";
                                            stringBuffer.append(s);
                                            break;
                                    }
                                    stringBuffer.append("!");
                                    Log.e("DEVLOG", "\t INTEREST \t" + listData.get(i).getInterest());

                                    List<MResponseInstDetailsCourse> courses = listData.get(i).getCourse();
                                    for (int ii = 0; ii < courses.size(); ii++) {
                                        Log.e("DEVLOG", "COURSENAME\t" + courses.get(ii).getCoursename());
                                        stringBuffer.append(courses.get(ii).getCoursename());
                                        stringBuffer.append("_");
                                        List<MResponseInstDetailsTrade> trades = courses.get(ii).getTrades();
                                        for (int iii = 0; iii < trades.size(); iii++) {
                                            String tradeName = new String();
                                            tradeName = trades.get(iii).getTradename();
                                            Log.e("DEVLOG", "\tTRADE NAME\t" + tradeName);
                                            String tradeDuration = trades.get(iii).getDuration();
                                            // A blank duration becomes a space so each trade entry
                                            // keeps text after "#": "History#" would split to just
                                            // ["History"], because split drops trailing empty
                                            // strings, and reading the duration in setCourseData
                                            // would then throw.
                                            if (tradeDuration == null || tradeDuration.equals("")) {
                                                tradeDuration = " ";
                                            }
                                            stringBuffer.append(tradeName);
                                            stringBuffer.append("#");
                                            stringBuffer.append(tradeDuration);
                                            stringBuffer.append("=");
                                        }
                                        stringBuffer.append("%");
                                    }
                                    stringBuffer.append("`");

                                }

                                Log.e("CRSDATA", "\tCRSDATA\t" + stringBuffer);

                                // Runs on the main thread, as Retrofit delivers Android callbacks
                                // there, so setCourseData can update the TextView directly.
                                setCourseData(stringBuffer);
                                dialog.dismiss();
                            }

                        } else {
                            // A non-2xx reply is read from the error body as MBodyCourseWiseTrade.
                            // The four known server messages map to localized alerts; any other
                            // message shows nothing, and a reply with no error body shows nothing
                            // either.
                            if (!response.isSuccessful()) {
                                if (response.errorBody() != null) {
                                    Converter<ResponseBody, MBodyCourseWiseTrade> errorConverter = RetrofitClient.getClient()
                                            .responseBodyConverter(MBodyCourseWiseTrade.class, new Annotation[0]);

                                    try {
                                        // A body that cannot be converted throws IOException and
                                        // shows the try-again alert. A null message makes the
                                        // string switch throw, which the outer catch of onResponse
                                        // turns into the same alert.
                                        MBodyCourseWiseTrade error = errorConverter.convert(response.errorBody());
                                        switch (error.getMessage()) {
                                            case "invalid page":
                                                DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                                break;
                                            case "interest not found":
                                                DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgInterestNotFound));
                                                break;
                                            case "institute not found":
                                                DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgInstituteNotFound));
                                                break;
                                            case "course not found":
                                                DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgTradeNotFound));
                                                break;
                                        }


                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Catches any runtime error while reading the response, such as a null
                        // body, data or list, dismisses the dialog and shows the try-again alert.
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }


                @Override
                public void onFailure(@NonNull Call<MBodyInstDetails> call, @NonNull Throwable t) {
                    // Called when no HTTP reply arrives or the reply cannot be converted; the
                    // dialog is closed and the try-again alert shown.
                    dialog.dismiss();
                    DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());

                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", "444444" + e.toString());
            e.printStackTrace();

            DialogManager.alertDialog(InstituteInfo.this, getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Reverses the encoding from loadCourseDetails, splitting on "`", "!", "%", "_", "=" and "#"
     * in turn. Tracing "Arts!BA_History#3 years=%`": interest "Arts", course parts ["BA",
     * "History#3 years="], trades ["History#3 years"], trade ["History", "3 years"], giving a
     * heading Arts, bold BA, then "-History", a break and "3 years". Names that contain one of
     * these six characters would split in the wrong place.
     */
    private void setCourseData(StringBuffer stringBuffer) {

        StringBuffer sb = new StringBuffer();
        try {

            String completeSorting = stringBuffer.toString();

            // Because split drops trailing empty strings, the final "`" adds no empty interest. An
            // empty input still splits to [""], so it renders two line breaks and one empty
            // heading.
            String[] tempInterest = completeSorting.split("`");  //  STRING SPLIT OF INTEREST

            for (int a = 0; a < tempInterest.length; a++) {

                String[] interestParts = tempInterest[a].split("!"); //  SPLIT INTEREST NAME FROM ITS COURSES

                // An interest with no courses is "Arts!`", which splits to just ["Arts"]: it shows
                // its heading alone.
                String intr = interestParts[0];
                Log.e("SHOWSTRING", "INTEREST :" + intr);

                sb.append("<br>");
                sb.append("<br>");
                sb.append("<body style='margin:50;'><font color='#08B499'><h1>" + intr + "</h1></font></body>");

                // The "%" after the last course is dropped by split, so "BA_x#y=%" gives one
                // course, not two.
                String[] courses = interestParts.length > 1 ? interestParts[1].split("%") : new String[0];  //  STRING SPLIT OF COURSES

                for (int b = 0; b < courses.length; b++) {

                    String[] courseParts = courses[b].split("_");   // SPLIT COURSE NAME FROM ITS TRADES
                    String cour = courseParts[0];
                    Log.e("SHOWSTRING", "COURSE :" + cour);

                    sb.append("<b>");
                    sb.append(cour);
                    sb.append("</b>");

                    sb.append("<br>");
                    // A course with no trades is encoded as "BA_%", which splits to just ["BA"]: it
                    // shows its name alone.
                    String[] trades = courseParts.length > 1 ? courseParts[1].split("=") : new String[0];

                    // The trailing "=" after the last trade adds no empty element, so the loop
                    // runs once per trade.
                    for (int c = 0; c < trades.length; c++) {
                        Log.e("dncvdfsvljse", "IN FORGOT");
                        String[] tradeData = trades[c].split("#");   // SPLIT TRADE NAME AND DURATION
                        String title = tradeData[0];
                        Log.e("SHOWSTRING", "TRADE :" + title);

                        String time = tradeData[1];
                        Log.e("SHOWSTRING", "DURATION :" + time);
                        sb.append("-" + title + "<br>" + time);
                        sb.append("<br>");
                        sb.append("<br>");

                    }
                    // A horizontal rule closes each course block, after its trade entries.
                    sb.append("<hr>");

                }
            }
        } catch (Exception e) {
        }

        // Runs even after a parsing exception in the loop, so the interests and courses built
        // before the failure are still shown.
        tv_courseData.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Maps the text codes "1" to "7" to the same names as the switch in loadCourseDetails; any
     * other string, including "", returns "".
     */
    private String getInterest(String singleInterest) {
        String interest = "";

        if (singleInterest.equals("1")) {
            interest = "Agriculture";
        }
        if (singleInterest.equals("2")) {
            interest = "Arts";
        }
        if (singleInterest.equals("3")) {
            interest = "Commerce";
        }
        if (singleInterest.equals("4")) {
            interest = "Fine Arts";
        }
        if (singleInterest.equals("5")) {
            interest = "Health Science";
        }
        if (singleInterest.equals("6")) {
            interest = "Technical";
        }
        if (singleInterest.equals("7")) {
            interest = "Uniformed Services";
        }
        return interest;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the delayed call to
        // loadCourseDetails cannot run once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Attaches the context returned by LocaleHelper.onAttach in place of the given one, so
        // every getString in this class reads from that context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        Log.e("LOCAL", "Lang");
    }
}
