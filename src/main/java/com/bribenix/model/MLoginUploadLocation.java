package com.bribenix.model;

/**
 * Type of the login and upload location in MExamData. No code reads or writes its contents, so it
 * declares no fields.
 */
public class MLoginUploadLocation {
}
