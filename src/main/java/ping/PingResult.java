/*
 * Holds one ping outcome as a readable summary line and its parsed detail. EMPTY carries null for
 * both, so the detail must be checked before it is read.
 */
package ping;

public class PingResult {

    /** No answer from ping. */
    public static final PingResult EMPTY = new PingResult(null, null);

    private final String summary;
    private final PingDetail detail;

    public PingResult(String summary, PingDetail detail) {
        this.summary = summary;
        this.detail = detail;
    }

    public String getSummary() {
        return summary;
    }

    public PingDetail getDetail() {
        return detail;
    }
}
