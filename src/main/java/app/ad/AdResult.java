package app.ad;

/**
 * What a request started by {@link AdFetch#postRequest} hands back; the ads themselves arrive
 * through the callback.
 */
public interface AdResult {
}
