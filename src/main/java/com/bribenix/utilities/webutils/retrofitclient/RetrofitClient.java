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
 * converter reads and writes every @SerializedName field, with or without @Expose. Callbacks run on
 * the main thread, as Retrofit does by itself on a device but not on a plain JVM host.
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
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
