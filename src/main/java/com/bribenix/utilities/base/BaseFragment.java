package com.bribenix.utilities.base;

import android.support.v4.app.Fragment;

/**
 * Base Fragment for all the fragments
 */

public class BaseFragment extends Fragment {
}
