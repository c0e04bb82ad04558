package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final  class ChannelShutdownTask implements Runnable {
    public final  dn1.s shutdownTask;

    public ChannelShutdownTask(dn1.s task) {
        this.shutdownTask = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Clears the reference only while it still holds dn1.m0, and leaves any other value in
        // place.
        if (this.shutdownTask.a.get() == dn1.m0) {
            this.shutdownTask.a.set(null);
        }
        Collection collection = this.shutdownTask.this$0.C;
        if (collection != null) {
            // Every pending call is cancelled with the same message.
            for (dn1.s.e pendingCall : (Collection<dn1.s.e>) collection) {
                pendingCall.cancel("Channel is forcefully shutdown", null);
            }
        }
        dn1.w registry = this.shutdownTask.this$0.G;
        StatusValue statusValue = dn1.i0;
        registry.a(statusValue);
        ArrayList arrayList;
        // The stream list is copied under the registry.a lock, and f is called outside it, so
        // streams are never notified while the lock is held.
        synchronized (registry.a) {
            arrayList = new ArrayList<>(registry.b);
        }
        for (ep stream : (ArrayList<ep>) arrayList) {
            stream.f(statusValue);
        }
        registry.this$0.F.e(statusValue);
    }
}
