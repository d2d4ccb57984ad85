/*
 * Data holder for a paged list: err, plus a date wrapper holding paging numbers and a list of
 * ListBean rows. Every member is a plain field with a getter and setter, with no validation and no
 * defaults beyond Java's, so unset ints read as 0 and unset objects as null.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class BuyClassBean {

    /**
     * Null until setDate is called; check it before reading the nested values.
     */
    private DateBean date;
    private int err;

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public static class DateBean {

        /**
         * Paging numbers are stored as given; nothing here checks that page or count fits within
         * total.
         */
        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
        /**
         * Null until set, so callers must check before iterating; an empty list and a missing one
         * are different states.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCollation() {
            return collation;
        }

        public void setCollation(int collation) {
            this.collation = collation;
        }

        public int getRules() {
            return rules;
        }

        public void setRules(int rules) {
            this.rules = rules;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested class, so rows can be created without a DateBean instance.
         */
        public static class ListBean {

            private int class_id;
            /**
             * Long rather than int: an 11-digit value such as 10000000000 exceeds the int maximum
             * of 2147483647.
             */
            private long class_phone;
            private int class_cid;
            private String class_cname;
            private String class_order_no;
            /**
             * Plain int with no range check; a value of 0 cannot be told apart from one that was
             * never set.
             */
            private int class_at;
            private int class_state;
            private int class_close_at;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public long getClass_phone() {
                return class_phone;
            }

            public void setClass_phone(long class_phone) {
                this.class_phone = class_phone;
            }

            public int getClass_cid() {
                return class_cid;
            }

            public void setClass_cid(int class_cid) {
                this.class_cid = class_cid;
            }

            public String getClass_cname() {
                return class_cname;
            }

            public void setClass_cname(String class_cname) {
                this.class_cname = class_cname;
            }

            public String getClass_order_no() {
                return class_order_no;
            }

            public void setClass_order_no(String class_order_no) {
                this.class_order_no = class_order_no;
            }

            public int getClass_at() {
                return class_at;
            }

            public void setClass_at(int class_at) {
                this.class_at = class_at;
            }

            public int getClass_state() {
                return class_state;
            }

            public void setClass_state(int class_state) {
                this.class_state = class_state;
            }

            public int getClass_close_at() {
                return class_close_at;
            }

            public void setClass_close_at(int class_close_at) {
                this.class_close_at = class_close_at;
            }
        }
    }
}
