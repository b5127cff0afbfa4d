package com.bribenix.adapter.interestresult;

import android.widget.BaseExpandableListAdapter;

/**
 * The adapter type of ArticlesFragment's expandable article list, which the fragment declares but
 * does not build.
 */
public abstract class CustomExpandableListAdapter extends BaseExpandableListAdapter {
}
