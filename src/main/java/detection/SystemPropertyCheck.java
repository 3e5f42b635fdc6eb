package detection;

import android.text.TextUtils;

import text.StringDecoder;

public class SystemPropertyCheck {

    public static int checkTestProperty() {
        if (TextUtils.isEmpty(
                System.getProperty(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})))
        )
            return 0;
        return 1007;
    }
}
