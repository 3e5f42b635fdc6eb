/*
 * Pairs a numeric result code with a message, alongside three state constants ranked from 0 (safe)
 * to 2 (detected).
 */
package detection;

public class DetectionResult {

    public static final int STATE_SAFE = 0;
    public static final int STATE_SUSPICIOUS = 1;
    public static final int STATE_DETECTED = 2;

    public int code;
    public String message;

    public DetectionResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
