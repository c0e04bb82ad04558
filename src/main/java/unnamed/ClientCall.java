package unnamed;

/** A client call; its Listener hears how the call ended. */
public abstract class ClientCall {

    public abstract static class Listener {
        /** The call has ended with status; trailers are the metadata the server sent last. */
        public abstract void onClose(StatusValue status, Metadata trailers);
    }
}
