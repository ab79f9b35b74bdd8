/*
 * Failure subtype for image loading, built from a message or a cause.
 */
package com.netease.cm.core.failure;

import com.netease.urs.CategoryLogReporter;

/**
 * 图片加载异常
 */
public class ImageFailure extends Failure {
    public ImageFailure(String message) {
        super(message);
    }

    public ImageFailure(Throwable cause) {
        super(cause);
    }

    public ImageFailure(CategoryLogReporter logReporter , Object object) {
        super("");
    }
}
