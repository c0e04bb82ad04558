package unnamed;

/** The forwarding callback that hands every stream event to val$a. */
public class CallbackOwner$Wrapper$Stream$DelegatingCallback extends ForwardingCallback {
    public final StreamCallback val$a;

    public CallbackOwner$Wrapper$Stream$DelegatingCallback(StreamCallback delegate) {
        this.val$a = delegate;
    }
}
