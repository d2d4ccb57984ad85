/*
 * Holds err, msg and a list of ListBean entries, each with tea_name, tea_phone and tea_subject as
 * Strings.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class MyTeacherBean {

    private int err;
    private String msg;
    /**
     * getList() returns null, not an empty list, when nothing fills it.
     */
    private List<ListBean> list;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String tea_name;
        private String tea_phone;
        private String tea_subject;

        public String getTea_name() {
            return tea_name;
        }

        public String getTea_phone() {
            return tea_phone;
        }

        public String getTea_subject() {
            return tea_subject;
        }
    }
}
