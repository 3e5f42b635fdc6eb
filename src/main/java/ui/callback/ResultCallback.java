/*
 * Generic single-result callback delivering one value of type T.
 */
package ui.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
