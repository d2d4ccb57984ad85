/*
 * Holds an update check reply: err plus an InfoBean with a high and a low Android version number,
 * a URL for each of them, and IosepVersion as text. The types only store values; no version
 * comparison happens here.
 */
package io.dcloud.bainuo.bean;

public class UpdateBean {

    /**
     * Error code, 0 by default until it is set.
     */
    private int err;
    private InfoBean info;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String HighVersionsUrl;
        private String LowVersionsUrl;
        /**
         * Both Android versions are boxed Doubles, so they may be null. Unboxing a null one into a
         * double throws NullPointerException, so check before comparing.
         */
        private Double AndroidHighVersions;
        private Double AndroidLowVersions;
        private String IosepVersion;

        public String getHighVersionsUrl() {
            return HighVersionsUrl;
        }

        public void setHighVersionsUrl(String HighVersionsUrl) {
            this.HighVersionsUrl = HighVersionsUrl;
        }

        public String getLowVersionsUrl() {
            return LowVersionsUrl;
        }

        public void setLowVersionsUrl(String LowVersionsUrl) {
            this.LowVersionsUrl = LowVersionsUrl;
        }

        public Double getAndroidHighVersions() {
            return AndroidHighVersions;
        }

        public void setAndroidHighVersions(Double AndroidHighVersions) {
            this.AndroidHighVersions = AndroidHighVersions;
        }

        public Double getAndroidLowVersions() {
            return AndroidLowVersions;
        }

        public void setAndroidLowVersions(Double AndroidLowVersions) {
            this.AndroidLowVersions = AndroidLowVersions;
        }

        public String getIosepVersion() {
            return IosepVersion;
        }

        public void setIosepVersion(String IosepVersion) {
            this.IosepVersion = IosepVersion;
        }
    }
}
