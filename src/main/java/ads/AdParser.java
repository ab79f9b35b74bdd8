/*
 * Turns ad JSON into model objects and then into display-specific ad info. jsonToAdLocation reads
 * category and location from the outer object and hands its nested "adItem" object to
 * jsonToAdItem. jsonToAdItem copies scalar fields with fixed defaults and rebuilds nested arrays
 * and objects as lists, maps and map arrays on an AdItem. getAdInfo later maps that item's
 * norm_style to an AdInfo subclass. Each method catches any Exception, logs it through AdLog with
 * a shared prefix, and returns what it has built by then, so callers must handle null or partly
 * filled results.
 */
package ads;

import com.netease.newad.AdLocation;
import com.netease.newad.adinfo.AdInfo;
import com.netease.newad.adinfo.AlphaAdInfo;
import com.netease.newad.adinfo.BannerAdInfo;
import com.netease.newad.adinfo.BigGifAdInfo;
import com.netease.newad.adinfo.BigImageAdInfo;
import com.netease.newad.adinfo.DoubleSelectAdInfo;
import com.netease.newad.adinfo.FlippingAdInfo;
import com.netease.newad.adinfo.ImageTextAdInfo;
import com.netease.newad.adinfo.ScrollAdInfo;
import com.netease.newad.adinfo.SequenceFrameAdInfo;
import com.netease.newad.adinfo.SlideshowAdInfo;
import com.netease.newad.adinfo.TextLinkAdInfo;
import com.netease.newad.adinfo.ThreeDimensionalAdInfo;
import com.netease.newad.adinfo.ThreeImageAdInfo;
import com.netease.newad.adinfo.VideoAdInfo;
import com.netease.newad.bo.AdFeedbackItem;
import com.netease.newad.bo.AdItem;
import com.netease.newad.bo.Comment;
import com.netease.newad.bo.LabelBean;
import com.netease.newad.bo.RelatedActionLink;
import com.netease.newad.em.AdNormStyle;

import ad.util.AdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdParser {

    /**
     * Embedded in each log prefix in this class; it is a fixed string, not derived from the class
     * name.
     */
    private static final String TAG = "a6.a";

    /**
     * Picks the AdInfo subclass from the item's norm_style, where several styles share one
     * subclass and any style without a case falls back to the base AdInfo. Returns null if the
     * lookup or the constructor throws.
     */
    public static AdInfo getAdInfo(AdItem adItem) {
        AdInfo adInfo = null;
        try {
            // If the lookup returns null, switching on it throws NullPointerException, which the
            // catch below turns into a null result.
            AdNormStyle adNormStyle = AdNormStyle.getAdNormStyle(adItem.getNorm_style());
            switch (adNormStyle) {
                case BigImageAdInfo:
                    adInfo = new BigImageAdInfo(adItem);
                    break;
                case BigGifAdInfo:
                    adInfo = new BigGifAdInfo(adItem);
                    break;
                // Deadline-style items are built with the banner model; no separate class is used
                // for them.
                case BannerAdInfo:
                case DeadlineAdInfo:
                    adInfo = new BannerAdInfo(adItem);
                    break;
                case ImageTextAdInfo:
                    adInfo = new ImageTextAdInfo(adItem);
                    break;
                case TextLinkAdInfo:
                    adInfo = new TextLinkAdInfo(adItem);
                    break;
                case ThreeImageAdInfo:
                    adInfo = new ThreeImageAdInfo(adItem);
                    break;
                // Three video variants, including vertical and zooming, all map to VideoAdInfo.
                case VideoAdInfo:
                case VerticalVideoAdInfo:
                case VideoZoomingAdInfo:
                    adInfo = new VideoAdInfo(adItem);
                    break;
                case ScrollAdInfo:
                    adInfo = new ScrollAdInfo(adItem);
                    break;
                case FlippingAdInfo:
                    adInfo = new FlippingAdInfo(adItem);
                    break;
                case Slideshow:
                    adInfo = new SlideshowAdInfo(adItem);
                    break;
                case SequenceFrame:
                    adInfo = new SequenceFrameAdInfo(adItem);
                    break;
                case DoubleSelectAd:
                    adInfo = new DoubleSelectAdInfo(adItem);
                    break;
                case AlphaChangeAd:
                    adInfo = new AlphaAdInfo(adItem);
                    break;
                case ThreeDimensionalAdInfo:
                    adInfo = new ThreeDimensionalAdInfo(adItem);
                    break;
                // Unlisted styles get the plain base class rather than null.
                default:
                    adInfo = new AdInfo(adItem);
            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-getAdInfo方法-Exception-", e);
        }
        return adInfo;
    }

    /**
     * Builds an AdItem field by field from one ad JSON object. Missing keys do not throw here
     * because the reads use opt accessors, each with a default. The item is created before
     * parsing, so an exception midway returns it with only the fields set so far.
     */
    public static AdItem jsonToAdItem(JSONObject json) {
        AdItem adItem = null;
        try {
            adItem = new AdItem();
            // Keeps the full source JSON on the item, so fields not copied below remain available
            // from it.
            adItem.setAdItemJsonStr(json.toString());
            adItem.setCategory(json.optString("category"));
            adItem.setLocation(json.optString("location"));
            // -1 marks an absent int for position, norm_style, style and from; for example a JSON
            // without "position" yields -1, not 0.
            adItem.setPosition(json.optInt("position", -1));
            adItem.setNorm_style(json.optInt("norm_style", -1));
            adItem.setStyle(json.optInt("style", -1));
            adItem.setFrom(json.optInt("from", -1));
            adItem.setAdid(json.optString("adid"));
            adItem.setTitle(json.optString("title"));
            adItem.setSub_title(json.optString("sub_title"));
            adItem.setContent(json.optString("content"));
            adItem.setStartupContent(json.optString("startup_content"));
            // live_user also defaults to -1, while live_status and the other string fields default
            // to an empty string through optString.
            adItem.setLive_user(json.optLong("live_user", -1));
            adItem.setLive_status(json.optString("live_status"));
            adItem.setSdkad_id(json.optString("sdkad_id"));
            // is_backup defaults to 2 and plat to 5 when absent; is_sense defaults to 0 and
            // feedbackMarked to false.
            adItem.setIs_backup(json.optInt("is_backup", 2));
            adItem.setIs_sense(json.optInt("is_sense"));
            adItem.setFeedbackMarked(json.optBoolean("feedbackMarked"));
            adItem.setPlat(json.optInt("plat", 5));
            adItem.setAdm(json.optString("adm", ""));
            // 反馈数据
            JSONArray feedbackJsonArray = json.optJSONArray("feedbackList");
            // An absent and an empty feedbackList both set the list to null, so consumers see null
            // rather than an empty list.
            if (feedbackJsonArray != null && feedbackJsonArray.length() > 0) {
                List<AdFeedbackItem> feedbackList = new ArrayList<>();
                for (int i = 0; i < feedbackJsonArray.length(); i++) {
                    String feedbackValue = feedbackJsonArray.optString(i);
                    // Each entry is read as a string, with optString converting non-string values,
                    // and handed to the builder to produce one AdFeedbackItem per entry in array
                    // order.
                    AdFeedbackItem feedbackItem = AdFeedbackItem.builder(). covertStringToIntForPropertyVoluation(feedbackValue);
                    feedbackList.add(feedbackItem);
                }
                adItem.setFeedbackList(feedbackList);
            } else {
                adItem.setFeedbackList(null);
            }
            // 关键词
            JSONArray keyWordsJsonArray = json.optJSONArray("key_words");
            // Unlike feedbackList, an empty key_words array still sets an empty list, and an
            // absent one leaves the field untouched.
            if (keyWordsJsonArray != null) {
                List<String> keyWordsList = new ArrayList<>();
                for (int i = 0; i < keyWordsJsonArray.length(); i++) {
                    String keyWordsValue = keyWordsJsonArray.optString(i);
                    keyWordsList.add(keyWordsValue);
                }
                adItem.setKey_words(keyWordsList);
            }
            // These long fields default to 0 when absent; no unit conversion is done here.
            adItem.setValidation(json.optLong("validation"));
            adItem.setExpire(json.optLong("expire"));
            adItem.setSt(json.optLong("st"));
            adItem.setExtraSt(json.optLong("extra_st"));
            adItem.setCountDownTime(json.optLong("count_down_time"));
            adItem.setDeadline(json.optLong("deadline"));
            adItem.setUsr_protect_time(json.optLong("usr_protect_time"));
            adItem.setRequestTime(json.optLong("requestTime"));
            // One RelatedActionLink is created per entry; a non-object entry makes optJSONObject
            // return null, which is passed to the constructor as is.
            JSONArray relatedActionLinkJsonArray = json.optJSONArray("relatedActionLinks");
            if (relatedActionLinkJsonArray != null) {
                List<RelatedActionLink> relatedActionLinkList = new ArrayList<>();
                for (int i = 0; i < relatedActionLinkJsonArray.length(); i++) {
                    JSONObject jsonObject = relatedActionLinkJsonArray.optJSONObject(i);
                    RelatedActionLink link = new RelatedActionLink(jsonObject);
                    relatedActionLinkList.add(link);
                }
                adItem.setRelatedActionLinks(relatedActionLinkList);
            }
            // Flattens ext_param into string pairs: numbers or nested objects become their string
            // form through optString, e.g. {"a":1} gives a -> "1".
            JSONObject extParamJson = json.optJSONObject("ext_param");
            if (extParamJson != null) {
                Map<String, String> extParam = new HashMap<String, String>();
                Iterator iterator = extParamJson.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    String value = extParamJson.optString(key);
                    extParam.put(key, value);
                }
                adItem.setExt_param(extParam);
            }

            // monitor and resources are passed as raw JSON arrays to their setters and are not
            // parsed here.
            JSONArray monitorArray = json.optJSONArray("monitor");
            if (monitorArray != null) {
                adItem.setAdMonitorList(monitorArray);
            }
            JSONArray resourcesArray = json.optJSONArray("resources");
            if (resourcesArray != null) {
                adItem.setResourcesItemList(resourcesArray);
            }
            JSONArray constraintArray = json.optJSONArray("constraint");
            if (null != constraintArray) {
                // The array has one slot per entry so indexes stay aligned with the JSON; entries
                // that are not objects leave a null slot, e.g. [{"k":"v"}, 5] gives [{k=v}, null].
                HashMap<String, String>[] constraint = new HashMap[constraintArray.length()];
                for (int j = 0; j < constraintArray.length(); j++) {
                    JSONObject constraintsJson = constraintArray.optJSONObject(j);
                    if (null != constraintsJson) {
                        HashMap<String, String> constraintsItem = new HashMap<String, String>();
                        Iterator iterator = constraintsJson.keys();
                        while (iterator.hasNext()) {
                            String constraintsKey = (String) iterator.next();
                            String constraintsValue = constraintsJson.optString(constraintsKey);
                            constraintsItem.put(constraintsKey, constraintsValue);
                        }
                        constraint[j] = constraintsItem;
                    }
                }
                adItem.setConstraint(constraint);
            }

            JSONArray visibilityArray = json.optJSONArray("visibility");
            if (null != visibilityArray) {
                // Same index-aligned map array as constraint, with null slots for non-object
                // entries.
                HashMap<String, String>[] visibility = new HashMap[visibilityArray.length()];
                for (int j = 0; j < visibilityArray.length(); j++) {
                    JSONObject visibilityJson = visibilityArray.optJSONObject(j);
                    if (null != visibilityJson) {
                        HashMap<String, String> visibilityItem = new HashMap<String, String>();
                        Iterator iterator = visibilityJson.keys();
                        while (iterator.hasNext()) {
                            String visibilityKey = (String) iterator.next();
                            String visibilityValue = visibilityJson.optString(visibilityKey);
                            visibilityItem.put(visibilityKey, visibilityValue);
                        }
                        visibility[j] = visibilityItem;
                    }
                }
                adItem.setVisibility(visibility);
            }
            // Both counts default to -1 when absent, so a real zero count can be told apart from
            // missing data.
            JSONObject comments_area_json = json.optJSONObject("comments_area");
            if (null != comments_area_json) {
                Comment comment = new Comment();
                comment.setTopic_id(comments_area_json.optString("topic_id"));
                comment.setComments_num(comments_area_json.optInt("comments_num", -1));
                comment.setLike_num(comments_area_json.optInt("like_num", -1));
                adItem.setComments_area(comment);
            }
            // exposure_interval defaults to 0 when absent.
            adItem.setExposure_interval(json.optInt("exposure_interval"));
            /**
             * 标签
             */
            JSONArray labelArray = json.optJSONArray("label");

            // Non-object label entries are skipped, so unlike constraint the list can be shorter
            // than the JSON array; title and icon default to empty strings.
            if (null != labelArray) {
                List<LabelBean> labelList = new ArrayList<LabelBean>();
                for (int j = 0; j < labelArray.length(); j++) {
                    JSONObject labelJsonObject = labelArray.optJSONObject(j);
                    if (null != labelJsonObject) {
                        LabelBean label = new LabelBean();
                        String title = labelJsonObject.optString("title");
                        String icon = labelJsonObject.optString("icon");
                        label.setTitle(title);
                        label.setIcon(icon);
                        labelList.add(label);
                    }
                }
                adItem.setLabel(labelList);
            }

        } catch (Exception e) {
            // The whole source JSON is written into the log message along with the exception.
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-jsonToAdItem方法-临时变量jsonStr-" + json.toString() + "-Exception-", e);
        }
        return adItem;
    }

    /**
     * Wraps one nested ad in an AdLocation, taking category and location from the outer object
     * rather than from the nested adItem's own fields. Returns null if anything throws.
     */
    public static AdLocation jsonToAdLocation(JSONObject json) {
        AdLocation adLocation = null;
        try {
            String category = json.optString("category");
            String location = json.optString("location");
            JSONObject adItemJson = json.optJSONObject("adItem");
            AdItem adItem = jsonToAdItem(adItemJson);
            adLocation = new AdLocation(adItem, category, location);
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-jsontoAdLocation方法-Exception-", e);
        }
        return adLocation;
    }
}
