/*
 * Shared static values: a phone-number pattern, server base addresses, and two mutable UI
 * references for tabs.
 */
package io.dcloud.bainuo.base;

import androidx.fragment.app.FragmentTabHost;

import com.google.android.material.tabs.TabLayout;

public class Constants {
    /**
     * Matches exactly 11 digits starting with 1: "10000000000" passes, while a 10- or 12-digit
     * string fails.
     */
    public static final String regExp = "^(1)\\d{10}$";
    public static final String HTTP = "http://";
    public static final String BASEURL = "http://student.api.school.example/";
    public static final String Upload = "http://dept.api.learning.example/";
    public static TabLayout PAGER;
    public static FragmentTabHost TAB_HOST;
    public static final String HTTPS = "http://file.api.learning.example/";
}
