/*
 * Stand-in for iflytek's speech SDK (com.iflytek.cloud), a cloud speech service that can't be
 * reached from here.
 */
package com.iflytek.cloud;

public interface InitListener {

    /** Reports the result of making the recognizer; 0 means success. */
    void onInit(int code);
}
