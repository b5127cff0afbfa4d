/*
 * Runs the login screen: it validates the two-part school index and password, then tries an
 * offline sign-in against logins cached in the Room table, and falls back to the login API. An
 * offline match needs a row cached by an earlier online login, whose PBKDF2 "SALT$HASH" password
 * is recomputed with that row's salt. On an offline match, the cached token and codes are copied
 * into the BRIBENIX preferences, and the next screen depends on the TESTSOURCE, examMode and
 * EXAM_DATA preferences. The online callback sends admins and coordinators to their reports and
 * caches every other verified school before opening the examiner instructions.
 */
package com.bribenix.activities.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ObservableField;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribenix.R;
import com.bribenix.activities.chooseexammode.ChooseExamModeActivity;
import com.bribenix.activities.examinerInstructins.ExaminerInstructionActivity;
import com.bribenix.activities.interesttest.InterestTestActivity;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.activities.reports.adminreport.AdminReport;
import com.bribenix.activities.reports.adminreport.CoordinatorReport;
import com.bribenix.activities.searchstudentonline.SearchStudentOnlineActivity;
import com.bribenix.activities.studentlist.StudentListActivity;
import com.bribenix.activities.testfeedback.FeedbackActivity;
import com.bribenix.model.MLoginRequestData;
import com.bribenix.model.MLoginResponseData;
import com.bribenix.model.MResult;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSLogin;
import com.bribenix.utilities.base.BaseActivityViewModel;
import com.bribenix.utilities.base.BaseViewModelListener;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.common.DialogManager;
import com.bribenix.utilities.common.LocaleHelper;
import com.bribenix.utilities.common.Validation;
import com.bribenix.utilities.webutils.apiimpl.ApiImpl;
import com.bribenix.utilities.webutils.callback.ApiCallback;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Holds the bound form fields and the preference values read once at construction; onLoginClick is
 * the entry point, and schoolLogin and the two dialog methods are reached only from its branches.
 */
public class LoginActivityViewModel extends BaseActivityViewModel {

    /**
     * First part of the school index; onLoginClick and schoolLogin join it to usernametwo with a
     * dot, while checkValidation joins them without one.
     */
    public ObservableField<String> usernameone;
    public ObservableField<String> usernametwo;
    public ObservableField<String> password;
    private String deviceBrand = "", deviceModel = "", deviceNetwotkType = "", deviceScreenSize = "";
    private String carrierName = "";
    private LoginActivityListener listener;
    /**
     * Read from preferences in the constructor, then sent with the login request and saved in the
     * cached login row.
     */
    String firebaseTokenId;

    /**
     * Mirrors TEST_FLAG; when set, the constructor fills testType with the interest-test label.
     */
    private boolean interest;
    private SharedPreferences sharedPrefGjSettings;
    private String latitude;
    private String longitude;

    private AppDatabase db;
    TextView tvLink;
    String registrationLink;
    public ObservableField<String> testType;

    /**
     * Set in the constructor, and read again just before each online attempt, because the
     * connection can change while the screen is open.
     */
    boolean isNetworkConnected;

    private ApiImpl apiImpl;

    /**
     * Must run after the activity has set its layout, since it looks up tvLink by id and calls
     * methods on it straight away.
     */
    public LoginActivityViewModel(AppCompatActivity context, LoginActivityListener listener) {
        super(context);

        this.listener = listener;
        usernameone = new ObservableField<>();
        usernametwo = new ObservableField<>();
        password = new ObservableField<>();
        testType = new ObservableField<>();

        listener.hidekeyboard();
        tvLink = getContext().findViewById(R.id.tvLink);
        String text = getContext().getResources().getString(R.string.notAuthorizedUser);
        tvLink.setClickable(true);
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        // The string resource holds HTML, so fromHtml with LinkMovementMethod makes its link
        // tappable.
        tvLink.setText(Html.fromHtml(text));

        Log.e("App Lang", "App Lang"+getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).getString("LANG", ""));
        apiImpl = ApiImpl.getInstance(getContext());
        db = AppDatabase.getAppDatabase(getContext());

        isNetworkConnected = Connectivity.isConnected(getContext());
        // A NullPointerException here is only logged, so the fields read in this block can stay
        // null.
        try {
            SharedPreferences sharedPref = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            firebaseTokenId = sharedPref.getString("firebase_reg_id", "");
            latitude = sharedPref.getString("latitude", "");
            longitude = sharedPref.getString("longitude", "");
        }
        catch (NullPointerException ne)
        {
            ne.printStackTrace();
        }

        // Reads latitude and longitude again from the same-named preferences file, so these values
        // replace the ones set in the try block above.
        sharedPrefGjSettings = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
        interest = sharedPrefGjSettings.getBoolean("TEST_FLAG", false);
        latitude = sharedPrefGjSettings.getString("latitude","");
        longitude = sharedPrefGjSettings.getString("longitude", "");
        if (interest)
            testType.set(getContext().getString(R.string.msgInterestTest));
    }

    public void onLoginClick() {
        // Nothing happens unless both fields pass validation, and checkValidation also returns
        // false when a field is null.
        if (checkValidation()) {
            // The offline key is the two raw parts joined by a dot, for example "12" and "34" give
            // "12.34"; unlike schoolLogin, this path does not trim the parts.
            String username = usernameone.get()+"."+usernametwo.get();
            String password = this.password.get();
            try {
                // Checks only that the table holds at least one login for any school; an empty
                // table goes straight to the online path and its plain connection message.
                if (db.schoolLoginDao().getCount() > 0) {
                    Log.e("In Offline Login", "In Offline Login");
                    // The typed password is hashed with the salt of each stored login of the
                    // school, and checkLogin looks for the result.
                    int stored = 0;
                    // Each online login stores a hash made with a fresh salt, so a typed password
                    // can match a row only when rehashed with that row's own salt. Summing
                    // checkLogin over every row for this school makes any matching row enough.
                    for (MSLogin login : db.schoolLoginDao().getSchoolInfo(username)) {
                        stored += db.schoolLoginDao().checkLogin(username, passwordHash(password, login.getPassword()));
                    }
                    // A count of zero means no cached row matched, either a wrong password or no
                    // row for this school, and control moves to the online path below.
                    if (stored > 0) {
                        Log.e("In Check Login", "In check Login");
                        listener.hidekeyboard();
                        String token, districtCode, blockCode;
                        // The token and codes come from the cache, so an offline login reuses the
                        // token from the last online login without contacting the server.
                        token = db.schoolLoginDao().getToken(username);
                        districtCode = db.schoolLoginDao().getDistrictCode(username);
                        blockCode = db.schoolLoginDao().getBlockCode(username);

                        SharedPreferences sharedPref = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // Writes the same keys the online path writes, so later screens read the
                        // same preferences whichever path signed the user in.
                        editor.putString("USER_TOKEN", token);
                        editor.putString("SCHOOL_ID", username);
                        editor.putString("district_code", districtCode);
                        editor.putString("block_code", blockCode);
                        editor.apply();

                        SharedPreferences testPref = getContext().getApplicationContext().getSharedPreferences("TESTSOURCE", Context.MODE_PRIVATE);
                        // A missing TEST value counts as the interest test, and a missing FEEDBACK
                        // flag counts as true.
                        String test = testPref.getString("TEST", "INTEREST_TEST");
                        boolean feedback = testPref.getBoolean("FEEDBACK", true);

                        Log.e("Test Type", "Test Type" + test);
                        // Only the interest-test source leads on from an offline match; for any
                        // other value this method opens no screen.
                        if (test.equals("INTEREST_TEST")) {
                            Log.e("In TEST", "In TEST");
                            String testLanguage;
                            HashMap<String, Integer> tempHm = new HashMap<>();
                            // EXAM_DATA is a JSON map saved by an exam in progress; when the key
                            // is absent the empty default makes Gson return null, which is handled
                            // in the outer else below.
                            String strSavedHashMap = sharedPrefGjSettings.getString("EXAM_DATA", "");
                            Gson gson = new Gson();
                            Type type = new TypeToken<HashMap<String, Integer>>() {
                            }.getType();
                            SharedPreferences sharedPref1 = getContext().getApplicationContext().getSharedPreferences("examMode", Context.MODE_PRIVATE);
                            boolean isModeSet = sharedPref1.getBoolean("isModeSet", false);
                            boolean isOnline = sharedPref1.getBoolean("isOnline", false);
                            HashMap<String, Integer> hmap = gson.fromJson(strSavedHashMap, type);
                            if (hmap != null) {
                                // A non-empty map means an exam was left unfinished, so the test
                                // resumes in its saved language.
                                if (hmap.size() > 0) {
                                    Log.e("Test Not Completed: ", "Test Not Completed");
                                    SharedPreferences testLangPref;
                                    testLangPref = getContext().getApplicationContext().getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE);
                                    // Defaults to "gu"; the value "hi" gets its own branch, and
                                    // any other value falls to English.
                                    testLanguage = testLangPref.getString("TESTLANGSRC", "gu");
                                    if (testLanguage.equals("gu")) {
                                        Log.e("In GJ Lang", "In GJ Lang");
                                        SharedPreferences sharedPref2 = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = sharedPref2.edit();
                                        // Saves the language for later launches and applies it to
                                        // this context before the test screen opens.
                                        editor1.putString("LANG", "gu");
                                        editor1.putInt("FLAG", 101);
                                        LocaleHelper.setLocale(getContext(), "gu");
                                        editor1.apply();
                                        Intent intent = new Intent(getContext(), InterestTestActivity.class);
                                        // The EXAM_STARTED extra tells InterestTestActivity to
                                        // resume rather than begin.
                                        intent.putExtra("INTEREST_TEST", "EXAM_STARTED");
                                        getContext().startActivity(intent);
                                        getContext().finish();
                                    } else if (testLanguage.equals("hi")) {
                                        Log.e("In HI Lang", "In HI Lang");
                                        SharedPreferences sharedPref3 = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor2 = sharedPref3.edit();
                                        editor2.putString("LANG", "hi");
                                        editor2.putInt("FLAG", 101);
                                        LocaleHelper.setLocale(getContext(), "hi");
                                        editor2.apply();
                                        Intent intent = new Intent(getContext(), InterestTestActivity.class);
                                        intent.putExtra("INTEREST_TEST", "EXAM_STARTED");
                                        getContext().startActivity(intent);
                                        getContext().finish();
                                    } else {
                                        Log.e("In En Lang", "In En Lang");
                                        SharedPreferences sharedPref3 = getContext().getApplicationContext().getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor2 = sharedPref3.edit();
                                        editor2.putString("LANG", "en");
                                        editor2.putInt("FLAG", 101);
                                        LocaleHelper.setLocale(getContext(), "en");
                                        editor2.apply();
                                        Log.e("In En Lang", "In En Lang");
                                        Intent intent = new Intent(getContext(), InterestTestActivity.class);
                                        intent.putExtra("INTEREST_TEST", "EXAM_STARTED");
                                        getContext().startActivity(intent);
                                        getContext().finish();
                                    }
                                } else {
                                    // With no exam left open, the saved exam mode picks the
                                    // screen: online mode goes to the online student search,
                                    // offline mode goes to the local student list, and no saved
                                    // mode goes to the mode chooser. Each screen gets the school
                                    // id.
                                    if (isModeSet) {
                                        if (isOnline) {
                                            Intent intent = new Intent(getContext(), SearchStudentOnlineActivity.class);
                                            intent.putExtra("LOGIN_SCHOOL_ID", username);
                                            getContext().startActivity(intent);
                                            getContext().finish();
                                        } else {
                                            Intent intent = new Intent(getContext(), StudentListActivity.class);
                                            intent.putExtra("LOGIN_SCHOOL_ID", username);
                                            getContext().startActivity(intent);
                                            getContext().finish();
                                        }
                                    } else {
                                        Intent intent = new Intent(getContext(), ChooseExamModeActivity.class);
                                        intent.putExtra("LOGIN_SCHOOL_ID", username);
                                        getContext().startActivity(intent);
                                        getContext().finish();
                                    }

                                }
                            } else {
                                // With no exam data, a false FEEDBACK flag blocks a new exam and
                                // shows a dialog that only leads to the feedback screen. The
                                // message starts with the stored student name.
                                if (!feedback)// alert not to start exam
                                {
                                    SharedPreferences preferences = getContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                                    String studentName, studentId;
                                    studentName = preferences.getString("STUD_NAME", "");
                                    studentId = preferences.getString("STUDENT_ID", "");
                                    alertDialog(getContext().getString(R.string.app_name), studentName + getContext().getString(R.string.msgNotFeedback));
                                } else {
                                    // Same mode-based routing as in the empty-map case above.
                                    if (isModeSet) {
                                        if (isOnline) {
                                            Intent intent = new Intent(getContext(), SearchStudentOnlineActivity.class);
                                            intent.putExtra("LOGIN_SCHOOL_ID", username);
                                            getContext().startActivity(intent);
                                            getContext().finish();
                                        } else {
                                            Intent intent = new Intent(getContext(), StudentListActivity.class);
                                            intent.putExtra("LOGIN_SCHOOL_ID", username);
                                            getContext().startActivity(intent);
                                            getContext().finish();
                                        }
                                    } else {
                                        Intent intent = new Intent(getContext(), ChooseExamModeActivity.class);
                                        intent.putExtra("LOGIN_SCHOOL_ID", username);
                                        getContext().startActivity(intent);
                                        getContext().finish();
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when cached logins exist but none matched; the alert here also
                        // asks the user to check their credentials.
                        isNetworkConnected = Connectivity.isConnected(getContext());
                        listener.hidekeyboard();
                        if (isNetworkConnected) {
                            schoolLogin();
                        } else {
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetConnectionAndCredentialCheck));
                        }
                    }
                } else {
                    isNetworkConnected = Connectivity.isConnected(getContext());
                    listener.hidekeyboard();
                    if (isNetworkConnected) {
                        schoolLogin();
                    } else {
                        // With no cached logins there is nothing to try offline, so without a
                        // network only a connection message is shown.
                        DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetConnection));
                    }
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shown when the server reports the password as not set. The dialog cannot be cancelled, shows
     * the same linked text as tvLink, and its OK button returns to MainActivity and closes this
     * screen.
     */
    public void alertNotVerifiedUser() {

        View view = View.inflate(getContext(), R.layout.alert_dialog, null);
        final AlertDialog alert = new AlertDialog.Builder(getContext()).create();
        alert.setView(view);
        alert.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getContext().getString(R.string.app_name));
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setGravity(Gravity.CENTER);
        String text = getContext().getResources().getString(R.string.notAuthorizedUser);
        tvMsg.setClickable(true);
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(Html.fromHtml(text));

        Button btnOk = view.findViewById(R.id.btnOk);
        btnOk.setText(getContext().getString(R.string.msgAlertBtnOk));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                try {
                    getContext().startActivity(new Intent(getContext(), MainActivity.class));
                    getContext().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A transparent window background lets the custom layout set the dialog's visible shape;
        // the animation style is set before show so that it applies.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alert.show();
    }

    //************ School Login ************
    private void schoolLogin() {
        // Every path that leaves this method, success, failure or the caught exception, hides this
        // progress dialog again.
        listener.showDialog();
        try {
            MLoginRequestData mSchool_login = new MLoginRequestData();
            // Each part is trimmed before the parts are joined, so " 12" and "34 " are sent as
            // "12.34".
            mSchool_login.setSchool_index((usernameone.get().trim()+"."+usernametwo.get().trim()).trim());
            mSchool_login.setPassword(password.get());
            final String deviceId = CommonUtility.getAndroidId(getContext());
            mSchool_login.setDevice_id(deviceId);
            mSchool_login.setFirbase_id(firebaseTokenId);
            mSchool_login.setDevice_brand(CommonUtility.getDeviceBrand());
            mSchool_login.setDevice_model(CommonUtility.getDeviceModel());
            // Sent as width*height, for example 1080*1920.
            String screen = CommonUtility.getDeviceWidth(getContext()) + "*" + CommonUtility.getDeviceHeight(getContext());
            mSchool_login.setScreen_size(String.valueOf(screen));
            mSchool_login.setNetwork_type(CommonUtility.getDeviceNetworkTypeWithProvider(getContext()));

            apiImpl.loginRequest("APP", mSchool_login, new ApiCallback<MResult>() {
                @Override
                public void onSuccess(MResult model) {
                    listener.hideDialog();
                    MLoginResponseData output;
                    output = model.getData();
                    String school_index, token;
                    String district_code, block_code;
                    school_index = output.getSchool_index();
                    token = output.getToken();
                    district_code = output.getDistrict_code();
                    block_code = output.getBlock_code();
                    boolean is_password_set;
                    is_password_set = output.isIs_password_set();
                    // An admin or a district coordinator goes to its reports, not to the exam.
                    if ("admin".equals(output.getRole()) || "coordinator".equals(output.getRole())) {
                        // These accounts store their token and district under DISTRICT, not
                        // SCHOOL_ID, and return before the cache step, so they can never sign in
                        // offline.
                        getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit()
                                .putString("USER_TOKEN", token).putString("DISTRICT", district_code).apply();
                        getContext().startActivity(new Intent(getContext(), "admin".equals(output.getRole()) ? AdminReport.class : CoordinatorReport.class));
                        getContext().finish();
                        return;
                    }

                    MSLogin mSLogin = new MSLogin();
                    mSLogin.setAndroidId(deviceId);
                    mSLogin.setFirebaseId(firebaseTokenId);
                    mSLogin.setSchoolId(school_index);
                    // A new random salt is made here, so each cached row has its own salt;
                    // onLoginClick's loop depends on this format.
                    mSLogin.setPassword(passwordHash(password.get(), null));
                    mSLogin.setToken(token);
                    mSLogin.setLoginLatitude(latitude);
                    mSLogin.setLoginLongitude(longitude);
                    mSLogin.setDistrictId(district_code);
                    mSLogin.setBlockId(block_code);
                    if (is_password_set) {
                        // The school preferences are written and the instructions opened only when
                        // insertSchool returns a nonzero row id.
                        long vals = db.schoolLoginDao().insertSchool(mSLogin);
                        if (vals != 0) {
                            Log.e("VALUES:", String.valueOf(vals));
                            SharedPreferences sharedPref = getContext().getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("SCHOOL_ID", school_index);
                            editor.putString("district_code", district_code);
                            editor.putString("USER_TOKEN", token);
                            editor.putString("block_code", block_code);
                            editor.apply();
                            Intent intent = new Intent(getContext(), ExaminerInstructionActivity.class);
                            getContext().startActivity(intent);
                            getContext().finish();
                        }
                    } else {
                        alertNotVerifiedUser();
                    }
                }

                @Override
                public void onFailure(String failureMsg) {
                    listener.hideDialog();
                    switch (failureMsg) {

                        case "school_index or password does not exist":
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetConnectionAndCredentialCheck));
                            break;

                        default:
                            DialogManager.alertDialog(getContext(), getContext().getString(R.string.app_name), getContext().getString(R.string.msgInternetConnectionAndCredentialCheck));
                            break;
                    }
                }
            });
        } catch (NullPointerException ne) {
            listener.hideDialog();
            ne.printStackTrace();
        }
    }


    /**
     * A password as the login table keeps it, "SALT$HASH": the PBKDF2 hash of the password with a
     * new random salt, or with the salt of a stored value, which then matches it only for the same
     * password.
     */
    private static String passwordHash(String password, String stored) {
        String salt;
        if (stored != null) {
            // The salt passed to PBKDF2 is this text, dollar sign included, encoded as UTF-8, not
            // the raw random bytes, so a stored prefix always rebuilds the same salt.
            salt = stored.split("\\$", 2)[0] + "$";
        } else {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            // 16 random bytes encode as 24 Base64 characters; NO_WRAP keeps out line breaks that
            // would change the salt text.
            salt = Base64.encodeToString(random, Base64.NO_WRAP) + "$";
        }
        try {
            // PBKDF2 with HMAC-SHA1 runs 10000 iterations and yields 160 bits, or 20 bytes, which
            // encode as 28 Base64 characters; a new salt and its hash together give a 53-character
            // value.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 160)).getEncoded();
            return salt + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception in an unchecked one, so callers need no throws clause;
            // onLoginClick's general catch logs it.
            throw new IllegalStateException(e);
        }
    }

    private boolean checkValidation() {
        boolean valid = false;
        try {
            // Validates the parts joined without the dot, for example "12" and "34" are checked as
            // "1234".
            String username = usernameone.get()+usernametwo.get();
            String password = this.password.get();
            Log.e("School Index", "School Index"+username);
            // The && means the password is validated only when the school index is valid.
            if (Validation.isValidSchoolIndexNumber(username, true, getContext())
                    && Validation.isValidPasswordString(this.password.get(), true, getContext()))
                valid = true;
            return valid;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Used only when an earlier test still needs its feedback. The cancel button is hidden and the
     * dialog cannot be cancelled, so the only way out is OK, which opens FeedbackActivity and
     * closes this screen.
     */
    public void alertDialog(String title, String message){
        try {
            View view = View.inflate(getContext(), R.layout.alert_dialog_exam_cancel, null);
            final AlertDialog alert = new AlertDialog.Builder(getContext()).create();
            alert.setView(view);
            alert.setCancelable(false);

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
            TextView tvMsg = view.findViewById(R.id.tvMsg);
            tvMsg.setText(message);
            Button btnOk = view.findViewById(R.id.btnOk);
            Button btnCancel = view.findViewById(R.id.btnCancel);
            btnCancel.setVisibility(View.GONE);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    Intent intent = new Intent(getContext(), FeedbackActivity.class);
                    getContext().startActivity(intent);
                    getContext().finish();
                }
            });

            alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.show();
        }catch (NullPointerException ne)
        {
            ne.printStackTrace();
        }
    }

    /**
     * Only hidekeyboard is added here; showDialog and hideDialog, which this class also calls,
     * come from BaseViewModelListener.
     */
    public interface LoginActivityListener extends BaseViewModelListener {

        void hidekeyboard();
    }


}
