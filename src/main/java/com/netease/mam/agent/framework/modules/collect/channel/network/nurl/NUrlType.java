/*
 * Sorts a URL string into P2P, IP-direct or normal, and gives each kind a factory that builds its
 * NUrlTypeHandler for a call record. Each constant holds a match predicate and a handler factory.
 * matchType tests the constants in declaration order and returns the first match. The order
 * matters: NORMAL accepts any string URI.create can parse, so it must come after the narrower
 * IP_DIRECT check. Callers take the matched constant and apply getCreateNUrlTypeHandlerFunc to an
 * NCallRecord.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.nurl;

import com.netease.android.extension.func.NFunc1R;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler.IPDirectNUrlTypeHandler;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler.NUrlTypeHandler;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler.NormalNUrlTypeHandler;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler.P2PNUrlTypeHandler;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.NTextUtil;
import com.netease.mam.agent.util.RegUtil;

import java.net.URI;

public enum NUrlType {

    /**
     * Checked first, so a URL that NTextUtil treats as P2P never reaches the IP or normal checks.
     */
    P2P(new NFunc1R<String, Boolean>() {
            @Override
            public Boolean call(String input) {
                return NTextUtil.isP2PUrl(input);
            }
        },
        new NFunc1R<NCallRecord<?>, NUrlTypeHandler>() {
            @Override
            public NUrlTypeHandler call(NCallRecord<?> input) {
                return new P2PNUrlTypeHandler<>(input);
            }
        }),
    IP_DIRECT(new NFunc1R<String, Boolean>() {
            @Override
            public Boolean call(String input) {
                try {
                    // URI.create throws on bad syntax; the catch turns that into a non-match
                    // instead of an exception.
                    URI uri = URI.create(input);
                    String host = uri.getHost();
                    return RegUtil.isIpAddress(host);
                } catch (Throwable t) {
                    if (AgentLog.LOG.isDebugEnabled()) {
                        AgentLog.LOG.debug("[NUrlType]isTypeMatchFunc, is ip direct type, Url[" + input + "] is not a validate uri.");
                    }
                    return false;
                }
            }
        },
        new NFunc1R<NCallRecord<?>, NUrlTypeHandler>() {
            @Override
            public NUrlTypeHandler call(NCallRecord<?> input) {
                return new IPDirectNUrlTypeHandler<>(input);
            }
        }),
    NORMAL(new NFunc1R<String, Boolean>() {
                @Override
                public Boolean call(String input) {
                    try {
                        // Parsing is the only test, so NORMAL matches every string URI.create
                        // accepts and serves as the catch-all for valid syntax.
                        URI.create(input);
                        return true;
                    } catch (Throwable t) {
                        if (AgentLog.LOG.isDebugEnabled()) {
                            AgentLog.LOG.debug("[NUrlType]isTypeMatchFunc, is normal type, Url[" + input + "] is not a validate uri.");
                        }
                        return false;
                    }
                }
            },
            new NFunc1R<NCallRecord<?>, NUrlTypeHandler>() {
                @Override
                public NUrlTypeHandler call(NCallRecord<?> input) {
                    return new NormalNUrlTypeHandler<>(input);
                }
            }
    );

    /**
     * Decides whether a URL belongs to this type; only matchType reads it.
     */
    private NFunc1R<String, Boolean> isTypeMatchFunc;
    /**
     * Builds a fresh handler bound to the given call record each time it is called.
     */
    private NFunc1R<NCallRecord<?>, NUrlTypeHandler> createNUrlTypeHandlerFunc;

    private NUrlType(NFunc1R<String, Boolean> function, NFunc1R<NCallRecord<?>, NUrlTypeHandler> createFunc) {
        this.isTypeMatchFunc = function;
        this.createNUrlTypeHandlerFunc = createFunc;
    }

    public NFunc1R<NCallRecord<?>, NUrlTypeHandler> getCreateNUrlTypeHandlerFunc() {
        return createNUrlTypeHandlerFunc;
    }

    public static NUrlType matchType(String url) {
        for (NUrlType type : values()) {
            if (type.isTypeMatchFunc.call(url)) {
                return type;
            }
        }
        // Reached when no predicate matches, such as an unparseable string that is also not P2P,
        // so callers must handle null.
        return null;
    }
}
