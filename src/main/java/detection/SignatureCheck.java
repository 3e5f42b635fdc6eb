/*
 * Compares the signing certificates recorded for the installed package with those read from the
 * APK file at its sourceDir. It returns 1005 when the two arrays differ, in order or in content,
 * and 0 otherwise.
 */
package detection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class SignatureCheck {

    // The signers the package manager reports for the app must be those of the APK it runs from.
    public static int checkSignature(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // getPackageArchiveInfo returns null when the file cannot be parsed; that case, like a
            // missing package, falls through to 0.
            PackageInfo archive = pm.getPackageArchiveInfo(context.getApplicationInfo().sourceDir, PackageManager.GET_SIGNATURES);
            if (archive != null && !Arrays.equals(installed.signatures, archive.signatures)) {
                return 1005;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
