// Stand-in for Google Mobile Ads' LoadAdError (not served here).
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    @Nullable
    private final Object responseInfo;

    public LoadAdError(int code, String message, String domain, @Nullable AdError cause, @Nullable Object responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /**
     * The response info is a plain Object here, not the SDK's ResponseInfo type.
     */
    @Nullable
    public Object getResponseInfo() {
        return responseInfo;
    }
}
