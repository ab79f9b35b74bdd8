/*
 * Carries one candidate URL from a query, with cdnType, priority and weight defaulting to
 * "unknown", 0 and 0; clone gives a shallow copy of all four fields.
 */
package com.netease.gslb.core;

public class GslbResult implements Cloneable {
    public String url;
    public String cdnType = "unknown";
    public int priority = 0;
    public int weight = 0;

    public GslbResult(String url) {
        this.url = url;
    }

    @Override
    public GslbResult clone() {
        try {
            // Because the class implements Cloneable, super.clone cannot throw here; the catch
            // exists only to meet the checked-exception rule.
            return (GslbResult) super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return "GslbResult{" +
                "url='" + url + '\'' +
                ", cdnType='" + cdnType + '\'' +
                ", priority=" + priority +
                ", weight=" + weight +
                '}';
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
