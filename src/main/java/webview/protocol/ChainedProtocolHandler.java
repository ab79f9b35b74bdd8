/*
 * Base for handlers that can pass a URL on to the next handler in a chain.
 */
package webview.protocol;

public abstract class ChainedProtocolHandler implements ProtocolHandler {
    protected ProtocolHandler next;

    public ChainedProtocolHandler(ProtocolHandler next) {
        this.next = next;
    }
}
