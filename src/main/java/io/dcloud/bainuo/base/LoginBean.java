/*
 * Holds err, msg and a token string, readable through getters only; nothing shown assigns them.
 */
package io.dcloud.bainuo.base;

public class LoginBean {

    private int err;
    private String msg;
    private String token;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
