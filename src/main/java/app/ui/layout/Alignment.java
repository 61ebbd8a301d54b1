/*
 * Defines alignment as a function of two long values and a layout direction, plus two
 * one-dimensional int variants: IntAlignment, which takes a direction, and IntOffsetAlignment,
 * which does not. Companion builds one shared preset of each kind in its static initializer from
 * BiasAlignment with biases of -1, 0 and 1, and its getters return those same objects on every
 * call.
 */
package app.ui.layout;

import app.geometry.LayoutDirection;

public interface Alignment {
    /**
     * Interface fields are implicitly static and final, so COMPANION always points to the single
     * Companion.INSTANCE.
     */
    Companion COMPANION = Companion.INSTANCE;

    public interface IntAlignment {
        int alignInt(int x0, int x1, LayoutDirection layoutDirection);
    }

    public interface IntOffsetAlignment {
        int alignIntOffset(int x0, int x1);
    }

    long align(long x0, long x1, LayoutDirection layoutDirection);

    public static final class Companion {
        private static final Alignment BOTTOM_CENTER;
        private static final Alignment BOTTOM_END;
        private static final Alignment BOTTOM_START;
        private static final Alignment CENTER;
        private static final Alignment CENTER_END;
        private static final Alignment CENTER_START;
        private static final IntOffsetAlignment HORIZONTAL_CENTER;
        private static final IntOffsetAlignment HORIZONTAL_END;
        private static final IntOffsetAlignment HORIZONTAL_START;
        static final Companion INSTANCE;
        private static final Alignment TOP_CENTER;
        private static final Alignment TOP_END;
        private static final Alignment TOP_START;
        private static final IntAlignment VERTICAL_BOTTOM;
        private static final IntAlignment VERTICAL_CENTER;
        private static final IntAlignment VERTICAL_TOP;

        static {
            // INSTANCE is assigned first; the presets are assigned next, before any getter can be
            // called.
            INSTANCE = new Companion();
            // Across the nine presets, the first argument follows the Start/Center/End part of
            // each name and the second follows the Top/Center/Bottom part, with -1, 0 and 1 in
            // that order; for example, BOTTOM_END is (1f, 1f).
            TOP_START = new BiasAlignment(-1f, -1f);
            TOP_CENTER = new BiasAlignment(0f, -1f);
            TOP_END = new BiasAlignment(1f, -1f);
            CENTER_START = new BiasAlignment(-1f, 0f);
            CENTER = new BiasAlignment(0f, 0f);
            CENTER_END = new BiasAlignment(1f, 0f);
            BOTTOM_START = new BiasAlignment(-1f, 1f);
            BOTTOM_CENTER = new BiasAlignment(0f, 1f);
            BOTTOM_END = new BiasAlignment(1f, 1f);
            // The horizontal presets have the type IntOffsetAlignment, so they are called without
            // a LayoutDirection, while the vertical presets are IntAlignment and need one.
            HORIZONTAL_START = new BiasAlignment.Horizontal(-1f);
            HORIZONTAL_CENTER = new BiasAlignment.Horizontal(0f);
            HORIZONTAL_END = new BiasAlignment.Horizontal(1f);
            VERTICAL_TOP = new BiasAlignment.Vertical(-1f);
            VERTICAL_CENTER = new BiasAlignment.Vertical(0f);
            VERTICAL_BOTTOM = new BiasAlignment.Vertical(1f);
        }

        /**
         * Private, so no code outside Companion can create another instance.
         */
        private Companion() {
        }

        public final Alignment getBottomCenter() {
            return Companion.BOTTOM_CENTER;
        }

        public final Alignment getBottomEnd() {
            return Companion.BOTTOM_END;
        }

        public final Alignment getCenter() {
            return Companion.CENTER;
        }

        public final IntAlignment getVerticalCenter() {
            return Companion.VERTICAL_CENTER;
        }

        public final Alignment getCenterStart() {
            return Companion.CENTER_START;
        }

        public final IntOffsetAlignment getHorizontalCenter() {
            return Companion.HORIZONTAL_CENTER;
        }

        public final IntAlignment getVerticalBottom() {
            return Companion.VERTICAL_BOTTOM;
        }

        public final IntAlignment getVerticalTop() {
            return Companion.VERTICAL_TOP;
        }

        public final Alignment getTopStart() {
            return Companion.TOP_START;
        }

        public final IntOffsetAlignment getHorizontalStart() {
            return Companion.HORIZONTAL_START;
        }

        public final Alignment getTopCenter() {
            return Companion.TOP_CENTER;
        }

        public final Alignment getTopEnd() {
            return Companion.TOP_END;
        }

        public final IntOffsetAlignment getHorizontalEnd() {
            return Companion.HORIZONTAL_END;
        }
    }
}
