/*
 * Combines several root indicators into checkRootStatus, which returns 1001 if any of them fires
 * and 0 if all are clear. The indicators look at the build tags, a value fetched through
 * ProcessRunner, files under each directory in SEARCH_DIRS, whether a command prints anything, and
 * whether any package in ROOT_PACKAGES is installed. The command and package helpers turn their
 * failures into false, so such an error counts as no sign of root.
 */
package detection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import text.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootCheck {

    public static final String[] SEARCH_DIRS = {};

    /**
     * Only the first line of standard output is read before the process is destroyed. Any output
     * at all makes the result true, while no output or an exception gives false, and the catch
     * destroys the process too.
     */
    public static boolean commandProducesOutput() {
        boolean hasOutput = false;
        Process process = null;
        BufferedReader stdIn = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{});
            stdIn = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = stdIn.readLine();
            process.destroy();
            if (line != null) {
                hasOutput = true;
            }
        } catch (Exception e) {
            if (process != null) {
                process.destroy();
            }
        }
        return hasOutput;
    }

    public static final String[] ROOT_PACKAGES = {

    };

    public static boolean hasDangerousProperty() {
        ProcessRunner processRunner = ProcessRunner.SingletonHolder.getInstance();
        String value = processRunner.invokeReflectively(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // True only when the fetched value is non-null and exactly equal, case-sensitively, to the
        // expected decoded string.
        return (value != null && StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).equals(value));
    }

    public static boolean hasBuildTag() {
        final String tags = Build.TAGS;
        final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The empty-tag guard is needed because contains("") is true for any string.
        return (tags != null && !tag.isEmpty() && tags.contains(tag));
    }

    /**
     * Checks each directory in order and stops at the first that holds a file of this name; an
     * empty directory list gives false.
     */
    public static boolean existsInSearchDirs(String fileName) {
        for (String dir : SEARCH_DIRS) {
            File file = new File(dir, fileName);
            if (file.exists()) return true;
        }
        return false;
    }

    public static boolean hasRootPackage(Context context) {
        boolean foundPackage = false;
        PackageManager packMgr = context.getPackageManager();
        // The loop queries every package even after a hit. A missing package throws
        // NameNotFoundException, which here just means not installed.
        for (String packageName : ROOT_PACKAGES) {
            ApplicationInfo appInfo;
            try {
                appInfo = packMgr.getApplicationInfo(packageName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
                appInfo = null;
            }
            if (appInfo != null) {
                foundPackage = true;
            }
        }
        return foundPackage;
    }

    public static boolean hasBinaryInSearchDirs() {
        return existsInSearchDirs(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static boolean hasOtherBinaryOrCommand() {
        return existsInSearchDirs(StringDecoder.decode(new byte[]{},
                new byte[]{})) || (commandProducesOutput());
    }

    public static int checkRootStatus(Context context) {
        // The && chain stops at the first indicator that fires, so later checks, such as starting
        // a process or querying packages, run only when the earlier ones are clear.
        return (!hasBuildTag()
                && !hasDangerousProperty()
                && !hasOtherBinaryOrCommand()
                && !hasBinaryInSearchDirs()
                && !hasRootPackage(context)
        ) ? 0 : 1001;
    }
}
