// Stands in for the host's VPN framework behind android.net.VpnService.Builder, which Robolectric
// lacks (its addAddress throws NoSuchMethodError there and establish() never gives a descriptor).
package com.v2.talsatec.shadows;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Checks the tunnel's settings as the host does and establishes the tunnel as one end of a pipe. A run
 * writes to the other end, tunPeer, what the device's other apps would send through the tunnel.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** The write end of the last established tunnel. */
    public static volatile ParcelFileDescriptor tunPeer;
    /** Its read end, which the app holds and closes to take the tunnel down. */
    public static volatile ParcelFileDescriptor tun;

    /**
     * The shadowed builder, returned by each method so calls chain as on the real one.
     */
    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        if (check(address, prefixLength).isAnyLocalAddress()) throw new IllegalArgumentException("Bad address");
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        byte[] bytes = check(address, prefixLength).getAddress();
        for (int bit = prefixLength; bit < bytes.length * 8; bit++)
            if ((bytes[bit / 8] & (0x80 >> (bit % 8))) != 0) throw new IllegalArgumentException("Bad address");
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        // Prefix 0 always passes check's range test, so only the address is validated.
        if (check(address, 0).isAnyLocalAddress()) throw new IllegalArgumentException("Bad address");
        return builder;
    }

    /** Throws NameNotFoundException for a package that is not installed. */
    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        // Only the lookup's exception matters; the ApplicationInfo is discarded.
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        return builder;
    }

    /** Null while the app is not prepared (VpnService.prepare gives an intent), as on the host. */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) return null;
        // Index 0 is the read end and 1 the write end; each call overwrites both fields, so they
        // always name the latest tunnel.
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        tunPeer = pipe[1];
        return tun = pipe[0];
    }

    /** A numeric address only (no name lookup), with a prefix length that fits it. */
    private static InetAddress check(String address, int prefixLength) {
        // Only dotted-quad text or text with a colon reaches InetAddress, so a host name throws
        // here without a DNS lookup.
        if (!address.matches("\\d{1,3}(\\.\\d{1,3}){3}") && !address.contains(":"))
            throw new IllegalArgumentException("Bad address");
        try {
            InetAddress parsed = InetAddress.getByName(address);
            // Allows 0 to 32 for a 4-byte IPv4 address and 0 to 128 for a 16-byte IPv6 one.
            if (prefixLength < 0 || prefixLength > parsed.getAddress().length * 8)
                throw new IllegalArgumentException("Bad prefix length");
            return parsed;
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Bad address", e);
        }
    }
}
