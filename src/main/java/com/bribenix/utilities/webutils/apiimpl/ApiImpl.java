/*
 * Wraps the Retrofit API behind a lazily created singleton and turns each reply into an
 * ApiCallback call. Each public method enqueues one request and handles the outcomes the same way.
 * A 2xx reply goes to onSuccess when its body has status true and message "success", and otherwise
 * to onFailure with the body's message. A non-2xx reply with an error body is decoded into
 * ResponseMessageConverter, and its message goes to onFailure. A transport failure goes through
 * ApiError. getInstance must run before any request, since it creates the API proxy kept in the
 * static field.
 */
package com.bribenix.utilities.webutils.apiimpl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bribenix.model.MDataStudent;
import com.bribenix.model.MDateRangeResult;
import com.bribenix.model.MLoginRequestData;
import com.bribenix.model.MResult;
import com.bribenix.model.MStudentList;
import com.bribenix.model.ResponseMessageConverter;
import com.bribenix.model.UploadTestDataRequestModel;
import com.bribenix.utilities.webutils.API;
import com.bribenix.utilities.webutils.apierror.ApiError;
import com.bribenix.utilities.webutils.callback.ApiCallback;
import com.bribenix.utilities.webutils.retrofitclient.RetrofitClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class ApiImpl {
    /**
     * The single shared instance, created on the first getInstance call and reused after that.
     */
    private static ApiImpl apiImpl;
    /**
     * Static proxy built in the constructor; every request method reads it.
     */
    private static API api;

    /**
     * Private, so the instance only comes from getInstance.
     */
    private ApiImpl(Context context) {
        // The Retrofit instance comes from RetrofitClient.getApiClient with this context, and
        // create builds the runtime implementation of API.
        api = RetrofitClient.getApiClient(context).create(API.class);
    }

    public static ApiImpl getInstance(Context context) {
        if (apiImpl == null) {
            // Only the first caller's context is used. Its application context is passed on, so
            // the singleton does not keep an Activity or Service alive, and later contexts are
            // ignored.
            apiImpl = new ApiImpl(context.getApplicationContext());
        }
        return apiImpl;
    }

    /**
     * key goes out as the "source" header; no Authorization header is sent for login.
     */
    public void loginRequest(String key, MLoginRequestData data, final ApiCallback<MResult> apiCallback) {
        api.schoolLogin(key, data).enqueue(new Callback<MResult>() {
            @Override
            public void onResponse(@NonNull Call<MResult> call, @NonNull Response<MResult> response) {
                // Codes 200 through 299 count as success here, so a 201 is treated like a 200 and
                // its body is checked for status and message.
                if (response.isSuccessful()) {
                    // onSuccess fires only for a 2xx reply whose status is true and whose message
                    // equals "success" exactly, including case; any other reply goes to onFailure
                    // with its message.
                    if (response.body().isStatus() &&
                            response.body().getMessage().equals("success")) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        apiCallback.onFailure(response.body().getMessage());
                    }
                } else if (!response.isSuccessful()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply without an error body falls through both branches, so
                        // neither onSuccess nor onFailure is called for it.
                        if (response.errorBody() != null) {
                            try {
                                // Looks up the converter that the Retrofit instance from
                                // RetrofitClient.getClient() uses for ResponseMessageConverter;
                                // the empty annotation array means no annotations guide the
                                // choice. For example, a 401 reply whose body carries a message is
                                // read here, and that message is handed to onFailure.
                                Converter<ResponseBody, ResponseMessageConverter> converter =
                                        RetrofitClient.getClient().
                                                responseBodyConverter(ResponseMessageConverter.class,
                                                        new Annotation[0]);
                                ResponseMessageConverter swagger = converter.convert(response.errorBody());
                                // The message decoded from the error body is passed to the caller
                                // as it is.
                                apiCallback.onFailure(swagger.getMessage());
                            } catch (IOException e) {
                                ApiError.sendError(apiCallback, e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MResult> call, Throwable t) {
                // Transport or conversion failures go through ApiError, which passes an empty
                // message, as does an error body that cannot be read.
                ApiError.sendError(apiCallback, t);
            }
        });
    }

    /**
     * Handles replies the same way as loginRequest, but on success the callback gets only the
     * student list unwrapped from data, not the whole reply; Authorization is sent alongside the
     * source key.
     */
    public void getStudentList(String key, String Authorization, final ApiCallback<List<MDataStudent>> apiCallback) {
        api.studListOffline(key, Authorization).enqueue(new Callback<MStudentList>() {
            @Override
            public void onResponse(@NonNull Call<MStudentList> call, @NonNull Response<MStudentList> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus() && response.body().getMessage().equals("success")) {
                        // For example, a 200 reply with status true, message "success" and three
                        // students calls onSuccess with that list of three.
                        apiCallback.onSuccess(response.body().getData().getStudents());
                    } else {
                        apiCallback.onFailure(response.body().getMessage());
                    }
                } else if (!response.isSuccessful()) {
                    if (!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            try {
                                Converter<ResponseBody, ResponseMessageConverter> converter =
                                        RetrofitClient.getClient().
                                                responseBodyConverter(ResponseMessageConverter.class,
                                                        new Annotation[0]);
                                ResponseMessageConverter swagger = converter.convert(response.errorBody());
                                apiCallback.onFailure(swagger.getMessage());
                            } catch (IOException e) {
                                ApiError.sendError(apiCallback, e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MStudentList> call, Throwable t) {
                ApiError.sendError(apiCallback, t);
            }
        });
    }

    /**
     * Searches online instead of reading the full list: searchText is placed in the URL path after
     * studentlistonline/, and the reply is unwrapped to its student list as in getStudentList.
     */
    public void getStudentListOnline(String key, String Authorization,String searchText, final ApiCallback<List<MDataStudent>> apiCallback) {
        api.studOnlineSearch(key, Authorization,searchText).enqueue(new Callback<MStudentList>() {
            @Override
            public void onResponse(@NonNull Call<MStudentList> call, @NonNull Response<MStudentList> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus() && response.body().getMessage().equals("success")) {
                        apiCallback.onSuccess(response.body().getData().getStudents());
                    } else {
                        apiCallback.onFailure(response.body().getMessage());
                    }
                } else if (!response.isSuccessful()) {
                    if (!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            try {
                                Converter<ResponseBody, ResponseMessageConverter> converter =
                                        RetrofitClient.getClient().
                                                responseBodyConverter(ResponseMessageConverter.class,
                                                        new Annotation[0]);
                                ResponseMessageConverter swagger = converter.convert(response.errorBody());
                                apiCallback.onFailure(swagger.getMessage());
                            } catch (IOException e) {
                                ApiError.sendError(apiCallback, e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MStudentList> call, @NonNull Throwable t) {
                ApiError.sendError(apiCallback, t);
            }
        });
    }

    /**
     * Uploads interest-test answers with the caller's source key and Authorization header; the
     * whole MResult reply goes to onSuccess.
     */
    public void uploadTest(String key, String Authorization, UploadTestDataRequestModel mTestResultData, final ApiCallback<MResult> apiCallback) {
        api.uploadInterestTest(key,Authorization, mTestResultData).enqueue(new Callback<MResult>() {
            @Override
            public void onResponse(@NonNull Call<MResult> call, @NonNull Response<MResult> response) {
                if (response.isSuccessful()) {
                    // Same success rule as login: status true and message exactly "success". Any
                    // other reply is a failure with its message.
                    if (response.body().isStatus() && response.body().getMessage().equals("success")) {
                        Log.e("Success","Success");
                        apiCallback.onSuccess(response.body());
                    } else {
                        apiCallback.onFailure(response.body().getMessage());
                    }
                } else if (!response.isSuccessful()) {
                    if (!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            try {
                                Converter<ResponseBody, ResponseMessageConverter> converter =
                                        RetrofitClient.getClient().
                                                responseBodyConverter(ResponseMessageConverter.class,
                                                        new Annotation[0]);
                                ResponseMessageConverter swagger = converter.convert(response.errorBody());
                                apiCallback.onFailure(swagger.getMessage());
                            } catch (IOException e) {
                                ApiError.sendError(apiCallback, e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MResult> call, @NonNull Throwable t) {
                ApiError.sendError(apiCallback, t);
            }
        });
    }


    /**
     * Takes no key: the source header is fixed to "APP" and no Authorization header is sent, so no
     * login token is needed.
     */
    public void examDateValidity(final ApiCallback<MDateRangeResult> apiCallback) {
        api.examDateValidity("APP").enqueue(new Callback<MDateRangeResult>() {
            @Override
            public void onResponse(@NonNull Call<MDateRangeResult> call, @NonNull Response<MDateRangeResult> response) {
                if (response.isSuccessful()) {
                    // A reply can answer 200 and still fail when its status is false; in that case
                    // the server's message is passed on.
                    if (response.body().isStatus() &&
                            response.body().getMessage().equals("success")) {
                        apiCallback.onSuccess(response.body());
                    } else {
                        apiCallback.onFailure(response.body().getMessage());
                    }
                } else if (!response.isSuccessful()) {
                    if (!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            try {
                                Converter<ResponseBody, ResponseMessageConverter> converter =
                                        RetrofitClient.getClient().
                                                responseBodyConverter(ResponseMessageConverter.class,
                                                        new Annotation[0]);
                                ResponseMessageConverter swagger = converter.convert(response.errorBody());
                                apiCallback.onFailure(swagger.getMessage());
                            } catch (IOException e) {
                                ApiError.sendError(apiCallback, e);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull  Call<MDateRangeResult> call, @NonNull Throwable t) {
                ApiError.sendError(apiCallback, t);
            }
        });
    }
}
