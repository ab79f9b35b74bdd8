/*
 * Receives one share result; ShareCallbackManager calls exactly one of these methods, then drops
 * the listener.
 */
package app.share2;

public interface ShareListener {
    void onSuccess(int type);

    void onFail(int type);

    void onOther(int type);
}
