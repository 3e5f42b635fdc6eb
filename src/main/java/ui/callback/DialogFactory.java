/*
 * Builds and returns a Dialog for the Context it is given.
 */
package ui.callback;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {
    Dialog create(Context context);
}
