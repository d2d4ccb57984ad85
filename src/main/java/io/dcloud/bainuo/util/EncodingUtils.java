package io.dcloud.bainuo.util;

import java.io.UnsupportedEncodingException;

public class EncodingUtils {
    /** The bytes as text in the named charset, or in the platform's default when that name is unknown. */
    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
