/*
 * Holds err and a DataBean with a total and a list of exam records. Each record has three int ids,
 * a name, a rate, an int total and an int update value.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class ExamListBean {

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
        /**
         * total is a separate value from list.size(); nothing here keeps them equal.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int exam_id;
            private int exam_sid;
            private int exam_nid;
            private String exam_name;
            /**
             * exam_rate is the record's only String besides the name, so any arithmetic on it
             * needs parsing first.
             */
            private String exam_rate;
            private int exam_total;
            private int exam_update_at;

            public int getExam_id() {
                return exam_id;
            }

            public int getExam_sid() {
                return exam_sid;
            }

            public int getExam_nid() {
                return exam_nid;
            }

            public String getExam_name() {
                return exam_name;
            }

            public String getExam_rate() {
                return exam_rate;
            }

            public int getExam_total() {
                return exam_total;
            }

            public int getExam_update_at() {
                return exam_update_at;
            }
        }
    }
}
