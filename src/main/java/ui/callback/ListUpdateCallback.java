/*
 * Receives an updated List of T items through onListUpdated.
 */
package ui.callback;

import java.util.List;

public interface ListUpdateCallback<T> {
    void onListUpdated(List<T> items);
}
