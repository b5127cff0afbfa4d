/*
 * Shows a scrolling list of seven article entries, each with its own icon. Every time the view is
 * created, onCreateView rebuilds two parallel lists from resources: titles in article0 and
 * drawables in imgList. It hands both lists to ArticalAdapter on a vertical RecyclerView with
 * divider lines. A host activity that implements OnFragmentInteractionListener is captured in
 * onAttach and released in onDetach, and onButtonPressed forwards URIs to it. The private
 * ExpandableListDataPump builds a separate map from nine heading strings to lists of article
 * strings, read from resources through the enclosing fragment.
 */
package com.bribenix.fragment.portal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.bribenix.R;
import com.bribenix.adapter.interestresult.ArticalAdapter;
import com.bribenix.adapter.interestresult.CustomExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * {@link ArticlesFragment} is a {@link Fragment} subclass.
 */
public class ArticlesFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled in onCreate from the arguments Bundle when one exists, and null otherwise.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach only if the host implements the callback interface, and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    ExpandableListView expandableListView;
    /**
     * Only article0 is created with the fragment; expandableListTitle has no initializer and
     * starts as null.
     */
    List<String> expandableListTitle, article0 = new ArrayList<>();
    /**
     * Kept in step with article0: the drawable at index i belongs to the title at index i, so both
     * lists must keep the same order and length.
     */
    List<Drawable> imgList = new ArrayList<>();
    /**
     * Declared for the expandable-list form of the data that ExpandableListDataPump can produce.
     */
    HashMap<String, List<String>> expandableListDetail;
    CustomExpandableListAdapter expandableListAdapter;

    public ArticlesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     @return A new instance of fragment ArticlesFragment.
     */
    public static ArticlesFragment newInstance(String param1, String param2) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        // getResources() needs the fragment to be attached to an activity, so these lookups hold
        // only between onAttach and onDetach. The lists outlive the view, so a rebuilt view starts
        // them again.
        article0.clear();
        imgList.clear();
        // Seven titles are added here, matching the seven drawables below; adding to one list
        // means adding to the other at the same position.
        article0.add(getResources().getString(R.string.a0_art1));
        article0.add(getResources().getString(R.string.a0_art2));
        article0.add(getResources().getString(R.string.a0_art3));
        article0.add(getResources().getString(R.string.a0_art4));
        article0.add(getResources().getString(R.string.a0_art5));
        article0.add(getResources().getString(R.string.a0_art6));
        article0.add(getResources().getString(R.string.a0_art7));

        // The drawable order has to follow the title order above, because the adapter receives the
        // two lists separately.
        imgList.add(getResources().getDrawable(R.drawable.ic_agriculture));
        imgList.add(getResources().getDrawable(R.drawable.ic_arts));
        imgList.add(getResources().getDrawable(R.drawable.ic_commerce));
        imgList.add(getResources().getDrawable(R.drawable.ic_finearts));
        imgList.add(getResources().getDrawable(R.drawable.ic_medical));
        imgList.add(getResources().getDrawable(R.drawable.ic_tech));
        imgList.add(getResources().getDrawable(R.drawable.ic_uniformservices));

        RecyclerView rvExp = view.findViewById(R.id.rvExp);
        // A LinearLayoutManager built with only a context lays items out vertically, and the
        // divider takes its orientation from it, so lines are drawn between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvExp.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation());
        rvExp.addItemDecoration(divider);
        rvExp.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter content changes do not resize the RecyclerView itself, which lets
        // it skip a full layout pass on item updates.
        rvExp.setHasFixedSize(true);
        // The cache size equals the list size, seven here, so rows scrolled off screen can come
        // back without being bound again.
        rvExp.setItemViewCacheSize(article0.size());
        // The adapter receives the titles, the activity as context and the icons, so the same
        // lists back every row.
        ArticalAdapter articalAdapter = new ArticalAdapter(article0, getActivity(), imgList);
        rvExp.setAdapter(articalAdapter);
        articalAdapter.notifyDataSetChanged();
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null rather than causing a
        // cast failure, and onButtonPressed then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * As an inner class it calls the enclosing fragment's getResources(), so getData() works only
     * while the fragment is attached to an activity.
     */
    private class ExpandableListDataPump {

        public HashMap<String, List<String>> getData() {
            // A fresh map is built on each call. HashMap does not keep insertion order, so
            // iterating its keys may not give article0 through article8 in sequence.
            HashMap<String, List<String>> expandableListDetail = new HashMap<>();

            // The nine lists hold 8, 2, 1, 7, 8, 3, 2, 1 and 9 strings, read from the a0 to a8
            // string resources in that order.
            List<String> cricket = new ArrayList<String>();
            cricket.add(getResources().getString(R.string.a0_art1));
            cricket.add(getResources().getString(R.string.a0_art2));
            cricket.add(getResources().getString(R.string.a0_art3));
            cricket.add(getResources().getString(R.string.a0_art4));
            cricket.add(getResources().getString(R.string.a0_art5));
            cricket.add(getResources().getString(R.string.a0_art6));
            cricket.add(getResources().getString(R.string.a0_art7));
            cricket.add(getResources().getString(R.string.a0_art8));

            List<String> animated = new ArrayList<String>();
            animated.add(getResources().getString(R.string.a1_art1));
            animated.add(getResources().getString(R.string.a1_art2));

            List<String> jokes = new ArrayList<String>();
            jokes.add(getResources().getString(R.string.a2_art1));

            List<String> computer = new ArrayList<String>();
            computer.add(getResources().getString(R.string.a3_art1));
            computer.add(getResources().getString(R.string.a3_art2));
            computer.add(getResources().getString(R.string.a3_art3));
            computer.add(getResources().getString(R.string.a3_art4));
            computer.add(getResources().getString(R.string.a3_art5));
            computer.add(getResources().getString(R.string.a3_art6));
            computer.add(getResources().getString(R.string.a3_art7));

            List<String> medical = new ArrayList<String>();
            medical.add(getResources().getString(R.string.a4_art1));
            medical.add(getResources().getString(R.string.a4_art2));
            medical.add(getResources().getString(R.string.a4_art3));
            medical.add(getResources().getString(R.string.a4_art4));
            medical.add(getResources().getString(R.string.a4_art5));
            medical.add(getResources().getString(R.string.a4_art6));
            medical.add(getResources().getString(R.string.a4_art7));
            medical.add(getResources().getString(R.string.a4_art8));

            List<String> hollywood = new ArrayList<String>();
            hollywood.add(getResources().getString(R.string.a5_art1));
            hollywood.add(getResources().getString(R.string.a5_art2));
            hollywood.add(getResources().getString(R.string.a5_art3));

            List<String> yoga = new ArrayList<String>();
            yoga.add(getResources().getString(R.string.a6_art1));
            yoga.add(getResources().getString(R.string.a6_art2));

            List<String> nature = new ArrayList<String>();
            nature.add(getResources().getString(R.string.a7_art1));

            List<String> agri = new ArrayList<String>();
            agri.add(getResources().getString(R.string.a8_art1));
            agri.add(getResources().getString(R.string.a8_art2));
            agri.add(getResources().getString(R.string.a8_art3));
            agri.add(getResources().getString(R.string.a8_art4));
            agri.add(getResources().getString(R.string.a8_art5));
            agri.add(getResources().getString(R.string.a8_art6));
            agri.add(getResources().getString(R.string.a8_art7));
            agri.add(getResources().getString(R.string.a8_art8));
            agri.add(getResources().getString(R.string.a8_art9));

            // Each list is keyed by the resolved text of its heading resource. If two headings
            // resolve to the same text, the later put replaces the earlier list.
            expandableListDetail.put(getResources().getString(R.string.article0), cricket);
            expandableListDetail.put(getResources().getString(R.string.article1), animated);
            expandableListDetail.put(getResources().getString(R.string.article2), jokes);
            expandableListDetail.put(getResources().getString(R.string.article3), computer);
            expandableListDetail.put(getResources().getString(R.string.article4), medical);
            expandableListDetail.put(getResources().getString(R.string.article5), hollywood);
            expandableListDetail.put(getResources().getString(R.string.article6), yoga);
            expandableListDetail.put(getResources().getString(R.string.article7), nature);
            expandableListDetail.put(getResources().getString(R.string.article8), agri);

            // The caller gets the whole map, and its keys are localized heading strings rather
            // than resource ids.
            return expandableListDetail;
        }
    }


    /**
     * Callback for passing interaction events from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by a host activity to receive the URIs that onButtonPressed forwards.
         */
        void onFragmentInteraction(Uri uri);
    }


}
