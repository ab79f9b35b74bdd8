package apm;

/**
 * Totals over the recorded requests; valid when some request was timed.
 */
public class ApmAggregatedValue {

    private final float requestCount;
    private final boolean valid;

    public ApmAggregatedValue(float requestCount, boolean valid) {
        this.requestCount = requestCount;
        this.valid = valid;
    }

    public float getRequestCount() {
        return requestCount;
    }

    public boolean isValid() {
        return valid;
    }
}
