package com.bribenix.utilities.webutils.callback;

/**
 * Result of an ApiImpl call: the reply body on success, the server's message (or "") on failure.
 */
public interface ApiCallback<T> {
    void onSuccess(T response);

    void onFailure(String message);
}
