package com.bribenix.utilities.webutils.retrofitclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bribenix.R;
import com.bribenix.application.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. The base URL is the setting R.string.server_url. The Gson
 * converter reads and writes every @SerializedName field, with or without @Expose.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        return getApiClient(App.getInstance());
    }

    public static synchronized Retrofit getApiClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies come on the main thread, as Retrofit does on a device, whatever the
                    // host's VM is called.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
