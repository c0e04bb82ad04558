package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final  class ChannelShutdownTask implements Runnable {
    public final  ManagedChannel.RealChannel shutdownTask;

    public ChannelShutdownTask(ManagedChannel.RealChannel task) {
        this.shutdownTask = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Clears the reference only while it still holds ManagedChannel.INITIAL_PENDING_SELECTOR, and
        // leaves any other value in place.
        if (this.shutdownTask.configSelector.get() == ManagedChannel.INITIAL_PENDING_SELECTOR) {
            this.shutdownTask.configSelector.set(null);
        }
        Collection collection = this.shutdownTask.channel.pendingCalls;
        if (collection != null) {
            // Every pending call is cancelled with the same message.
            for (ManagedChannel.RealChannel.PendingCall pendingCall : (Collection<ManagedChannel.RealChannel.PendingCall>) collection) {
                pendingCall.cancel("Channel is forcefully shutdown", null);
            }
        }
        ManagedChannel.UncommittedStreams registry = this.shutdownTask.channel.uncommittedStreams;
        StatusValue statusValue = ManagedChannel.SHUTDOWN_NOW_STATUS;
        registry.onShutdownNow(statusValue);
        ArrayList arrayList;
        // The stream list is copied under registry.lock, and cancel is called outside it, so
        // streams are never notified while the lock is held.
        synchronized (registry.lock) {
            arrayList = new ArrayList<>(registry.streams);
        }
        for (RetriableStream stream : (ArrayList<RetriableStream>) arrayList) {
            stream.cancel(statusValue);
        }
        registry.channel.delayedTransport.shutdownNow(statusValue);
    }
}
