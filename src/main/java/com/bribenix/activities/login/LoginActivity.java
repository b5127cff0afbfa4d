package com.bribenix.activities.login;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.bribenix.R;
import com.bribenix.databinding.ActivityLoginBinding;
import com.bribenix.utilities.base.BaseActivity;
import com.bribenix.utilities.common.CommonUtility;
import com.bribenix.utilities.service.DeviceLocation;

/**
 * The examiner's login with the school index and password. It also starts the device location,
 * whose position the login stores and the uploads send.
 */
public class LoginActivity extends BaseActivity implements LoginActivityViewModel.LoginActivityListener {

    ActivityLoginBinding loginBinding;
    LoginActivityViewModel viewModel;
    private DeviceLocation deviceLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The view model looks up tvLink in the layout, so it comes after setContentView.
        viewModel = new LoginActivityViewModel(this, this);
        loginBinding.setViewModel(viewModel);
        setSupportActionBar(loginBinding.toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        deviceLocation = new DeviceLocation(this);
        deviceLocation.setUpGClient();
    }

    /**
     * DeviceLocation asks for the location permission; once granted, it can start its updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            deviceLocation.getMyLocation();
        }
    }

    @Override
    public void hidekeyboard() {
        CommonUtility.hideKeyboard(this);
    }
}
