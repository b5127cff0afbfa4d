/*
 * Generic callback that receives the data item of a clicked list entry.
 */
package com.bribenix.interfaces.callback;

public interface OnListItemClickedListener<T> {
    void onListItemClicked(T data);
}
