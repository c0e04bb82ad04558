// Stand-in for Connect SDK's ConnectableDevice (not served): a speaker found by discovery, its
// services, and its connection state, which its listeners hear about on the main thread.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final ServiceDescription description;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    public ConnectableDevice(ServiceDescription description) {
        this.description = description;
    }

    public String getId() {
        return description.uuid;
    }

    public String getIpAddress() {
        return description.ipAddress;
    }

    public String getFriendlyName() {
        return description.friendlyName;
    }

    public String getModelName() {
        return description.modelName;
    }

    public String getManufacturer() {
        return description.manufacturer;
    }

    public void addService(DeviceService service) {
        services.add(service);
    }

    public <T> T getCapability(Class<T> capability) {
        for (DeviceService service : services) {
            if (capability.isInstance(service)) {
                return capability.cast(service);
            }
        }
        return null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Opens every service; the listeners then hear onDeviceReady, or onConnectionFailed. */
    public void connect() {
        Util.runInBackground(() -> {
            try {
                for (DeviceService service : services) {
                    service.connect();
                }
                connected = true;
                Util.runOnUI(() -> {
                    for (ConnectableDeviceListener listener : listeners) {
                        listener.onDeviceReady(this);
                    }
                });
            } catch (Exception e) {
                ServiceCommandError error = new ServiceCommandError(e.getMessage(), e);
                Util.runOnUI(() -> {
                    for (ConnectableDeviceListener listener : listeners) {
                        listener.onConnectionFailed(this, error);
                    }
                });
            }
        });
    }

    /** Closes the connection; the listeners then hear onDeviceDisconnected. */
    public void disconnect() {
        if (!connected) {
            return;
        }
        // This only clears the flag and tells the listeners; no service is closed, whereas Connect
        // SDK's disconnect also disconnects each of the device's services.
        connected = false;
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onDeviceDisconnected(this);
            }
        });
    }
}
