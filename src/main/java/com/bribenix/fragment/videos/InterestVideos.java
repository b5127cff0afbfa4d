/*
 * Shows the interestlist entries of an MVideosList in a vertical RecyclerView through a
 * VideoInterestAdapter, reading the model from the JSON saved under "VIDEOLIST" in the default
 * shared preferences. The model is com.bribenix.model.videourl.MVideosList, a different class from
 * the one the other video fragments parse from the same key. getVideosList instead posts a
 * "videoUrls" request through Retrofit behind a blocking progress dialog and walks the interest
 * list of the second videoslist entry. It turns failures into alert dialogs or, for unrecognised
 * server messages, an application exit. On success that path only adjusts the RecyclerView cache
 * and logs names.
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
import com.bribenix.adapter.videourl.VideoInterestAdapter;
import com.bribenix.model.interestresult.allinterest.MBodyAllInterest;
import com.bribenix.model.interestresult.allinterest.MRequestAllInterest;
import com.bribenix.model.interestresult.videos.Data;
import com.bribenix.model.interestresult.videos.Example;
import com.bribenix.model.interestresult.videos.Interestlist;
import com.bribenix.model.interestresult.videos.Videoslist;
import com.bribenix.model.videourl.MInterestVideo;
import com.bribenix.model.videourl.MVideosList;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.ExitActivity;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class InterestVideos extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView rvVideosList;
    private VideoInterestAdapter videoInterestAdapter;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public InterestVideos() {
        // Required empty public constructor
    }

    /**
     * Arguments put in the Bundle survive fragment recreation; onCreate reads them back.
     */
    public static InterestVideos newInstance(String param1, String param2) {
        InterestVideos fragment = new InterestVideos();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is returned unattached; the fragment manager adds it to container.
        View view = inflater.inflate(R.layout.fragment_interest_videos, container, false);
        rvVideosList = view.findViewById(R.id.rvVideosList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvVideosList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Item add and remove animations last 1000 ms each.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvVideosList.setItemAnimator(itemAnimator);
        MVideosList mmVideosList = getTasksFromSharedPrefs(getContext());
        // The adapter's rows come only from the cached JSON.
        List<MInterestVideo> interestlist = mmVideosList.getInterestlist();
        mmVideosList.getOtherlist();
        rvVideosList.setHasFixedSize(true);
        // Keeping as many cached views as items means no row is rebound when scrolled back into
        // view.
        rvVideosList.setItemViewCacheSize(interestlist.size());
        videoInterestAdapter = new VideoInterestAdapter(interestlist, getActivity());
        rvVideosList.setAdapter(videoInterestAdapter);
        videoInterestAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * The uri is forwarded only while a listener is present.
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
        // Dropping the listener on detach keeps onButtonPressed from reaching a host that is gone.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Sends the request asynchronously; the dialog shown first is dismissed on each callback path,
     * in onResponse, its catch and onFailure.
     */
    private void getVideosList() {
        try {
            // The activity value "videoUrls" tells the endpoint which data to return; the request
            // is wrapped in MBodyAllInterest as the call body.
            MRequestAllInterest request = new MRequestAllInterest();
            request.setActivity("videoUrls");

            MBodyAllInterest body = new MBodyAllInterest();
            body.setBody(request);

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(true);
            // Non-cancelable, so the user is blocked until a callback dismisses the dialog.
            progressDialog.setCancelable(false);
            progressDialog.setProgress(android.R.drawable.progress_indeterminate_horizontal);
            progressDialog.show();

            // enqueue returns at once, and Retrofit on Android delivers the callback on the main
            // thread, so the dialog and views can be touched there.
            Call<Example> call = RetrofitClient.getClient().create(API.class).getAllInterestVideo("APP", body);
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(@NonNull Call<Example> call, @NonNull Response<Example> response) {
                    try {
                        // isShowing avoids a second dismiss; the catch below dismisses without
                        // this check.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // body() is read only after isSuccessful; a successful reply whose status
                        // is false enters neither branch, so nothing is shown after the dialog
                        // closes.
                        if (response.isSuccessful() && response.body().isStatus()) {
                            List<Data> nList1 = new ArrayList<>();
                            Data data = response.body().getData();
                            List<Videoslist> videoslists = new ArrayList<>();
                            videoslists = data.getVideoslist();

                            // Index 1 selects the second entry: with entries [a, b, c] this picks
                            // b. A list with fewer than two entries throws
                            // IndexOutOfBoundsException, which the catch below turns into the
                            // try-again alert.
                            Videoslist videoslist = videoslists.get(1);
                            Log.e("ShowValue", "LISTSIZE111" + "\t" + videoslists.size());
                            List<Interestlist> interestlists = new ArrayList<>();
                            interestlists = videoslist.getInterestlist();

                            Log.e("ShowValue", "LISTSIZE"+"\t"+interestlists.size());
                            // Logs each English name for inspection; the loop has no other effect.
                            for (int i = 0; i < interestlists.size(); i++) {
                                Interestlist interestlist = interestlists.get(i);
                                Log.e("ShowValue", "\t" + interestlist.getEngname());
                            }
                            // A non-empty list sets the cache size to its count; an empty list
                            // shows the msgVideoAvailability alert instead.
                            if (interestlists.size() != 0) {
                                rvVideosList.setHasFixedSize(true);
                                rvVideosList.setItemViewCacheSize(interestlists.size());
                            } else {
                                DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgVideoAvailability));
                            }
                        } else if (!response.isSuccessful()) {
                            // Only unsuccessful replies reach here; without an error body, nothing
                            // beyond the closed dialog is shown.
                            if (response.errorBody() != null) {
                                // Retrofit's converter for Example parses the error body, so the
                                // server's message field can be read from a non-2xx reply.
                                Converter<ResponseBody, Example> converter = RetrofitClient.getClient().responseBodyConverter(Example.class, new Annotation[0]);
                                try {
                                    Example error = converter.convert(response.errorBody());
                                    String message = error.getMessage();
                                    // A String switch matches with equals, so case and spacing
                                    // must match exactly; a null message throws
                                    // NullPointerException, which the outer catch handles with the
                                    // try-again alert.
                                    switch (message) {

                                        case "activity key required":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgActivityKeyRequired));
                                            break;
                                        case "Wrong activity":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgWrongActivity));
                                            break;

                                        case "source is required":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgSourceisrequired));
                                            break;


                                        case "unknown source":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgUnknownsource));
                                            break;

                                        case "invalid page":
                                            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgInvalidPage));
                                            break;

                                        default:
                                            // Any message not listed above closes the application
                                            // instead of showing an alert.
                                            ExitActivity.exitApplication(getActivity());
                                            break;
                                    }
                                } catch (IOException e) {
                                    // Conversion of the error body failed, so the generic
                                    // try-again alert is shown.
                                    e.printStackTrace();
                                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Reached by anything thrown while reading the response, such as a null
                        // body or data field; the dialog is dismissed here unconditionally.
                        progressDialog.dismiss();
                        e.printStackTrace();
                        DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
                        Log.e("Negative Exception :", e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Example> call, @NonNull Throwable t) {
                    // Called when the request could not be completed or its response could not be
                    // processed; the user sees msgFunctinality rather than the try-again text.
                    progressDialog.dismiss();
                    DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgFunctinality));
                    Log.e("onFailure :", "zzzzzzzzzzzzz" + call.toString() + " : " + t.toString());
                }
            });
        } catch (Exception e) {
            // Covers failures while building the request, showing the dialog or enqueuing the
            // call.
            Log.e("Root Exception :", "111111111111" + e.toString());
            e.printStackTrace();
            DialogManager.alertDialog(getActivity(), getString(R.string.app_title), getString(R.string.msgTryagain));
        }
    }

    // Reads the video list cached as JSON in the default preferences.
    public MVideosList getTasksFromSharedPrefs(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Gson gson = new Gson();
        Log.e("cdksjvsjn", "44444444444");
        // Same "VIDEOLIST" key as the other video fragments, parsed into the videourl model; Gson
        // fills only the fields that class declares and ignores the rest.
        String json = mPrefs.getString("VIDEOLIST", "{}");
        Type type = new TypeToken<MVideosList>() {
        }.getType();
        // Before the list is cached, "{}" gives a list object whose lists are empty.
        MVideosList videosList = gson.fromJson(json, type);
        // The log calls size() on interestlist, so a null list throws here before onCreateView
        // reads it.
        Log.e("cdksjvsjn", " 5555555555555 = " + videosList.getInterestlist().size());
        return videosList;
    }
}
