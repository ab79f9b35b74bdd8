package jsbridge;

/** The bridge message under the name the older screens use. */
public class JsMessage extends com.netease.jsbridge.core.JsMessage {
}
