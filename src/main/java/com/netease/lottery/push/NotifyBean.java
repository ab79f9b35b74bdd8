/*
 * Turns a push payload into a serializable bean of public fields for a custom notification. The
 * payload is a JSON object whose "alert" holds the message text and whose "content" holds a
 * second, nested JSON object with the other fields. The package-private string constructor does
 * all the parsing, and the no-arg constructor leaves every field at its default.
 */
package com.netease.lottery.push;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 *@description 自定义通知栏消息格式
 */
public class NotifyBean implements Serializable{
    public String message;
    public String pushType;
    public String typeID;
    public String title;
    public String pushMsgId;
    public String taskId;
    public long msgId;
    public boolean frontHide;

    public NotifyBean() {
    }

    NotifyBean(String data) {
        try {
             JSONObject json = new JSONObject(data);
            message = json.optString("alert");
            String content = json.optString("content");
            // The inner JSON may be escaped once more; then one level of escaping is removed by
            // reading it as a JSON string literal.
            JSONObject contentJson;
            try {
                contentJson = new JSONObject(content);
            } catch (JSONException e) {
                // For example, the content {\"title\":\"a\"} is wrapped in quotes, and the
                // tokenizer reads it as the string {"title":"a"}, which then parses. If the
                // tokenized value is not a string, the cast throws and the outer catch ends
                // parsing.
                contentJson = new JSONObject((String) new JSONTokener("\"" + content + "\"").nextValue());
            }
            pushType = contentJson.optString("pushType");
            // The nested object's "content" key fills typeID. optString gives "" when a key is
            // absent.
            typeID = contentJson.optString("content");
            title = contentJson.optString("title");
            pushMsgId = contentJson.optString("pushMsgId");
            taskId = contentJson.optString("taskId");
            // An absent msgId gives 0 and an absent frontHide gives false.
            msgId = contentJson.optLong("msgId", 0);
            frontHide = contentJson.optBoolean("frontHide", false);
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        return "NotifyBean{" +
                "message='" + message + '\'' +
                ", pushType='" + pushType + '\'' +
                ", typeID='" + typeID + '\'' +
                ", title='" + title + '\'' +
                ", pushMsgId='" + pushMsgId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", msgId=" + msgId +
                ", frontHide=" + frontHide +
                '}';
    }
}
