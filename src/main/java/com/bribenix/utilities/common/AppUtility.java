/*
 * Static helpers that keep the app and test language choices in SharedPreferences and open the
 * interest-test question file for a language from assets. They also fetch student test rows for a
 * school through the Room database. The language setters write the LANG key that
 * CommonUtility.convertNumbers reads, and the student queries reuse one static database reference.
 */
package com.bribenix.utilities.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AppUtility {
    public static AppDatabase db;
    /**
     * Every call to getInterestTestQuestioins shares this field, so concurrent calls can overwrite
     * each other's stream.
     */
    static InputStream source;

    public static void setTestLanguage(Context context, String setTestLanguage) {
        // The value is written with apply, which updates the in-memory values at once and saves
        // them to disk in the background.
        SharedPreferences settings = context.getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("TESTLANGSRC", setTestLanguage);
        editor.apply();
    }

    public static void setAppLanguage(Context context, String setLanguage) {
        SharedPreferences settings = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LANG", setLanguage);
        editor.putInt("FLAG", 101);
        // LocaleHelper.setLocale runs before apply, and the editor's values become visible to
        // readers only once apply is called.
        LocaleHelper.setLocale(context, setLanguage);
        editor.apply();
    }

    public static InputStream getInterestTestQuestioins(Context context, String lang) {
        try {
            // A null lang throws NullPointerException from the switch, and the IOException catch
            // does not handle it.
            switch (lang) {
                case "en":
                    source = context.getAssets().open("InterestTest_En.json");
                    break;
                case "hi":
                    source = context.getAssets().open("InterestTest_Hi.json");
                    break;
                case "gu":
                    source = context.getAssets().open("InterestTest_Guj.json");
                    break;
                default:
                    // Any code not listed, such as "mr", falls back to the Gujarati file, the same
                    // as "gu".
                    source = context.getAssets().open("InterestTest_Guj.json");
                    break;
            }
        } catch (IOException e) {
            // After a failed open the method still returns source, which then holds the stream
            // from an earlier call, or null.
            e.printStackTrace();
        }
        return source;
    }

    public static void restoreToDefaultLang(Context context) {
        Log.e("In Restore To Default", "In restore to default");
        SharedPreferences settings = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Clearing removes every key in LANGUAGE. The second editor then writes LANG as gu and
        // FLAG as 101, so those two keys are all that remain.
        editor.clear();
        editor.apply();
        SharedPreferences settings1 = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = settings1.edit();
        editor1.putString("LANG", "gu");
        editor1.putInt("FLAG", 101);
        LocaleHelper.setLocale(context, "gu");
        editor1.apply();
    }

    public static void resetTestLanguage(Context context) {
        SharedPreferences settings = context.getSharedPreferences("TESTLANGUAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();
    }

    public static List<MSStudentTestData> getAllStudentList(Context context, String schoolId) {
        db = AppDatabase.getAppDatabase(context);
        return db.studentTestDataDao().getAllStudentsTestData(schoolId);

    }

    /**
     * Uses the same pending-upload DAO query as getDataNotUploadedStudents, so both methods return
     * the same rows.
     */
    public static List<MSStudentTestData> getTestCompletedStudentData(Context context, String schoolId) {
        db = AppDatabase.getAppDatabase(context);
        return db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId);
    }

    public static List<MSStudentTestData> getDataUploadedStudents(Context context, String schoolId) {
        db = AppDatabase.getAppDatabase(context);
        return db.studentTestDataDao().getAllDataUploadedStudentsData(schoolId);
    }

    public static List<MSStudentTestData> getDataNotUploadedStudents(Context context, String schoolId) {
        db = AppDatabase.getAppDatabase(context);
        return db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId);
    }

    public static List<MSStudentTestData> getTestNotGivenStudents(Context context, String schoolId) {
        db = AppDatabase.getAppDatabase(context);
        return db.studentTestDataDao().getAllTestNotStartedStudentsData(schoolId);
    }
}
