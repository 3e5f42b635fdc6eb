/*
 * Delivers a List of T items to its listener in one call.
 */
package ui.callback;

import java.util.List;

public interface ListCallback<T> {
    void onList(List<T> items);
}
