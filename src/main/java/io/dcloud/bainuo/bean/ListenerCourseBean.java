/*
 * Holds err and a DataBean with a total and a list of records. Each record has an id, an sid, a
 * name, a url and two int times, cord_total_at and cord_lecture_at.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class ListenerCourseBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int cord_id;
            private int cord_sid;
            private String cord_name;
            private String cord_url;
            /**
             * These share the suffixes of the total_at and lecture_at values that
             * SpeedPlayActivity.leave sends, which it computes in whole seconds.
             */
            private int cord_total_at;
            private int cord_lecture_at;

            public int getCord_id() {
                return cord_id;
            }

            public int getCord_sid() {
                return cord_sid;
            }

            public String getCord_name() {
                return cord_name;
            }

            public String getCord_url() {
                return cord_url;
            }

            public int getCord_total_at() {
                return cord_total_at;
            }

            public int getCord_lecture_at() {
                return cord_lecture_at;
            }
        }
    }
}
