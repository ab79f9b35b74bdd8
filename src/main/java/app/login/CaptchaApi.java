/*
 * Declares QR-code login operations, each in a plain and a mail variant: checking a scanned code
 * and logging in with it. Each operation reports its LoginResult asynchronously through the given
 * URSCallback.
 */
package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.export.URSCallback;
import com.netease.urs.model.LoginResult;

/**
 * Login by scanning a QR code shown by another client.
 */
public interface CaptchaApi {
    void checkQRCode(@NonNull String qrcode, @NonNull String ositeId, URSCallback<LoginResult> callback);

    void checkQRCodeForMail(@NonNull String qrcode, @NonNull String token, URSCallback<LoginResult> callback);

    void loginByQRCode(@NonNull String qrcode, @NonNull String appId, URSCallback<LoginResult> callback);

    void loginByQRCodeForMail(@NonNull String content, @NonNull String ticket, URSCallback<LoginResult> callback);
}
