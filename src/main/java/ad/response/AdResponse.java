package ad.response;

/**
 * Outcome of one ad request: {@link #resultCode} is 1 when ads came back, 3 when none, 0 when the
 * server refused, negative on errors (-1 network, -3 unreadable reply, -4 server error).
 */
public class AdResponse {
    public int resultCode;
    public int adCount;
    private Exception exception;

    public int getStatus() {
        return resultCode;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
