package com.bribenix.utilities.common;

import android.content.Context;

import com.bribenix.utilities.service.ConnectivityReceiver;

public class Connectivity {

    /**
     * True when the active network is connected or connecting, as ConnectivityReceiver reads it.
     */
    public static boolean isConnected(Context context) {
        return ConnectivityReceiver.isConnected();
    }
}
