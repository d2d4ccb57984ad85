/*
 * Holds err and a list of InfoBean whose one field, count, is a String rather than a number.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class CourseTimeBean {

    private int err;
    private List<InfoBean> info;

    public int getErr() {
        return err;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String count;

        public String getCount() {
            return count;
        }
    }
}
