/*
 * Four no-argument hooks for player start, stop, resume and release.
 */
package ui.callback;

public interface PlayerControlListener {
    void onStart();

    void onStop();

    void onResume();

    void onRelease();
}
