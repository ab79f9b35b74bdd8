/*
 * An OkHttp EventListener that collects call events. For each event it runs the base-class method,
 * reports an adapted form of the event to a collect container's network hook receiver, and then
 * forwards the original event to an optional wrapped listener. The container is looked up on first
 * use and held per listener instance. All reporting goes through invokeHookReceiver, which catches
 * any error the receiver throws. Receiver arguments are simplified: addresses become host strings,
 * proxies become their types, and protocols and connections are converted by OkHttp3Util.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3;

import com.netease.android.extension.func.NFunc1;
import com.netease.android.extension.func.NFunc1R;
import com.netease.android.extension.usage.NLazy;
import com.netease.mam.agent.eirene.collect.network.okhttp3.util.OkHttp3Util;
import com.netease.mam.agent.eirene.collect.network.okhttp3.v440.OkHttp3Since440NetworkLibraryContainer;
import com.netease.mam.agent.eirene.collect.network.okhttp3.v440blew.OkHttp3Blew440NetworkLibraryContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.NetworkHookReceiver;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.NTextUtil;
import com.netease.mam.agent.util.AgentLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultOkHttp3EventListener extends EventListener {

    /**
     * A null libraryName selects the default container lookup below. A null impl means events are
     * only collected, not passed on.
     */
    public DefaultOkHttp3EventListener(String libraryName, EventListener impl) {
        this.libraryName = libraryName;
        this.impl = impl;
    }

    public DefaultOkHttp3EventListener() {
        this(null, null);
    }

    /**
     * Wraps an existing listener so that it still receives every event after the agent has
     * collected it.
     */
    public DefaultOkHttp3EventListener(EventListener impl) {
        this(null, impl);
    }

    private String libraryName;
    private EventListener impl;

    /**
     * Resolved on first use rather than at construction. When libraryName is set, the lookup is by
     * that name; otherwise it is over the OkHttp3Since440NetworkLibraryContainer and
     * OkHttp3Blew440NetworkLibraryContainer library names.
     */
    private NLazy<CollectNetworkContainer<?>> currentCollectContainer = new NLazy<CollectNetworkContainer<?>>(false, new com.netease.android.extension.func.NFunc0R<CollectNetworkContainer<?>>() {
        @Override
        public CollectNetworkContainer<?> call() {
            return libraryName != null ? MamAgentUtil.getCollectContainer(libraryName) : MamAgentUtil.getCollectContainer(OkHttp3Since440NetworkLibraryContainer.LIBRARY_NAME,
                    OkHttp3Blew440NetworkLibraryContainer.LIBRARY_NAME);
        }
    });

    /**
     * A null action does nothing. A missing container is logged as a warning, while a container
     * without a receiver is skipped with no log. Any Throwable from the receiver is caught and
     * logged, so a collector fault never escapes into OkHttp's call path, and the wrapped listener
     * below still gets the event.
     */
    private void invokeHookReceiver(NFunc1<NetworkHookReceiver<Call, Request, Response>> action) {
        if (action == null) {
            return;
        }

        CollectNetworkContainer collectContainer = currentCollectContainer.get();
        if (collectContainer != null) {
            NetworkHookReceiver hookReceiver = collectContainer.getNetworkHookReceiver();
            if (hookReceiver != null) {
                try {
                    action.call(hookReceiver);
                } catch (Throwable tr) {
                    AgentLog.LOG.error("[DefaultOkHttp3EventListener]invokeHookReceiver, error: ", tr);
                }

            }
        } else {
            AgentLog.LOG.warn("[DefaultOkHttp3EventListener]invokeHookReceiver(), collectContainer is null.");
        }

    }

    @Override
    public void callStart(final Call call) {
        // In every override, super runs first, the receiver next and the wrapped listener last, so
        // collection always sees an event before impl does.
        super.callStart(call);

        // The receiver is told only about calls that carry a request. The impl below is told about
        // every callStart, including the ones skipped here.
        if (call != null && call.request() != null) {
            invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
                @Override
                public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                    networkHookReceiver.callStart(call);
                }
            });
        }

        // impl is called outside invokeHookReceiver, so an exception thrown by the wrapped
        // listener is not caught and propagates to OkHttp.
        if (this.impl != null) {
            this.impl.callStart(call);
        }
    }

    @Override
    public void dnsStart(final Call call, final String domainName) {
        super.dnsStart(call, domainName);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.dnsStart(call, domainName);
            }
        });

        if (this.impl != null) {
            this.impl.dnsStart(call, domainName);
        }
    }

    @Override
    public void dnsEnd(final Call call, final String domainName, final List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.dnsEnd(call, domainName, NTextUtil.map(inetAddressList, new NFunc1R<InetAddress, String>() {
                    @Override
                    public String call(InetAddress inetAddress) {
                        return inetAddress.getHostAddress();
                    }
                }));
            }
        });

        if (this.impl != null) {
            // impl still receives the original InetAddress list, not the mapped strings.
            this.impl.dnsEnd(call, domainName, inetAddressList);
        }
    }

    @Override
    public void connectStart(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // An unresolved or null socket address is reported as a null IP. Only the proxy
                // type, such as DIRECT or HTTP, is passed instead of the whole Proxy.
                networkHookReceiver.connectStart(call, (inetSocketAddress != null && inetSocketAddress.getAddress() != null) ? inetSocketAddress.getAddress().getHostAddress() : null, proxy.type());
            }
        });

        if (this.impl != null) {
            this.impl.connectStart(call, inetSocketAddress, proxy);
        }
    }

    @Override
    public void secureConnectStart(final Call call) {
        super.secureConnectStart(call);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.secureConnectStart(call);
            }
        });

        if (this.impl != null) {
            this.impl.secureConnectStart(call);
        }
    }

    @Override
    public void secureConnectEnd(final Call call, final Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // The TLS handshake is passed to the receiver unchanged.
                networkHookReceiver.secureConnectEnd(call, handshake);
            }
        });

        if (this.impl != null) {
            this.impl.secureConnectEnd(call, handshake);
        }
    }

    @Override
    public void connectEnd(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // Uses the same address and proxy reduction as connectStart. The negotiated
                // Protocol is also converted by OkHttp3Util.convertProtocolVersion into the
                // version string the receiver expects.
                networkHookReceiver.connectEnd(call, (inetSocketAddress != null && inetSocketAddress.getAddress() != null) ? inetSocketAddress.getAddress().getHostAddress() : null, proxy.type(), OkHttp3Util.convertProtocolVersion(protocol));
            }
        });

        if (this.impl != null) {
            this.impl.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
    }

    @Override
    public void connectFailed(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol, final IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // The failure is reported with the same converted arguments as connectEnd, plus
                // the unchanged IOException.
                networkHookReceiver.connectFailed(call, (inetSocketAddress != null && inetSocketAddress.getAddress() != null) ? inetSocketAddress.getAddress().getHostAddress() : null, proxy.type(), OkHttp3Util.convertProtocolVersion(protocol), ioe);
            }
        });

        if (this.impl != null) {
            this.impl.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        }
    }

    @Override
    public void connectionAcquired(final Call call, final Connection connection) {
        super.connectionAcquired(call, connection);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // The OkHttp Connection is converted with OkHttp3Util.convertNConnection before it
                // reaches the receiver.
                networkHookReceiver.connectionAcquired(call, OkHttp3Util.convertNConnection(connection));
            }
        });

        if (this.impl != null) {
            this.impl.connectionAcquired(call, connection);
        }
    }

    @Override
    public void connectionReleased(final Call call, final Connection connection) {
        super.connectionReleased(call, connection);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // Uses the same conversion as connectionAcquired.
                networkHookReceiver.connectionReleased(call, OkHttp3Util.convertNConnection(connection));
            }
        });

        if (this.impl != null) {
            this.impl.connectionReleased(call, connection);
        }
    }

    @Override
    public void requestHeadersStart(final Call call) {
        super.requestHeadersStart(call);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.requestHeadersStart(call);
            }
        });

        if (this.impl != null) {
            this.impl.requestHeadersStart(call);
        }
    }

    @Override
    public void requestHeadersEnd(final Call call, final Request request) {
        super.requestHeadersEnd(call, request);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // Passes the Request as OkHttp wrote it, which can differ from call.request() once
                // interceptors have changed it.
                networkHookReceiver.requestHeadersEnd(call, request);
            }
        });

        if (this.impl != null) {
            this.impl.requestHeadersEnd(call, request);
        }
    }

    @Override
    public void requestBodyStart(final Call call) {
        super.requestBodyStart(call);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.requestBodyStart(call);
            }
        });

        if (this.impl != null) {
            this.impl.requestBodyStart(call);
        }
    }

    @Override
    public void requestBodyEnd(final Call call, final long byteCount) {
        super.requestBodyEnd(call, byteCount);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // byteCount is the request body size reported by OkHttp, forwarded unchanged.
                networkHookReceiver.requestBodyEnd(call, byteCount);
            }
        });

        if (this.impl != null) {
            this.impl.requestBodyEnd(call, byteCount);
        }
    }

    @Override
    public void responseHeadersStart(final Call call) {
        super.responseHeadersStart(call);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.responseHeadersStart(call);
            }
        });

        if (this.impl != null) {
            this.impl.responseHeadersStart(call);
        }
    }

    @Override
    public void responseHeadersEnd(final Call call, final Response response) {
        super.responseHeadersEnd(call, response);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // The Response goes to the receiver as is; status and headers are read on the
                // receiver side.
                networkHookReceiver.responseHeadersEnd(call, response);
            }
        });

        if (this.impl != null) {
            this.impl.responseHeadersEnd(call, response);
        }
    }

    @Override
    public void responseBodyStart(final Call call) {
        super.responseBodyStart(call);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.responseBodyStart(call);
            }
        });

        if (this.impl != null) {
            this.impl.responseBodyStart(call);
        }
    }

    @Override
    public void responseBodyEnd(final Call call, final long byteCount) {
        super.responseBodyEnd(call, byteCount);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // byteCount is the number of response body bytes read, forwarded unchanged.
                networkHookReceiver.responseBodyEnd(call, byteCount);
            }
        });

        if (this.impl != null) {
            this.impl.responseBodyEnd(call, byteCount);
        }
    }

    @Override
    public void callEnd(final Call call) {
        super.callEnd(call);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                // callEnd and callFailed are the terminal events of a call; each forwards the call
                // and, for a failure, its IOException.
                networkHookReceiver.callEnd(call);
            }
        });

        if (this.impl != null) {
            this.impl.callEnd(call);
        }
    }

    @Override
    public void callFailed(final Call call, final IOException ioe) {
        super.callFailed(call, ioe);
        invokeHookReceiver(new NFunc1<NetworkHookReceiver<Call, Request, Response>>() {
            @Override
            public void call(NetworkHookReceiver<Call, Request, Response> networkHookReceiver) {
                networkHookReceiver.callFailed(call, ioe);
            }
        });

        if (this.impl != null) {
            this.impl.callFailed(call, ioe);
        }
    }
}
