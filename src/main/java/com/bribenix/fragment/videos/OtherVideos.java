/*
 * Shows the "other" videos list from a JSON snapshot cached in the app's default shared
 * preferences. When the view is created, getTasksFromSharedPrefs parses that snapshot with Gson,
 * and its other list feeds a VideoOtherAdapter on a vertical RecyclerView. getVideosList instead
 * requests the video list from the web API through Retrofit while a non-cancelable progress dialog
 * is shown. It only tunes the RecyclerView cache or shows alert dialogs, and does not touch the
 * adapter. The interaction listener is cleared on detach, and onButtonPressed calls it only while
 * it is set.
 */
package com.bribenix.fragment.videos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribenix.R;
import com.bribenix.adapter.videourl.VideoOtherAdapter;
import com.bribenix.model.interestresult.allinterest.MBodyAllInterest;
import com.bribenix.model.interestresult.allinterest.MRequestAllInterest;
import com.bribenix.model.interestresult.videos.Data;
import com.bribenix.model.interestresult.videos.Example;
import com.bribenix.model.interestresult.videos.Videoslist;
import com.bribenix.model.videourl.MOtherVideo;
import com.bribenix.model.videourl.MVideosList;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.ExitActivity;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass that lists the other videos
 * stored in shared preferences.
 * Use the {@link OtherVideos#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OtherVideos extends Fragment {

    /**
     * Set in onCreateView, and the getVideosList callback reads it, so that callback relies on the
     * view having been created first.
     */
    private RecyclerView rvVideosList;
    private VideoOtherAdapter videoOtherAdapter;

    /**
     * Bundle keys under which newInstance stores its two string arguments and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; both stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public OtherVideos() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OtherVideos.
     */
    public static OtherVideos newInstance(String param1, String param2) {
        OtherVideos fragment = new OtherVideos();
        // The values go through the arguments Bundle rather than constructor fields, so they are
        // restored when the framework recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created directly instead of through
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_videos, container, false);


        rvVideosList = view.findViewById(R.id.rvVideosList);

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideosList.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Add and remove animations each last 1000 ms instead of the default duration.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvVideosList.setItemAnimator(itemAnimator);

        // The cached JSON is read and parsed synchronously on the main thread before the list is
        // built.
        MVideosList mVideosList = getTasksFromSharedPrefs(getContext());

        mVideosList.getInterestlist();

        List<MOtherVideo> otherlist = mVideosList.getOtherlist();

        // This tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself on updates.
        rvVideosList.setHasFixedSize(true);
        // The cache size is one view per item, so every row stays cached off-screen. For example,
        // 25 other videos keep up to 25 detached views instead of the default 2.
        rvVideosList.setItemViewCacheSize(otherlist.size());

        videoOtherAdapter = new VideoOtherAdapter(otherlist, getActivity());
        rvVideosList.setAdapter(videoOtherAdapter);
        videoOtherAdapter.notifyDataSetChanged();

        Log.e("jdnckvsdkvclsdjvlsdl", "csndbcdsbcknsdcnjlsdhkvbdshkbcjv");


        return view;
    }

    /**
     * Forwards the URI only when a listener is set; otherwise the press is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach means the fragment no longer holds its former host's
        // listener.
        mListener = null;
    }

    /**
     * Callback for interaction events coming from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Posts a body with activity "videoUrls" and source "APP" to the all-interest video endpoint;
     * the reply arrives later through the enqueued callback.
     */
    private void getVideosList() {
        try {
            MRequestAllInterest request = new MRequestAllInterest();
            request.setActivity("videoUrls");

            MBodyAllInterest body = new MBodyAllInterest();
            body.setBody(request);

            final ProgressDialog dialog;
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(true);
            // The dialog is non-cancelable, so the user waits until onResponse or onFailure
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            dialog.show();

            // A fresh API proxy is created from the shared Retrofit client on every call.
            API Service = RetrofitClient.getClient().create(API.class);
            Call<Example> myCall = Service.getAllInterestVideo("APP", body);
            myCall.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(@NonNull Call<Example> call, @NonNull Response<Example> response) {
                    try {
                        // Dismissing first means every branch below, including its alerts, runs
                        // with the progress dialog already gone.
                        if (dialog.isShowing())
                            dialog.dismiss();

                        // Success needs both an HTTP 2xx and a true status flag. A 2xx reply with
                        // a false flag matches neither branch below, so it only closes the dialog.
                        if (response.isSuccessful() && response.body().isStatus()) {

                            List<Videoslist> arrInterestList = new ArrayList<>();
                            Data data = response.body().getData();
                            // Only the first Videoslist entry is used. An empty list throws here,
                            // and the outer catch then shows the try-again alert.
                            Videoslist videoslist = data.getVideoslist().get(0);

                            // A non-empty other list only resizes the view cache, so 8 items give
                            // a cache of 8. An empty list shows the video-availability alert.
                            if(videoslist.getOtherlist().size() != 0) {
                                rvVideosList.setHasFixedSize(true);
                                rvVideosList.setItemViewCacheSize(videoslist.getOtherlist().size());
                            } else {
                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgVideoAvailability));
                            }
                        } else {
                            if (!response.isSuccessful()) {
                                if (response.errorBody() != null) {
                                    // The error body is decoded with the same Retrofit converter
                                    // as a normal reply, as an Example whose message names the
                                    // server error.
                                    Converter converter =
                                            RetrofitClient.getClient()
                                                    .responseBodyConverter(Example.class, new Annotation[0]);

                                    Example error;
                                    try {
                                        error = (Example) converter.convert(response.errorBody());
                                        //error : "activity key required|source is required|unknown source|Wrong activity|invalid page"
                                        String strError = error.getMessage();
                                        // Each known server message maps to its own string
                                        // resource. Any other message, including one that differs
                                        // only in letter case, exits the app through ExitActivity.
                                        // A null message throws in the switch and is handled by
                                        // the outer catch.
                                        switch (strError) {
                                            case "activity key required":
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgActivityKeyRequired));
                                                break;
                                            case "source is required":
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                                break;
                                            case "unknown source":
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgUnknownsource));
                                                break;
                                            case "Wrong activity":
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgWrongActivity));
                                                break;
                                            case "invalid page":
                                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                                break;
                                            default:
                                                ExitActivity.exitApplication(getActivity());
                                                break;
                                        }
                                    } catch (IOException e) {
                                        // An unreadable error body falls back to the generic
                                        // try-again alert.
                                        e.printStackTrace();
                                        DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Handles any runtime failure in the steps above, such as a null body or
                        // an empty videos list.
                        dialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Example> call, @NonNull Throwable t) {
                    // On a network or conversion failure, the functionality message is shown
                    // instead of try-again.
                    dialog.dismiss();
                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgFunctinality));
                    Log.e("onFailure :", "zzzzzzzzzzzzz" + call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, creating the dialog or enqueuing the
            // call.
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    /**
     * Parses the JSON saved under "VIDEOLIST" in the default preferences, or "{}" when the key is
     * absent.
     */
    public MVideosList getTasksFromSharedPrefs(Context context) {
        // The application context makes the preferences lookup independent of which component
        // calls it.
        SharedPreferences mPerfs = PreferenceManager.getDefaultSharedPreferences(
                context.getApplicationContext());
        Gson gson = new Gson();
        MVideosList videosList;
        Log.e("cdksjvsjn", "44444444444");
        // The TypeToken passes MVideosList's type to Gson. A stored string that is not valid JSON
        // for that type makes fromJson throw.
        videosList = gson.fromJson(
                mPerfs.getString("VIDEOLIST", "{}"),
                new TypeToken<MVideosList>(){}.getType());

        // Before the list is cached, "{}" gives a list object whose lists are empty.
        Log.e("cdksjvsjn", " 5555555555555 = "+videosList.getInterestlist().size());

        return videosList;
    }

}
