package app.login;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

/**
 * Both methods may be called from any thread. ResponseInterceptor passes a request URI path to
 * invalidateToken.
 */
public interface TokenStore {

    /**
     * 获取验证令牌。
     *
     * @param token 上次获取的验证Token
     * @param cb    回调
     */
    @AnyThread
    void requestToken(@Nullable String token, PuzzleCallback cb);

    /**
     * 使验证令牌失效
     *
     * @param token 令牌标识
     */
    @AnyThread
    void invalidateToken(String token);
}
