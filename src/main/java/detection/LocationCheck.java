/*
 * Reports mock-location use as 1002 and a missing location permission as 1014, with 0 meaning the
 * check passed.
 */
package detection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import text.StringDecoder;

public class LocationCheck {

    @SuppressLint("MissingPermission")
    public static int checkMockLocation(Context context) {
        // A nonzero secure setting, read with default 0, is enough to return 1002 without touching
        // the location service.
        boolean mockSettingOn = Settings.Secure.getInt(context.getContentResolver(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),0) != 0;

        if (mockSettingOn)
            return 1002;

        try {

            LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            Location lastLocation = null;

            // Below API 23 lastLocation stays null, so only the secure setting can flag a mock
            // location there.
            if (Build.VERSION.SDK_INT >= 23) {

                if (context.checkSelfPermission(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        == PackageManager.PERMISSION_GRANTED
                        ) {
                    // One provider is tried first and a second only if it has no cached fix; a
                    // third provider is tried below only when both gave nothing and a second
                    // permission is granted.
                    lastLocation = lm.getLastKnownLocation(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (lastLocation == null)
                        lastLocation = lm.getLastKnownLocation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (lastLocation == null
                        && context.checkSelfPermission(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))
                            == PackageManager.PERMISSION_GRANTED
                            )
                    lastLocation = lm.getLastKnownLocation(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            // Only the cached fix found above is inspected; any exception from the service or
            // permission calls is logged and the method returns 0.
            if (lastLocation != null && lastLocation.isFromMockProvider()) {
                return 1002;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static int checkLocationPermission(Context context) {

        // Before API 23 permissions are granted at install time, so the method returns 0 there
        // without asking.
        if (Build.VERSION.SDK_INT >= 23 &&
                context.checkSelfPermission(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                        != PackageManager.PERMISSION_GRANTED
                ) {
            return 1014;
        }

        return 0;
    }
}
