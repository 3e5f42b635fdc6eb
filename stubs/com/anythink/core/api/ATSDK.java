// Stand-in for the AnyThink ad SDK's ATSDK (not served): holds the test-only no-fill switch and
// the helpers the stand-in's ads share (loads finish on the main looper; views are an "AD" label).
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public final class ATSDK {

    /** Set only by tests: while true every load fails with an AdError (no fill). */
    public static boolean testNoFill = false;

    private ATSDK() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Finishes a load on the main looper: filled, or not filled when testNoFill was set. */
    public static void finishLoad(Runnable filled, Consumer<AdError> noFill) {
        boolean fail = testNoFill;
        post(() -> {
            if (fail) {
                noFill.accept(new AdError("no fill"));
            } else {
                filled.run();
            }
        });
    }

    /** The plain placeholder shown where a banner, native or splash ad would be. */
    public static View placeholder(Context context) {
        TextView label = new TextView(context);
        label.setText("AD");
        return label;
    }
}
