/*
 * POST request whose body is a text string with a media type that defaults to plain UTF-8 text
 * when none is given. The url and headers come from ApiRequest, and params are not used in the
 * body.
 */
package app.network;

import com.netease.lottery.util.LogUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")
public class TextBodyRequest extends ApiRequest{

    private static MediaType defaultMediaType = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public TextBodyRequest(String url, Object tag,
                           Map<String, String> params,
                           Map<String, String> headers,
                           String content, MediaType mediaType,
                           int type) {
        super(url, tag, params, headers, type);
        this.content = content;
        this.mediaType = mediaType;

        // A null content is only logged; the body is still created from it later.
        if (content == null) {
            LogUtil.error("ErrorLogger", "the content can not be null !");
        }

        // Set after super has already applied the url, tag and headers, since the parent
        // constructor never touches the body.
        if (this.mediaType == null) {
            this.mediaType = defaultMediaType;
        }
    }


    @Override
    protected Request createRequest( RequestBody requestBody) {
        return requestBuilder.post(requestBody).build();
    }

    @Override
    protected RequestBody createBody() {
        // Called only from buildRequest, after construction, so content and mediaType are already
        // in place.
        return RequestBody.create(mediaType,content);
    }
}
