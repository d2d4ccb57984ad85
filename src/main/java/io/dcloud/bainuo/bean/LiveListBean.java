/*
 * Holds err and a DataBean whose list entries each pair a LiClassBean with a LiTypeBean.
 * LiClassBean carries ids, courseware, instructor, two int times live_lat and live_eat, a state
 * string and a client url. LiTypeBean carries only live_name.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class LiveListBean {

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

            /**
             * An entry's name is not in LiClassBean and must be read through
             * getLi_type().getLive_name(). Either part is null when the source leaves it out.
             */
            private LiClassBean li_class;
            private LiTypeBean li_type;

            public LiClassBean getLi_class() {
                return li_class;
            }

            public LiTypeBean getLi_type() {
                return li_type;
            }

            public static class LiClassBean {

                private int live_id;
                /**
                 * live_id is an int while live_pid and live_sid are Strings, so comparing them
                 * with int ids needs a conversion.
                 */
                private String live_pid;
                private String live_sid;
                private String live_courseware;
                private String live_instructor;
                private int live_lat;
                private int live_eat;
                /**
                 * live_states is a String, so checks against it compare text, not numbers.
                 */
                private String live_states;
                private String live_clienturl;

                public int getLive_id() {
                    return live_id;
                }

                public String getLive_pid() {
                    return live_pid;
                }

                public String getLive_sid() {
                    return live_sid;
                }

                public String getLive_courseware() {
                    return live_courseware;
                }

                public String getLive_instructor() {
                    return live_instructor;
                }

                public int getLive_lat() {
                    return live_lat;
                }

                public int getLive_eat() {
                    return live_eat;
                }

                public String getLive_states() {
                    return live_states;
                }

                public String getLive_clienturl() {
                    return live_clienturl;
                }
            }

            public static class LiTypeBean {

                private String live_name;

                public String getLive_name() {
                    return live_name;
                }
            }
        }
    }
}
