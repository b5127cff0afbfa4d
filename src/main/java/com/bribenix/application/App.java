package com.bribenix.application;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.bribenix.utilities.service.InternetService;
import com.bribenix.utilities.service.InternetServiceOreo;

/**
 * The application object. It keeps the running instance for code that has no Context at hand, and
 * starts the service that uploads the pending tests once a network is there.
 */
public class App extends Application {

    private static final int INTERNET_JOB_ID = 110;
    private static App mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        startUploadService();
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    /**
     * Below Android O, InternetService watches the network itself. From O on, background services
     * may not be started, so InternetServiceOreo runs as a job whenever a network is there. A job
     * already scheduled or running is left alone, since scheduling it again would stop it.
     */
    private void startUploadService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            if (jobScheduler.getPendingJob(INTERNET_JOB_ID) == null) {
                jobScheduler.schedule(new JobInfo.Builder(INTERNET_JOB_ID, new ComponentName(this, InternetServiceOreo.class))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .build());
            }
        } else {
            startService(new Intent(this, InternetService.class));
        }
    }
}
