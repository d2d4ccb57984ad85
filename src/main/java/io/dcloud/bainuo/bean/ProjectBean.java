/*
 * Reply holding err and a list of projects, each only an id and a name, both Strings; the list is
 * read as is, with getters only.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class ProjectBean {

    private int err;
    private List<DateBean> date;

    public int getErr() {
        return err;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public static class DateBean {

        private String p_id;
        private String p_name;

        public String getP_id() {
            return p_id;
        }

        public String getP_name() {
            return p_name;
        }
    }
}
