/*
 * Builds a closed Android Path whose lower edge is a sine wave, used to fill the area from the top
 * of the view down to the wave. updateSize stores fullHeight and rebuilds the path for a new
 * width. refreshPath works out the amplitude allowed at a given progress and rebuilds only when
 * that amplitude differs from the stored waveHeight. buildPath resets and refills the same Path
 * instance, so the path field and its return value are one object.
 */
package app.ui.wave;

import android.graphics.Path;

    public class WavePath {
        public int fullHeight;
        public int waveLength;         // 波形路径总长度，waveCount * 2 * width
        public int waveHeight;         // 当前振幅高度
        public float amplitudeRatio;   // 振幅比例，振幅高度为 amplitudeRatio * fullHeight
        public float width;
        public float waveCount;
        public float height;
        public float verticalOffset;

        public Path path;

        public WavePath(int width, int height, int verticalOffset, float waveCount, float amplitudeRatio, int fullHeight) {
            this.fullHeight = fullHeight;
            this.amplitudeRatio = amplitudeRatio;
            this.waveCount = waveCount;
            this.width = width;
            this.height = height;
            this.verticalOffset = verticalOffset;
            path = new Path();
        }

        public void updateSize(int width, int height, int fullHeight, boolean isLiquid, float progress) {
            this.fullHeight = fullHeight;
            // For example, waveCount 1.5 and width 400 give a waveLength of 1200.
            waveLength = (int) (waveCount * 2 * width);
            path = buildPath(waveLength, height, isLiquid, progress);
        }

        // isFadeIn 时振幅高度不超过 (1 - progress) * viewHeight
        public Path buildPath(int waveLength, int viewHeight, boolean isFadeIn, float progress) {
            // dx is the x distance between sampled points, one dp in pixels; the clamp keeps it at
            // least 1 so the loop below always advances.
            int dx = app.textinput.DisplayUtilsKt.dpToPx(1.0);
            if (dx < 1) {
                dx = 1;
            }
            // For example, amplitudeRatio 0.1 and fullHeight 500 give an amplitude of 50.
            int waveHeight = (int) (amplitudeRatio * fullHeight);

            if (isFadeIn) {
                // Progress 0.9 with viewHeight 300 caps the amplitude at 30, so 50 is cut to 30;
                // progress of 1 or more caps it at 0 and leaves a flat line.
                float maxWaveHeightRatio = Math.max(0.0F, 1.0F - progress);
                float maxWaveHeight = maxWaveHeightRatio * viewHeight;
                if (waveHeight > maxWaveHeight) {
                    waveHeight = (int) maxWaveHeight;
                }
            }

            this.waveHeight = waveHeight;

            path.reset();
            path.moveTo(0, 0);
            // The shape starts at the top-left corner and runs down the left side to the wave's
            // midline at viewHeight - waveHeight.
            path.lineTo(0, viewHeight - this.waveHeight);    // 起始波点

            if (this.waveHeight > 0) {
                for (int i = dx; i < waveLength; i += dx) {
                    // The argument 4π·i/waveLength always draws two full periods across
                    // waveLength, whatever waveCount is. With waveHeight 30 and i at waveLength/8,
                    // sin is 1 and the point sits at viewHeight - 60, so the curve spans
                    // viewHeight - 60 to viewHeight.
                    float y = (float) this.waveHeight * (float) Math.sin(Math.PI * 4 * i / waveLength);
                    path.lineTo(i, viewHeight - this.waveHeight - y);
                }
            }

            // The right side returns to the midline and then up to y 0; close joins this back to
            // the origin.
            path.lineTo(waveLength, viewHeight - this.waveHeight);
            path.lineTo(waveLength, 0);

            path.close();
            return path;
        }

        public void refreshPath(int width, int height, float progress) {
            int newHeight = (int) (amplitudeRatio * fullHeight);
            float maxWaveHeightRatio = Math.max(0.0F, 1.0F - progress);
            float maxWaveHeight = maxWaveHeightRatio * height;
            if (newHeight > maxWaveHeight) {
                newHeight = (int) maxWaveHeight;
            }

            // The check against the stored waveHeight skips rebuilding while the clamped amplitude
            // stays the same between frames.
            if (waveHeight != newHeight) {
                waveLength = (int) (waveCount * 2 * width);
                path = buildPath(waveLength, height, true, progress);
            }
        }

    }
