package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One test per rule of the stand-in server (StubServer): each fails when its rule breaks. */
public class StubServerTest {
    StubServer server;
    final OkHttpClient http = new OkHttpClient();

    @Before public void start() { server = StubServer.start(); }

    @After public void stop() { server.stop(); }

    JsonObject call(String method, String path, long user, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + path).header("Device-Id", "dev-1");
        if (user > 0) b.header("User-id", String.valueOf(user)).header("User-tk", "tk-" + user);
        if (method.equals("POST")) b.post(RequestBody.create(json == null ? "" : json, MediaType.get(json == null ? "text/plain" : "application/json")));
        try (Response r = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    static JsonArray list(JsonObject reply) { return reply.getAsJsonArray("data"); }

    @Test public void paging() throws Exception {
        JsonArray all = list(call("GET", "api/front/matchInfo/v4/getMatchInfoList/1", 0, null));
        assertEquals(3, all.size());
        JsonArray second = list(call("GET", "api/front/matchInfo/v4/getMatchInfoList/1?offset=1&limit=1", 0, null));
        assertEquals(1, second.size());
        assertEquals(all.get(1), second.get(0));
        assertEquals(2, list(call("GET", "api/front/matchInfo/v4/getMatchInfoList/1?offset=1&limit=5", 0, null)).size());
        assertEquals(3004, list(call("GET", "api/front/matchInfo/v4/getMatchInfoList/2", 0, null)).get(0).getAsJsonObject().get("matchInfoId").getAsLong());
        JsonArray mine = call("GET", "api/front/message/v2/page/1/5", 1001, null).getAsJsonObject("data").getAsJsonArray("allMsg");
        assertEquals(1, mine.size());
        assertEquals(8002, mine.get(0).getAsJsonObject().get("msgLogId").getAsLong());
    }

    @Test public void followAndUnfollow() throws Exception {
        assertEquals(200, call("POST", "api/front/follow/2001/type/expert/action/follow", 1001, null).get("code").getAsInt());
        JsonArray follows = call("GET", "api/front/expert/v5/follow/list/0/10", 1001, null).getAsJsonObject("data").getAsJsonArray("follow");
        assertEquals(1, follows.size());
        assertTrue(follows.get(0).getAsJsonObject().get("hasFollowed").getAsBoolean());
        assertEquals(0, call("GET", "api/front/expert/v5/follow/list/0/10", 1002, null).getAsJsonObject("data").getAsJsonArray("follow").size());
        call("POST", "api/front/follow/type/expert/action/batch/unfollow?followIds=2001", 1001, null);
        assertEquals(0, call("GET", "api/front/expert/v5/follow/list/0/10", 1001, null).getAsJsonObject("data").getAsJsonArray("follow").size());

        call("POST", "api/front/thread/operateFollowMatches?matchInfoIds=3001,3004&followEventType=1", 1001, null);
        assertEquals(2, list(call("GET", "api/front/matchInfo/getFocusNotStartOrStartingMatch", 1001, null)).size());
        JsonObject detail = call("GET", "api/front/matchInfo/v4/getMatchInfo/3001", 1001, null).getAsJsonObject("data");
        assertTrue(detail.get("hasFollowed").getAsBoolean());
        call("POST", "api/front/thread/operateFollowMatches?matchInfoIds=3001&followEventType=2", 1001, null);
        assertEquals(1, list(call("GET", "api/front/matchInfo/getFocusNotStartOrStartingMatch", 1001, null)).size());
    }

    @Test public void sendShowsInListAndOnWebsocket() throws Exception {
        JsonObject access = call("GET", "api/front/ws/client/access", 1001, null).getAsJsonObject("data");
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket ws = http.newWebSocket(new Request.Builder().url(access.get("serverAddr").getAsString()).build(), new WebSocketListener() {
            @Override public void onMessage(WebSocket w, String text) { frames.add(text); }
        });
        ws.send("{\"headers\":{\"cmd\":\"ping\",\"id\":\"p1\"}}");
        JsonObject pong = JsonParser.parseString(frames.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("p1", pong.getAsJsonObject("headers").get("id").getAsString());

        assertEquals(40109, call("POST", "api/front/pushChat/message/send?chatId=3001&content=hi", 0, null).get("code").getAsInt());
        assertEquals(200, call("POST", "api/front/pushChat/message/send?chatId=3001&content=hello&status=0", 1001, null).get("code").getAsInt());
        JsonObject newest = list(call("GET", "api/front/pushChat/message/history?chatId=3001", 1002, null)).get(0).getAsJsonObject();
        assertEquals("hello", newest.getAsJsonObject("data").get("content").getAsString());
        assertEquals(1001, newest.getAsJsonObject("data").getAsJsonObject("userInfo").get("userId").getAsLong());

        JsonObject frame = JsonParser.parseString(frames.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("liveChat", frame.getAsJsonObject("headers").get("mq").getAsString());
        assertEquals("3001", frame.getAsJsonObject("headers").get("channel").getAsString());
        assertEquals(4, frame.getAsJsonObject("body").get("typeId").getAsInt());
        assertEquals("hello", frame.getAsJsonObject("body").getAsJsonObject("data").get("content").getAsString());
        server.score(3001, 1, 0);
        JsonObject goal = JsonParser.parseString(frames.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("matchEvent", goal.getAsJsonObject("headers").get("mq").getAsString());
        assertEquals(1, list(call("GET", "api/front/matchInfo/v4/getMatchInfoList/1?matchInfoIds=3001", 0, null)).get(0).getAsJsonObject().getAsJsonObject("footballLiveScore").get("homeScore").getAsInt());
        ws.close(1000, null);

        String body = "{\"topicId\":\"5001\",\"content\":\"nice\"}";
        assertEquals(200, call("POST", "api/front/forum/comment/send", 1002, body).get("code").getAsInt());
        JsonArray comments = list(call("GET", "api/front/forum/comment/comment/list/asc?topicId=5001", 0, null));
        assertEquals("nice", comments.get(comments.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test public void purchaseRefusedWithoutBalance() throws Exception {
        JsonObject refused = call("POST", "api/front/buy/thread?threadId=4001", 1001, null);
        assertEquals(400, refused.get("code").getAsInt());
        JsonObject plan = call("GET", "api/front/thread/v7/query/4001/1001", 1001, null).getAsJsonObject("data");
        assertEquals(0, plan.get("purchased").getAsInt());
        assertFalse(plan.has("content"));
        assertEquals(400, call("POST", "api/front/pay?goodsId=1", 1001, null).get("code").getAsInt());
        assertFalse(call("POST", "api/front/pay/status/check?tradeId=t1", 1001, null).get("data").getAsBoolean());

        server.setBalance(1001, 20);
        assertEquals(200, call("POST", "api/front/buy/thread?threadId=4001", 1001, null).get("code").getAsInt());
        plan = call("GET", "api/front/thread/v7/query/4001/1001", 1001, null).getAsJsonObject("data");
        assertEquals(1, plan.get("purchased").getAsInt());
        assertTrue(plan.has("content"));
        assertEquals(2.0, server.balance(1001), 0.001);
        assertEquals(2.0, call("GET", "api/front/user/getUserInfo", 1001, null).getAsJsonObject("data").get("redCurrency").getAsDouble(), 0.001);
        assertEquals(400, call("POST", "api/front/buy/thread?threadId=4003", 1001, null).get("code").getAsInt());
        assertFalse(call("GET", "api/front/thread/v7/query/4001/1002", 1002, null).getAsJsonObject("data").has("content"));
    }

    @Test public void settingsCodesAndFeedbackKeepState() throws Exception {
        call("POST", "api/front/push/v3/setting/numberGame/set?numberGameDoubleBall=true&numberGameThreeD=false", 1001, null);
        assertTrue(call("GET", "api/front/push/v3/setting/numberGame/info", 1001, null).getAsJsonObject("data").get("numberGameDoubleBall").getAsBoolean());
        assertFalse(call("GET", "api/front/push/v3/setting/numberGame/info", 1002, null).getAsJsonObject("data").has("numberGameDoubleBall"));

        call("POST", "api/front/user/mobile/sendCode?areaCode=86&mobile=13900000000", 1001, null);
        assertEquals(413, call("POST", "api/front/user/mobile/bindMobile?areaCode=86&mobile=13900000000&code=x", 1001, null).get("code").getAsInt());
        String code = server.lastCode("13900000000");
        assertEquals(200, call("POST", "api/front/user/mobile/bindMobile?areaCode=86&mobile=13900000000&code=" + code, 1001, null).get("code").getAsInt());
        assertEquals("13900000000", call("GET", "api/front/user/getUserInfo", 1001, null).getAsJsonObject("data").get("phone").getAsString());

        String fid = call("POST", "feedback/uc/feedback/api/lotterynews/add", 0, "{\"content\":\"crash\"}").get("item").getAsString();
        server.reply(fid, "fixed");
        assertEquals("fixed", call("GET", "feedback/uc/feedback/api/lotterynews/reply/list?fids=" + fid, 0, null).getAsJsonArray("fdReplyList").get(0).getAsJsonObject().get("c").getAsString());
        assertEquals(1, list(call("GET", "api/front/matchInfo/v4/getDayMatchNumList/2", 0, null)).get(0).getAsJsonObject().get("num").getAsInt());
    }

    @Test public void pagesShowParametersAndCallProtocols() throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(server.url() + "offline/vip.html?from=my").build()).execute()) {
            String html = r.body().string();
            assertTrue(html.contains("from = my"));
            assertTrue(html.contains("postMessage") && html.contains("'getUserInfo'") && html.contains("login"));
        }
    }
}
