// Stand-in for Connect SDK's DeviceService (not served): one way of talking to a device, and the kinds
// of pairing a device may ask for.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

import java.io.IOException;

public abstract class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED,
    }

    protected final ServiceDescription serviceDescription;

    protected DeviceService(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    /** Opens the service; throws when the device can't be reached. Runs on a background thread. */
    public abstract void connect() throws IOException;
}
