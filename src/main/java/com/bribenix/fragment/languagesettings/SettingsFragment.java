/*
 * Lets the user pick Gujarati, Hindi or English and keeps the choice under the key "LANG" in the
 * "LANGUAGE" shared preferences. When the view is built, it reads the stored code, saves "gu" and
 * applies that locale through LocaleHelper if nothing is stored, and checks the matching radio
 * button. The radio group's listener rewrites the heading and button text in the chosen language
 * at once. The button saves the checked language, applies it and relaunches MainActivity. The
 * other lifecycle methods only log and manage the listener reference.
 */
package com.bribenix.fragment.languagesettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.utilities.common.LocaleHelper;

/**
 * A simple {@link Fragment} subclass that lets the user choose the app language.
 * Use the {@link SettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that newInstance and onCreate share for the two string arguments.
     */
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private RadioGroup rgLanguages;
    private Handler mHandler;
    /**
     * One radio button per supported language; onCheckedChanged and the button handler test these
     * buttons, not the stored code.
     */
    private RadioButton rdoHindi, rdoGujarati, rdoEnglish;
    private Button btnSetLang;
    private TextView tvHead;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle rather than fields, so the framework can hand
        // them back when it recreates the fragment.
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the bare constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        rgLanguages = view.findViewById(R.id.rgLanguages);

        tvHead = view.findViewById(R.id.tvHead);
        // These labels come from resources, so they follow whatever locale is active when the view
        // is created.
        tvHead.setText(getActivity().getString(R.string.lan));
        rdoHindi = view.findViewById(R.id.rdoHindi);
        rdoHindi.setText(getActivity().getString(R.string.hindi));
        rdoGujarati = view.findViewById(R.id.rdoGujarati);
        rdoGujarati.setText(getActivity().getString(R.string.gujarati));
        rdoEnglish = view.findViewById(R.id.rdoEnglish);
        rdoEnglish.setText(getActivity().getString(R.string.english));
        btnSetLang = view.findViewById(R.id.btnSetLang);
        btnSetLang.setText(getActivity().getString(R.string.msgSetLang));

        // Yields "" when the key has never been written, which is the first-run case handled
        // below.
        String lang = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).getString("LANG", "");
        // The listener is registered before the switch calls setChecked, so restoring the saved
        // choice also rewrites the heading and button text into that language.
        rgLanguages.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The else branch covers English and also any other id, including -1 when the
                // group is cleared.
                if (id == R.id.rdoGujarati) {
                    tvHead.setText("તમારી પસંદગીની ભાષા પસંદ કરો");
                    btnSetLang.setText("ભાષા સેટ કરો");
                } else if (id == R.id.rdoHindi) {
                    tvHead.setText("अपनी पसंदीदा भाषा चुनें");
                    btnSetLang.setText("भाषा सेट करें");
                } else {
                    tvHead.setText("Choose your Preffered Language");
                    btnSetLang.setText("Set Language");
                }
            }
        });

        // Gujarati is the default language when none has been stored yet
        if (lang.equals("")) {
            // Only the preferences and locale change here; the local lang stays "", so the switch
            // below matches no case and no radio button starts checked on first run.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
            editor.putString("LANG", "gu");
            LocaleHelper.setLocale(getActivity(), "gu");
            editor.apply();
        }

        // Each case checks the matching button and writes FLAG = 101. A code other than "en", "hi"
        // or "gu" leaves every button unchecked and writes nothing.
        switch (lang) {
            case "en":
                rdoEnglish.setChecked(true);
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                editor.putInt("FLAG", 101);
                editor.apply();
                break;

            case "hi":
                rdoHindi.setChecked(true);
                // This reuses the editor variable declared in the "en" case, since all cases of a
                // switch share one scope.
                editor = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                editor.putInt("FLAG", 101);
                editor.apply();
                break;

            case "gu":
                rdoGujarati.setChecked(true);
                editor = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                editor.putInt("FLAG", 101);
                Log.e("KEY SET", "KEY SET");
                editor.apply();
                break;
        }

        btnSetLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("showstatus", "clicked");
                // The stored value is read again at click time, so after the first-run default it
                // is "gu" and this branch runs.
                if (!getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).getString("LANG", "").equals("")) {
                    SharedPreferences.Editor e = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                    e.putInt("FLAG", 101);
                    e.apply();

                    // The application context opens the same preferences file by name, so this
                    // editor writes to the same store as the one above.
                    SharedPreferences.Editor editor = getActivity().getApplicationContext()
                            .getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();

                    // With no radio button checked, nothing is saved and the activity is not
                    // restarted.
                    if (rdoGujarati.isChecked() || rdoEnglish.isChecked() || rdoHindi.isChecked()) {
                        if (rdoEnglish.isChecked()) {
                            editor.putString("LANG", "en");
                            LocaleHelper.setLocale(getActivity(), "en");
                            editor.apply();
                        } else if (rdoHindi.isChecked()) {
                            editor.putString("LANG", "hi");
                            LocaleHelper.setLocale(getActivity(), "hi");
                            editor.apply();
                        } else if (rdoGujarati.isChecked()) {
                            editor.putString("LANG", "gu");
                            LocaleHelper.setLocale(getActivity(), "gu");
                            editor.apply();
                        }
                        // Restart the main screen so the new locale takes effect
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // The intent is built from the activity before finish(); startActivity
                        // still works on a finishing activity, so MainActivity is reopened under
                        // the new locale.
                        getActivity().finish();
                        getActivity().startActivity(intent);
                    }
                } else {
                    // This runs only if "LANG" is still empty at click time. It stores and applies
                    // Gujarati whatever button is checked, and does not restart the activity.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                    editor.putString("LANG", "gu");
                    LocaleHelper.setLocale(getActivity(), "gu");
                    editor.apply();
                }
            }
        });

        return view;
    }

    /**
     * Forwards the URI to the host only when mListener is set; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "ok");
        // Drops the host reference so the detached fragment does not keep it.
        mListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("onAttach", " ok");
    }

    /**
     * Callback for passing interaction events from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by a host that wants URIs from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
