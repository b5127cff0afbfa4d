package com.bribenix.application;

/**
 * Timing of the background upload: each pending test is sent UPLOAD_TIME_BG ms plus a random
 * 0 to RANDOM_TIME_BG-1 ms after the previous attempt, so that many tablets coming online together
 * do not all call the server at once.
 */
public class Constants {
    public static final int UPLOAD_TIME_BG = 5000;
    public static final int RANDOM_TIME_BG = 3000;
}
