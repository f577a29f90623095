// Stand-in for the com.stark.gifcompressor library: progress and result of a GIF conversion.
package com.stark.gifcompressor.lib;

import androidx.annotation.NonNull;

public interface GIFListener {

    void onGIFCompressionProgress(double percent);

    void onGIFCompressionCompleted();

    void onGIFCompressionCanceled();

    void onGIFCompressionFailed(@NonNull Throwable error);
}
