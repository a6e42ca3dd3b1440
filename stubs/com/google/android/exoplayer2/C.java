// Stand-in for ExoPlayer 2.9's C constants (media player library; the 2.9 API is not served):
// the content types that Util.inferContentType gives, and the unset values.
package com.google.android.exoplayer2;

public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
