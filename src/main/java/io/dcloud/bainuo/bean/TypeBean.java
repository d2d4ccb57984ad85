/*
 * Reply of err and a list of info entries, each with ids, a name, n_num and a collected flag
 * n_coll. PastExamFragment lists these entries and builds practice and collect requests from them.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class TypeBean {

    private int err;
    private List<InfoBean> info;

    public int getErr() {
        return err;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private int n_id;
        private String n_name;
        private int n_sid;
        private int n_num;
        private int n_coll;

        public int getN_id() {
            return n_id;
        }

        public String getN_name() {
            return n_name;
        }

        public int getN_sid() {
            return n_sid;
        }

        public int getN_num() {
            return n_num;
        }

        public int getN_coll() {
            return n_coll;
        }

        /**
         * The only setter: after a collect reply with err 0, n_coll is flipped in place so the
         * list redraws without a new request.
         */
        public void setN_coll(int n_coll) {
            this.n_coll = n_coll;
        }
    }
}
