/*
 * Receives either a list result of type T or a cancellation.
 */
package ui.callback;

import java.util.ArrayList;

public interface CancellableListCallback<T> {
    void onListResult(ArrayList<T> list);
    void onCancel();
}
