/*
 * Integer ids for binding variable names, mirrored by the mapper's name table.
 */
package com.bribenix;

public class BR {
    public static final int _all = 0;
    public static final int listener = 1;
    public static final int model = 3;
    public static final int viewModel = 2;
}
