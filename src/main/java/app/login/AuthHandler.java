package app.login;

import android.app.Activity;
import android.content.Intent;

import com.netease.urs.modules.login.auth.AuthConfig;

/**
 * Runs one platform's authorization and posts the outcome to the OAuth manager's handler.
 */
public interface AuthHandler<T extends AuthConfig> {
    void startAuth(Activity activity, String... extra);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onStop();
}
