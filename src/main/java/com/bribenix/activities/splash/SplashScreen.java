/*
 * Shows a full-screen splash layout, stores the app's version name in the shared "BRIBENIX"
 * preferences, and after a two-second delay moves on to MainActivity. If the device reported a
 * connection at startup, it first sends an exam-date check to the server and navigates from that
 * call's callback. A successful reply with a true status saves its test and result flags before
 * navigating. A false status, a failed request, an error code of 400 or more, or an exception in
 * the callback navigates without saving.
 */
package com.bribenix.activities.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bribenix.R;
import com.bribenix.activities.mainactivity.MainActivity;
import com.bribenix.model.MDateFlag;
import com.bribenix.model.MDateRangeResult;
import com.bribenix.model.MResult;
import com.bribenix.utilities.common.Connectivity;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.apiimpl.ApiImpl;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplashScreen extends AppCompatActivity {

    SharedPreferences.Editor editor;
    private ApiImpl apiImpl;
    boolean testFalg, resultFlag;
    /**
     * Sampled once in onCreate and read by the delayed runnable, so the branch follows the
     * connection state at launch, not after the two-second wait.
     */
    boolean isNetworkConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the splash layout fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        apiImpl = ApiImpl.getInstance(this);

        isNetworkConnected = Connectivity.isConnected(this);
        // Runs synchronously before the delay is scheduled, so APP_VERSION is written before
        // MainActivity can start.
        getAppVersion(SplashScreen.this);

        // The Handler is created on the main thread, so run executes on the UI thread after 2000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNetworkConnected) {
                    examValidity();
                } else {
                    // An offline launch skips the date check and leaves the stored flags as they
                    // were, so MainActivity reads whatever a previous successful check saved.
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * The request is enqueued asynchronously and navigation happens only inside the callback, so
     * the splash stays on screen until a response or failure arrives.
     */
    private void examValidity() {

        try{
            Retrofit retrofit = RetrofitClient.getClient();
            API service = retrofit.create(API.class);
            Call<MDateRangeResult> call = service.examDateValidity("APP");
            call.enqueue(new Callback<MDateRangeResult>() {
                @Override
                public void onResponse(@NonNull Call<MDateRangeResult> call, @NonNull Response<MDateRangeResult> response) {
                    try {
                        // A 2xx reply is handled by the status field in its body. A non-2xx code
                        // navigates only when it is 400 or above.
                        if (response.isSuccessful()){
                            if (response.body().isStatus()){
                                MDateFlag mDateFlag = response.body().getData();
                               boolean testFalg = mDateFlag.isTest_flag();
                               boolean resultFlag = mDateFlag.isResult();
                                // Other screens read the same "BRIBENIX" file.
                                // "isExamCallDone" records that a date check has succeeded at
                                // least once.
                                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putBoolean("TEST_FLAG", testFalg);
                                editor.putBoolean("IsResult", resultFlag);
                                editor.putBoolean("isExamCallDone",true);
                                // apply writes to disk in the background, but the in-memory
                                // preferences are updated at once, so MainActivity reads the new
                                // flags.
                                editor.apply();
                                Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                                // If MainActivity is already in the task, CLEAR_TOP removes the
                                // activities above it rather than stacking a second copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();

                            }else if (!response.isSuccessful() && response.errorBody() != null){
                                Converter<ResponseBody, MDateRangeResult> converter = RetrofitClient.getClient().responseBodyConverter(MResult.class,new Annotation[0]);
                                try {

                                    MDateRangeResult mResult = converter.convert(response.errorBody());
                                    String errMessage = mResult.getMessage();
                                    switch (errMessage){
                                        case "date not declare":
                                            Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                       break;
                                    }


                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                // A false status, as when no dates are declared, keeps the stored
                                // flags and goes on to MainActivity.
                                startActivity(new Intent(SplashScreen.this,MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        }else if (response.code() >= 400){
                            //handler system errors
                            Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }catch (Exception e){
                        // Any exception while reading the body, such as a null body or null data
                        // dereferenced above, still leads to MainActivity so the splash does not
                        // hang.
                        e.printStackTrace();
                        Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<MDateRangeResult> call, @NonNull Throwable t) {
                    // Network errors and bodies that cannot be parsed also go on to MainActivity,
                    // with the stored flags unchanged.
                    Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Removes every ASCII letter and hyphen from versionName before saving it as APP_VERSION, for
     * example "1.2.3-beta" becomes "1.2.3". If the package lookup fails, nothing is written.
     */
    public void getAppVersion(Context context) {

        String result = "";

        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
            Log.e("Result","Result"+result);
            SharedPreferences sharedPref =
                    getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("APP_VERSION", result);
            editor.apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();


        }

    }

}
