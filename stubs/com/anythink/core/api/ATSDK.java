// Stand-in for the AnyThink ad SDK's ATSDK (not served): holds the test-only no-fill switch and
// the helpers the stand-in's ads share (loads finish on the main looper; views are an "AD" label).
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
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

    /** The placements an auto-loading ad type keeps loaded: a placement is loaded when added and again after its show. */
    public static final class AutoPlacements {
        private final Set<String> placements = new HashSet<>();
        private final Set<String> ready = new HashSet<>();
        private Consumer<String> onLoaded = id -> { };
        private BiConsumer<String, AdError> onFailed = (id, error) -> { };

        /** Where the loads are reported, from the type's load listener. */
        public void report(Consumer<String> onLoaded, BiConsumer<String, AdError> onFailed) {
            this.onLoaded = onLoaded;
            this.onFailed = onFailed;
        }

        public void add(String... placementIds) {
            for (String id : placementIds) {
                placements.add(id);
                load(id);
            }
        }

        public void remove(String... placementIds) {
            for (String id : placementIds) {
                placements.remove(id);
                ready.remove(id);
            }
        }

        public boolean isReady(String placementId) {
            return ready.contains(placementId);
        }

        /** Shows a ready placement (none when not ready): its callbacks run on the main looper, then it loads again. */
        public void show(String placementId, Runnable callbacks) {
            if (!ready.remove(placementId)) {
                return;
            }
            post(() -> {
                callbacks.run();
                load(placementId);
            });
        }

        private void load(String id) {
            finishLoad(() -> {
                if (placements.contains(id)) {
                    ready.add(id);
                    onLoaded.accept(id);
                }
            }, error -> onFailed.accept(id, error));
        }
    }
}
