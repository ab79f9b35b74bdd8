package app.login;

/**
 * The SDK's init service: registers the app with the server and hands out its app id.
 */
public interface UrsInitModule extends AppIdProvider {
}
