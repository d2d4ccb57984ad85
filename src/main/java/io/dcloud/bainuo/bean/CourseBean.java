/*
 * Holds err and a list of InfoBean, each carrying a list of SubjectBean with an int k_id and a
 * name.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class CourseBean {

    private int err;
    private List<InfoBean> info;

    public int getErr() {
        return err;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<SubjectBean> subject;

        public List<SubjectBean> getSubject() {
            return subject;
        }

        /**
         * RecyclerAdapter reads these by group index and sends k_id as the string "sid" and k_name
         * as "kname".
         */
        public static class SubjectBean {

            private int k_id;
            private String k_name;

            public int getK_id() {
                return k_id;
            }

            public String getK_name() {
                return k_name;
            }
        }
    }
}
