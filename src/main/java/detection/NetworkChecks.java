/*
 * Returns 1006 when the name of an active network interface contains any of three marker strings,
 * and 0 otherwise or when listing interfaces fails.
 */
package detection;

import text.StringDecoder;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkChecks {

    public static int checkNetworkInterfaces() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                String iface = "";
                // iface changes only for interfaces that are up, so a down interface is tested
                // against the last up name seen, or the empty string before any.
                for (NetworkInterface netIf : Collections.list(niList)) {
                    if (netIf.isUp()) {
                        iface = netIf.getName();
                    }
                    for (String marker : new String[]{StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})}) {
                        // Every string contains the empty string, so empty markers are skipped to
                        // avoid matching every interface.
                        if (!marker.isEmpty() && iface.contains(marker)) {
                            return 1006;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
