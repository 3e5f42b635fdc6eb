/*
 * Delivers a value of type T paired with its int position.
 */
package ui.callback;

public interface IndexedValueCallback<T> {
    void onValueAt(T value, int position);
}
