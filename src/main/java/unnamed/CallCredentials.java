package unnamed;

import java.util.concurrent.Executor;

/**
 * Credentials attached to calls. Before a stream starts they are asked for request metadata, and
 * they answer, now or later, by calling apply or fail on the pending stream.
 */
public abstract class CallCredentials {

    public abstract void applyRequestMetadata(MetadataApplier requestInfo, Executor appExecutor, PendingStream stream);

    /** Information about the request whose metadata is being applied. */
    public interface MetadataApplier {
    }
}
