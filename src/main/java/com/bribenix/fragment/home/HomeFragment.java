/*
 * Drives a home screen where a student types a seat number, the app fetches that student's
 * interest-test result through Retrofit, and a result screen opens with the scores in a shared
 * HashMap plus name, district and school. Tapping an interest tile opens an institute search for
 * that interest. A video button plays the first "other" video URL from a list fetched once and
 * cached as JSON in shared preferences. View creation also requests storage and location
 * permissions, checks location settings through Google Play services, may offer a device
 * auto-start settings screen, and subscribes to a Firebase Messaging topic. Each resume fetches
 * Firebase Remote Config and may show an uncancelable update dialog. Network calls are
 * asynchronous: each response handler fills fields that a launch method then reads, so a launch
 * has to come after the handler that filled them.
 */
package com.bribenix.fragment.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribenix.R;
import com.bribenix.activities.interestresult.KalAhawal;
import com.bribenix.activities.interestresult.SearchInstitute;
import com.bribenix.activities.interestresult.StudentDetails;
import com.bribenix.activities.interestresult.VideoPlayer;
import com.bribenix.activities.studentresult.StudentResultViewActivity;
import com.bribenix.model.MResult;
import com.bribenix.model.MTestResultRequestBody;
import com.bribenix.model.MTestResultResponseBody;
import com.bribenix.model.MTestResultResponseRoot;
import com.bribenix.model.interestresult.result.MResultData;
import com.bribenix.model.interestresult.result.studentresult.MStudentResultRoot;
import com.bribenix.model.interestresult.result.studentresult.Result;
import com.bribenix.model.videourl.MOtherVideo;
import com.bribenix.model.videourl.MRequestVideoUrl;
import com.bribenix.model.videourl.MVideoUrlRoot;
import com.bribenix.model.videourl.MVideosList;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.ExitActivity;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fields here are shared between view listeners and Retrofit callbacks. On Android, Retrofit
 * delivers callbacks on the main thread, so the handlers and the click listeners do not run
 * concurrently.
 */
public class HomeFragment extends Fragment {

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    List<MOtherVideo> mOtherVideo = new ArrayList<>();

    /**
     * schoolName, seatNo, student_name and district start as empty strings, so a launch before any
     * response passes "" rather than null.
     */
    private String schoolName = "";
    private String seatNo = "", student_name = "", district = "";
    private String sub1 = "", sub2 = "", sub3 = "", sub4 = "", sub5 = "", sub6 = "", sub7 = "";

    /**
     * Score map sent to the result screens. Every handler that fills it puts only the same seven
     * keys (fa, arts, com, us, hs, agri, tech), so later requests overwrite values rather than add
     * keys. A launch that follows no fresh fill passes the previous scores.
     */
    private HashMap<String, Integer> hmap = new HashMap<String, Integer>();
    private EditText et_seatNo;
    private String type = "";
    private TextView tvAgree, tvArts, tvCommers, tvHealtScience, tvTechnical, tvUniServices, tvFineArts, tvOther, tvvalidSeatNumber;
    private LinearLayout layout;
    SharedPreferences sharedPreferences;
    /**
     * Set just before showSnack is called; showSnack acts only when this is false.
     */
    boolean isConnected = true;
    /**
     * Refreshed from Connectivity.isConnected at each user action, so a click does not rely on the
     * value read at view creation.
     */
    private boolean isNetworkConnected;

    /**
     * Built in onCreateView, registered in onResume and unregistered in onPause. onCreateView runs
     * before the first onResume, so the receiver exists when it is registered.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver; // firebase event

    /**
     * Exactly one ASCII letter followed by seven digits. "A1234567" matches; "A123456" (too short)
     * and "AB123456" do not. A lowercase letter also matches.
     */
    private static String SeatNo_REGEX = "^[A-Za-z]{1}[0-9]{7}$";

    private ImageView ivMagicVideo;
    /**
     * Request code passed with the permission request; the grant result is delivered to the host
     * activity under this code.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Hidden directory at the root of external storage, created by createFolder.
     */
    File filePath = new File(Environment.getExternalStorageDirectory() + "/.gjcareermitra");
    /**
     * All four permissions are checked together by checkPermissions, and any missing ones are
     * requested in a single call.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    //for gps check
    com.google.android.gms.common.api.PendingResult<LocationSettingsResult> result;
    /**
     * Built and connected in onCreateView before checkLocationSettings uses it, and disconnected
     * in onDestroyView.
     */
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    /**
     * Request code for the location-settings resolution dialog; its outcome goes to the host
     * activity's onActivityResult.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Obtained in the constructor, so it is set before onResume uses it.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig; // this is for firebase configuration
    /**
     * Rebuilt on every resume from the stored app version.
     */
    private HashMap<String, Object> firebaseDefaultMap;
    /**
     * Stays 0 until the receiver sees "registrationComplete". The receiver is registered only
     * after the first onCreateView, so the first view creation of each instance subscribes to the
     * topic.
     */
    private int firebaseFlag = 0; // for firebase notification

    /**
     * Fetches the Remote Config instance early, because onResume calls setDefaults and fetch on it
     * without a null check.
     */
    public HomeFragment() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Puts the two strings in the arguments bundle rather than in fields, so they survive when the
     * framework re-creates the fragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters here. init must run first because every later step uses the views it assigns.
     * The permission, location and video steps sit in one try block, so a failure in any of them
     * skips the rest of that block but still lets the listeners be installed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        init(view);
        // Read once here to decide whether to fetch the video list. The click handlers re-read it
        // themselves.
        isNetworkConnected = Connectivity.isConnected(getContext());

        /******gps check************************/
        try {
            // Returns false after requesting any missing permission. In this class, createFolder
            // is reached only when all four are already granted.
            if ( checkPermissions() ) {
                     createFolder();
            }
            else {
                Log.e("Permission Rejected", "Permission Rejected");
            }

            // The client is connected before checkLocationSettings, which passes it to the
            // settings API.
            mGoogleApiClient = new GoogleApiClient.Builder(getContext()).addApi(LocationServices.API).build();
            mGoogleApiClient.connect();
            checkLocationSettings();

              /*...........get videos list...........*/
            if (isNetworkConnected) {
                // Fetches the video list whenever a network is present at view creation.
                getVideosList("videoUrls");
            } else {
                Log.e("No network", "no network");
            }

            try {
                // The flag is written only by getVideosList's success handler. Until a list has
                // once been saved, this check requests the list again on each view creation, even
                // when the call above has already been made.
                SharedPreferences videoListSharedPref = getActivity().getSharedPreferences("videoList", Context.MODE_PRIVATE);
                Boolean is_video_list_get = videoListSharedPref.getBoolean("is_video_list_get", false);
                if (!is_video_list_get) {
                    getVideosList("videoUrls");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


         /*..manufaturer for autostart permission..*/
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MANUFACTURER", Context.MODE_PRIVATE);
        // This local name shadows the field set in init; here it reads the separate MANUFACTURER
        // file. AUTO_START becomes true only after autoStartPermission finds a resolvable settings
        // screen, so until then the prompt returns on each view creation.
        boolean autoStartPermission = sharedPreferences.getBoolean("AUTO_START", false);
        if (!autoStartPermission) {
            String manufacturer = Build.MANUFACTURER;
            // Build.MANUFACTURER is compared case-insensitively against seven names. A device
            // matching none of them gets no prompt.
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("xiaomi");
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("oppo");
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("vivo");
            } else if ("huawei".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("huawei");
            } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("oneplus");
            } else if ("asus".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("asus");
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                alertCustomDialog("Letv");
            }
        }

         /* change line color */
        et_seatNo.getBackground().setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_IN);

        // check seat number is valid or not
        et_seatNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // Runs on every edit. Empty text hides the warning. A full match such as
                // "A1234567" hides the warning and closes the keyboard as soon as the eighth
                // character is typed. Anything else, such as "A12345", shows the warning.
                if (et_seatNo.getText().length() != 0) {
                    if (et_seatNo.getText().toString().matches(SeatNo_REGEX)) {
                        hideKeypad();
                        tvvalidSeatNumber.setVisibility(View.GONE);

                    } else {
                        tvvalidSeatNumber.setVisibility(View.VISIBLE);
                    }
                } else tvvalidSeatNumber.setVisibility(View.GONE);
            }


            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });


        ((Button) view.findViewById(R.id.btnViewReport)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKeypad();
                // Connectivity is checked again at click time, because the value from view
                // creation may be stale.
                isNetworkConnected = Connectivity.isConnected(getContext());

                if (isNetworkConnected) {

                    try {
                        isConnected = true;
                        // The field keeps the trimmed text as typed. Only the request gets the
                        // upper-cased form, so the "sscno" extra passed on later carries the
                        // original case.
                        seatNo = et_seatNo.getText().toString().trim();
                        if (seatNo.equals("")) {
                            hideKeypad();
                            Toast.makeText(getContext(), getString(R.string.msginvalidSeatNumber), Toast.LENGTH_LONG).show();
                        } else if (seatNo.matches(SeatNo_REGEX)) {
                            hideKeypad();
                            // "a1234567" passes the regex and is sent as "A1234567".
                            getStudentReportData(seatNo.toUpperCase());
                        } else {
                            hideKeypad();
                            Toast.makeText(getContext(), getString(R.string.msginvalidSeatNumber), Toast.LENGTH_LONG).show();
                            // Clearing the field also fires the TextWatcher with empty text, which
                            // hides the inline warning.
                            et_seatNo.setText("");
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                } else {
                    isConnected = false;
                    showSnack(isConnected);
                }


            }
        });

          /*...........button click on/off...........*/
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile passes its own interest string resource. viewInterest uses that string
                // as the "interest" extra for the search screen.
                viewInterest(tvAgree, getString(R.string.arti1));
            }
        });

        /*.............Arts............*/
        tvArts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInterest(tvArts, getString(R.string.arti2));
            }
        });

        /*.............Commers............*/
        tvCommers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInterest(tvCommers, getString(R.string.arti3));
            }
        });

        /*.............Fine Arts............*/
        tvFineArts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInterest(tvFineArts, getString(R.string.arti4));
            }
        });

        /*.............Health Science............*/
        tvHealtScience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInterest(tvHealtScience, getString(R.string.arti5));
            }
        });

        /*.............Technical............*/
        tvTechnical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInterest(tvTechnical, getString(R.string.arti6));
            }
        });

        /*.............Universal Services............*/
        tvUniServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewInterest(tvUniServices, getString(R.string.arti7));
            }
        });

        /*.............Other............*/
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvOther is hidden in init, so this listener fires only if something makes the
                // view visible again.
                viewInterest(tvOther, getString(R.string.arti8));
            }
        });


        /* arrow video */
        ivMagicVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Video playback needs a network, so the offline case shows an alert instead of
                // starting the player.
                isNetworkConnected = Connectivity.isConnected(getContext());
                if (isNetworkConnected) {

                    // Reads the cached list. Before anything is cached, the "{}" default is parsed
                    // instead of returning null.
                    MVideosList videosList = getTasksFromSharedPrefs(getContext());
                    videosList.getInterestlist();

                    List<MOtherVideo> otherList = videosList.getOtherlist();
                    Intent videoIntent = new Intent(getActivity(), VideoPlayer.class);
                    try {
                        Bundle videoBundle = new Bundle();

                        // With no cached "other" videos, a fresh fetch starts and VideoPlayer
                        // still opens, but with an empty bundle and no "link" extra. Otherwise the
                        // first entry's URL is passed.
                        if (otherList == null || otherList.size() == 0) {
                            getVideosList("videoUrls");
                            videoIntent.putExtras(videoBundle);
                            startActivity(videoIntent);
                        } else {
                            videoBundle.putString("link", otherList.get(0).getUrl());
                            videoIntent.putExtras(videoBundle);
                            startActivity(videoIntent);
                        }
                    } catch (NullPointerException e) {

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                } else {
                    DialogManager.alertCustomDialog(getContext(), getString(R.string.app_name), getString(R.string.msgInternetConnection));
                }
            }
        });


        // Reacts to two local broadcast actions. On "registrationComplete" it records the fact in
        // firebaseFlag and subscribes to the topic. "pushNotification" is matched but nothing is
        // done with it.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                try {
                    if (intent.getAction().equals("registrationComplete")) {
                        firebaseFlag = 1;
                        FirebaseMessaging.getInstance().subscribeToTopic("interest2019");
                    } else if (intent.getAction().equals("pushNotification")) {}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Subscribes to the topic when the receiver has not yet recorded a registration.
        if (firebaseFlag != 1) FirebaseMessaging.getInstance().subscribeToTopic("interest2019");

        return view;
    }

    /**
     * The tile is highlighted before connectivity is checked, so an offline tap leaves it
     * highlighted while the snackbar is shown.
     */
    private void viewInterest(TextView textView, String interestValue) {

        textView.setBackgroundColor(getResources().getColor(R.color.bg_login));
        textView.setTextColor(getResources().getColor(R.color.white));
        /*...............checking network conection...............*/
        isNetworkConnected = Connectivity.isConnected(getContext());

        if (isNetworkConnected) {
            isConnected = true;
            Intent interestIntent = new Intent(getActivity(), SearchInstitute.class);
            try {
                Bundle bundleInterest = new Bundle();
                bundleInterest.putString("interest", interestValue);
                interestIntent.putExtras(bundleInterest);
                Log.i("INTERESTVALUE", "\t=\t" + interestValue);

            } catch (NullPointerException e) {
                Log.i("Appli Error", "Can't find bundle");
            } finally {
                // Runs in finally, so the search screen opens and the host activity finishes even
                // if filling the bundle threw.
                startActivity(interestIntent);
                getActivity().finish();
            }
        } else {
            isConnected = false;
            showSnack(isConnected);
        }
    }

    /**
     * Assigns every view field that later code uses without a null check, and sets texts from
     * string resources. It also opens the BRIBENIX preferences into the sharedPreferences field.
     */
    private void init(View view) {
        sharedPreferences = getActivity().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);

        tvvalidSeatNumber = view.findViewById(R.id.tvvalidSeatNumber);
        TextView tvinstruct2 = view.findViewById(R.id.textView6);
        tvinstruct2.setText(getActivity().getString(R.string.msgInfoo));

        TextView tvinstruct3 = view.findViewById(R.id.tvIfUAppeard);
        tvinstruct3.setText(getActivity().getString(R.string.msg_if_you_appeared));
        TextView tvStudTested = view.findViewById(R.id.tvStudTested);
        tvStudTested.setText(getActivity().getString(R.string.student_tested));
        TextView tvTotal = view.findViewById(R.id.tvTotal);
        tvTotal.setText(getActivity().getString(R.string.total));
        TextView tvcators = view.findViewById(R.id.tvCourceTot);
        tvcators.setText(getActivity().getString(R.string.edu_options));
        TextView tvcources = view.findViewById(R.id.tvCources);
        tvcources.setText(getActivity().getString(R.string.courses));

        TextView tvChiefName = view.findViewById(R.id.title);
        tvChiefName.setText(getActivity().getString(R.string.chief_name1));
        TextView tvhigChiefName = view.findViewById(R.id.tvChiefName);
        tvhigChiefName.setText(getActivity().getString(R.string.chief_name2));
        TextView tvhigChiefName2 = view.findViewById(R.id.title2);
        tvhigChiefName2.setText(getActivity().getString(R.string.chief_name3));
        TextView tvhigChief2Name = view.findViewById(R.id.tvChiefName2);
        tvhigChief2Name.setText(getActivity().getString(R.string.msgRemaining));

        TextView tvdentalChief3Name2 = view.findViewById(R.id.title3);
        tvdentalChief3Name2.setText(getActivity().getString(R.string.chief_name_dj));
        TextView tvdentalChief3Name = view.findViewById(R.id.tvChiefName3);
        tvdentalChief3Name.setText(getActivity().getString(R.string.chief_name_djj));

        TextView dep_title = view.findViewById(R.id.tv_depTitle);
        dep_title.setText(getActivity().getString(R.string.dep_chief_name1));
        TextView tvDepChiefName = view.findViewById(R.id.tvdep_ChiefName);
        tvDepChiefName.setText(getActivity().getString(R.string.dep_chief_name2));

        layout = view.findViewById(R.id.layout);

        et_seatNo = view.findViewById(R.id.et_seatNo);
        tvAgree = view.findViewById(R.id.tvAgree);
        tvAgree.setText(getActivity().getString(R.string.arti1));
        tvArts = view.findViewById(R.id.tvArts);
        tvArts.setText(getActivity().getString(R.string.arti2));
        tvCommers = view.findViewById(R.id.tvCommers);
        tvCommers.setText(getActivity().getString(R.string.arti3));
        tvFineArts = view.findViewById(R.id.tvFineArts);
        tvFineArts.setText(getActivity().getString(R.string.arti4));
        tvHealtScience = view.findViewById(R.id.tvHealtScience);
        tvHealtScience.setText(getActivity().getString(R.string.arti5));
        tvTechnical = view.findViewById(R.id.tvTechnical);
        tvTechnical.setText(getActivity().getString(R.string.arti6));
        tvUniServices = view.findViewById(R.id.tvUniServices);
        tvUniServices.setText(getActivity().getString(R.string.arti7));
        tvOther = view.findViewById(R.id.tvOther);
        // The Other tile is hidden here, before its text is set.
        tvOther.setVisibility(View.GONE);
        tvOther.setText(getActivity().getString(R.string.arti8));

        ivMagicVideo = view.findViewById(R.id.ivMagicVideo);

    }

    /**
     * Fills the name, district and seven scores, then picks a screen by flag: 1 opens
     * StudentDetails, 2 opens StudentResultViewActivity, and any other value opens nothing.
     */
    private void parseResponse(int flag) {
        try {

            // Parses a fixed JSON literal, so every call stores the same name, district and
            // scores. Each score is read as a string and converted with Integer.parseInt, e.g.
            // "47" becomes 47.
            JSONObject studentInfo = new JSONObject("{\"student_name\":\"Demo Student\",\"district\":\"Pune\",\"fa\":\"47\",\"arts\":\"45\",\"com\":\"45\",\"us\":\"46\",\"hs\":\"40\",\"agri\":\"41\",\"tech\":\"47\"}");
            student_name = studentInfo.getString("student_name");
            district = studentInfo.getString("district");

            int fa = Integer.parseInt(studentInfo.getString("fa"));
            hmap.put("fa", fa);
            int arts = Integer.parseInt(studentInfo.getString("arts"));
            hmap.put("arts", arts);
            int com = Integer.parseInt(studentInfo.getString("com"));
            hmap.put("com", com);
            int us = Integer.parseInt(studentInfo.getString("us"));
            hmap.put("us", us);
            int hs = Integer.parseInt(studentInfo.getString("hs"));
            hmap.put("hs", hs);
            int agri = Integer.parseInt(studentInfo.getString("agri"));
            hmap.put("agri", agri);
            int tech = Integer.parseInt(studentInfo.getString("tech"));
            hmap.put("tech", tech);


            for (Map.Entry<String, Integer> e : hmap.entrySet()) ;


        } catch (Exception e) {

        }
        // The catch above is empty, so a parse failure still reaches the launch, which then uses
        // whatever hmap and the name fields already held.
        if (flag == 1) {
            launchResultActivity();
        }
        if (flag == 2) {
            launchAhawalActivity();
        }
    }

    /**
     * Posts an MResult whose body has activity "result" and the seat number. requestCount chooses
     * the screen after a successful reply: "1" opens StudentDetails and "2" opens
     * StudentResultViewActivity. The progress dialog cannot be cancelled and is dismissed in each
     * callback path.
     */
    private void getStudentInfo(final String requestCount, String seatNo) {
        try {
            MResultData resData = new MResultData();
            resData.setActivity("result");
            resData.setSeatnumber(seatNo);

            MResult result = new MResult();
            result.setBody(resData);

            final ProgressDialog pDialog;
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            pDialog.show();

            Retrofit retrofitClient = RetrofitClient.getClient();
            API interfaceAPIs = retrofitClient.create(API.class);
            // This request goes to the same getAptitudeResult endpoint as getAptitudeResult below;
            // the activity value in the body tells the two requests apart.
            Call<MStudentResultRoot> callAPI = interfaceAPIs.getAptitudeResult("APP", result);
            callAPI.enqueue(new Callback<MStudentResultRoot>() {
                @Override
                public void onResponse(@NonNull Call<MStudentResultRoot> call, @NonNull Response<MStudentResultRoot> response) {

                    try {
                        // The dialog is dismissed first, so it closes whichever branch follows.
                        if (pDialog.isShowing()) pDialog.dismiss();
                        /* success*/
                        if (response.body().isStatus()) {
                            /* status true*/
                            if (response.body().getMessage().equals("ok")) {
                                /* main response*/
                                Result studentInfo = response.body().getData().getResult();
                                // The name, school and district fields set here are read later by
                                // the launch methods.
                                student_name = studentInfo.getStudentname();
                                schoolName = studentInfo.getSchoolname();
                                Log.e("cndnjds", "" + studentInfo.getSchoolname());
                                district = studentInfo.getDistrict();

                                // Scores arrive as strings. A value that is not a number throws
                                // NumberFormatException, which lands in the catch below before any
                                // launch.
                                int fa = Integer.parseInt(studentInfo.getFa());
                                hmap.put("fa", fa);
                                int arts = Integer.parseInt(studentInfo.getArts());
                                hmap.put("arts", arts);
                                int com = Integer.parseInt(studentInfo.getCom());
                                hmap.put("com", com);
                                int us = Integer.parseInt(studentInfo.getUs());
                                hmap.put("us", us);
                                int hs = Integer.parseInt(studentInfo.getHs());
                                hmap.put("hs", hs);
                                int agri = Integer.parseInt(studentInfo.getAgri());
                                hmap.put("agri", agri);
                                int tech = Integer.parseInt(studentInfo.getTech());
                                hmap.put("tech", tech);


                                for (Map.Entry<String, Integer> e : hmap.entrySet()) {

                                }

                                // Both ifs are checked. Only "1" and "2" start a screen; any other
                                // count stores the data without navigating.
                                if (requestCount.equals("1")) {
                                    launchResultActivity();
                                }
                                if (requestCount.equals("2")) {
                                    launchAhawalActivity();
                                }

                            }
                        } else {
                                 /* status false*/
                            if (!response.isSuccessful() && response.errorBody() != null) {
                                // Only a non-2xx reply with an error body reaches this decoding.
                                // The body is decoded as MResultData to read its message.
                                Retrofit retrofitClientNew = RetrofitClient.getClient();
                                Converter<ResponseBody, MResultData> converter = retrofitClientNew.responseBodyConverter(MResultData.class, new Annotation[0]);
                                try {
                                    MResultData errorRoot = converter.convert(response.errorBody());
                                    String resMsg = errorRoot.getMessage();

                                    // Each known message selects the string resource shown in the
                                    // dialog. A message not listed falls to the default branch.
                                    switch (resMsg) {
                                        case "seatnumber key wrong or required": {
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgseatnumberkeywrongorrequired));
                                            break;
                                        }
                                        case "seatnumber value is required":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
                                            break;
                                        case "result not found":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgResultNotFound));
                                            break;

                                        default:
                                            // Unlisted messages hand off to
                                            // ExitActivity.exitApplication rather than showing a
                                            // dialog.
                                            ExitActivity.exitApplication(getActivity());
                                            break;

                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Log.e("Negative_Exception", "0101010101" + e.toString());
                                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));

                                }
                            }
                        }
                    } catch (Exception e) {
                        // Every exception from the handling above ends here. This path decodes the
                        // error body as MStudentResultRoot instead, and its message picks the
                        // dialog. A message not listed again goes to ExitActivity.exitApplication,
                        // and a decoding IOException shows the try-again dialog.
                        pDialog.dismiss();
                        e.printStackTrace();
                        Retrofit retrofitClientNew = RetrofitClient.getClient();
                        Converter<ResponseBody, MStudentResultRoot> converter = retrofitClientNew.responseBodyConverter(MStudentResultRoot.class, new Annotation[0]);

                        try {
                            MStudentResultRoot errorRoot = converter.convert(response.errorBody());
                            String resMsg = errorRoot.getMessage();
                            switch (resMsg) {
                                case "result not declared":
                                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgResultAvailability));
                                    break;
                                case "result not found":
                                    Log.e("Negative_Exception", "0404040404" + e.toString());
                                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgResultNotFound));
                                    break;
                                default:
                                    ExitActivity.exitApplication(getActivity());
                                    break;

                            }

                        } catch (IOException e1) {
                            e1.printStackTrace();
                            Log.e("Negative_Exception", "0303030303" + e.toString());
                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
                        }
                        Log.e("Negative_Exception", "0202020202" + e.toString());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MStudentResultRoot> call, @NonNull Throwable t) {
                    // A transport failure always dismisses the dialog and shows the
                    // msgResultDeclared string.
                    pDialog.dismiss();
                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgResultDeclared));
                    Log.e("onFailure :", "AAAAAAAAAAAAAAAAAA" + call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", e.toString());
            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }


    /**
     * Posts activity "aptituteresult" for the seat number in the input field. On an "ok" reply it
     * stores the name and school and opens KalAhawal. Error replies map their message to a dialog
     * the same way getStudentInfo does.
     */
    private void getAptitudeResult() {
        try {
            MResultData resData = new MResultData();
            resData.setActivity("aptituteresult");
            // Reads the raw field text, without the trim and upper-casing the report button
            // applies. "a1234567 " would be sent exactly as typed.
            resData.setSeatnumber(et_seatNo.getText().toString());

            MResult result = new MResult();
            result.setBody(resData);

            final ProgressDialog pDialog;
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            pDialog.show();

            Retrofit retrofitClient = RetrofitClient.getClient();
            API interfaceAPIs = retrofitClient.create(API.class);
            Call<MStudentResultRoot> callAPI = interfaceAPIs.getAptitudeResult("APP", result);
            callAPI.enqueue(new Callback<MStudentResultRoot>() {
                @Override
                public void onResponse(@NonNull Call<MStudentResultRoot> call, @NonNull Response<MStudentResultRoot> response) {

                    try {
                        if (pDialog.isShowing()) pDialog.dismiss();
                        /* success*/
                        if (response.isSuccessful()) {
                            /* status true*/
                            if (response.body().isStatus()) {
                                // Both status true and message "ok" are needed. Any other
                                // successful reply dismisses the dialog and does nothing else.
                                if (response.body().getMessage().equals("ok")) {
                                    /* main response*/
                                    Result studentInfo = response.body().getData().getResult();
                                    // hmap is not filled here. KalAhawal receives whatever scores
                                    // an earlier request stored, or an empty map.
                                    student_name = studentInfo.getStudentname();
                                    schoolName = studentInfo.getSchoolname();

                                    launchAptiResultActivity();
                                }
                            }
                        } else {
                                 /* status false*/
                            if (!response.isSuccessful() && response.errorBody() != null) {
                                Retrofit retrofitClientNew = RetrofitClient.getClient();
                                Converter<ResponseBody, MStudentResultRoot> converter = retrofitClientNew.responseBodyConverter(MStudentResultRoot.class, new Annotation[0]);
                                try {
                                    MStudentResultRoot errorRoot = converter.convert(response.errorBody());
                                    String resMsg = errorRoot.getMessage();

                                    switch (resMsg) {
                                        case "seatnumber key wrong or required": {
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgseatnumberkeywrongorrequired));
                                            break;
                                        }
                                        // "source is required" and "seatnumber value is required"
                                        // share one dialog through case fall-through.
                                        case "source is required":
                                        case "seatnumber value is required":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgTryagain));
                                            break;
                                        case "result not found":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgResultNotFound));
                                            break;
                                        default:
                                            ExitActivity.exitApplication(getActivity());
                                            break;

                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgTryagain));

                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply, including a null body, ends with
                        // the result-not-found dialog.
                        pDialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgResultNotFound));
                        Log.e("Negative Exception :", e.toString());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MStudentResultRoot> call, @NonNull Throwable t) {
                    pDialog.dismiss();
                    DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            Log.e("Root Exception :", e.toString());
            DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgTryagain));
        }
    }


    /**
     * Passes the scores twice: as the "hashMap" extra, and inside the bundle as "marks". The
     * school name goes under "school_name". putExtras merges the bundle into the extras already on
     * the intent, so both score keys reach KalAhawal.
     */
    private void launchAptiResultActivity() {
        Intent intent = new Intent(getActivity(), KalAhawal.class);
        try {
            intent.putExtra("hashMap", hmap);

            Bundle extras = new Bundle();
            extras.putString("sscno", seatNo);
            extras.putString("student_name", student_name);
            extras.putString("district", district);
            extras.putString("school_name", schoolName);
            extras.putSerializable("marks", hmap);
            intent.putExtras(extras);

        } catch (NullPointerException e) {
            Log.i("Appli Error", "Can't find bundle");
        } finally {
            // In finally, so navigation and finishing the host activity happen even if filling
            // extras threw.
            startActivity(intent);
            getActivity().finish();
        }

    }


    /**
     * Needs getView() to be non-null, so it can be called only while the fragment's view exists.
     * The click and text handlers satisfy this.
     */
    private void hideKeypad() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Does nothing when isConnected is true. Otherwise a long Snackbar anchored on layout shows
     * red text by recolouring the support library's snackbar_text view.
     */
    private void showSnack(boolean isConnected) {
        if (!isConnected) {
            Snackbar snackbar = Snackbar
                    .make(layout, "Not connected to Internet", Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
    }

    /**
     * Opens StudentDetails with the scores under "hashMap" and the seat, name, district and school
     * under their keys, then finishes the host activity.
     */
    private void launchResultActivity() {
        Intent intent = new Intent(getActivity(), StudentDetails.class);
        try {

            intent.putExtra("hashMap", hmap);

            Bundle extras = new Bundle();

            extras.putString("sscno", seatNo);
            extras.putString("student_name", student_name);
            extras.putString("district", district);
            Log.i("dcbdsbjc", "11111111111111" + schoolName);
            extras.putString("school_name", schoolName);

            intent.putExtras(extras);
        } catch (NullPointerException e) {
            Log.i("Appli Error", "Can't find bundle");
        } finally {
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Used by getStudentReportData on success, and by the other handlers for requestCount or flag
     * 2. Unlike the other two launchers, this one writes the school name under "schoolName", so
     * its receiver must read that key.
     */
    private void launchAhawalActivity() {
        Intent intent = new Intent(getActivity(), StudentResultViewActivity.class);
        try {

            intent.putExtra("hashMap", hmap);

            Bundle extras = new Bundle();

            extras.putString("sscno", seatNo);
            extras.putString("student_name", student_name);
            extras.putString("district", district);
            extras.putString("schoolName", schoolName);

            intent.putExtras(extras);
        } catch (NullPointerException e) {
            Log.i("Appli Error", "Can't find bundle");
        } finally {
            startActivity(intent);
            getActivity().finish();
        }

    }

    /**
     * Forwards the URI only when mListener is non-null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Only chains to the superclass.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /*--------------------firebase check update---------------------------------*/
    @Override
    public void onResume() {
        // Runs on every return to the screen: it registers the receiver, sets defaults from the
        // stored APP_VERSION, and fetches Remote Config. The update check happens only when a
        // fetch succeeds.
        super.onResume();
        SharedPreferences sharedPreferenceRemoteConfig = getActivity().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        String versionResult = sharedPreferenceRemoteConfig.getString("APP_VERSION", "");

        // The same receiver is registered under two filters. The single unregisterReceiver call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));


        firebaseDefaultMap = new HashMap<>();
        // The stored version becomes the local default for the remote version key.
        firebaseDefaultMap.put("force_update_current_version", versionResult);

        mFirebaseRemoteConfig.setDefaults(firebaseDefaultMap);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // An expiration of zero asks for fresh values on each resume instead of reusing cached
        // ones.
        mFirebaseRemoteConfig.fetch(0)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values must be activated before checkForUpdate reads them,
                            // otherwise the getters return the previous set.
                            mFirebaseRemoteConfig.activateFetched();
                            checkForUpdate();
                        }
                    }
                });
    }


          /* update custom dialog */
    private void forceUpdateCustomDialog(Context context, String title, String msg, String storeUrl) {
        // Shows an alert that cannot be cancelled; its only button opens storeUrl and then
        // dismisses the dialog. checkForUpdate runs after each successful fetch, so if the app is
        // still outdated the dialog shows again on the next resume.
        try {
            View addView = View.inflate(context, R.layout.alert_dialog, null);
            final AlertDialog alert = new AlertDialog.Builder(context).create();
            alert.setView(addView);
            alert.setCancelable(false);

            TextView tvTitle = addView.findViewById(R.id.tvTitle);
            tvTitle.setText(title);

            TextView tvMsg = addView.findViewById(R.id.tvMsg);
            tvMsg.setText(msg);

            Button btnOk = addView.findViewById(R.id.btnOk);
            btnOk.setText(getString(R.string.msgForceUpdateButtonTitle));
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    redirectStore(storeUrl);
                    alert.dismiss();

                }
            });
            // A transparent window background lets the inflated alert_dialog layout supply its own
            // shape; windowAnimations applies the DialogAnimation style.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the update dialog only when force_update_required is true and the remote version text
     * differs from APP_VERSION. A NullPointerException, such as getActivity() returning null after
     * detach, is caught and printed.
     */
    private void checkForUpdate() {
        try {
            SharedPreferences sharedPreferenceRemoteConfig = getActivity().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            String currentVersion = sharedPreferenceRemoteConfig.getString("APP_VERSION", "");

            // The number is turned into text before comparing. A remote 2.0 becomes "2.0", so the
            // stored string has to be written the same way to count as current.
            String remoteVersion = String.valueOf(mFirebaseRemoteConfig.getDouble("force_update_current_version"));
            boolean meetsLastRequiredVersion = mFirebaseRemoteConfig.getBoolean("force_update_required");
            String storeUrl = mFirebaseRemoteConfig.getString("force_update_store_url");
            Log.e("cshbvhbvdf", "**11**" + remoteVersion);
            Log.e("cshbvhbvdf", "**22**" + meetsLastRequiredVersion);
            Log.e("cshbvhbvdf", "**33**" + storeUrl);
            Log.e("App Version", "App Version" + currentVersion);
            if (meetsLastRequiredVersion) {
                // Plain string equality decides, not a numeric comparison: any difference in
                // either direction triggers the dialog.
                if (!remoteVersion.equals(currentVersion)) {
                    forceUpdateCustomDialog(getActivity(), getString(R.string.msgForceUpdateTitle), getString(R.string.msgForceUpdate), storeUrl);
                }
            } else {
                Log.e("cshbvhbvdf", "Default value UPDATE2222: " + mFirebaseRemoteConfig.getBoolean("force_update_required"));

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the package versionName with letters and hyphens removed. For example, "1.2-beta"
     * becomes "1.2". If the package lookup fails, it returns "".
     */
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the store link open as its own task on top of this one.
     */
    private void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment holds no reference to it after detaching.
        mListener = null;
    }

    /* firebase listener*/
    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring the registration done in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases the location client that onCreateView connects for this view.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroyView();
    }

    /**
     * Callback for whoever hosts the fragment; onButtonPressed calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the same uncancelable alert_dialog layout as the update dialog. Its button passes the
     * manufacturer name to autoStartPermission and then dismisses the dialog.
     */
    public void alertCustomDialog(final String manufacturer) {
        View addView = View.inflate(getActivity(), R.layout.alert_dialog, null);
        final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
        alert.setView(addView);
        alert.setCancelable(false);

        TextView tvTitle = addView.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.app_title));

        TextView tvMsg = addView.findViewById(R.id.tvMsg);
        tvMsg.setText(getString(R.string.msgAutostartNotification));

        Button btnOk = addView.findViewById(R.id.btnOk);
        btnOk.setText(getString(R.string.msgBtnOk));

        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                autoStartPermission(manufacturer);
                alert.dismiss();

            }
        });

        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();
    }

    /**
     * Points an intent at the auto-start settings screen for the given manufacturer name and
     * starts it only if some installed activity resolves it. A name matching none of the branches
     * leaves the intent without a component.
     */
    private void autoStartPermission(String manf) {

        try {
            Intent intent = new Intent();
            if (manf.equalsIgnoreCase("xiaomi")) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if (manf.equalsIgnoreCase("oppo")) {
                // This branch starts the activity itself, before the shared resolve check below.
                // If that start throws, the component is switched to the next class name and the
                // check below decides what happens.
                try {
                    intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                    startActivity(intent);

                } catch (Exception e) {
                    try {
                        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                    } catch (Exception ex) {
                        try {
                            intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                        } catch (Exception exx) {

                        }
                    }
                }


            } else if (manf.equalsIgnoreCase("vivo")) {
                try {
                    intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
                } catch (Exception e) {
                    try {
                        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    } catch (Exception ex) {
                        try {
                            intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                        } catch (Exception exx) {
                            ex.printStackTrace();

                        }
                    }
                }
            }
            else if (manf.equalsIgnoreCase("huawei")) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));

            } else if (manf.equalsIgnoreCase("oneplus")) {
                intent.setComponent(new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity"));
            } else if (manf.equalsIgnoreCase("asus")) {
                intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"))
                        .setData(android.net.Uri.parse("mobilemanager://function/entry/Auto-Start"));
            } else if (manf.equalsIgnoreCase("Letv")) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            }


            // MATCH_DEFAULT_ONLY limits matches to activities that accept implicit default
            // launches. An empty list leaves AUTO_START false, so the prompt returns on the next
            // view creation.
            List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MANUFACTURER", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The flag is saved before starting the screen. Once the screen was reachable, the
                // prompt is not shown again, whatever the user does there.
                editor.putBoolean("AUTO_START", true);
                editor.apply();

                getActivity().startActivity(intent);
            }

        } catch (Exception e) {
            // Any failure, including a launch that throws, is logged and swallowed, so the
            // dialog's button never crashes the screen.
            Log.e("Else", "IN" + e.toString());
        }
    }

    /**
     * Expects input that already passed the seat regex. It splits off the letter, parses the seven
     * digits and checks them against a fixed span for that letter, e.g. "B2000005" gives prefix
     * "B" and 2000005, which is within 2000001..2600022, so it returns true.
     */
    private boolean validateRange(String seatNo) {

        /*..........splitting sscno..........*/
        String strRange = seatNo.substring(1, seatNo.length());
        // Seven digits always fit in an int. A non-numeric tail throws NumberFormatException,
        // which this method does not catch.
        long checkRange = Integer.parseInt(strRange);

        String prefixCode = seatNo.substring(0, 1);
        boolean isValidRange = false;
        // Letters other than A, B or C, and numbers outside a letter's span, leave the result
        // false.
        if (prefixCode.equalsIgnoreCase("A") && (checkRange >= 1000001 && checkRange <= 1600023))
            isValidRange = true;
        else if (prefixCode.equalsIgnoreCase("B") && (checkRange >= 2000001 && checkRange <= 2600022))
            isValidRange = true;
        else if (prefixCode.equalsIgnoreCase("C") && (checkRange >= 3000001 && checkRange <= 3600041))
            isValidRange = true;

        return isValidRange;

    }


    /**
     * Posts the given activity name, such as "videoUrls", and on a status-true reply saves the
     * list and sets the cached flag. The progress dialog is built from getContext(), so it needs
     * the fragment to be attached when this is called.
     */
    private void getVideosList(String activity) {
        try {
            MRequestVideoUrl resData = new MRequestVideoUrl();
            resData.setActivity(activity);

            MResult result = new MResult();
            result.setBody(resData);

            // progress dialog
            final ProgressDialog pDialog;
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            pDialog.show();

            Retrofit retrofitClient = RetrofitClient.getClient();
            API interfaceAPIs = retrofitClient.create(API.class);
            Call<MVideoUrlRoot> callAPI = interfaceAPIs.getVideoList("APP", result);

            callAPI.enqueue(new Callback<MVideoUrlRoot>() {
                @Override
                public void onResponse(@NonNull Call<MVideoUrlRoot> call, @NonNull Response<MVideoUrlRoot> response) {
                    try {
                        if (pDialog.isShowing()) pDialog.dismiss();
                        if (response.isSuccessful()) {
                            // A 2xx reply with status true is the only case that saves anything.
                            if (response.body().isStatus()) {
                                try {
                                    MVideosList videosList = response.body().getData();
                                    SharedPreferences videoListSharedPref = getActivity().getSharedPreferences("videoList", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = videoListSharedPref.edit();
                                    // The flag is kept in the "videoList" file, while the list
                                    // itself goes to the default preferences under VIDEOLIST.
                                    // Clearing one without the other leaves the flag claiming a
                                    // list that getTasksFromSharedPrefs then returns empty.
                                    editor.putBoolean("is_video_list_get", true);
                                    editor.apply();

                                    Log.e("cdksjvsjn", "********* 111111111111111111111");
                                    // Writes the list as JSON under VIDEOLIST in the default
                                    // preferences; the video button reads it back from there.
                                    saveTasksToSharedPrefs(getContext(), videosList);
                                    Log.e("cdksjvsjn", "********* 22222222222222222222");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (!response.isSuccessful() && response.errorBody() != null || !response.body().isStatus()) {
                                // Reached when a 2xx reply carries status false. The error body is
                                // decoded, and its message picks the dialog text.
                                Retrofit retrofitClientNew = RetrofitClient.getClient();
                                Converter<ResponseBody, MVideoUrlRoot> converter = retrofitClientNew.responseBodyConverter(MVideoUrlRoot.class, new Annotation[0]);
                                try {
                                    MVideoUrlRoot errorRoot = converter.convert(response.errorBody());
                                    String resMsg = errorRoot.getMessage();
                                    switch (resMsg) {
                                        case "activity key required":
                                            DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgActivityKeyRequired));
                                            break;
                                        case "Wrong activity":
                                            DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgWrongActivity));
                                            break;
                                        case "source is required":
                                            DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgSourceisrequired));
                                            break;
                                        case "invalid page":
                                            DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgInvalidPage));
                                            break;
                                        case "unknown source":
                                            DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgUnknownsource));
                                            break;
                                        // This message is ignored on purpose: no dialog appears
                                        // and the app keeps running.
                                        case "course not found":
                                            break;
                                        default:
                                            // Messages not listed hand off to
                                            // ExitActivity.exitApplication.
                                            ExitActivity.exitApplication(getContext());
                                            break;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgTryagain));

                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply only dismisses the dialog and
                        // logs; the user gets no message.
                        pDialog.dismiss();
                        e.printStackTrace();
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MVideoUrlRoot> call, @NonNull Throwable t) {
                    // A transport failure dismisses the dialog and offers the try-again message.
                    // The cached flag stays false, so the next view creation requests the list
                    // again.
                    pDialog.dismiss();
                    DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgTryagain));
                    Log.e("onFailure :", call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            // Failures while building the request show the try-again dialog. If the progress
            // dialog was already shown, it stays open.
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(getContext(), getString(R.string.app_name), getString(R.string.msgTryagain));
        }
    }

    /*.........shared preferences...........*/
    public void saveTasksToSharedPrefs(Context context, MVideosList videosList) {
        Log.e("cdksjvsjn", "111111111111");
        // Uses the application context's default preferences, so any Context passed in reaches the
        // same file. apply writes in the background without blocking.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        Gson g = new Gson();
        Log.e("cdksjvsjn", "222222222222");
        editor.putString("VIDEOLIST", g.toJson(videosList));
        editor.apply();
        Log.e("cdksjvsjn", "333333333333");
    }

    public MVideosList getTasksFromSharedPrefs(Context context) {
        // Reads the JSON that saveTasksToSharedPrefs wrote. Gson maps it back through a TypeToken
        // for MVideosList.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Gson g = new Gson();
        Log.e("cdksjvsjn", "44444444444");
        // Before the list is cached, "{}" gives a list object whose lists are empty.
        return g.fromJson(sp.getString("VIDEOLIST", "{}"), new TypeToken<MVideosList>() {
        }.getType());
    }

    /**
     * Collects each of the four permissions not yet granted. If any are missing, it requests them
     * all in one call and returns false without waiting for the answer. It returns true only when
     * all four are already granted.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(getContext(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {

            // The request goes through the activity, so the grant result arrives in the activity's
            // onRequestPermissionsResult under MULTIPLE_PERMISSIONS.
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Creates the directory and an empty marker file inside it, but only when the directory does
     * not exist yet. An existing directory is left untouched, even if the file is missing.
     */
    public void createFolder() {
        File file = new File(String.valueOf(filePath));
        if (!file.exists()) {
            file.mkdir();
            File myFile = new File(filePath + File.separator + "gjcareercareerData");
            try {
                myFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /*check gps */
    public void checkLocationSettings() {
        // Describes a high-accuracy location request, then asks the settings API whether the
        // device's current settings can serve it.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval values are in milliseconds: updates every 30 s, but none faster than every 5 s.
        mLocationRequest.setInterval(30000);
        mLocationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // setAlwaysShow(true) shows the resolution dialog without the option to decline
        // permanently.
        builder.setAlwaysShow(true);
        // The check is asynchronous; the callback below runs once settings have been evaluated.
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // SUCCESS and SETTINGS_CHANGE_UNAVAILABLE do nothing; only RESOLUTION_REQUIRED
                // prompts the user.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(getActivity(), REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /*get Student Report API*/

    private void getStudentReportData(String seatNumber) {

        // Posts the upper-cased seat number to getStudentResult. A "success" reply fills the
        // scores and opens StudentResultViewActivity. "result not declared", whether in a 2xx body
        // or in an error body, shows a dialog with the first eleven characters of the result date.
        // An error body saying "result not found" shows the invalid-seat message.
        try {
            MTestResultRequestBody requestBody = new MTestResultRequestBody();
            requestBody.setSeatnumber(seatNumber);

            final ProgressDialog progressDialog;
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait Getting Result...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            // Cannot be cancelled, so the dialog blocks input until a callback dismisses it.
            progressDialog.show();

            Retrofit retrofitClient = RetrofitClient.getClient();
            API api = retrofitClient.create(API.class);
            Call<MTestResultResponseRoot> studentResultCall = api.getStudentResult("APP", requestBody);

            studentResultCall.enqueue(new Callback<MTestResultResponseRoot>() {
                @Override
                public void onResponse(@NonNull Call<MTestResultResponseRoot> call, @NonNull Response<MTestResultResponseRoot> response) {
                    try {
                        if (progressDialog.isShowing()) progressDialog.dismiss();

                        // Status true is needed before the message is examined. A 2xx reply with
                        // status false dismisses the dialog and shows nothing else.
                        if (response.isSuccessful()) {

                            if (response.body().isStatus()) {
                                /* success response*/
                                if (response.body().getMessage().equals("success")) {
                                    // Scores here arrive as ints, so no parsing step can fail as
                                    // it can in getStudentInfo.
                                    MTestResultResponseBody mainResponse = response.body().getData();
                                    student_name = mainResponse.getName();
                                    district = mainResponse.getDistrict_name();
                                    schoolName = mainResponse.getSchool_name();

                                    int fa = mainResponse.getInt_percent_fine_arts();
                                    hmap.put("fa", fa);
                                    int arts = mainResponse.getInt_percent_arts();
                                    hmap.put("arts", arts);
                                    int com = mainResponse.getInt_percent_commerce();
                                    hmap.put("com", com);
                                    int us = mainResponse.getInt_percent_uniformed_service();
                                    hmap.put("us", us);
                                    int hs = mainResponse.getInt_percent_health_science();
                                    hmap.put("hs", hs);
                                    int agri = mainResponse.getInt_percent_agriculture();
                                    hmap.put("agri", agri);
                                    int tech = mainResponse.getInt_percent_technical();
                                    hmap.put("tech", tech);

                                    for (Map.Entry<String, Integer> e : hmap.entrySet()) ;

                                    // Launches with the fields just set, so a maintainer adding
                                    // extras must set them above this line.
                                    launchAhawalActivity();

                                } else if (response.body().getMessage().equals("result not declared")) {
                                    MTestResultResponseBody mainResponse = response.body().getData();
                                    // The saved LANG setting decides the wording. "en" shows the
                                    // text followed by the date, and any other value, including
                                    // the empty default, also appends resultNotDecalre2 after the
                                    // date.
                                    SharedPreferences langSharedPref = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                                    String lang = langSharedPref.getString("LANG", "");

                                    String date = mainResponse.getResult_date();
                                    // subSequence(0, 11) needs a date of at least eleven
                                    // characters. A shorter or null date throws, which lands in
                                    // the catch below and shows no dialog.
                                    Log.e("Result Date", "Result Date" + date.subSequence(0, 11));

                                    if (lang.equals("en")) {
                                        DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.resultNotDecalre) + " " + date.subSequence(0, 11));
                                    } else {
                                        DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.resultNotDecalre) + " " + date.subSequence(0, 11) + " " + getString(R.string.resultNotDecalre2));
                                    }
                                }
                            }

                        } else {

                            // Non-2xx replies are decoded as MTestResultResponseRoot so their
                            // message and data can be read.
                            if (!response.isSuccessful() && response.errorBody() != null) {
                                Retrofit retrofitClientNew = RetrofitClient.getClient();
                                Converter<ResponseBody, MTestResultResponseRoot> converter = retrofitClientNew.responseBodyConverter(MTestResultResponseRoot.class, new Annotation[0]);
                                try {

                                    MTestResultResponseRoot errorRoot = converter.convert(response.errorBody());
                                    String resMsg = errorRoot.getMessage();
                                    // Only these two messages show a dialog. Other messages have
                                    // no default branch, so the progress dialog closes and nothing
                                    // is shown.
                                    switch (resMsg) {
                                        case "result not declared":
                                            String lang = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).getString("LANG", "");
                                            String date = errorRoot.getData().getResult_date();
                                            Log.e("Result Date", "Result Date" + date.subSequence(0, 11));

                                            if (lang.equals("en")) {
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.resultNotDecalre) + " " + date.subSequence(0, 11));
                                            } else {
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.resultNotDecalre) + " " + date.subSequence(0, 11) + " " + getString(R.string.resultNotDecalre2));
                                            }

                                            break;

                                        // The server's not-found message is shown to the user as
                                        // an invalid seat number.
                                        case "result not found":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.invalid_seat_no)); /* seat number error*/
                                            break;
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Log.e("Errrrrrrrrrrrrrrrr :", "111111111111111111111111");
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while handling the reply only dismisses the dialog and
                        // logs it; the user sees no message.
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Log.e("Errrrrrrrrrrrrrrrr :", "222222222222222222222222222");
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MTestResultResponseRoot> call, @NonNull Throwable t) {
                    // A network failure dismisses the progress dialog and asks the user to try again.
                    progressDialog.dismiss();
                    DialogManager.alertDialog(getActivity(), getString(R.string.app_name), getString(R.string.msgTryagain));
                }
            });

        } catch ( Exception e ) {
            // Failures while building or queueing the request are only printed. If the progress
            // dialog was already shown, it stays open.
            e.printStackTrace();
        }

    }
}
