// Stand-in for the com.stark.downloader library: why a download failed.
package com.stark.downloader;

public class FailCause {

    private final String mReason;

    public FailCause(String reason) {
        mReason = reason;
    }

    @Override
    public String toString() {
        return "下载失败: " + mReason;
    }
}
