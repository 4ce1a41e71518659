// Stands in for the VPN engine's model class io.talsatec.android.talsatec.GlobalStatistics (the
// engine is served by no registry): traffic counters in bytes, decoded by the first commit's
// app.talsatec.model.GlobalStatisticsSerializer from the JSON that TalsaTec.fetchStatistics gives.
package io.talsatec.android.talsatec;

import app.talsatec.model.GlobalStatisticsCompanion;
import app.talsatec.model.GlobalStatisticsSerializer;

import kotlin.ULong;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class GlobalStatistics {
    public static final GlobalStatisticsCompanion Companion = new GlobalStatisticsCompanion();

    public final ULong totalProxyBytesReceived;
    public final ULong totalProxyBytesSent;
    public final ULong proxyBytesReceivedPerSecond;
    public final ULong proxyBytesSentPerSecond;
    public final ULong totalNonProxyBytesReceived;
    public final ULong totalNonProxyBytesSent;
    public final ULong nonProxyBytesReceivedPerSecond;
    public final ULong nonProxyBytesSentPerSecond;

    /** The serializer's constructor: all eight counters are required, as its descriptor says. */
    public GlobalStatistics(int seenMask, ULong totalProxyBytesReceived, ULong totalProxyBytesSent,
                            ULong proxyBytesReceivedPerSecond, ULong proxyBytesSentPerSecond,
                            ULong totalNonProxyBytesReceived, ULong totalNonProxyBytesSent,
                            ULong nonProxyBytesReceivedPerSecond, ULong nonProxyBytesSentPerSecond) {
        if ((seenMask & 0xFF) != 0xFF)
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0xFF, GlobalStatisticsSerializer.descriptor);
        this.totalProxyBytesReceived = totalProxyBytesReceived;
        this.totalProxyBytesSent = totalProxyBytesSent;
        this.proxyBytesReceivedPerSecond = proxyBytesReceivedPerSecond;
        this.proxyBytesSentPerSecond = proxyBytesSentPerSecond;
        this.totalNonProxyBytesReceived = totalNonProxyBytesReceived;
        this.totalNonProxyBytesSent = totalNonProxyBytesSent;
        this.nonProxyBytesReceivedPerSecond = nonProxyBytesReceivedPerSecond;
        this.nonProxyBytesSentPerSecond = nonProxyBytesSentPerSecond;
    }

    @Override
    public String toString() {
        return "GlobalStatistics(totalProxyBytesReceived=" + totalProxyBytesReceived
                + ", totalProxyBytesSent=" + totalProxyBytesSent
                + ", proxyBytesReceivedPerSecond=" + proxyBytesReceivedPerSecond
                + ", proxyBytesSentPerSecond=" + proxyBytesSentPerSecond
                + ", totalNonProxyBytesReceived=" + totalNonProxyBytesReceived
                + ", totalNonProxyBytesSent=" + totalNonProxyBytesSent
                + ", nonProxyBytesReceivedPerSecond=" + nonProxyBytesReceivedPerSecond
                + ", nonProxyBytesSentPerSecond=" + nonProxyBytesSentPerSecond + ")";
    }
}
