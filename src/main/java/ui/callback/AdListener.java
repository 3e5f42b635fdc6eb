/*
 * Callbacks an ad makes when it is shown, clicked or closed.
 */
package ui.callback;

public interface AdListener {
    void onAdImpressed();

    void onAdClicked();

    void onAdClosed();
}
