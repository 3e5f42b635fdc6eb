/*
 * Starts a process from a decoded command line, writes one line of input to it and collects
 * everything it prints. Separately, it calls a static String-to-String method that it looks up by
 * reflection from decoded names. Both instance methods turn any exception into a null result
 * instead of throwing. One shared instance is reached through SingletonHolder, though the public
 * constructor still lets callers make others.
 */
package detection;

import text.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class ProcessRunner {
    public static class SingletonHolder {
        public static final ProcessRunner INSTANCE = new ProcessRunner();

        public static ProcessRunner getInstance() {
            return INSTANCE;
        }
    }

    public static ProcessRunner getInstance() {
        return SingletonHolder.getInstance();
    }

    public ProcessRunner() {
    }

    /**
     * Reads 512-byte chunks until read returns -1, turning each chunk into text with the platform
     * default charset. A read error stops the loop and returns the text gathered so far, and a
     * null stream gives an empty string.
     */
    public static String readStream(BufferedInputStream in) {
        if (in == null) {
            return "";
        } else {
            int count;
            byte[] buffer = new byte[512];
            StringBuilder builder = new StringBuilder();
            try {
                do {
                    count = in.read(buffer);
                    if (count > 0) {
                        builder.append(new String(buffer, 0, count));
                    }
                } while (count != -1);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return builder.toString();
        }
    }

    public String runWithInput(String input) {
        OutputStream out = null;
        BufferedInputStream in = null;
        Process proc = null;
        try {
            String ret;
            proc = Runtime.getRuntime().exec(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out = new BufferedOutputStream(proc.getOutputStream());
            in = new BufferedInputStream(proc.getInputStream());
            // The input, then byte 10 (a newline), then closing the stream marks the end of input.
            // A process that reads its input until end can then finish, and readStream can then
            // see -1.
            out.write(input.getBytes());
            out.write(10);
            out.flush();
            out.close();
            // Output is drained before waitFor, so a process that fills its output pipe is not
            // left blocked while this thread waits.
            ret = readStream(in);
            proc.waitFor();
            return ret;
        } catch (Exception e) {
            // any failure yields null
        } finally {
            // The finally block also runs after a normal return: it closes out a second time and
            // destroys the process even when it has already exited.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        return null;
    }

    public String invokeReflectively(String key) {
        try {
            String className = StringDecoder.decode(new byte[] {}, new byte[] {});
            Class<?> targetClass = Class.forName(className);
            Method method = targetClass.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);
            // A null target means the method found must be static. A result that is not a String
            // throws ClassCastException, which the catch turns into null.
            Object obj = method.invoke(null, key);
            return (obj != null ? (String) obj : null);
        } catch (Exception e) {
            // lookup failed, fall through to null
        }
        return null;
    }
}
