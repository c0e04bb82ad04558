/*
 * Task that asks its DNS service host to reap its cache, doing nothing once the host is closing or
 * closed and logging at FINEST first. Its name shows the host's name, or an empty string when the
 * host is null.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class ensures that the JmDNS cache is cleared of stale entries.
 */
public class RecordReaper extends DnsTaskBase {
    public static Logger logger = Logger.getLogger(RecordReaper.class.getName());

    public RecordReaper(final DnsServiceHost jmDNS) {
        super(jmDNS);
    }

    @Override
    public String getName() {
        StringBuilder builder = TextBuilders.startWith("RecordReaper(");
        DnsServiceHost host = this.dns;
        return TextJoins.appendAll(builder, host != null ? host.name : "", ")");
    }

    @Override
    public void run() {
        if (this.dns.isClosing() || this.dns.isClosed()) {
            return;
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.finest(this.getName() + ".run() JmDNS reaping cache");
        }

        this.dns.reapCache();
    }
}
