// Stand-in for ExoPlayer 2.9's DefaultRenderersFactory (media player library, 2.9 API not served):
// the stand-in player renders nothing, so it makes no renderers.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
