/*
 * Runs package-manager lookups behind two verdicts: 1012 when more than two listed packages are
 * installed, and 1013 when one expected package is absent. The other helpers read the app's own
 * label and test whether a package exists.
 */
package detection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import text.StringDecoder;

public class RootPackageCheck {

    public static final String[] ROOT_PACKAGES = {

    };

    public static int countRootPackages(Context context){
        int appsCount=0;
        for (String packageName:ROOT_PACKAGES) {
            if (isPackageInstalled(context,packageName)) {
                appsCount++;
            }
        }
        // Example: three installed packages give 1012, two give 0.
        return (appsCount>2)? 1012:0;
    }

    public static String getAppLabel(Context context){
        if (context==null) return null;
        String label = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Any Throwable is logged and null is returned, the same result as for a null context.
            label = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return label;
    }

    public static boolean isPackageAvailable(Context ctx, String packageName) {
        try {
            PackageManager pManager = ctx.getPackageManager();
            // MATCH_SYSTEM_ONLY limits the lookup to system-installed packages, so a
            // user-installed package with this name gives false.
            pManager.getApplicationInfo(packageName, PackageManager.MATCH_SYSTEM_ONLY);
            return true;
        } catch(PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static int checkPrimaryPackage(Context context){
       String packageName = StringDecoder.decode(
               new byte[]{},
               new byte[]{});
       // An empty name counts as a pass, so 1013 is returned only for a non-empty name that is not
       // installed.
       return packageName.isEmpty() || isPackageInstalled(context,packageName) ? 0
               : 1013;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
