/*
 * Maps a resource id to an int result using a Context.
 */
package ui.callback;

import android.content.Context;

public interface ResourceResolver {
    int resolve(Context context, int resId);
}
