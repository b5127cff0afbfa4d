/*
 * Inflates the fragment_imp_links layout and fills seventy TextViews with HTML taken from string
 * resources, so that anchor markup shows as tappable links. Each TextView shares its name with its
 * view id and its string resource. Creation follows the usual fragment order: newInstance stores
 * two strings in the argument Bundle, onCreate copies them into fields, and onCreateView binds
 * every view in one straight pass with no loop or branch. The view fields and the scratch field
 * text are written only in onCreateView. A nested listener interface carries a Uri to whatever
 * mListener points at, and onDetach clears that reference.
 */
package com.bribenix.fragment.portal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribenix.R;

public class ImpLinksFragment extends Fragment {
    /**
     * Keys under which newInstance writes and onCreate reads the two strings. Both sides use these
     * same constants, because a key that differs by one character would make getString return null
     * in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the argument Bundle in onCreate. It stays null when the fragment was built
     * without arguments, when the key is absent, or when newInstance was given null for it.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Scratch holder shared by every block in onCreateView and overwritten by each one. After
     * onCreateView returns it still holds the raw HTML of the last block bound, which is sc10.
     */
    String text="";
    /**
     * Each field is bound to the view and the string resource of the same name. For example, sc3
     * gets R.id.sc3 for the view and R.string.sc3 for its text.
     */
    TextView sc1,sc2,sc3,sc4,sc5,sc6,sc7,sc8,sc9,sc10;
    TextView uni1,uni2,uni3,uni4,uni5,uni6,uni7,uni8,uni9,uni10,uni11,uni12,uni13,uni14,uni15,uni16,uni17,uni18,uni19,uni20,uni21,uni22,uni23,uni24,uni25,uni26;
    TextView us1,us2,us3,us4,us5,us6,us7,us8,us9,us10,us11,us12,us13,us14,us15,us16;
    TextView tech1,tech2,tech3,tech4;
    TextView hs1,hs2,hs3,hs4;
    TextView fa1,fa2,fa3,fa4,fa5,fa6,fa7;
    TextView commerce1,commerce2,arts1,agri1;

    /**
     * Receives the Uri passed to onButtonPressed. onDetach sets it to null, and onButtonPressed
     * checks for null before each call, so a press after detaching is dropped without error.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Must stay public and take no arguments, because the framework re-creates fragments through
     * this constructor after a configuration change or process restart. Only the saved argument
     * Bundle is restored, which is why the two strings travel through setArguments rather than
     * through constructor parameters.
     */
    public ImpLinksFragment() {
    }

    /**
     * For example, newInstance("a", "b") returns a fragment whose Bundle maps "param1" to "a" and
     * "param2" to "b". onCreate then copies these values into mParam1 and mParam2. setArguments is
     * called here on a fragment no manager has seen yet.
     */
    public static ImpLinksFragment newInstance(String param1, String param2) {
        ImpLinksFragment fragment = new ImpLinksFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was made with the bare constructor instead
        // of newInstance. The check avoids a NullPointerException in that case and leaves both
        // fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container is used here only for layout parameters. Attaching here
        // as well would give the view a parent before the manager adds it, and adding a view that
        // already has a parent fails.
        View view = inflater.inflate(R.layout.fragment_imp_links, container, false);
        // Every block below repeats four steps: look up the TextView by id, make it clickable,
        // install LinkMovementMethod so taps on link spans are handled, then parse the resource
        // string with Html.fromHtml and show the result. If an id is missing from the layout,
        // findViewById returns null and the next call throws a NullPointerException, so the layout
        // and this method must list the same names.
        arts1 = view.findViewById(R.id.arts1);
        arts1.setClickable(true);
        // getInstance returns one shared LinkMovementMethod object, so this view and the other
        // sixty-nine all use the same instance rather than each creating its own.
        arts1.setMovementMethod(LinkMovementMethod.getInstance());
        // getString returns the resource as a plain String, and any styling tags written directly
        // in the XML are dropped from it. The anchor markup therefore has to reach fromHtml as
        // literal text.
        text = getResources().getString(R.string.arts1);
        // fromHtml makes link spans only from anchor tags; a bare address in the text stays
        // ordinary text. Tapping a link span through the movement method opens its URL with a view
        // intent.
        arts1.setText(Html.fromHtml(text));

        // The two commerce rows follow the same four steps as arts1 above.
        commerce1 = view.findViewById(R.id.commerce1);
        commerce1.setClickable(true);
        commerce1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.commerce1);
        commerce1.setText(Html.fromHtml(text));

        commerce2 = view.findViewById(R.id.commerce2);
        commerce2.setClickable(true);
        commerce2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.commerce2);
        commerce2.setText(Html.fromHtml(text));

        // The seven fa rows, fa1 to fa7. The order of binding here does not affect where they
        // appear, which comes only from the layout file.
        fa1 = view.findViewById(R.id.fa1);
        fa1.setClickable(true);
        fa1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa1);
        fa1.setText(Html.fromHtml(text));

        fa2 = view.findViewById(R.id.fa2);
        fa2.setClickable(true);
        fa2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa2);
        fa2.setText(Html.fromHtml(text));

        fa3 = view.findViewById(R.id.fa3);
        fa3.setClickable(true);
        fa3.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa3);
        fa3.setText(Html.fromHtml(text));

        fa4 = view.findViewById(R.id.fa4);
        fa4.setClickable(true);
        fa4.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa4);
        fa4.setText(Html.fromHtml(text));

        fa5 = view.findViewById(R.id.fa5);
        fa5.setClickable(true);
        fa5.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa5);
        fa5.setText(Html.fromHtml(text));

        fa6 = view.findViewById(R.id.fa6);
        fa6.setClickable(true);
        fa6.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa6);
        fa6.setText(Html.fromHtml(text));

        fa7 = view.findViewById(R.id.fa7);
        fa7.setClickable(true);
        // fa7 is the last of its group; a new fa row needs its field, its view id, its string
        // resource and a block like this one.
        fa7.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.fa7);
        fa7.setText(Html.fromHtml(text));

        // The four hs rows, bound with the same sequence of id lookup, clickable flag, movement
        // method and parsed HTML.
        hs1 = view.findViewById(R.id.hs1);
        hs1.setClickable(true);
        hs1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.hs1);
        hs1.setText(Html.fromHtml(text));

        hs2 = view.findViewById(R.id.hs2);
        hs2.setClickable(true);
        hs2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.hs2);
        hs2.setText(Html.fromHtml(text));

        hs3 = view.findViewById(R.id.hs3);
        hs3.setClickable(true);
        hs3.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.hs3);
        hs3.setText(Html.fromHtml(text));

        hs4 = view.findViewById(R.id.hs4);
        hs4.setClickable(true);
        hs4.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.hs4);
        hs4.setText(Html.fromHtml(text));

        // The four tech rows, tech1 to tech4, bound the same way.
        tech1 = view.findViewById(R.id.tech1);
        tech1.setClickable(true);
        tech1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.tech1);
        tech1.setText(Html.fromHtml(text));

        tech2 = view.findViewById(R.id.tech2);
        tech2.setClickable(true);
        tech2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.tech2);
        tech2.setText(Html.fromHtml(text));

        tech3 = view.findViewById(R.id.tech3);
        tech3.setClickable(true);
        tech3.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.tech3);
        tech3.setText(Html.fromHtml(text));

        tech4 = view.findViewById(R.id.tech4);
        tech4.setClickable(true);
        tech4.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.tech4);
        tech4.setText(Html.fromHtml(text));

        // The sixteen us rows, us1 to us16. Each block reads its own string resource, so changing
        // one link's text or target needs only a change to that resource, not to this code.
        us1 = view.findViewById(R.id.us1);
        us1.setClickable(true);
        us1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us1);
        us1.setText(Html.fromHtml(text));

        us2 = view.findViewById(R.id.us2);
        us2.setClickable(true);
        us2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us2);
        us2.setText(Html.fromHtml(text));

        us3 = view.findViewById(R.id.us3);
        us3.setClickable(true);
        us3.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us3);
        us3.setText(Html.fromHtml(text));

        us4 = view.findViewById(R.id.us4);
        us4.setClickable(true);
        us4.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us4);
        us4.setText(Html.fromHtml(text));

        us5 = view.findViewById(R.id.us5);
        us5.setClickable(true);
        us5.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us5);
        us5.setText(Html.fromHtml(text));

        us6 = view.findViewById(R.id.us6);
        us6.setClickable(true);
        us6.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us6);
        us6.setText(Html.fromHtml(text));

        us7 = view.findViewById(R.id.us7);
        us7.setClickable(true);
        us7.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us7);
        us7.setText(Html.fromHtml(text));

        us8 = view.findViewById(R.id.us8);
        us8.setClickable(true);
        us8.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us8);
        us8.setText(Html.fromHtml(text));

        us9 = view.findViewById(R.id.us9);
        us9.setClickable(true);
        us9.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us9);
        us9.setText(Html.fromHtml(text));

        us10 = view.findViewById(R.id.us10);
        us10.setClickable(true);
        us10.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us10);
        us10.setText(Html.fromHtml(text));

        us11 = view.findViewById(R.id.us11);
        us11.setClickable(true);
        us11.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us11);
        us11.setText(Html.fromHtml(text));

        us12 = view.findViewById(R.id.us12);
        us12.setClickable(true);
        us12.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us12);
        us12.setText(Html.fromHtml(text));

        us13 = view.findViewById(R.id.us13);
        us13.setClickable(true);
        us13.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us13);
        us13.setText(Html.fromHtml(text));

        us14 = view.findViewById(R.id.us14);
        // Like every block here, this one reuses the shared text field, whose old value is
        // discarded because it is overwritten before it is read.
        us14.setClickable(true);
        us14.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us14);
        us14.setText(Html.fromHtml(text));

        us15 = view.findViewById(R.id.us15);
        us15.setClickable(true);
        us15.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us15);
        us15.setText(Html.fromHtml(text));

        us16 = view.findViewById(R.id.us16);
        us16.setClickable(true);
        us16.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.us16);
        us16.setText(Html.fromHtml(text));


        // The twenty-six uni rows, uni1 to uni26, the largest group in the layout. The step order
        // is the same as in all the earlier blocks.
        uni1 = view.findViewById(R.id.uni1);
        uni1.setClickable(true);
        uni1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni1);
        uni1.setText(Html.fromHtml(text));

        uni2 = view.findViewById(R.id.uni2);
        uni2.setClickable(true);
        uni2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni2);
        uni2.setText(Html.fromHtml(text));

        uni3 = view.findViewById(R.id.uni3);
        uni3.setClickable(true);
        uni3.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni3);
        uni3.setText(Html.fromHtml(text));

        uni4 = view.findViewById(R.id.uni4);
        uni4.setClickable(true);
        uni4.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni4);
        uni4.setText(Html.fromHtml(text));

        uni5 = view.findViewById(R.id.uni5);
        uni5.setClickable(true);
        uni5.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni5);
        uni5.setText(Html.fromHtml(text));

        uni6 = view.findViewById(R.id.uni6);
        uni6.setClickable(true);
        uni6.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni6);
        uni6.setText(Html.fromHtml(text));

        uni7 = view.findViewById(R.id.uni7);
        uni7.setClickable(true);
        uni7.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni7);
        uni7.setText(Html.fromHtml(text));

        uni8 = view.findViewById(R.id.uni8);
        uni8.setClickable(true);
        uni8.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni8);
        uni8.setText(Html.fromHtml(text));

        uni9 = view.findViewById(R.id.uni9);
        uni9.setClickable(true);
        uni9.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni9);
        uni9.setText(Html.fromHtml(text));

        uni10 = view.findViewById(R.id.uni10);
        uni10.setClickable(true);
        uni10.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni10);
        uni10.setText(Html.fromHtml(text));

        uni11 = view.findViewById(R.id.uni11);
        uni11.setClickable(true);
        uni11.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni11);
        uni11.setText(Html.fromHtml(text));

        uni12 = view.findViewById(R.id.uni12);
        uni12.setClickable(true);
        uni12.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni12);
        // A misspelled resource name in any of these blocks fails at build time, since R.id and
        // R.string entries are generated fields. A name that exists but belongs to a different row
        // shows the wrong text without any error.
        uni12.setText(Html.fromHtml(text));

        uni13 = view.findViewById(R.id.uni13);
        uni13.setClickable(true);
        uni13.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni13);
        uni13.setText(Html.fromHtml(text));

        uni14 = view.findViewById(R.id.uni14);
        uni14.setClickable(true);
        uni14.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni14);
        uni14.setText(Html.fromHtml(text));

        uni15 = view.findViewById(R.id.uni15);
        uni15.setClickable(true);
        uni15.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni15);
        uni15.setText(Html.fromHtml(text));

        uni16 = view.findViewById(R.id.uni16);
        uni16.setClickable(true);
        uni16.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni16);
        uni16.setText(Html.fromHtml(text));

        uni17 = view.findViewById(R.id.uni17);
        uni17.setClickable(true);
        uni17.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni17);
        uni17.setText(Html.fromHtml(text));

        uni18 = view.findViewById(R.id.uni18);
        uni18.setClickable(true);
        uni18.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni18);
        uni18.setText(Html.fromHtml(text));

        uni19 = view.findViewById(R.id.uni19);
        uni19.setClickable(true);
        uni19.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni19);
        uni19.setText(Html.fromHtml(text));

        uni20 = view.findViewById(R.id.uni20);
        uni20.setClickable(true);
        uni20.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni20);
        uni20.setText(Html.fromHtml(text));

        uni21 = view.findViewById(R.id.uni21);
        uni21.setClickable(true);
        uni21.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni21);
        uni21.setText(Html.fromHtml(text));

        uni22 = view.findViewById(R.id.uni22);
        uni22.setClickable(true);
        uni22.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni22);
        uni22.setText(Html.fromHtml(text));

        uni23 = view.findViewById(R.id.uni23);
        uni23.setClickable(true);
        uni23.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni23);
        uni23.setText(Html.fromHtml(text));

        uni24 = view.findViewById(R.id.uni24);
        uni24.setClickable(true);
        uni24.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni24);
        uni24.setText(Html.fromHtml(text));

        uni25 = view.findViewById(R.id.uni25);
        uni25.setClickable(true);
        uni25.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni25);
        uni25.setText(Html.fromHtml(text));

        uni26 = view.findViewById(R.id.uni26);
        uni26.setClickable(true);
        uni26.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.uni26);
        uni26.setText(Html.fromHtml(text));

        // The ten sc rows, sc1 to sc10, bound last.
        sc1 = view.findViewById(R.id.sc1);
        sc1.setClickable(true);
        sc1.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc1);
        sc1.setText(Html.fromHtml(text));

        sc2 = view.findViewById(R.id.sc2);
        sc2.setClickable(true);
        sc2.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc2);
        sc2.setText(Html.fromHtml(text));

        sc3 = view.findViewById(R.id.sc3);
        sc3.setClickable(true);
        sc3.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc3);
        sc3.setText(Html.fromHtml(text));

        sc4 = view.findViewById(R.id.sc4);
        sc4.setClickable(true);
        sc4.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc4);
        sc4.setText(Html.fromHtml(text));

        sc5 = view.findViewById(R.id.sc5);
        sc5.setClickable(true);
        sc5.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc5);
        sc5.setText(Html.fromHtml(text));

        sc6 = view.findViewById(R.id.sc6);
        sc6.setClickable(true);
        sc6.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc6);
        sc6.setText(Html.fromHtml(text));

        sc7 = view.findViewById(R.id.sc7);
        sc7.setClickable(true);
        sc7.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc7);
        sc7.setText(Html.fromHtml(text));

        sc8 = view.findViewById(R.id.sc8);
        sc8.setClickable(true);
        sc8.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc8);
        sc8.setText(Html.fromHtml(text));

        sc9 = view.findViewById(R.id.sc9);
        sc9.setClickable(true);
        sc9.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc9);
        sc9.setText(Html.fromHtml(text));

        // After this block, text keeps the HTML of sc10 until onCreateView runs again for a new
        // view.
        sc10 = view.findViewById(R.id.sc10);
        sc10.setClickable(true);
        sc10.setMovementMethod(LinkMovementMethod.getInstance());
        text = getResources().getString(R.string.sc10);
        sc10.setText(Html.fromHtml(text));


        // Returned without being attached, so that the fragment manager can place it in the
        // container.
        return view;
    }


    /**
     * Forwards the Uri to mListener when one is set, and otherwise does nothing. A null Uri is
     * passed on unchanged, because no check on the Uri is made here.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * super.onAttach runs first; the framework throws if a fragment override of this callback
     * skips the superclass call.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Clearing mListener after super.onDetach drops the reference to the host once the fragment is
     * detached, and makes later onButtonPressed calls do nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Any object assigned to mListener receives through this method the Uri passed to
     * onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
