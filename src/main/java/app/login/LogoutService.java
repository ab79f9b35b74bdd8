/*
 * Declares a logout call taking a reason and a result callback.
 */
package app.login;

import com.netease.urs.export.URSCallback;

public interface LogoutService {

    void logout(String reason, URSCallback<Object> callback);

}
