package app.style;

import com.google.android.gms.ads.VideoOptions;

/**
 * Immutable snapshot of a Builder. The video options are shared with the builder, not copied.
 */
public final class StyleOptions {
    public final boolean enabled;
    public final int lineCount;
    public final boolean elevated;
    public final boolean animated;
    public final int padding;

    public final VideoOptions videoOptions;

    public StyleOptions(Builder builder) {
        enabled = builder.enabled;
        padding = builder.padding;
        elevated = builder.elevated;
        lineCount = builder.lineCount;
        videoOptions = builder.videoOptions;
        animated = builder.animated;
    }

    /**
     * Defaults are disabled, not elevated, not animated, zero padding, one line and no video options.
     */
    public static final class Builder {
        public VideoOptions videoOptions = null;

        public boolean enabled = false;
        public boolean elevated = false;
        public boolean animated = false;

        public int padding = 0;
        public int lineCount = 1;

    }
}
