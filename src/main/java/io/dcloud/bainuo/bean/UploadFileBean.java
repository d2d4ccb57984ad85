/*
 * Upload reply: on err 0, AskQuestionFragment keeps msg as the picture reference it sends.
 */
package io.dcloud.bainuo.bean;

public class UploadFileBean {

    private int err;
    private String msg;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }
}
