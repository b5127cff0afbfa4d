/*
 * Reports network connectivity in two ways. onReceive pushes each broadcast's connected state to a
 * single static listener, and isConnected lets any code poll the current state through the
 * application context. Both count a missing ConnectivityManager or no active network as
 * disconnected, and both count a network that is still connecting as connected.
 */
package com.bribenix.utilities.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bribenix.application.App;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener is shared across the app. Setting it replaces the previous one, and
     * it stays referenced until it is set to null.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent arg1) {
        ConnectivityManager cm = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        try {
            if (connectivityReceiverListener != null) {
                connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getApplicationContext() .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
