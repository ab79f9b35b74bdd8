package app.bridge;

import android.webkit.JavascriptInterface;

/**
 * Object a page reaches from JavaScript (added under a name by the web view): each message it
 * posts goes to the web view that hosts it, which dispatches it to the registered handlers.
 */
public class JsBridge {

    /** The web view side that receives the page's messages. */
    public interface JsBridgeHost {
        void dispatchEvent(String eventName, String data);
    }

    private JsBridgeHost host;

    public void setHost(JsBridgeHost host) {
        this.host = host;
    }

    @JavascriptInterface
    public void postMessage(String eventName, String data) {
        JsBridgeHost h = host;
        if (h != null) {
            h.dispatchEvent(eventName, data);
        }
    }
}
