package ping;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.timeout.TimeoutTask;
import com.netease.mam.agent.framework.modules.netdiagnose.impl.NetPing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system ping and reads its packet loss.
 */
public class PingHandler {

    private static final Pattern LOSS = Pattern.compile("(\\d+(?:\\.\\d+)?)% packet loss");

    /** count echo requests, one a second, each waiting up to timeout ms; EMPTY when ping gives no summary. */
    public PingResult ping(final String host, final int count, int timeout) {
        String out = new TimeoutTask<>(new NFunc0R<String>() {
            @Override
            public String call() {
                return NetPing.execPing(new NetPing.PingTask(host, count));
            }
        }, count * (1000L + timeout)).execute();
        Matcher matcher = LOSS.matcher(out == null ? "" : out);
        if (!matcher.find()) {
            return PingResult.EMPTY;
        }
        return new PingResult(host + " " + matcher.group(), new PingDetail(Float.parseFloat(matcher.group(1)) / 100f));
    }
}
