package jsbridge;

/** One message a page posts through the JS bridge: an action (or method) and its data (or params) as JSON text. */
public class JsMessage {
    public String action;
    public String data;
    public String method;
    public String params;
}
