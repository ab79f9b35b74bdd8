package adlistener;

import com.netease.newad.adinfo.AdInfo;

import java.util.List;

/**
 * Result of an ad fetch: status 1 with the ads, 0 without; from is the source
 * ({@code AdFrom.getFrom()}), requestId the request it answers.
 */
public interface AdCallback {
    void onResult(int status, List<AdInfo> adInfos, int from, String requestId);
}
