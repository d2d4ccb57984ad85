/*
 * Nests err and a ListBeanX that wraps a list of entries, each holding a RotBean with one string,
 * rot_file. There are only getters, so the fields must be filled from outside this class, such as
 * by a JSON mapper matching field names.
 */
package io.dcloud.bainuo.bean;

import java.util.List;

public class BannerListBean {

    private int err;
    private ListBeanX list;

    public int getErr() {
        return err;
    }

    public ListBeanX getList() {
        return list;
    }

    /**
     * Because of this extra level, a file is reached through
     * getList().getList().get(i).getRot().getRot_file().
     */
    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private RotBean rot;

            public RotBean getRot() {
                return rot;
            }

            public static class RotBean {

                private String rot_file;

                public String getRot_file() {
                    return rot_file;
                }
            }
        }
    }
}
