/*
 * Runs as a JobScheduler job on Android 8.0 and later. While the job runs, it listens for
 * connectivity-change broadcasts, and whenever one arrives with an active, connected network it
 * schedules the BackgroundUploadServiceOreo job. onStartJob creates and registers the receiver and
 * keeps the job alive by returning true. onStopJob unregisters that same receiver, so the receiver
 * field is the state the two share, and start must come before stop. getJobInfo builds the job
 * description used each time the upload is scheduled.
 */
package com.bribenix.utilities.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.TimeUnit;

//Service For Starting Background Process When Internet Connection available
@TargetApi(Build.VERSION_CODES.O)
public class InternetServiceOreo extends JobService {
    //Intent Action For Listening Internet Connected or Not
    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Set in onStartJob and read in onStopJob; each start replaces the previous reference, so only
     * the latest receiver can be unregistered.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(" onCreate", "InternetService Oreo");
    }

    //It Will Receive start event When Oreo Device Start Job
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.e("On Start Job Oreo", "Internet Oreo");

        Log.e(" OnStartInternetService", "InternetServiceOreo");
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);

        //It Listen Whenever Connection State Changes
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {

                Log.e("InternetServiceReceive", "Connected");
                //Initializing Connectivity Manager
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                //Initializing Info About Which Network Connected like Mobile Data and Wifi
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // No active network means getActiveNetworkInfo returned null; in that case the
                // receiver only logs and schedules nothing.
                if (netInfo != null) {
                    Log.e("Internet Service Info", "Connected");

                    if (netInfo.isConnected()) {
                        Log.e("Start Internet Service", "Connected Oreo");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                            ComponentName componentName = new ComponentName(getApplicationContext(), BackgroundUploadServiceOreo.class);
                            try {
                                // With id 111 and 1 minute, the upload job may start no sooner
                                // than 60,000 ms later; scheduling again with id 111 replaces any
                                // pending job with that id, so repeated broadcasts do not stack up
                                // uploads.
                                int result = jobScheduler.schedule(getJobInfo(111, 1, componentName));
                                if (result == JobScheduler.RESULT_SUCCESS) {
                                    Log.e("Kavi", "BG Upload successfully!");
                                } else {
                                    Log.e("Kavi", " BG Upload fail!");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e("Stop Service Oreo", "Disconnected Oreo");
                    }
                } else {
                    Log.e("Stop Internet Service", "Disconnected Oreo");
                }
            }
        };

        //Registering For Receiving Message of Connectivity Changes
        registerReceiver(receiver, filter);

        // Returning true tells the system the job keeps running after this method returns, so the
        // receiver stays registered until the job is stopped.
        return true;
    }

    //It Will Receive Stop Event When Job is Stopped
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.e("On Stop Job Oreo", "Internet Oreo");
        unregisterReceiver(receiver);
        // Returning true asks the system to reschedule this job after it is stopped.
        return true;
    }

    //Passing Waiting Time and Other Information to Service To Start Service
    @TargetApi(Build.VERSION_CODES.O)
    private JobInfo getJobInfo(final int id, long minute, ComponentName componentName) {
        // The minute count becomes milliseconds, so 1 turns into 60,000.
        final long networkLatencyInMillis = TimeUnit.MINUTES.toMillis(minute);

        // Network type ANY makes the upload wait for some network to be present, and persisted
        // keeps the job scheduled across device reboots.
        JobInfo.Builder builder = new JobInfo.Builder(id, componentName)
                .setMinimumLatency(networkLatencyInMillis)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true);

        return builder.build();
    }
}
