/*
 * Parses scanned QR text into public fields, trying it first as a URL and otherwise as JSON. A URL
 * supplies the user name, password and two redirect fields from its query. When those credentials
 * do not pass hasCredentials, the uuid parameter becomes the user name and the URL is kept in
 * parsedUrl. JSON supplies only the two credential fields. Empty input leaves every field null,
 * while JSON that cannot be read throws JSON_ERROR.
 */
package app.login;

import android.text.TextUtils;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class QrCodeParser {

    public String userName;
    public String password;
    public String redirectUrl;
    public String backupUrl;
    public URL parsedUrl;

    public QrCodeParser(String result) throws URSException {
        parse(result);
    }

    private void parse(String result) throws URSException {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        URL url = null;
        try {
            // new URL accepts only text with a known protocol, so JSON text fails here and falls
            // through to parseJson.
            url = new URL(result);
        } catch (MalformedURLException ignored) {
        }
        // 不是URL时按JSON解析
        if (url != null) {
            parseUrl(url);
        } else {
            parseJson(result);
        }
    }

    private void parseUrl(URL url) throws URSException {
        String query;
        try {
            query = url.getQuery();
        }catch (Exception e){
            throw URSException.create(SDKCode.QR_INFO_URL_INVALID,
                    "非法二维码URL",e);
        }
        Map<String, String> map = ParamValidator.parseQuery(query);
        userName = map.get("u");
        password = map.get("p");
        redirectUrl = map.get("url");
        backupUrl = map.get("url2");
        // parsedUrl is set only when hasCredentials rejects the u and p values just read.
        if (!hasCredentials()) {
            userName = map.get("uuid");
            parsedUrl = url;
        }
    }

    private void parseJson(String result) throws URSException {
        if (TextUtils.isEmpty(result)){
            return;
        }
        Map<String, String> map;
        try {
            JSONObject object = new JSONObject(result);
            map = new HashMap<>();
            // qrProduct goes into password and qrId into userName; getString throws if either key
            // is missing.
            map.put("p", object.getString("qrProduct"));
            map.put("u", object.getString("qrId"));
        } catch (Exception e) {
            throw URSException.create(SDKCode.JSON_ERROR,
                    "二维码数据解析异常,result=" + result, e);
        }
        userName = map.get("u");
        password = map.get("p");
    }

    public boolean hasUrl() {
        return ParamValidator.isValid(parsedUrl);
    }

    public boolean hasCredentials() {
        return ParamValidator.isValid(userName, password);
    }

}
