/*
 * Receives either a single index or a change of a start and end range.
 */
package ui.callback;

public interface IntEventCallback {
    void onIndex(int index);

    void onRangeChanged(int start, int end);
}
