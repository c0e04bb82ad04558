/*
 * Task run on the options' executor that reports the stored status to the listener's onClose, with
 * a new Metadata as trailers.
 */
package unnamed;

public class CloseTask extends BaseTask {
    public final StatusValue status;
    public final ClientCall.Listener listener;

    public CloseTask(ManagedChannelImpl.Options options, ClientCall.Listener listener, StatusValue status) {
        super(options.executor);

        this.listener = listener;
        this.status = status;
    }

    @Override
    public void runInContext() {
        listener.onClose(status, new Metadata());
    }
}
