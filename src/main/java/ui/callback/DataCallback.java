/*
 * Single-method callback delivering one value of type T to its listener.
 */
package ui.callback;

public interface DataCallback<T> {
    void onData(T data);
}
