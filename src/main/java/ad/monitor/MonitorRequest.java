/*
 * Base class for ad monitoring requests. setUrl fires a GET at a non-empty URL. getBody serializes
 * the JSON from createBody plus android_id, and passes it through PostDataBuilder when isEncrypted
 * returns true.
 */
package ad.monitor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ad.request.AdHttpRequest;
import ad.util.PostDataBuilder;
import com.netease.newad.tool.DeviceInfoUtil;

public class MonitorRequest extends AdHttpRequest {
    public MonitorRequest() {
    }

    protected boolean isEncrypted() {
        return false;
    }

    protected JSONObject createBody() {

        return new JSONObject();
    }

    @Override
    public byte[] getBody() {
        JSONObject paramsjb = this.createBody();
        // A subclass may return null from createBody; falling back to an empty object still lets
        // android_id be sent.
        if(paramsjb == null) {
            paramsjb = new JSONObject();
        }

        try {
            paramsjb.put("android_id", DeviceInfoUtil.getAndroidId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(this.isEncrypted()) {
            String postData = PostDataBuilder.getPostData(paramsjb.toString());
            // If PostDataBuilder yields null, the body is null rather than falling back to the
            // plain JSON.
            return postData != null?postData.getBytes():null;
        } else {
            return paramsjb.toString().getBytes();
        }
    }

    public void setUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        super.url = url;
        super.isGet = true;
        super.startRequest(null);
    }
}
