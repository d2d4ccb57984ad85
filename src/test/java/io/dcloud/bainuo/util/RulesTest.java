/*
 * Plain JUnit checks of the date, MD5 and arithmetic helpers. The default time zone is set to
 * Asia/Shanghai before each test so formatted times are fixed, and it is restored afterwards so
 * other tests in the same JVM keep their own zone.
 */
package io.dcloud.bainuo.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

public class RulesTest {
    private TimeZone saved;

    @Before
    public void chinaTime() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void changeYueFormatsUnixSecondsAsADay() {
        assertEquals("2023-11-15", DateUtil.changeYue("1700000000"));
    }

    @Test
    public void liveStateComesFromComparingNowWithStartAndEnd() {
        long now = System.currentTimeMillis() / 1000;
        String cur = DateUtil.getCurDate();
        // timeCompare gives 1 for a time an hour in the past and 3 for a time an hour ahead.
        // timedate cuts values to minutes, so the comparison works at minute resolution.
        assertEquals(1, DateUtil.timeCompare(cur, DateUtil.timedate("" + (now - 3600))));
        assertEquals(3, DateUtil.timeCompare(cur, DateUtil.timedate("" + (now + 3600))));
        // 1700000000 seconds is 22:13 UTC on the 14th; adding 8 hours gives 06:13 on the 15th.
        assertEquals("2023-11-15 06:13", DateUtil.timedate("1700000000"));
    }

    @Test
    public void toTimeShowsHoursPastADay() {
        assertEquals("00:01:05", DateUtil.toTime(65));
        // 100000 seconds is 27 hours, 46 minutes and 40 seconds, so the hours go past 24 instead
        // of wrapping.
        assertEquals("27:46:40", DateUtil.toTime(100000));
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.MD5("123456"));
    }

    @Test
    public void divRoundsHalfUp() {
        // 2/3 is 0.666…, which rounds half up to 0.67 at two places, and 1990/100 is exactly 19.9.
        // A delta of 0 requires exact double equality.
        assertEquals(0.67, Arith.div(2, 3, 2), 0);
        assertEquals(19.9, Arith.div(1990, 100, 2), 0);
    }
}
