/*
 * Turns a byte array into a String by reading it as UTF-8, and never reads the key argument;
 * getStr is an alias of decode. Malformed byte sequences become replacement characters instead of
 * throwing.
 */
package text;

import java.nio.charset.StandardCharsets;

/**
 * The one decoder behind the app's hidden strings (also imported as decoder., strings., codec., app.strings.,
 * app.util.decoder.StringDecoder, strings./cipher.StringCipher and analytics.event.StringTable). It returns the
 * bytes as text and applies no key.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String getStr(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
