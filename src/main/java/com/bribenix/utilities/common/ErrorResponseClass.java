/*
 * Four fixed error message strings held as public constants, so callers share one exact spelling
 * of each text.
 */
package com.bribenix.utilities.common;

public class ErrorResponseClass {

    public static final String STUDENT_LIST_NOT_FOUND = "student list not found";
    public static final String SEAT_NUMBER_NOT_EXISTS = "seat number does not exists";
    public static final String SCHOOL_NOT_FOUND = "school_index or password does not exist";
    public static final String DATE_NOT_DECLARE = "date not declare";
}
