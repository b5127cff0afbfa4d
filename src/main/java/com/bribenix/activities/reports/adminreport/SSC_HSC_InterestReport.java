/*
 * Lets a user pick a stream (HSC or SSC) and then a district, fetches a per-district course
 * interest report from the web API, and shows it in a RecyclerView that can be sorted from the
 * toolbar menu. On start, init wires up the views and the stream choices, then fetches the
 * district list, whose sorted names feed the district picker. Choosing a stream clears any report
 * on screen and enables the district field. Choosing a district clears the old rows and calls
 * getInterestReport with an activity name chosen from the stream text. Results go into one shared
 * list, which refreshAdapter wraps in a fresh adapter and the sort dialog reorders in place; menu
 * rebuilds show the sort item only while the district field holds text.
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
import com.bribenix.adapter.adminreport.SSCHSCInterestListAdapter;
import com.bribenix.interfaces.webapi.ActivityInitializer;
import com.bribenix.model.adminreport.MSSCHSCDataResponseModel;
import com.bribenix.model.adminreport.MSSCHSCInterestReultResponseModel;
import com.bribenix.model.adminreport.MSSCHSCResponseModel;
import com.bribenix.model.adminreport.SSCHSCInterestRequestModel;
import com.bribenix.model.interestresult.alldistrict.MBodyAllDistrict;
import com.bribenix.model.interestresult.alldistrict.MRequestDistrict;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Implements ActivityInitializer's init, initToolbar and initOther, with init as the single entry
 * point from onCreate that fixes the order in which the other two and the district fetch run.
 */
public class SSC_HSC_InterestReport extends AppCompatActivity implements ActivityInitializer
{
    /**
     * Both pickers are EditTexts whose touch listeners open list dialogs instead of taking typed
     * input. Their text is the selected stream and district, and other methods read it back as
     * state.
     */
    EditText etSelectStream, etSelectDistrict;
    RecyclerView rvMain;
    /**
     * Replaced each time refreshAdapter or a sort runs, and stays null until the first report
     * succeeds.
     */
    SSCHSCInterestListAdapter sschscInterestListAdapter;
    /**
     * The builders are rebuilt on every open, so each tap shows a fresh dialog over the current
     * adapter.
     */
    private AlertDialog.Builder dilaogStream,dialogDistrict;
    /**
     * alStream holds exactly "HSC" and "SSC". alDistrict is taken from the district response and
     * sorted before use.
     */
    private ArrayList<String> alStream,alDistrict;
    /**
     * adaptDistrict exists only after the district request succeeds, since addDistrictDataAdapter
     * is called only from that success branch.
     */
    private ArrayAdapter<String> adaptStream,adaptDistrict;

    /**
     * One list instance serves the whole activity: report rows are appended to it, every adapter
     * is built around it, and the sort dialog reorders it in place.
     */
    List<MSSCHSCDataResponseModel> msschscDataResponseModelList;
    /**
     * Heading above the results; it is shown on a successful report and hidden whenever the
     * selection or a request resets.
     */
    TextView tvReportLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssc__hsc__interest_report);

        // All view setup and the district fetch happen through init, so the layout must be set
        // first for the findViewById calls to find their views.
        init();
    }

    @Override
    public void initToolbar()
    {
        // Uses the layout's Toolbar as the action bar so the sort menu and the up arrow appear in
        // it. setDisplayHomeAsUpEnabled routes the arrow to onSupportNavigateUp.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);
    }

    @Override
    public void initOther()
    {
        tvReportLabel=findViewById(R.id.tvReportLabel);

        // Created before any request can complete, because both dialog click handlers call size()
        // on it.
        msschscDataResponseModelList=new ArrayList<>();
        etSelectStream = findViewById(R.id.etSelectStream);
        etSelectDistrict = findViewById(R.id.etSelectDistrict);

        alStream = new ArrayList<>();
        // Explicit indexes keep HSC first. openDistrictDialog compares the field text to "HSC"
        // exactly, so these labels must stay in step with that check.
        alStream.add(0, "HSC");
        alStream.add(1, "SSC");

        // The stream adapter is built once from the fixed list; unlike the district adapter it
        // needs no network data.
        addStreamDataAdapter();

        // Returning true consumes every touch, so the EditText never handles it itself and shows
        // no cursor or keyboard. The dialog opens only on ACTION_UP, so it opens once per tap
        // rather than on the initial press.
        etSelectStream.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent e)
            {
                if (MotionEvent.ACTION_UP == e.getAction())
                {
                    openStreamtDialog();
                }
                return true;
            }
        });
        // Same touch handling as the stream field; this dialog's entries come from the getDistrict
        // response.
        etSelectDistrict.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent e)
            {
                if (MotionEvent.ACTION_UP == e.getAction())
                {
                    openDistrictDialog();
                }
                return true;
            }
        });


        rvMain=findViewById(R.id.rvMain);
        //vertical recyler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Vertical linear list with divider lines between rows and the default add and remove
        // animations.
        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rvMain.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void init()
    {
        // initOther must run before getDistrict, because the district callbacks call setText on
        // the EditTexts it looks up, and the stream adapter must exist before the first tap.
        initOther();
        initToolbar();
        getDistrict();
    }
 /**
  * Requests the full district list once at start. On success the names are sorted and bound to the
  * district picker; on failures the pickers are cleared or left as they are, and an alert is shown
  * in most branches.
  */
 private void getDistrict()
 {
     try
     {
         MRequestDistrict mRequestDistrict = new MRequestDistrict();
         // The request body carries only the activity key "alldistrict", wrapped in
         // MBodyAllDistrict as its body.
         mRequestDistrict.setActivity("alldistrict");

         MBodyAllDistrict mBodyAllDistrict = new MBodyAllDistrict();
         mBodyAllDistrict.setBody(mRequestDistrict);
         // creating the progress dialog
         final ProgressDialog dialog = new ProgressDialog(this);
         dialog.setMessage("Please Wait...");
         dialog.setIndeterminate(true);
         // Not cancelable, so the user can't reach the pickers until a callback dismisses it.
         dialog.setCancelable(false);
         dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
         dialog.show();

         // Retrofit on Android delivers enqueue callbacks on the main thread, so the handlers
         // below can touch views directly.
         RetrofitClient.getClient()
                 .create(API.class)
                 .getDistrict("APP",mBodyAllDistrict)
                 .enqueue(new Callback<MBodyAllDistrict>()
                 {
                     @Override
                     public void onResponse(@NonNull Call<MBodyAllDistrict> call, @NonNull Response<MBodyAllDistrict> response)
                     {
                         try
                         {
                             // closing the progress dialog
                             if (dialog.isShowing()) {
                                 dialog.dismiss();
                             }
                             // A 2xx response is assumed to have a body. A 2xx with status false
                             // falls into the else branch, which shows the retry message.
                             if (response.isSuccessful() && response.body().isStatus())
                             {
                                 List<String > alldistrict = new ArrayList<>();
                                 alldistrict = response.body().getData().getAlldistrict();
                                 alDistrict=(ArrayList<String>)alldistrict;
                                 // Natural String order compares by character code, so any
                                 // uppercase initial sorts before any lowercase one; for example
                                 // "Zeta" would come before "alpha".
                                 java.util.Collections.sort(alDistrict);

                                 // The picker adapter is built only here, after sorting, so the
                                 // dialog lists names in that order.
                                 addDistrictDataAdapter();
                             }
                             else
                             {
                                 if (!response.isSuccessful() && response.errorBody()!= null)
                                 {
                                     // Retrofit's responseBodyConverter reuses the client's
                                     // converter to read the error body as the same
                                     // MBodyAllDistrict model, so its message can be matched
                                     // below.
                                     Converter<ResponseBody, MBodyAllDistrict> converter = RetrofitClient.getClient()
                                             .responseBodyConverter(MBodyAllDistrict.class, new Annotation[0]);
                                     try
                                     {
                                         MBodyAllDistrict errorResponse = converter.convert(response.errorBody());
                                         // A null message makes the string switch throw
                                         // NullPointerException, which the outer catch turns into
                                         // the retry alert. Each known message clears both pickers
                                         // and shows its own string, while unknown text only
                                         // clears them without an alert.
                                         switch (errorResponse.getMessage())
                                         {
                                             case "activity key required":
                                                 etSelectStream.setText("");
                                                 etSelectDistrict.setText("");
                                                 DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgActivityKeyRequired));
                                                 break;
                                             case "Wrong activity":
                                                 etSelectStream.setText("");
                                                 etSelectDistrict.setText("");
                                                 DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgWrongActivity));
                                                 break;
                                             case "source is required":
                                                 etSelectStream.setText("");
                                                 etSelectDistrict.setText("");
                                                 DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                                 break;
                                             case "unknown source":
                                                 etSelectStream.setText("");
                                                 etSelectDistrict.setText("");
                                                 DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgUnknownsource));
                                                 break;
                                             case "invalid page":
                                                 etSelectStream.setText("");
                                                 etSelectDistrict.setText("");
                                                 DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                                 break;
                                             default:
                                                 etSelectStream.setText("");
                                                 etSelectDistrict.setText("");
                                                 break;
                                         }
                                     }
                                     catch (IOException e)
                                     {
                                         // An error body that can't be parsed resets both pickers
                                         // and falls back to the retry message.
                                         etSelectStream.setText("");
                                         etSelectDistrict.setText("");
                                         e.printStackTrace();
                                         DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                     }
                                 }
                                 else
                                 {
                                     // Also reached by a non-2xx response with no error body; here
                                     // the picker text is left as it is.
                                     DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                 }
                             }
                         }
                         catch (Exception e)
                         {
                             // Any runtime error inside onResponse, such as a null body or a null
                             // message in the switch, ends up here and resets both pickers.
                             etSelectStream.setText("");
                             etSelectDistrict.setText("");
                             // closing the progress dialog
                             dialog.dismiss();
                             e.printStackTrace();
                             DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                             Log.e("Negative Exception :", "" + e.toString());
                         }
                     }
                     @Override
                     public void onFailure(@NonNull Call<MBodyAllDistrict> call, @NonNull Throwable t)
                     {
                         // Network or conversion failure before any response arrives; both pickers
                         // are reset.
                         etSelectStream.setText("");
                         etSelectDistrict.setText("");
                         // closing the progress dialog
                         dialog.dismiss();
                         DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                         Log.e("onFailure :", "" + call.toString() + " : " + t.toString());
                     }
                 });

     }
     catch (Exception e)
     {
         // Catches errors thrown while building the request or starting the call.
         etSelectStream.setText("");
         etSelectDistrict.setText("");
         Log.e("Root Exception :", "22222222222" + e.toString());
         e.printStackTrace();
         DialogManager.alertDialog(this, getString(R.string.app_title), getString(R.string.msgTryagain));
     }
 }

    /**
     * Wraps alStream in an ArrayAdapter that uses the adapter_text_view row layout.
     */
    private void addStreamDataAdapter()
    {
        try
        {
            adaptStream = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_text_view, alStream);
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Picking a stream makes any earlier district and report stale. The district field is enabled
     * and emptied, the label is hidden, and the menu is rebuilt, so the sort item disappears
     * because the district text is now empty.
     */
    private void openStreamtDialog()
    {
        dilaogStream = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dilaogStream.setTitle(R.string.selectStream);
        dilaogStream.setAdapter(adaptStream, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // which is the tapped row index, so getItem returns the matching alStream entry.
                String strName = adaptStream.getItem(which).toString();
                etSelectStream.setText(strName);
                etSelectDistrict.setEnabled(true);
                etSelectDistrict.setText("");
                tvReportLabel.setVisibility(View.GONE);
                invalidateOptionsMenu();
                // The list is non-empty only after a report has loaded, which is also when the
                // adapter field has been set.
                if (msschscDataResponseModelList.size()>0)
                {
                    sschscInterestListAdapter.clear();
                }
            }
        });
        dilaogStream.show();
    }


    /**
     * Built from the sorted alDistrict in the district success callback.
     */
    private void addDistrictDataAdapter()
    {
        try
        {
            adaptDistrict = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_text_view, alDistrict);
        } catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Picking a district drops the old rows and requests the report for the chosen stream and
     * district.
     */
    private void openDistrictDialog()
    {
        dialogDistrict = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        dialogDistrict.setTitle(R.string.selectDistrict);
        dialogDistrict.setAdapter(adaptDistrict, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                // The name is uppercased and trimmed before it is shown and sent, e.g. " xyz "
                // becomes "XYZ"; the request uses this form, not the raw list entry.
                String strName = adaptDistrict.getItem(which).toString().toUpperCase().trim();
                etSelectDistrict.setText(strName);

                if (msschscDataResponseModelList.size()>0)
                {
                    // The success callback appends with addAll, so the list is emptied before each
                    // request. Otherwise rows from the previous district would pile up. Clearing
                    // through the adapter takes the old rows and their label off the screen too.
                    sschscInterestListAdapter.clear();
                    tvReportLabel.setVisibility(View.GONE);
                }
                // Any stream text other than exactly "HSC" selects the SSC report activity.
                if (etSelectStream.getText().toString().equals("HSC"))
                {
                    getInterestReport("districtcoursereporthsc",strName);
                }
                else
                {
                    getInterestReport("districtcoursereportssc",strName);
                }

            }
        });
        dialogDistrict.show();
    }

    /**
     * Posts the report request for one activity and district. The success path appends rows to the
     * shared list and shows them. Every failure path hides the list and label, empties the
     * district field and rebuilds the menu.
     */
    private void getInterestReport(String activity,String district)
    {
        try
        {
            // The token comes from the private "BRIBENIX" preferences under "USER_TOKEN". When it
            // is absent, the empty default is sent, and any rejection comes back as an error
            // message handled below.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("BRIBENIX"
                    , MODE_PRIVATE);
            // The nested body holds the activity and district, and the outer model wraps it as the
            // request payload.
            SSCHSCInterestRequestModel.SSSHSCBOdy interestBodyRequest = new SSCHSCInterestRequestModel.SSSHSCBOdy();
            interestBodyRequest.setActivity(activity);
            interestBodyRequest.setDistrict(district);

            SSCHSCInterestRequestModel interestRequestModel = new SSCHSCInterestRequestModel();
            interestRequestModel.setBody(interestBodyRequest);
            String userToken = sharedPreferences.getString("USER_TOKEN", "");
            // creating the progress dialog
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            // Passes the literal "APP" as the first argument and the stored token as the second,
            // alongside the request model; the callbacks run on the main thread.
            RetrofitClient.getClient()
                    .create(API.class)
                    .getInterestReportData("APP",userToken,interestRequestModel)
                    .enqueue(new Callback<MSSCHSCResponseModel>()
                    {
                        @Override
                        public void onResponse(@NonNull Call<MSSCHSCResponseModel> call, @NonNull Response<MSSCHSCResponseModel> response)
                        {
                            try
                            {
                                // closing the progress dialog
                                if (dialog.isShowing())
                                {
                                    dialog.dismiss();
                                }
                                if (response.isSuccessful())
                                {
                                    // Rows are shown only when status is true and the message is
                                    // exactly "ok". Any other 2xx body leaves the screen as it was
                                    // apart from the closed progress dialog, and a null message
                                    // throws into the catch below.
                                    if (response.body().isStatus() && response.body().getMessage().equals("ok"))
                                    {
                                        tvReportLabel.setVisibility(View.VISIBLE);

                                        MSSCHSCInterestReultResponseModel msschscInterestReultResponseModel=new MSSCHSCInterestReultResponseModel();
                                        // getData supplies the result wrapper, whose getResult
                                        // list holds the report rows.
                                        msschscInterestReultResponseModel=response.body().getData();

                                        List<MSSCHSCDataResponseModel> mssschscDataResponseModels=new ArrayList<>();
                                        mssschscDataResponseModels=msschscInterestReultResponseModel.getResult();

                                        ArrayList<MSSCHSCDataResponseModel> ar=(ArrayList<MSSCHSCDataResponseModel>)mssschscDataResponseModels;

                                        // Rows land in the field list rather than a local one,
                                        // because refreshAdapter and the sort dialog both work on
                                        // the field list.
                                        msschscDataResponseModelList.addAll(ar);

                                        // A new adapter is built over the updated list. The menu
                                        // rebuild that follows shows the sort item, since the
                                        // district field was filled before the request.
                                        refreshAdapter(msschscDataResponseModelList);
                                        invalidateOptionsMenu();
                                    }
                                }
                                else
                                {
                                    // Each failure branch resets the same way: list and label
                                    // hidden, district emptied, menu rebuilt so the sort item goes
                                    // away. The stream choice is kept, so another district can be
                                    // picked straight away.
                                    if (!response.isSuccessful() && response.errorBody()!= null)
                                    {
                                        rvMain.setVisibility(View.GONE);
                                        tvReportLabel.setVisibility(View.GONE);
                                        etSelectDistrict.setText("");
                                        invalidateOptionsMenu();

                                        // Reads the error body through the client's converter as
                                        // MSSCHSCResponseModel to reach its message.
                                        Converter<ResponseBody, MSSCHSCResponseModel> converter = RetrofitClient.getClient()
                                                .responseBodyConverter(MSSCHSCResponseModel.class, new Annotation[0]);
                                        try
                                        {
                                            MSSCHSCResponseModel errorResponse = converter.convert(response.errorBody());
                                            // Each known server message maps to its own string
                                            // resource, and unknown text shows the retry message.
                                            // A null message throws NullPointerException here and
                                            // is handled by the outer catch.
                                            switch (errorResponse.getMessage())
                                            {
                                                case "samagraId should not null":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgSamagraIdshouldnotnull));
                                                    break;
                                                case "invalid user":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgInvaliduser));
                                                    break;
                                                case "invalid samagraId":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgInvalidsamagraId));
                                                    break;
                                                case "json key error":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgJsonkeyerror));
                                                    break;
                                                case "token not match":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTokennotmatch));
                                                    break;
                                                case "token not found":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTokennotfound));
                                                    break;
                                                case "samagraId not found":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgSamagraIdnotfound));
                                                    break;
                                                case "exam data not store":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgExamdatanotstore));
                                                    break;
                                                case "district should not null":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgDistrictshouldnotnull));
                                                    break;
                                                case "source is required":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                                    break;
                                                case "record not found":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgRecordnotfound));
                                                    break;
                                                case "district not found":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgDistrictnotfound));
                                                    break;
                                                case "institute not found":
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgInstituteNotFound));
                                                    break;
                                                default:
                                                    DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                                    break;
                                            }
                                        }
                                        catch (IOException e)
                                        {
                                            // An error body that can't be parsed gets the same
                                            // reset as the branches above, plus the retry message.
                                            rvMain.setVisibility(View.GONE);
                                            tvReportLabel.setVisibility(View.GONE);
                                            etSelectDistrict.setText("");
                                            invalidateOptionsMenu();

                                            e.printStackTrace();
                                            DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                        }
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                // Catches runtime errors inside onResponse, such as a null body,
                                // data or message, and applies the usual reset.
                                rvMain.setVisibility(View.GONE);
                                tvReportLabel.setVisibility(View.GONE);
                                etSelectDistrict.setText("");
                                invalidateOptionsMenu();

                                e.printStackTrace();
                                DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                                Log.e("Negative Exception :", "" + e.toString());
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<MSSCHSCResponseModel> call, @NonNull Throwable t)
                        {
                            // Network or conversion failure; the progress dialog is dismissed only
                            // if it is still showing.
                            rvMain.setVisibility(View.GONE);
                            tvReportLabel.setVisibility(View.GONE);
                            etSelectDistrict.setText("");
                            invalidateOptionsMenu();
                            // closing the progress dialog
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            DialogManager.alertDialog(SSC_HSC_InterestReport.this, getString(R.string.app_title), getString(R.string.msgTryagain));
                            Log.e("onFailure :", "" + call.toString() + " : " + t.toString());
                        }
                    });

        }
        catch (Exception e)
        {
            // A setup failure resets the view like the other error paths, but shows the
            // msgUnknownsource string instead of the retry one.
            rvMain.setVisibility(View.GONE);
            tvReportLabel.setVisibility(View.GONE);
            etSelectDistrict.setText("");
            invalidateOptionsMenu();

            Log.e("Root Exception :", "" + e.toString());
            DialogManager.alertDialog(this, getString(R.string.app_title), getString(R.string.msgUnknownsource));
        }

    }
    /**
     * Makes the list visible and binds a new adapter to the given list; callers pass the shared
     * field list.
     */
    private void refreshAdapter(List<MSSCHSCDataResponseModel> msschscDataResponseModels)
    {
        rvMain.setVisibility(View.VISIBLE);
        // setHasFixedSize tells the RecyclerView that adapter changes don't alter its own size, so
        // it can skip a relayout on them.
        rvMain.setHasFixedSize(true);
        // Caches as many offscreen views as there are rows, e.g. 30 rows give a cache of 30, so
        // scrolling back reuses bound views instead of rebinding them.
        rvMain.setItemViewCacheSize(msschscDataResponseModels.size());
        sschscInterestListAdapter = new SSCHSCInterestListAdapter(msschscDataResponseModels, SSC_HSC_InterestReport.this);
        rvMain.setAdapter(sschscInterestListAdapter);
        sschscInterestListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_sort, menu);
        final MenuItem item_sort = menu.findItem(R.id.menu_sort);
        // Runs on creation and after every invalidateOptionsMenu, so the sort item's visibility is
        // recomputed from the current district text each time.
        if (!etSelectDistrict.getText().toString().equals(""))
        {
            item_sort.setVisible(true);
        }
        else
        {
            item_sort.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The sort item opens the sort dialog and reports the event handled; other items fall
        // through to the default handling.
        if (item.getItemId() == R.id.menu_sort)
        {
            sortBatchDialog(this);
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a non-cancelable dialog with two radio groups: rgSort picks ascending or descending
     * and rgBatch picks the field. A sort runs only when a field is checked while a direction is
     * already checked. It reorders the shared list in place, binds a new adapter and closes the
     * dialog.
     */
    public void sortBatchDialog(Context context)
    {
        View viewSort = View.inflate(context, R.layout.sort_report_ssc_hsc_interest, null);

        final RadioGroup  rgSort = viewSort.findViewById(R.id.rgSort);
        rgSort.clearCheck(); //make default = false
        final RadioButton rdoAscending = viewSort.findViewById(R.id.rdoAscending);
        final RadioButton rdoDescending = viewSort.findViewById(R.id.rdoDescending);

        // rgBatch holds the sort keys: institute count, course name and interest name.
        final RadioGroup  rgBatch = viewSort.findViewById(R.id.rgBatch);
        rgBatch.clearCheck(); //make default = false

        ImageButton ibClose = viewSort.findViewById(R.id.ibClose);

        final android.support.v7.app.AlertDialog ad = new android.support.v7.app.AlertDialog.Builder(context).create();
        ad.setView(viewSort);
        // Not cancelable, so outside taps and back don't close it; only ibClose or a completed
        // sort does.
        ad.setCancelable(false);

        // Picking a direction clears the field group, so a field must be picked after it. That
        // later check fires rgBatch's listener and runs the sort with the new direction.
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                {
                    Log.e("Event","Occured");
                    // A cleared group reports checkedId -1, for which findViewById returns null,
                    // so only real selections go on.
                    RadioButton checkedRadioButton = group.findViewById(checkedId);
                    if (checkedRadioButton != null)
                    {
                        Log.e("Event","Occured 11111");
                        rgBatch.clearCheck();
                    }
                }
            }
        });

        rgBatch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Null when rgSort has just cleared this group, so that clearing never triggers a
                // sort.
                final RadioButton rb = group.findViewById(checkedId);
                if (rb != null)
                {
                    // With no direction checked yet, a field pick does nothing and the dialog
                    // stays open until a direction and then a field are chosen.
                    if (rdoAscending.isChecked())
                    {
                        if (rb.isChecked())
                        {
                            java.util.Collections.sort(msschscDataResponseModelList, new Comparator<MSSCHSCDataResponseModel>()
                            {
                                public int compare(MSSCHSCDataResponseModel h1, MSSCHSCDataResponseModel h2)
                                {
                                    int result = 0;
                                    // The comparator picks its key from the checked button's id.
                                    // An unmatched id returns 0, and because Collections.sort is
                                    // stable the order then stays as it was.
                                    if (rb.getId() == R.id.rdoInstituteCount)
                                    {
                                        {
                                            // Counts ascending, e.g. 9, 2, 5 become 2, 5, 9.
                                            result = Long.compare(h1.getInstitutecount(),h2.getInstitutecount());
                                        }
                                    }
                                    else if (rb.getId() == R.id.rdoCourseName)
                                    {
                                        // Case is ignored, so names differing only in case compare
                                        // equal and keep their relative order.
                                        result = h1.getCoursename().compareToIgnoreCase(h2.getCoursename());
                                    }
                                    else if (rb.getId() == R.id.rdoInterestName)
                                    {
                                        {
                                            result = h1.getInterestname().compareToIgnoreCase(h2.getInterestname());
                                        }
                                    }
                                    return result;
                                }
                            });
                            // A new adapter over the same reordered list is attached, so the
                            // RecyclerView rebinds every row.
                            sschscInterestListAdapter = new SSCHSCInterestListAdapter(msschscDataResponseModelList, SSC_HSC_InterestReport.this);
                            rvMain.setAdapter(sschscInterestListAdapter);

                            ad.dismiss();
                        }
                    }
                    else if (rdoDescending.isChecked())
                    {
                        if (rb.isChecked())
                        {
                            // Descending swaps the arguments of each comparison rather than
                            // reversing a finished ascending sort.
                            java.util.Collections.sort(msschscDataResponseModelList, new Comparator<MSSCHSCDataResponseModel>()
                            {
                                public int compare(MSSCHSCDataResponseModel h1, MSSCHSCDataResponseModel h2)
                                {
                                    int result = 0;
                                    if (rb.getId() == R.id.rdoInstituteCount)
                                    {
                                        {
                                            // e.g. counts 9, 2, 5 become 9, 5, 2.
                                            result = Long.compare(h2.getInstitutecount(),h1.getInstitutecount());
                                        }
                                    }
                                    else if (rb.getId() == R.id.rdoCourseName)
                                    {
                                        result = h2.getCoursename().compareToIgnoreCase(h1.getCoursename());
                                    }
                                    else if (rb.getId() == R.id.rdoInterestName)
                                    {
                                        {
                                            result = h2.getInterestname().compareToIgnoreCase(h1.getInterestname());
                                        }
                                    }
                                    return result;
                                }
                            });
                            sschscInterestListAdapter = new SSCHSCInterestListAdapter(msschscDataResponseModelList, SSC_HSC_InterestReport.this);
                            rvMain.setAdapter(sschscInterestListAdapter);

                            ad.dismiss();
                        }
                    }
                }
            }
        });

        // The only way to leave the dialog without sorting.
        ibClose.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                ad.dismiss();
            }
        });
        ad.show();
    }

    @Override
    public void onBackPressed()
    {
        // Back finishes the activity directly, closing this report screen.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The toolbar up arrow reuses the back behaviour; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

}
