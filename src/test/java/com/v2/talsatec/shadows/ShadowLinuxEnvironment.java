// Stands in for the host's process environment behind android.system.Os.setenv/getenv (natives of
// libcore.io.Linux, which Robolectric leaves as no-ops): the app's RulesJsonGenerator sets
// ASSET_LOCATION there and the engine reads it.
package com.v2.talsatec.shadows;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/** The environment starts as the JVM's; the rest of libcore.io.Linux keeps Robolectric's ShadowLinux. */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ShadowLinuxEnvironment extends ShadowLinux {
    /**
     * Static, so every libcore.io.Linux instance shares one map; ConcurrentHashMap rejects null
     * keys and values, so a null name or value throws NullPointerException.
     */
    private static final Map<String, String> environment = new ConcurrentHashMap<>(System.getenv());

    @Implementation
    protected String getenv(String name) {
        // A name that was neither set nor in the JVM's environment gives null.
        return environment.get(name);
    }

    @Implementation
    protected void setenv(String name, String value, boolean overwrite) {
        // Without overwrite, an existing value stays, as with POSIX setenv.
        if (overwrite) environment.put(name, value);
        else environment.putIfAbsent(name, value);
    }
}
