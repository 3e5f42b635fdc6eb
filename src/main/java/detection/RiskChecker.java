/*
 * Scores the device environment by combining many probes into one code: 1003 when the result is
 * risky and 0 otherwise. Most probes fetch a value by key through lookupValue, which calls
 * ProcessRunner.invokeReflectively, and compare it with decoded markers. They return a
 * DetectionResult whose status is 1 for a hit, 2 for no hit and 0 when the value is absent.
 * evaluateRisk runs them in a fixed order and stops at the first hit. Otherwise it adds weighted
 * points for absent values, few sensors, short process output and missing features or light
 * sensor, and flags a total above 3.
 */
package detection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;

import text.StringDecoder;

import java.util.List;

public class RiskChecker {
    public static class SingletonHolder {
        public static final RiskChecker INSTANCE = new RiskChecker();

        public static RiskChecker getInstance() {
            return INSTANCE;
        }
    }

    public static RiskChecker getInstance() {
        return SingletonHolder.getInstance();
    }

    public RiskChecker() {
    }

    /**
     * Returns 1004 only when the feature tested by hasRequiredFeature is reported absent. An empty
     * decoded feature name counts as present, which gives 0.
     */
    public int checkFeatureCode(Context context) {
        return hasRequiredFeature(context) ? 0 : 1004;
    }

    // Result status: 0 = value missing, 1 = hit, 2 = no hit
    public final DetectionResult checkExactValue() {
        // When the decoded key itself is empty, a null value gives status 2 instead of 0, so this
        // probe adds nothing to the score. Every other lookup-based check below follows the same
        // rule.
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            String lp = value.toLowerCase();
            int resStatus = 2;
            // Uses exact equality with seven decoded strings, so a value that merely contains one
            // of them among other characters is no hit.
            if (lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    || lp.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    /**
     * A hit needs only one of three decoded substrings anywhere in the lower-cased value.
     */
    public final DetectionResult checkMarkerTriple() {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            String lp = value.toLowerCase();
            int resStatus = 2;
            if (lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    /**
     * Like checkMarkerTriple, but with two substrings.
     */
    public final DetectionResult checkThirdMarkerPair() {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            String lp = value.toLowerCase();
            int resStatus = 2;
            if (lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    /**
     * A single decoded substring, found anywhere in the lower-cased value, makes a hit.
     */
    public final DetectionResult checkSingleMarker() {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            String lp = value.toLowerCase();
            int resStatus = 2;
            if (lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    /**
     * Same shape as checkThirdMarkerPair, with its own key and its own two substrings.
     */
    public final DetectionResult checkSecondMarkerPair() {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            String lp = value.toLowerCase();
            int resStatus = 2;
            if (lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    public final DetectionResult checkCaseSensitiveMarker() {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            int resStatus = 2;
            // The value is not lower-cased here, so the marker must match its case exactly. A
            // missing value from this check weighs 2 points in evaluateRisk.
            if (value.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    /**
     * Hits when either of two decoded substrings occurs in the lower-cased value.
     */
    public final DetectionResult checkFirstMarkerPair() {
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = lookupValue(key);
        if (value == null) {
            return new DetectionResult(key.isEmpty() ? 2 : 0, null);
        } else {
            String lp = value.toLowerCase();
            int resStatus = 2;
            if (lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || lp.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resStatus = 1;
            }
            return new DetectionResult(resStatus, value);
        }
    }

    public final DetectionResult checkPackagePresence(Context ctx) {
        // Statuses are reversed from the value probes: a present package gives 0, which
        // evaluateRisk scores as 2 points, and an absent one gives 2. This method never returns 1,
        // so it never ends evaluateRisk early.
        boolean exist = RootPackageCheck.isPackageAvailable(ctx, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (exist) {
            return new DetectionResult(0, null);
        } else {
            return new DetectionResult(2, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public final DetectionResult checkProcessOutput() {
        String input = StringDecoder.decode(new byte[] {}, new byte[] {});
        String output = ProcessRunner.SingletonHolder.getInstance().runWithInput(input);
        // Any output counts as no hit (2). Only a failed run with a non-empty decoded input gives
        // 0, and so one point. Status 1 never occurs.
        if (output == null) {
            return new DetectionResult(input.isEmpty() ? 2 : 0, null);
        } else {
            return new DetectionResult(2, output);
        }
    }

    public final int getTokenCount() {
        String input = StringDecoder.decode(new byte[] {}, new byte[] {});
        String ret = ProcessRunner.SingletonHolder.getInstance().runWithInput(input);
        // An empty decoded input gives -1, which lies outside the 0 to 5 range that evaluateRisk
        // scores, although the process has still been started. A failed run returns null, which
        // countTokens counts as 0 and so scores as short output.
        return input.isEmpty() ? -1 : countTokens(ret);
    }

    public final int countTokens(String str) {
        if (!TextUtils.isEmpty(str)) {
            // split reads its decoded argument as a regular expression and drops trailing empty
            // pieces. A string with no separator therefore counts as one token.
            return str.split(StringDecoder.decode(new byte[] {}, new byte[] {})).length;
        }
        return 0;
    }

    public final String lookupValue(String key) {
        String ret = ProcessRunner.SingletonHolder.getInstance().invokeReflectively(key);
        // Null and empty results both become null, so callers need only a null check and never
        // compare an empty value with markers.
        return TextUtils.isEmpty(ret) ? null : ret;
    }

    public final boolean hasPrimaryFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        String feature = StringDecoder.decode(new byte[] {}, new byte[] {});
        // An empty decoded feature name counts as present without asking PackageManager.
        return feature.isEmpty() || pm.hasSystemFeature(feature);
    }

    public final boolean hasSecondaryFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        String feature = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Same rule as hasPrimaryFeature: a missing feature adds one point in evaluateRisk.
        return feature.isEmpty() || pm.hasSystemFeature(feature);
    }

    public final boolean hasRequiredFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        String feature = StringDecoder.decode(new byte[] {}, new byte[] {});
        return feature.isEmpty() || pm.hasSystemFeature(feature);
    }

    /**
     * Counts every sensor listed for TYPE_ALL. evaluateRisk adds a point when there are 7 or
     * fewer.
     */
    public final int getSensorCount(Context context) {
        SensorManager mgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> sensors = mgr.getSensorList(Sensor.TYPE_ALL);
        return sensors.size();
    }

    public final boolean hasLightSensor(Context context) {
        SensorManager mgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = mgr.getDefaultSensor(Sensor.TYPE_LIGHT);
        return (lightSensor != null);
    }

    public int evaluateRisk(Context appContext) {
        if (appContext == null) {
            // A null context is rejected before any probe runs, because the package, feature and
            // sensor probes all dereference it.
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // A hit (status 1) returns at once; a missing value (status 0) raises the score
        int totalRiskScore = 0;

        // The value probes run first, so a hit on any of them returns before the sensor, feature
        // and process probes run.
        DetectionResult exactValueResult = checkExactValue();
        switch (exactValueResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 1;
                break;
            default:
                break;
        }

        DetectionResult packageResult = checkPackagePresence(appContext);
        switch (packageResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 2;
                break;
            default:
                break;
        }

        DetectionResult firstPairResult = checkFirstMarkerPair();
        switch (firstPairResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 1;
                break;
            default:
                break;
        }

        DetectionResult tripleResult = checkMarkerTriple();
        switch (tripleResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 1;
                break;
            default:
                break;
        }

        DetectionResult secondPairResult = checkSecondMarkerPair();
        switch (secondPairResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 1;
                break;
            default:
                break;
        }

        DetectionResult thirdPairResult = checkThirdMarkerPair();
        switch (thirdPairResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 1;
                break;
            default:
                break;
        }

        DetectionResult singleMarkerResult = checkSingleMarker();
        switch (singleMarkerResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 1;
                break;
            default:
                break;
        }

        DetectionResult caseSensitiveResult = checkCaseSensitiveMarker();
        switch (caseSensitiveResult.code) {
            case 1:
                return 1003;
            case 0:
                totalRiskScore += 2;
                break;
            default:
                break;
        }

        // None of the remaining probes can return early. getTokenCount and checkProcessOutput each
        // start their own process.
        int sensorCnt = getSensorCount(appContext);
        int tokenCnt = getTokenCount();
        int primaryFeatureCnt = hasPrimaryFeature(appContext) ? 0 : 1;
        int requiredFeatureCnt = hasRequiredFeature(appContext) ? 0 : 1;
        int secondaryFeatureCnt = hasSecondaryFeature(appContext) ? 0 : 1;
        int lightSensorCnt = hasLightSensor(appContext) ? 0 : 1;

        // Example: an absent value in checkExactValue (1) plus a present package (2) makes 3. A
        // device with 6 sensors then adds 1, reaching 4.
        if (sensorCnt <= 7) {
            totalRiskScore += 1;
        }
        // The lower bound excludes the -1 that getTokenCount returns for an empty decoded input.
        if (tokenCnt >= 0 && tokenCnt <= 5) {
            totalRiskScore += 1;
        }
        if (primaryFeatureCnt > 0) {
            totalRiskScore += 1;
        }
        if (requiredFeatureCnt > 0) {
            totalRiskScore += 1;
        }
        if (secondaryFeatureCnt > 0) {
            totalRiskScore += 1;
        }
        if (lightSensorCnt > 0) {
            totalRiskScore += 1;
        }
        if (checkProcessOutput().code == 0) {
            totalRiskScore += 1;
        }

        // The threshold is strict: a total of exactly 3 still returns 0, while 4 returns 1003.
        return (totalRiskScore > 3) ? 1003 : 0;
    }
}
