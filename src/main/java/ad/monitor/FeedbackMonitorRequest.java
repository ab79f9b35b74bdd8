/*
 * Builds and fires a GET feedback report for an ad. requestFeedback finds the ad's first related
 * action link of type "feedback" and appends the selected feedback items to it as an encoded
 * feedbackList parameter. It then passes the URL to setFeedbackUrl, which starts the request.
 * setFeedbackUrl can also be called directly with a ready URL.
 */
package ad.monitor;

import android.text.TextUtils;

import com.netease.newad.bo.AdFeedbackItem;
import com.netease.newad.bo.AdItem;
import com.netease.newad.bo.RelatedActionLink;

import java.util.List;

import ad.request.AdRequestTask;
import ad.util.AesUtils;

public class FeedbackMonitorRequest extends AdRequestTask {

    public FeedbackMonitorRequest() {
    }

    public void requestFeedback(AdItem item, List<AdFeedbackItem> selectedFeedbackItem) throws Exception {
        String url = buildFeedbackUrl(item, selectedFeedbackItem);
        setFeedbackUrl(url);
    }

    private String buildFeedbackUrl(AdItem item, List<AdFeedbackItem> selectedFeedbackItem) throws Exception {
        List<RelatedActionLink> relatedLinks = item.getRelatedActionLinks();
        int i = 0;

        String url;
        String feedbackList = "";
        // Stops at the first link whose type is "feedback". If none matches, url stays empty and
        // setFeedbackUrl sends nothing.
        for(url = ""; i < relatedLinks.size(); ++i) {
            RelatedActionLink link = relatedLinks.get(i);
            if(link.getType().equals("feedback")) {
                url = link.getUrl();
                break;
            }
        }

        String itemValue;
        if(!TextUtils.isEmpty(url) && selectedFeedbackItem != null && selectedFeedbackItem.size() > 0) {
            // Joins the items as name/id with "___" between them and no trailing separator. For
            // example, items (A,1) and (B,2) give "A/1___B/2".
            for(int i1 = 0; i1 < selectedFeedbackItem.size(); ++i1) {
                AdFeedbackItem feedbackItem = selectedFeedbackItem.get(i1);
                itemValue = feedbackItem.getFeedbackItemName() + "/" + feedbackItem.getFeedbackItemId();
                if(i1 == selectedFeedbackItem.size() - 1) {
                    feedbackList = feedbackList + itemValue;
                } else {
                    feedbackList = feedbackList + itemValue + "___";
                }
            }

            // Adds the parameter with "&", not "?", and URL-encodes the joined list through
            // AesUtils first.
            url = url + "&feedbackList=" + AesUtils.urlEncode(feedbackList);
        }

        return url;
    }

    public void setFeedbackUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // An empty URL returns before any state changes; otherwise the request is marked GET and
        // started with no listener.
        super.url = url;
        super.isGet = true;
        super.startRequest(null);
    }


}
