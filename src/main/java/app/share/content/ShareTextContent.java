/*
 * Holds the title used for WeChat timeline webpage shares.
 */
package app.share.content;

public class ShareTextContent {
    public String title;
}
