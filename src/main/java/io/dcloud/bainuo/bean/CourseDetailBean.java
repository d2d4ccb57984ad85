/*
 * Holds err and a DateBean with five int counters (count, page, total, collation, rules) plus a
 * list of entries. Each entry has ids, a name and several int values, all readable through getters
 * only.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class CourseDetailBean {

    private int err;
    private DateBean date;

    public int getErr() {
        return err;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {

        /**
         * Counters missing from the source stay at the int default 0.
         */
        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public int getCollation() {
            return collation;
        }

        public int getRules() {
            return rules;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int s_id;
            private int s_pid;
            private String s_name;
            private int s_at;
            private int s_start;
            /**
             * CourseDetailAdapter shows an entry as s_year, a space, then s_name. s_year is an
             * int, so it appears as its decimal digits.
             */
            private int s_year;

            public int getS_id() {
                return s_id;
            }

            public int getS_pid() {
                return s_pid;
            }

            public String getS_name() {
                return s_name;
            }

            public int getS_at() {
                return s_at;
            }

            public int getS_start() {
                return s_start;
            }

            public int getS_year() {
                return s_year;
            }
        }
    }
}
