/*
 * Single no-argument hook for anything that can be refreshed.
 */
package ui.callback;

public interface Refreshable {
    void refresh();
}
