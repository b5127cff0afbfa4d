/*
 * Keeps BackgroundService running only while the device is connected. On its first start it
 * registers a receiver for connectivity broadcasts. Each broadcast starts BackgroundService when
 * the active network is connected and stops it otherwise. onTaskRemoved arms a one-shot alarm that
 * restarts this service ten seconds later, and onDestroy unregisters the receiver.
 */
package com.bribenix.utilities.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

public class InternetService extends Service
{
    /**
     * This is the connectivity broadcast action, registered at runtime below instead of through
     * the manifest.
     */
    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private BroadcastReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(" onCreate", "InternetService");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e(" OnStartInternetService", "InternetService");
        // A repeated start keeps the receiver registered by the first one.
        if (receiver != null) {
            return START_STICKY;
        }

        // Only the first start reaches this point, so the receiver is registered once for the life
        // of the service.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("InternetServiceReceive", "Connected");
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // A null active network and a network that is not connected both stop
                // BackgroundService. Calling startService on a service that is already running
                // only calls its onStartCommand again, and that call checks the pending uploads
                // again.
                if (networkInfo != null) {
                    Log.e("Internet Service Info", "Connected");
                    if (networkInfo.isConnected()) {
                        startService(new Intent(getBaseContext(), BackgroundService.class));
                        Log.e("Start Internet Service", "Connected");
                    } else {
                        Log.e("Stop Internet Service", "Disconnected");
                        stopService(new Intent(getBaseContext(), BackgroundService.class));
                    }
                } else {
                    Log.e("Stop Internet Service", "Disconnected");
                    stopService(new Intent(getBaseContext(), BackgroundService.class));
                }

            }
        };

        registerReceiver(receiver, filter);
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("OnTaskRemoved", "OnTaskRemoved");
        // setPackage limits the restart intent to this app's own package.
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        restartService.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT makes this PendingIntent usable only once.
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT);

        //Restart the service once it has been killed


        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device.
        // Adding 10000 ms fires the restart ten seconds after the task is removed.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 10000,
                restartServicePI);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "Internet Service");

        try {
            // Any exception from unregistering, for example when onStartCommand never registered a
            // receiver, is dropped so that shutdown still completes.
            unregisterReceiver(receiver);
        }catch (Exception e){}


    }
}
