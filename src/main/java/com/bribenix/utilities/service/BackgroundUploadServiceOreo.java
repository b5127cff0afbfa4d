/*
 * Runs the same one-record-at-a-time upload of stored test results as a scheduled job. onStartJob
 * loads the database, the API client and the preference values into fields, keeps the job
 * parameters, and either starts the loop or finishes the job at once. isExamUploaded and
 * uploadExamData alternate just as in BackgroundService: each pass re-queries, waits a randomized
 * delay, and sends the first record. When the query comes back empty, jobFinished closes the job.
 * onStartCommand only logs and does no upload work.
 */
package com.bribenix.utilities.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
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

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BackgroundUploadServiceOreo extends JobService
{
    private static final String TAG = BackgroundUploadServiceOreo.class.getSimpleName();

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

    private List<MSStudentTestData>studentExamDataForUpload;

    private AppDatabase db;
    private ApiImpl apiImpl;
    /**
     * Saved in onStartJob so that isExamUploaded can finish the same job once nothing is left to
     * send.
     */
    private JobParameters jobParameters;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.i(TAG, "Service created Orieo");
    }

    /**
     * This runs only when the class is started with startService rather than by the job scheduler.
     * It logs now and again after one second, and nothing else happens on this path.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(" onStart", "background Service Oreo");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.e("onStart", "Internet Service Oreo");

            }
        }, 1000);

        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("Background Service O","Start Job Oreo");

        try {
            jobParameters = params;

            db = AppDatabase.getAppDatabase(this);
            apiImpl = ApiImpl.getInstance(getApplicationContext());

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
            isOnline = sharedPrefExamMode.getBoolean("isOnline", false);
            if(isOnline){
                isOnlineMode ="1";
            }else {
                isOnlineMode ="0";
            }
            if(db.studentTestDataDao().getAllPendingUploadStudentsTestData(schoolId).size()>0){
                isExamUploaded();
            }else{
                Log.e("Data Uploaded","Data Uploaded");
                // Passing false to jobFinished tells the scheduler not to run the job again,
                // because nothing was pending.
                jobFinished(params, false);
            }

        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // Returning true tells the scheduler the job is still running after this method returns.
        // It stays running until jobFinished is called, once nothing is pending.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("Background Service O","Stop Job Oreo");
        return true;
    }

    /**
     * Re-entered after each upload attempt, so this forms the loop. The loop stops only when the
     * upload query is empty, and then finishes the job.
     */
    private void isExamUploaded () {
        try {
            studentExamDataForUpload = new ArrayList<>();
            // The list is replaced by a fresh query on each pass, so a record marked uploaded in
            // the previous callback is seen in its new state here.
            studentExamDataForUpload = db.studentTestDataDao().getStudentTestDataForUpload(schoolId);
            if (studentExamDataForUpload.size() > 0) {
                // The delay is UPLOAD_TIME_BG plus a random 0 to RANDOM_TIME_BG-1 milliseconds;
                // for example, a base of 5000 and a bound of 3000 give a wait of 5000 to 7999 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        uploadExamData();
                    }
                }, Constants.UPLOAD_TIME_BG+getRandomTime());
            } else {
                Log.e("Exam Data Uploaded", "Exam Data Uploaded");
                // Uses the parameters saved in onStartJob. Passing false means the scheduler does
                // not run the job again.
                jobFinished(jobParameters, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the request from element 0 of the current list and the preference values, then sends
     * it asynchronously. Control continues only in the callback below.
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

            // The one JSON string of the saved latitude and longitude serves as both the login and
            // the upload location.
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
                    // ApiImpl hands only the message "success" here; any other reply goes to
                    // onFailure, which schedules another pass.
                    if(model.getMessage().equals("success")){
                        // The record is marked uploaded by its student id. Only after that does
                        // isExamUploaded query the list again.
                        db.studentTestDataDao().updateStudentTestUploadStatus(true,studentExamDataForUpload.get(0).getStudentId());
                        Log.e("Success Api Call","Success Api Call");

                        isExamUploaded();
                    }

                }

                @Override
                public void onFailure(String msg) {
                    // On failure the same first record is retried after another randomized delay,
                    // and the job stays open meanwhile.
                    isExamUploaded();
                    Log.e("On Failure Service","On Failure Service");
                }
            });





        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 up to RANDOM_TIME_BG minus one. nextInt throws if that constant is zero or
     * negative.
     */
    public int getRandomTime (){
        Random rand = new Random();
        return rand.nextInt(Constants.RANDOM_TIME_BG);
    }
}
