/*
 * Uploads locally stored student test results to the server one record at a time, and runs while
 * the app has a network connection. onStartCommand loads the database, the API client, and the
 * school id, token, region codes and last saved location from shared preferences into fields. It
 * then starts an upload loop if any records are pending. isExamUploaded re-queries the upload list
 * and, after a randomized delay, runs uploadExamData. uploadExamData sends the first record, and
 * both of its callbacks re-enter isExamUploaded. Every pass shares the list field and the
 * preference values, so these must be loaded before the first pass runs.
 */
package com.bribenix.utilities.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.bribenix.application.Constants;
import com.bribenix.model.MResult;
import com.bribenix.model.MUploadLocation;
import com.bribenix.model.UploadTestDataRequestModel;
import com.bribenix.sqliteroom.AppDatabase;
import com.bribenix.sqliteroom.sqmodels.MSStudentTestData;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.webutils.apiimpl.ApiImpl;
import com.bribenix.utilities.webutils.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BackgroundService extends Service
{
    private String schoolId;
    private String token;
    private String latitude;
    private String longitude;
    private String districId;
    private String blockId;
    private String isOnlineMode;
    private SharedPreferences sharedPrefGjSettings;
    private SharedPreferences sharedPrefExamMode;
    boolean isOnline;

    /**
     * Refilled from the database at the start of each pass. uploadExamData and its callback read
     * only element 0, so they rely on this list still holding the record that was sent.
     */
    private List<MSStudentTestData>studentExamDataForUpload;

    private AppDatabase db;
    private ApiImpl apiImpl;

    @Override
    public void onCreate()
    {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Preferences are read again on every start, so a token or location saved since the last
        // start is used. Each start that finds pending rows begins another delayed chain, and
        // every chain shares this instance's fields.
        super.onStartCommand(intent, flags, startId);
        try {

            db = AppDatabase.getAppDatabase(this);
            apiImpl = ApiImpl.getInstance(getApplicationContext());

            // A missing key becomes an empty string, and that empty value goes into the request
            // unchanged.
            sharedPrefGjSettings =getApplicationContext().getSharedPreferences("BRIBENIX",MODE_PRIVATE);
            schoolId = sharedPrefGjSettings.getString("SCHOOL_ID","");
            token = sharedPrefGjSettings.getString("USER_TOKEN","");
            districId = sharedPrefGjSettings.getString("district_code","");
            blockId = sharedPrefGjSettings.getString("block_code","");
            latitude = sharedPrefGjSettings.getString("latitude","");
            longitude = sharedPrefGjSettings.getString("longitude","");


            //Exam Mode
            sharedPrefExamMode = getApplicationContext().getSharedPreferences("examMode", MODE_PRIVATE);
            sharedPrefExamMode.getBoolean("isModeSet", false);
            // isOnline is copied into the request's is_online flag. It is false when no exam mode
            // was ever stored.
            isOnline = sharedPrefExamMode.getBoolean("isOnline", false);
            if(isOnline){
                isOnlineMode ="1";
            }else {
                isOnlineMode ="0";
            }
                // Only the size of the pending list matters here. The rows actually sent come from
                // the separate getStudentTestDataForUpload query in isExamUploaded.
                if(db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size()>0){
                            isExamUploaded();
                }else{
                    Log.e("Data Uploaded","Data Uploaded");
                }

        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read, so a null redelivered intent has no effect.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("onTaskRemoved", "onTaskRemoved BackgroundService Class");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Re-entry point of the upload loop. It is called from onStartCommand and then from both API
     * callbacks, and it ends the chain only when the upload query returns no rows.
     */
    private void isExamUploaded () {
    try {
        studentExamDataForUpload = new ArrayList<>();
        studentExamDataForUpload = db.studentTestDataDao().getStudentTestDataForUpload(schoolId);
        if (studentExamDataForUpload.size() > 0) {
            // postDelayed takes milliseconds. The delay is UPLOAD_TIME_BG plus a random 0 to
            // RANDOM_TIME_BG-1; with a base of 5000 and a bound of 3000, the run waits between
            // 5000 and 7999 ms. The Handler uses the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadExamData();
                }
            }, Constants.UPLOAD_TIME_BG+getRandomTime());
        } else {
            Log.e("Exam Data Uploaded", "Exam Data Uploaded");
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    /**
     * Builds a request from the first queued record plus the values loaded in onStartCommand, then
     * sends it asynchronously. The outcome arrives only through the callback.
     */
    private void uploadExamData() {
        try {

            String androidId = CommonUtility.getAndroidId(getApplicationContext());

            UploadTestDataRequestModel requestModel = new UploadTestDataRequestModel();
            requestModel.setAnswers(studentExamDataForUpload.get(0).getInterestTestAnswerData());
            requestModel.setSeat_no(studentExamDataForUpload.get(0).getStudentId());
            requestModel.setIs_online(isOnline);

            MUploadLocation mUploadLocation = new MUploadLocation();
            mUploadLocation.setLatitude(latitude);
            mUploadLocation.setLongitude(longitude);

            // The same JSON of the saved coordinates is used as both the login and the upload
            // location.
            String uploadLocation = new Gson().toJson(mUploadLocation);
            requestModel.setLogin_location(uploadLocation);
            requestModel.setUpload_location(uploadLocation);
            requestModel.setDate_of_exam(studentExamDataForUpload.get(0).getInterestTestCompleteDateTime());
            requestModel.setElapsed_time(String.valueOf(studentExamDataForUpload.get(0).getInterestTestElapsedTime()));
            requestModel.setLanguage(studentExamDataForUpload.get(0).getInterestTestLanguage());
            requestModel.setDevice_id(androidId);
            requestModel.setDistrict_code(districId);
            requestModel.setBlock_code(blockId);
            requestModel.setFeedback(studentExamDataForUpload.get(0).getTestFeedback());


            apiImpl.uploadTest("APP", token, requestModel, new ApiCallback<MResult>() {
                @Override
                public void onSuccess(MResult model) {
                    // Only the exact message "success" marks the row and continues the loop. Any
                    // other reply goes to onFailure, which retries it on the next pass.
                    if(model.getMessage().equals("success")){
                        // The row is marked uploaded by its student id before isExamUploaded runs
                        // the query again.
                        db.studentTestDataDao().updateStudentTestUploadStatus(true,studentExamDataForUpload.get(0).getStudentId());
                        Log.e("Success Api Call","Success Api Call");

                        isExamUploaded();
                    }

                }

                @Override
                public void onFailure(String msg) {
                    // On failure the loop re-enters, so the same first record is tried again after
                    // another randomized delay, with no limit on attempts.
                    isExamUploaded();
                    Log.e("On Failure Service","On Failure Service");
                }
            });





        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Returns a value from 0 to RANDOM_TIME_BG minus one. Random.nextInt throws
     * IllegalArgumentException if that constant is not positive.
     */
    public int getRandomTime (){
        Random rand = new Random();
        return rand.nextInt(Constants.RANDOM_TIME_BG);
    }
}
