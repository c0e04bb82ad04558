package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An mDNS responder as its tasks see it: its name, whether it is shutting down or shut down, and
 * its record cache (record key to expiry time in ms), from which reapCache drops expired records.
 */
public class DnsServiceHost {
    public final String name;
    public final Map<String, Long> cache = new ConcurrentHashMap<>();
    public volatile boolean closing;
    public volatile boolean closed;

    public DnsServiceHost(String name) {
        this.name = name;
    }

    public boolean isClosing() {
        return closing;
    }

    public boolean isClosed() {
        return closed;
    }

    public void reapCache() {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = cache.values().iterator(); it.hasNext(); ) {
            if (it.next() <= now) {
                it.remove();
            }
        }
    }
}
