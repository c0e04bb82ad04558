package unnamed;

import java.util.concurrent.Executor;

/**
 * Two credentials applied one after the other: the first one's headers are merged into the call,
 * then the second one applies to the stream. A failure of either fails the stream.
 */
public final class CombinedCredentials extends CallCredentials {
    public final CallCredentials first;
    public final CallCredentials second;

    public CombinedCredentials(CallCredentials first, CallCredentials second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void applyRequestMetadata(final MetadataApplier requestInfo, final Executor appExecutor,
                                     final PendingStream stream) {
        first.applyRequestMetadata(requestInfo, appExecutor, new PendingStream(stream.transport,
                stream.method, stream.headers, stream.callInfo, stream.listener, stream.tracers) {
            @Override
            public void apply(Metadata headers) {
                stream.headers.merge(headers);
                second.applyRequestMetadata(requestInfo, appExecutor, stream);
            }

            @Override
            public void fail(StatusValue status) {
                stream.fail(status);
            }
        });
    }
}
