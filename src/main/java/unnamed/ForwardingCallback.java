/*
 * Forwards stream start, message and close callbacks, and builds its toString, through the val$a
 * field of CallbackOwner$Wrapper$Stream$DelegatingCallback, casting this to that type on every
 * call, so an instance of any other subclass throws ClassCastException.
 */
package unnamed;

import com.google.common.base.MoreObjects;

public abstract class ForwardingCallback implements StreamCallback {


    @Override
    public void forwardStart(StreamEvents.Payload header) {
        ((CallbackOwner$Wrapper$Stream$DelegatingCallback) this).val$a.forwardStart(header);
    }

    @Override
    public void forwardMessage(CallMetadata inputStream) {
        ((CallbackOwner$Wrapper$Stream$DelegatingCallback) this).val$a.forwardMessage(inputStream);
    }

    @Override
    public void forwardClose() {
        ((CallbackOwner$Wrapper$Stream$DelegatingCallback) this).val$a.forwardClose();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("delegate", ((CallbackOwner$Wrapper$Stream$DelegatingCallback) this).val$a)
                .toString();
    }
}
