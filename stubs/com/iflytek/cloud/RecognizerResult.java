/*
 * Stand-in for iflytek's speech SDK (com.iflytek.cloud), a cloud speech service that can't be
 * reached from here.
 */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    /** The result in the service's form, e.g. JSON {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}. */
    public String getResultString() {
        return resultString;
    }
}
