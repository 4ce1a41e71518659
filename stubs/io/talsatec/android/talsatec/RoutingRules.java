// Stands in for the VPN engine's router (io.talsatec.android.talsatec; the engine is served by no
// registry): picks the outbound of a connection by the rules JSON the engine was started with.
package io.talsatec.android.talsatec;

import android.system.Os;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The rules are the app's RulesJsonGenerator output: {"domainStrategy":"IPIfNonMatch","rules":[{"domain":[...]
 * or "ip":[...], "outboundTag":..., "type":"field"}, ...]}. As IPIfNonMatch says, the domain rules are tried
 * first, in order, then the ip rules. A host matches a domain if it equals it or is a subdomain of it. A
 * "geosite:NAME" domain stands for the domains listed under NAME in site.dat, in the directory that the
 * ASSET_LOCATION environment variable names (lines "NAME=domain domain ...", "#" lines are comments); a name
 * the file lacks is taken as a domain itself, which is how the user's own domains arrive. Host names are not
 * resolved, so an ip rule matches a name only through a /0 range. No rule matching: the Proxy outbound.
 */
final class RoutingRules {
    static final String PROXY = "Proxy";
    static final String DIRECT = "Direct";

    private final List<String> tags = new ArrayList<>();
    private final List<List<String>> domains = new ArrayList<>();
    private final List<List<String>> ranges = new ArrayList<>();
    private Map<String, List<String>> sites;

    /** Throws on JSON that is not a rules object, and on a geosite name when site.dat can't be read. */
    RoutingRules(String json) throws IOException {
        if (json == null || json.trim().isEmpty()) return;
        for (JsonElement element : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            List<String> ruleDomains = new ArrayList<>();
            List<String> ruleRanges = new ArrayList<>();
            if (rule.has("domain"))
                for (JsonElement domain : rule.getAsJsonArray("domain")) ruleDomains.addAll(expand(domain.getAsString()));
            if (rule.has("ip"))
                for (JsonElement range : rule.getAsJsonArray("ip")) ruleRanges.add(range.getAsString());
            tags.add(rule.get("outboundTag").getAsString());
            domains.add(ruleDomains);
            ranges.add(ruleRanges);
        }
    }

    String route(String host) {
        String name = host.toLowerCase(Locale.ROOT);
        for (int i = 0; i < tags.size(); i++)
            for (String domain : domains.get(i))
                if (name.equals(domain) || name.endsWith("." + domain)) return tags.get(i);
        for (int i = 0; i < tags.size(); i++)
            for (String range : ranges.get(i))
                if (inRange(name, range)) return tags.get(i);
        return PROXY;
    }

    private List<String> expand(String domain) throws IOException {
        String name = domain.toLowerCase(Locale.ROOT);
        if (!name.startsWith("geosite:")) return List.of(name);
        name = name.substring("geosite:".length());
        if (sites == null) sites = readSites();
        List<String> listed = sites.get(name);
        return listed != null ? listed : List.of(name);
    }

    private static Map<String, List<String>> readSites() throws IOException {
        String dir = Os.getenv("ASSET_LOCATION");
        if (dir == null) dir = System.getenv("ASSET_LOCATION");
        if (dir == null) throw new IOException("ASSET_LOCATION is not set");
        Map<String, List<String>> sites = new HashMap<>();
        for (String line : Files.readAllLines(new File(dir, "site.dat").toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (line.trim().startsWith("#") || eq < 0) continue;
            List<String> listed = new ArrayList<>();
            for (String domain : line.substring(eq + 1).trim().split("\\s+"))
                if (!domain.isEmpty()) listed.add(domain.toLowerCase(Locale.ROOT));
            sites.put(line.substring(0, eq).trim().toLowerCase(Locale.ROOT), listed);
        }
        return sites;
    }

    /** IPv4 CIDR ranges only; a host name falls only within a /0 range. */
    private static boolean inRange(String host, String range) {
        String[] parts = range.split("/");
        int bits = parts.length > 1 ? Integer.parseInt(parts[1]) : 32;
        if (bits == 0) return true;
        long address = ipv4(host);
        long network = ipv4(parts[0]);
        if (address < 0 || network < 0) return false;
        long mask = (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
        return (address & mask) == (network & mask);
    }

    private static long ipv4(String text) {
        if (!text.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return -1;
        long value = 0;
        for (String octet : text.split("\\.")) {
            int n = Integer.parseInt(octet);
            if (n > 255) return -1;
            value = (value << 8) | n;
        }
        return value;
    }
}
