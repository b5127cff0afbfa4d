/*
 * Shows the messagesbydignitaries list of an MVideosList in a vertical RecyclerView through a
 * VideoDignitoriesAdapter. onCreateView gets the model from getTasksFromSharedPrefs, which parses
 * the JSON stored under "VIDEOLIST" in the default shared preferences, and binds the list once per
 * view creation. Later changes to the stored JSON appear only when the view is rebuilt.
 * getVideosList separately parses a bundled asset chosen by the saved language code, and outward
 * calls go only through the optional OnFragmentInteractionListener.
 */
package com.bribenix.fragment.videos;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.bribenix.adapter.videourl.VideoDignitoriesAdapter;
import com.bribenix.model.interestresult.MVideosList;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class DignitariesVideo extends Fragment {

    private RecyclerView rvVideosList;
    private VideoDignitoriesAdapter videoDignitoriesAdapter;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public DignitariesVideo() {
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps and restores with the
     * fragment; onCreate copies them back into mParam1 and mParam2.
     */
    public static DignitariesVideo newInstance(String param1, String param2) {
        DignitariesVideo fragment = new DignitariesVideo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor instead
        // of newInstance, which leaves both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dignitaries_video, container, false);
        rvVideosList = view.findViewById(R.id.rvVideosList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvVideosList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Add and remove animations each run for 1000 ms.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvVideosList.setItemAnimator(itemAnimator);
        // The rows come from the preferences cache, so they reflect whatever JSON was last stored
        // under "VIDEOLIST".
        MVideosList mmVideosList = getTasksFromSharedPrefs(getContext());
        List messagesbydignitaries = mmVideosList.getMessagesbydignitaries();
        Log.e("dcbvhs","SIZE = "+messagesbydignitaries.size());
        rvVideosList.setHasFixedSize(true);
        // Caching as many views as there are items keeps every scrolled-off row bound, so
        // scrolling back does not rebind it; with 0 items the cache size is 0.
        rvVideosList.setItemViewCacheSize(messagesbydignitaries.size());
        videoDignitoriesAdapter = new VideoDignitoriesAdapter(messagesbydignitaries, getActivity());
        rvVideosList.setAdapter(videoDignitoriesAdapter);
        videoDignitoriesAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Forwards the uri only when a listener is set; onDetach clears it, so a detached fragment
     * makes no call to its old host.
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
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Reads the language code saved under "LANG" in the "LANGUAGE" preferences file and parses the
     * matching bundled asset with Gson; the resulting list is fetched but not kept.
     */
    private void getVideosList() {
        try {
            SharedPreferences preferences = getActivity().getBaseContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
            String lang = preferences.getString("LANG", "");
            Log.e("language", "\t\t" + lang);
            InputStream is = null;
            // Only "gu" and "en" open an asset; any other value, including the empty default,
            // leaves is null, so the InputStreamReader constructor throws and the catch prints the
            // trace.
            if (lang.equals("gu")) {
                is = getActivity().getAssets().open("interestresult/VideosListMr.json");
            } else if (lang.equals("en")) {
                is = getActivity().getAssets().open("interestresult/VideosListEn.json");
            }

            Gson gson = new Gson();

            Reader reader = new InputStreamReader(is);
            MVideosList videosList = gson.fromJson(reader,
                    MVideosList.class);
            videosList.getVideoslist();

        } catch (Exception e) {
            // Every failure, from a missing asset to malformed JSON, is printed and swallowed, so
            // the caller sees no error.
            e.printStackTrace();
        }
    }

    // Reads the video list cached as JSON in the default preferences.
    public MVideosList getTasksFromSharedPrefs(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Gson gson = new Gson();
        Log.e("cdksjvsjn", "44444444444");
        String json = mPrefs.getString("VIDEOLIST", "{}");
        // The anonymous TypeToken subclass captures MVideosList as the target type; for this
        // non-generic class it works the same as passing MVideosList.class.
        Type type = new TypeToken<MVideosList>() {
        }.getType();
        // Before the list is cached, "{}" gives a list object whose lists are empty.
        MVideosList videosList = gson.fromJson(json, type);
        // Both log lines call size(), so parsing must leave the interest and messagesbydignitaries
        // lists non-null, or this method throws before returning.
        Log.e("cdksjvsjn", " 5555555555555 InDIGNITORIES VIDEO = " + videosList.getInterest().size());
        Log.e("cdksjvsjn", " 5555555555555 InDIGNITORIES VIDEO = " + videosList.getMessagesbydignitaries().size());
        return videosList;
    }
}
