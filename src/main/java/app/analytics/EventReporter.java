/*
 * Static entry points that build one analytics event object per call and send it at once, keeping
 * no state between calls. Each send method constructs the matching event bean from its arguments
 * and calls send(). Most methods return silently when the PageInfo or NotifyBean they need is
 * null, while the list-show, BvX and column methods pass their arguments through unchecked.
 * Duration tracking is split across startDuration and stopDuration, so pairing the two calls is
 * left to the caller. The report* methods are aliases that forward to the send methods.
 */
package app.analytics;

import com.netease.lottery.base.PageInfo;
import com.netease.lottery.galaxy2.bean.BvXEvent;
import com.netease.lottery.galaxy2.bean.ColumnxEvent;
import com.netease.lottery.galaxy2.bean.DUEvent;
import com.netease.lottery.galaxy2.bean.EntryxEvent;
import com.netease.lottery.galaxy2.bean.FollowxEvent;
import com.netease.lottery.galaxy2.bean.ListItemClickEvent;
import com.netease.lottery.galaxy2.bean.ListItemShowEvent;
import com.netease.lottery.galaxy2.bean.PageViewEvent;
import com.netease.lottery.galaxy2.bean.PushAEvent;
import com.netease.lottery.galaxy2.bean.PushEvent;
import com.netease.lottery.galaxy2.bean.SubpageEvent;
import com.netease.lottery.galaxy2.list.ExposureItem;
import com.netease.lottery.push.NotifyBean;

import java.util.List;
import java.util.Map;

//各个事件方法的统一入口
public class EventReporter {

    public static void sendListItemShow(PageInfo pageInfo, String bvx, String bid, List<ExposureItem> subpages) {
        new ListItemShowEvent(pageInfo, bvx, bid, subpages).send();
    }

    public static void sendBvXEvent(String bvx, String feature, String placement) {
        new BvXEvent(bvx, feature, placement).send();
    }

    public static void sendColumnxEvent(String columnx, String value) {
        new ColumnxEvent(columnx, value).send();
    }

    /**
     * Passes null for the second and third EntryxEvent arguments and puts subpagex and value in
     * the last two slots, unlike sendEntryEventWithExtras, which fills all five.
     */
    public static void sendEntryEvent(PageInfo pageInfo, String subpagex, String value) {
        if (pageInfo == null) {
            return;
        }
        new EntryxEvent(pageInfo, null, null, subpagex, value).send();
    }

    /**
     * Here subpagex and value go in the second and third slots, and the content and server code
     * fill the last two.
     */
    public static void sendEntryEventWithExtras(PageInfo pageInfo, String subpagex, String value, String subpagexContent, String requestServerCode) {
        if (pageInfo == null) {
            return;
        }
        new EntryxEvent(pageInfo, subpagex, value, subpagexContent, requestServerCode).send();
    }

    public static void sendFollowxEvent(PageInfo pageInfo, String followx, String ftag, String followObject) {
        if (pageInfo == null) {
            return;
        }
        new FollowxEvent(pageInfo, followx, ftag, followObject).send();
    }

    /**
     * Both arguments are required: a null item is dropped just like a null page.
     */
    public static void sendListItemClick(PageInfo pageInfo, ExposureItem exposureItem) {
        if (pageInfo == null || exposureItem == null) {
            return;
        }
        new ListItemClickEvent(pageInfo, exposureItem).send();
    }

    public static void sendPageView(PageInfo pageInfo) {
        if (pageInfo == null) {
            return;
        }
        new PageViewEvent(pageInfo).send();
    }

    public static void sendPushAEvent(NotifyBean notifyBean, String mcx, String action) {
        if (notifyBean == null) {
            return;
        }
        new PushAEvent(notifyBean, mcx, action).send();
    }

    public static void sendPushEvent(NotifyBean notifyBean, String action) {
        if (notifyBean == null) {
            return;
        }
        new PushEvent(notifyBean, action).send();
    }

    public static void sendSubpageEvent(PageInfo pageInfo, String bvx, String bid, String value, String placement) {
        if (pageInfo == null) {
            return;
        }
        new SubpageEvent(pageInfo, bvx, bid, value, placement).send();
    }

    /**
     * Creates a new DUEvent on every call, and stopDuration builds its own, so any link between a
     * start and its stop lives inside DUEvent.
     */
    public static void startDuration(PageInfo pageInfo) {
        if (pageInfo == null) {
            return;
        }
        new DUEvent(pageInfo).startDuration();
    }

    public static void stopDuration(PageInfo pageInfo, Map<String, Object> extras) {
        if (pageInfo == null) {
            return;
        }
        new DUEvent(pageInfo).stopDuration(extras);
    }

    public static void reportClick(PageInfo pageInfo, String subpagex, String value) {
        sendEntryEvent(pageInfo, subpagex, value);
    }

    /**
     * The parameters are renamed on the way through: id becomes followx, action becomes ftag and
     * pm becomes followObject.
     */
    public static void reportFollow(PageInfo pageInfo, String id, String action, String pm) {
        sendFollowxEvent(pageInfo, id, action, pm);
    }

    public static void reportPageEnter(PageInfo pageInfo) {
        startDuration(pageInfo);
    }

    public static void reportPageLeave(PageInfo pageInfo, Map<String, Object> extras) {
        stopDuration(pageInfo, extras);
    }

    public static void reportRead(String id, String type, String value) {
        sendBvXEvent(id, type, value);
    }

    /**
     * Same call as reportRead; depth goes into the placement slot of the BvX event.
     */
    public static void reportReadDepth(String id, String type, String depth) {
        sendBvXEvent(id, type, depth);
    }
}
