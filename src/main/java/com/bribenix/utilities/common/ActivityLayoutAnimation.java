/*
 * Loads the right and left slide animations into two static fields, which stay null until the
 * first construction and are replaced by each new instance.
 */
package com.bribenix.utilities.common;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bribenix.R;

public class ActivityLayoutAnimation {
    public static Animation slideLeft;
    public static Animation slideRigth;

    public ActivityLayoutAnimation(Context cntx) {
        slideRigth = AnimationUtils.loadAnimation(cntx.getApplicationContext(),
                R.anim.translate_right);
        slideLeft = AnimationUtils.loadAnimation(cntx.getApplicationContext(),
                R.anim.translate_left);
    }

}
