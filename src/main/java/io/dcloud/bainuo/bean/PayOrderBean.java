/*
 * Holds a paged list of payment orders together with an error code. The outer object carries err
 * and a DateBean. DateBean carries the paging counters and a list of ListBean rows, one row per
 * order. Every type here is a plain mutable holder: fields start at 0 or null, and nothing is
 * checked or derived. Callers must therefore test err and null-check date and list before reading
 * any rows.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

//支付订单列表
public class PayOrderBean {

    private DateBean date;
    /**
     * Error code of the reply. It stays 0 unless something assigns it, so 0 alone cannot tell a
     * filled reply from one that was never set.
     */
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

    /**
     * Paging envelope with the same shape as the question list's. Count, page, total, collation
     * and rules are stored as given and are never checked against the size of list.
     */
    public static class DateBean {

        private int count;
        private int page;
        private int total;
        private int collation;
        private int rules;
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

        /**
         * Returns the stored list itself, not a copy, so a change made by one caller is seen by
         * every other holder of this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One payment order row. class_real_price and class_at are kept as text, while class_state
         * and class_close_at are ints, so any arithmetic on the text fields has to parse them
         * first.
         */
        public static class ListBean {

            private int class_id;
            private long class_phone;
            private int class_cid;
            private String class_cname;
            private String class_order_no;
            private String class_real_price;
            private String class_at;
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

            public String getClass_real_price() {
                return class_real_price;
            }

            public void setClass_real_price(String class_real_price) {
                this.class_real_price = class_real_price;
            }

            public String getClass_at() {
                return class_at;
            }

            public void setClass_at(String class_at) {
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
