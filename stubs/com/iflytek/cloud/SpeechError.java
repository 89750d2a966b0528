/*
 * Stand-in for iflytek's speech SDK (com.iflytek.cloud), a cloud speech service that can't be
 * reached from here.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    /** The description, followed by the error code when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (error code " + errorCode + ")" : getMessage();
    }
}
