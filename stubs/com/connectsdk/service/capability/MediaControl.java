// Stand-in for Connect SDK's MediaControl capability (not served): stop and the play position.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void stop(ResponseListener<Object> listener);

    /** Answers the play position in milliseconds; 0 once the speaker has stopped. */
    void getPosition(PositionListener listener);

    interface PositionListener extends ResponseListener<Long> {
    }
}
