/*
 * Turns two SecurityLoader counters into status codes: a positive first counter gives 1008 and a
 * positive second gives 1017. A zero or negative counter, or any Throwable from the call, gives 0.
 */
package detection;

import com.quatatec.security.internal.SecurityLoader;

public class SecurityStatus {

    public static int getXposedStatus(){
        int ret = 0;
        try {
            if (SecurityLoader.getXposedStat() > 0){
                return 1008;
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getFridaStatus(){
        int ret = 0;
        try {
            if (SecurityLoader.getFridaStat() > 0){
                ret = 1017;
            }
        }catch (Throwable ignored) {}

        return ret;
    }
}
