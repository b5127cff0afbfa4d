package com.bribenix.model.aptitude;

import java.io.Serializable;

/**
 * Element type of the section lists in Aptitude. No code reads an entry, so it declares no fields.
 * It is Serializable because Aptitude is.
 */
public class MSections implements Serializable {
    private static final long serialVersionUID = 1L;
}
