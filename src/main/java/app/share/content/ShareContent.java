package app.share.content;

/**
 * Content for WeChat session shares: the title and the introduction shown under it.
 */
public class ShareContent {
    public String title;
    public String content;
}
