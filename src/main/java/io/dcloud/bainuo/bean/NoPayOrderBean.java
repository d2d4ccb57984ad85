/*
 * Read-only holder of a paged reply: err, then a date object with count, page and total and a list
 * of orders, each with an admin name, a real price, ord_at and a bill number. There are no
 * setters, so values come only from whatever fills the fields.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class NoPayOrderBean {

    private int err;
    private DateBean date;

    public int getErr() {
        return err;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {

        private int count;
        private int page;
        private int total;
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String ord_admin_name;
            /**
             * Kept as a String, so sums or comparisons need parsing first.
             */
            private String ord_real_price;
            private int ord_at;
            private String ord_bill_no;

            public String getOrd_admin_name() {
                return ord_admin_name;
            }

            public String getOrd_real_price() {
                return ord_real_price;
            }

            public int getOrd_at() {
                return ord_at;
            }

            public String getOrd_bill_no() {
                return ord_bill_no;
            }
        }
    }
}
