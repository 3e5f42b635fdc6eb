/*
 * Returns 1007 when a Java system property is set to a non-empty value, else 0.
 */
package detection;

import android.text.TextUtils;

import text.StringDecoder;

public class SystemPropertyCheck {

    public static int checkTestProperty() {
        String key = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
        // The empty-key guard matters because System.getProperty throws IllegalArgumentException
        // for an empty key.
        if (key.isEmpty() || TextUtils.isEmpty(
                System.getProperty(key))
        )
            return 0;
        return 1007;
    }
}
