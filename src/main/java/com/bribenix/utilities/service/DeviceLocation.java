/*
 * Gets the device location through Google Play services and stores latitude and longitude as
 * strings in the "BRIBENIX" preferences, where the upload services read them. setUpGClient builds
 * and connects a client tied to a FragmentActivity. Once connected, onConnected checks the
 * fine-location permission and either asks for it or calls getMyLocation. getMyLocation pushes the
 * last known location, subscribes to updates every second and checks the device's location
 * settings. Each fix passes through onLocationChanged, which overwrites the stored pair.
 */
package com.bribenix.utilities.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

public class DeviceLocation implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener
{
    
    private GoogleApiClient googleApiClient;
    /**
     * Holds the most recent fix. It can be null when no last location was known.
     */
    private Location myLocation;

    /**
     * Request code sent with the settings resolution dialog. The hosting activity receives it back
     * with its activity result.
     */
    public final static int REQUEST_CHECK_SETTINGS_GPS=0x1;
    private Context context;
    /**
     * Request code sent with the permission dialog.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    

    /**
     * The context is cast to FragmentActivity in setUpGClient and to Activity for both dialogs, so
     * it must be an activity for those paths.
     */
    public DeviceLocation (Context context){
        this.context = context;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location)
    {
        myLocation = location;
        // getLastLocation can return null. A null fix is ignored, and the previously stored
        // coordinates remain.
        if (myLocation != null) {

            Double lat = myLocation.getLatitude();
            Double lng = myLocation.getLongitude();

            // The coordinates are stored with String.valueOf, so a latitude of 23.0225 is saved as
            // "23.0225". apply writes asynchronously.
            SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("BRIBENIX", Context.MODE_PRIVATE).edit();
                editor.putString("latitude",String.valueOf(lat));
                editor.putString("longitude",String.valueOf(lng));
            editor.apply();
            Log.e("Latitude","Latitude"+lat);
            Log.e("Long","Latitude"+lng);
        }

    }

    /**
     * enableAutoManage with client id 0 connects and disconnects the client with the activity
     * lifecycle and sends unresolved failures to this class. The method is synchronized so two
     * callers cannot build clients at the same time.
     */
    public synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity)context, 0, this)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    /**
     * When permission is missing, this only shows the request. Nothing here reacts to the answer,
     * so location starts only if getMyLocation is called again after the grant while the client is
     * connected.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions((Activity) context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    public void getMyLocation() {
        // Does nothing unless the client exists, is connected, and fine-location permission is
        // granted.
        if(googleApiClient!=null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    onLocationChanged(LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient));
                    LocationRequest locationRequest = new LocationRequest();
                    // Updates are requested every 1000 ms, and never faster than that, at high
                    // accuracy.
                    locationRequest.setInterval(1000);
                    locationRequest.setFastestInterval(1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // setAlwaysShow(true) makes the settings dialog appear without an option to
                    // decline it permanently.
                    builder.setAlwaysShow(true);
                    // Updates are requested before the settings check returns, so fixes can arrive
                    // while the settings dialog is still open.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

                        @Override
                        public void onResult(@NonNull LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            // On SUCCESS it reads the last location again, now that settings are
                            // satisfied. On RESOLUTION_REQUIRED it opens the system dialog on the
                            // activity. Any other status code is ignored.
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat.checkSelfPermission(context,
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        onLocationChanged(LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient));
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(
                                                (Activity) context,
                                                REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }
}
