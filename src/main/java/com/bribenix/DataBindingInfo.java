/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.bribenix;

public class DataBindingInfo {
}
