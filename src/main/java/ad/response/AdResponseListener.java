package ad.response;

/** Gets the outcome of an ad request. */
public interface AdResponseListener {
    void onResponse(AdResponse response);
}
