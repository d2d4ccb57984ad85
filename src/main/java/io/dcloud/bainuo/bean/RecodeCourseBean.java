/*
 * Reply holding err and a data object whose list has one entry per item, each with the ids coll_id
 * and coll_sid, a name, a URL and coll_at; getters only, no setters.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class RecodeCourseBean {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Separate from the list: nothing here ties total to list.size(), so read both.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int coll_id;
            private int coll_sid;
            private String coll_name;
            /**
             * A URL string passed on untouched; empty or null is not checked here.
             */
            private String coll_url;
            private int coll_at;

            public int getColl_id() {
                return coll_id;
            }

            public int getColl_sid() {
                return coll_sid;
            }

            public String getColl_name() {
                return coll_name;
            }

            public String getColl_url() {
                return coll_url;
            }

            public int getColl_at() {
                return coll_at;
            }
        }
    }
}
