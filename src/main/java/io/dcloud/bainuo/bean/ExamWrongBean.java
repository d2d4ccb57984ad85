/*
 * Holds answered-question records: each ListBean pairs the recorded answer, tlog_answer, with a
 * Topic list and a Text list. Every class in the tree implements Serializable, so the whole tree
 * can travel in an Intent extra or a Bundle. A nested class without it would make that
 * serialization fail.
 */
package io.dcloud.bainuo.bean;

import java.io.Serializable;
import java.util.List;

public class ExamWrongBean implements Serializable {

    private int err;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int tlog_id;
            private int tlog_tid;
            /**
             * CheckErrorListAdapter marks an option when this string contains the option's
             * t_selec, so one string holding several letters marks several options.
             */
            private String tlog_answer;
            private int tlog_tf;
            /**
             * Topic and Text begin with capitals, unlike the other fields, so a mapper that
             * matches names needs source keys with those same capitals.
             */
            private List<TopicBean> Topic;
            private List<TextBean> Text;

            public int getTlog_id() {
                return tlog_id;
            }

            public int getTlog_tid() {
                return tlog_tid;
            }

            public String getTlog_answer() {
                return tlog_answer;
            }

            public int getTlog_tf() {
                return tlog_tf;
            }

            public List<TopicBean> getTopic() {
                return Topic;
            }

            public List<TextBean> getText() {
                return Text;
            }

            /**
             * TopicBean holds a question's id, name, answer, t_selec and an int type.
             */
            public static class TopicBean implements Serializable {

                private int t_id;
                private String t_name;
                private String t_answer;
                private String t_selec;
                private int t_type;

                public int getT_id() {
                    return t_id;
                }

                public String getT_name() {
                    return t_name;
                }

                public String getT_answer() {
                    return t_answer;
                }

                public String getT_selec() {
                    return t_selec;
                }

                public int getT_type() {
                    return t_type;
                }
            }

            /**
             * TextBean is one option: CheckErrorListAdapter shows t_selec as the option's label
             * and t_ques as its text.
             */
            public static class TextBean implements Serializable {

                private int id;
                private int t_id;
                private String t_ques;
                private String t_selec;

                public int getId() {
                    return id;
                }

                public int getT_id() {
                    return t_id;
                }

                public String getT_ques() {
                    return t_ques;
                }

                public String getT_selec() {
                    return t_selec;
                }
            }
        }
    }
}
