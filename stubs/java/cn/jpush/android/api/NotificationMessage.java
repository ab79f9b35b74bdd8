// Stand-in for JPush's NotificationMessage (push SDK not served): a shown notification.
package cn.jpush.android.api;

public class NotificationMessage {
}
