/*
 * Reply of only err and msg, read through getters; no setters.
 */
package io.dcloud.bainuo.bean;

public class SmsBean {

    private int err;
    private String msg;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }
}
