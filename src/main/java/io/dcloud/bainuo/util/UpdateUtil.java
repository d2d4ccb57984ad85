/*
 * Reads the installed app's versionName and answers "0" when the package manager cannot find this
 * package.
 */
package io.dcloud.bainuo.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class UpdateUtil {
    /**
     * Built at class load, so getInstance never returns null.
     */
    private static final UpdateUtil instance = new UpdateUtil();

    public static UpdateUtil getInstance() {
        return instance;
    }

    /** The app's versionName, a plain decimal such as "1.0". */
    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
