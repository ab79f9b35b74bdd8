package webresource;

import java.io.File;

/** A page resource served from the offline package instead of the network. */
public class WebResourceData {
    public File path;
    public String mimeType;
    public String encoding;
}
