/*
 * Reports a request failure by printing its stack trace and calling the callback's onFailure with
 * an empty message.
 */
package com.bribenix.utilities.webutils.apierror;

import com.bribenix.utilities.webutils.callback.ApiCallback;

public class ApiError {
    public static void sendError(ApiCallback callback, Throwable t) {
        t.printStackTrace();
        callback.onFailure("");
    }

}
