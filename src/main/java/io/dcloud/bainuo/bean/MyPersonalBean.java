/*
 * Holds err, msg and a list of ListBean records, each with name, phone, file, email and address as
 * Strings.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class MyPersonalBean {

    private int err;
    private String msg;
    /**
     * A single record still arrives as element 0 of this list. When nothing fills the list,
     * getList() returns null rather than an empty list.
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

        private String stu_name;
        private String stu_phone;
        private String stu_file;
        private String stu_email;
        private String stu_address;

        public String getStu_name() {
            return stu_name;
        }

        public String getStu_phone() {
            return stu_phone;
        }

        public String getStu_file() {
            return stu_file;
        }

        public String getStu_email() {
            return stu_email;
        }

        public String getStu_address() {
            return stu_address;
        }
    }
}
