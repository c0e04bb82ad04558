package unnamed;

import java.util.TimerTask;

/**
 * A timer task working on one mDNS host; getName() names the task.
 */
public abstract class DnsTaskBase extends TimerTask {
    public final DnsServiceHost dns;

    public DnsTaskBase(DnsServiceHost dns) {
        this.dns = dns;
    }

    public abstract String getName();
}
