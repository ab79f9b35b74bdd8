// Stand-in for the QQ SDK's IUiListener (SDK not served): the outcome of a QQ login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    /** A non-fatal warning code (e.g. a missing file permission). */
    default void onWarning(int code) {
    }
}
