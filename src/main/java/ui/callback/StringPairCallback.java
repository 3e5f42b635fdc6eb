/*
 * Delivers a key and a value, both strings, in one call.
 */
package ui.callback;

public interface StringPairCallback {
    void onPair(String key, String value);
}
