/*
 * Lets the user pick the language for the interest test with three radio buttons, then stores that
 * choice and opens the interest test instructions. The constructor looks up the radio views on the
 * activity and wires a group listener that rewrites the bound heading and button text whenever the
 * selection changes. onSetLanguageClick either asks the user to pick an option or writes the
 * chosen language code into two preference files and applies the locale. It then replaces this
 * screen with the instructions screen.
 */
package com.bribenix.activities.chooseexamlanguage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bribenix.R;
import com.bribenix.activities.interesttest.InterestTestInstructionActivity;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.LocaleHelper;

public class ChooseLanguageActivityViewModel extends BaseActivityViewModel {

    /**
     * Receives the toast request made when no option is selected.
     */
    private ChooseLanguageActivityListener listener;
    /**
     * Bound text that starts from string resources and is overwritten by the checked-change
     * listener below.
     */
    public ObservableField<String> heading;
    public ObservableField<String> buttonSetLang;
    RadioGroup rgTestLang;
    RadioButton rdoGujarati;
    RadioButton rdoHindi;
    RadioButton rdoEnglish;

    public ChooseLanguageActivityViewModel(AppCompatActivity context, ChooseLanguageActivityListener listener) {
        super(context);
        this.listener = listener;
        // findViewById on the activity only finds these views if its content view is already set,
        // so this view model must be created after the layout is inflated; otherwise these fields
        // are null and the setOnCheckedChangeListener call throws.
        rgTestLang = getContext().findViewById(R.id.rgTestLang);
        heading = new ObservableField<>();
        buttonSetLang = new ObservableField<>();
        heading.set(getContext().getString(R.string.msgSelectLanguageInterestTest));
        buttonSetLang.set(getContext().getString(R.string.msgSetLang));
        rdoGujarati = getContext().findViewById(R.id.rdoGujarati);
        rdoHindi = getContext().findViewById(R.id.rdoHindi);
        rdoEnglish = getContext().findViewById(R.id.rdoEnglish);
        //set language change listener
        rgTestLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the Gujarati id gets the hard-coded Gujarati text; any other checked id,
                // Hindi included, gets the English text.
                if (i == R.id.rdoGujarati) {
                    heading.set("અભિરુચિ પરીક્ષણ  માટે તમારી પસંદગીની ભાષા પસંદ કરો");
                    buttonSetLang.set("ભાષા સેટ કરો");
                } else {
                    heading.set("Select your preferred language for Interest Test");
                    buttonSetLang.set("Set Language");
                }
            }
        });
    }

    public void onSetLanguageClick() {
        // With none of the three checked, nothing is saved and the screen stays open.
        if (!rdoGujarati.isChecked() && !rdoHindi.isChecked() && !rdoEnglish.isChecked()) {
            listener.showToast(getContext().getString(R.string.chooseAnyOption));
        } else {
            if (rdoEnglish.isChecked()) {
                // Each branch writes the same code to TESTLANGSRC in TESTLANGUAGE and to LANG in
                // LANGUAGE, together with FLAG 101; the branches differ only in the code "en",
                // "hi" or "gu".
                SharedPreferences.Editor editor = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE).edit();
                editor.putString("TESTLANGSRC", "en");
                editor.apply();
                SharedPreferences.Editor languageeditor = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                languageeditor.putString("LANG", "en");
                languageeditor.putInt("FLAG", 101);
                LocaleHelper.setLocale(getContext(), "en");
                languageeditor.apply();
            } else if (rdoHindi.isChecked()) {
                SharedPreferences.Editor editor = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE).edit();
                editor.putString("TESTLANGSRC", "hi");
                editor.apply();
                SharedPreferences.Editor languageeditor = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                languageeditor.putString("LANG", "hi");
                languageeditor.putInt("FLAG", 101);
                LocaleHelper.setLocale(getContext(), "hi");
                languageeditor.apply();

            } else {
                SharedPreferences.Editor editor = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE).edit();
                editor.putString("TESTLANGSRC", "gu");
                editor.apply();
                SharedPreferences.Editor languageeditor = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).edit();
                languageeditor.putString("LANG", "gu");
                languageeditor.putInt("FLAG", 101);
                LocaleHelper.setLocale(getContext(), "gu");
                languageeditor.apply();
            }
            // Finishing removes this screen from the back stack, so pressing back on the
            // instructions screen does not return here.
            getContext().startActivity(new Intent(getContext(), InterestTestInstructionActivity.class));
            getContext().finish();
        }
    }

    public interface ChooseLanguageActivityListener extends BaseViewModelListener {
    }
}
