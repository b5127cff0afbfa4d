/*
 * Lists the messagesbyexperts entries of an MVideosList in a vertical RecyclerView through a
 * VideoExpertAdapter. onCreateView parses the JSON saved under "VIDEOLIST" in the default shared
 * preferences via getTasksFromSharedPrefs and binds the typed List<MExpertVideo> once per view
 * creation. It reads the same key into the same model class as DignitariesVideo but shows a
 * different list from it.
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
import com.bribenix.adapter.videourl.VideoExpertAdapter;
import com.bribenix.model.interestresult.MVideosList;
import com.bribenix.model.videourl.MExpertVideo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class ExpertVideos extends Fragment {

    private RecyclerView rvVideosList;
    private VideoExpertAdapter videoExpertAdapter;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ExpertVideos() {
    }

    /**
     * Values passed here go into the arguments Bundle, which survives recreation; the framework
     * rebuilds fragments through the empty public constructor, so state must not depend on
     * constructor fields.
     */
    public static ExpertVideos newInstance(String param1, String param2) {
        ExpertVideos fragment = new ExpertVideos();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when no arguments were set.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout must contain a RecyclerView with id rvVideosList, or the calls below
        // fail on a null view.
        View view = inflater.inflate(R.layout.fragment_expert_videos, container, false);
        rvVideosList = view.findViewById(R.id.rvVideosList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvVideosList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvVideosList.setItemAnimator(itemAnimator);
        // The JSON is parsed again on each onCreateView, so returning from the back stack re-reads
        // whatever is stored at that moment.
        MVideosList mmVideosList = getTasksFromSharedPrefs(getContext());
        List<MExpertVideo> messagesbyexperts = mmVideosList.getMessagesbyexperts();
        rvVideosList.setHasFixedSize(true);
        // A cache as large as the list keeps every offscreen row bound; for an empty list this is
        // 0.
        rvVideosList.setItemViewCacheSize(messagesbyexperts.size());
        videoExpertAdapter = new VideoExpertAdapter(messagesbyexperts, getActivity());
        rvVideosList.setAdapter(videoExpertAdapter);
        videoExpertAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Nothing is sent unless mListener is non-null.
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
        // Clearing the listener here pairs with the null check in onButtonPressed.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Uses the application context's "LANGUAGE" preferences and the same asset choice as
     * DignitariesVideo; the parsed list is only read, not stored.
     */
    private void getVideosList(){
        try {
            SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
            String lang = preferences.getString("LANG", "");
            InputStream is = null;
            // With a LANG value other than "gu" or "en" the stream stays null, and the reader
            // construction below throws into the catch.
            if(lang.equals("gu")){
                is = getActivity().getAssets().open("interestresult/VideosListMr.json");
            }else if(lang.equals("en")){
                is = getActivity().getAssets().open("interestresult/VideosListEn.json");
            }
            Gson gson = new Gson();
            Reader reader = new InputStreamReader(is);
            MVideosList videosList = gson.fromJson(reader, MVideosList.class);
            videosList.getVideoslist();
        }catch (Exception e){
            // The exception is printed and the method returns normally.
            e.printStackTrace();
        }
    }

    // Reads the video list cached as JSON in the default preferences.
    public MVideosList getTasksFromSharedPrefs(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Gson gson = new Gson();
        Log.e("cdksjvsjn", "44444444444");
        // Same "VIDEOLIST" key as the other video fragments in this package.
        String json = mPrefs.getString("VIDEOLIST", "{}");
        Type type = new TypeToken<MVideosList>() {
        }.getType();
        // Before the list is cached, "{}" gives a list object whose lists are empty.
        MVideosList videosList = gson.fromJson(json, type);
        // Only the interest list is checked here, so a null messagesbyexperts list would surface
        // later at its size() call in onCreateView.
        Log.e("cdksjvsjn", " 5555555555555 = " + videosList.getInterest().size());
        return videosList;
    }
}
