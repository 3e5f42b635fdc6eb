/*
 * Loads a native library when the class initializes, only printing any failure, and declares two
 * native int status methods.
 */
package com.quatatec.security.internal;

import text.StringDecoder;

public class SecurityLoader {
    static {
        try {
            System.loadLibrary(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static native int getFridaStat();

    public static native int getXposedStat();
}
