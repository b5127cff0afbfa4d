package com.bribenix.utilities.base;

import android.databinding.BaseObservable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base class for the screens' view models. It holds the screen, and it is observable so that the
 * screen's binding can register for its changes.
 */
public class BaseActivityViewModel extends BaseObservable {

    private final AppCompatActivity context;

    public BaseActivityViewModel(AppCompatActivity context) {
        this.context = context;
    }

    public AppCompatActivity getContext() {
        return context;
    }
}
