/*
 * Reply of err and a wrapper, ListBeanX, whose own list holds entries that each wrap one class
 * object with a name, a price String and a URL.
 */
package io.dcloud.bainuo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommentBean {

    private int err;
    private ListBeanX list;

    public int getErr() {
        return err;
    }

    public ListBeanX getList() {
        return list;
    }

    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * class is a Java keyword, so the field is named classX and Gson's SerializedName maps
             * the JSON key "class" onto it; the field can be renamed, but the annotation value
             * must stay.
             */
            @SerializedName("class")
            private ClassBean classX;

            public ClassBean getClassX() {
                return classX;
            }

            public static class ClassBean {

                private String c_name;
                private String c_price;
                private String c_class_url;

                public String getC_name() {
                    return c_name;
                }

                public String getC_price() {
                    return c_price;
                }

                public String getC_class_url() {
                    return c_class_url;
                }
            }
        }
    }
}
