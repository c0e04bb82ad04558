// Stand-in for Connect SDK's DiscoveryManager (not served): searches again and again with the
// registered discovery providers, keeps the devices found, and tells its listeners, on the main
// thread, when one is added or lost. A device that misses two searches in a row is lost, and
// disconnected if it was connected. The system property connectsdk.ssdp.interval sets the time
// between searches in ms (default 10000).
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DiscoveryManager {
    public static final String INTERVAL_PROPERTY = "connectsdk.ssdp.interval";
    private static final int MISSES_BEFORE_LOST = 2;

    public enum PairingLevel {
        OFF,
        ON,
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final Map<Class<? extends DeviceService>, SSDPDiscoveryProvider> providers = new ConcurrentHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private final Map<String, Integer> misses = new ConcurrentHashMap<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean serviceIntegration;
    private ScheduledExecutorService searcher;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager(context);
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        // This stub only stores the level and never reads it, whereas in Connect SDK the level
        // decides whether services may ask for pairing.
        this.pairingLevel = pairingLevel;
    }

    public void setServiceIntegration(boolean serviceIntegration) {
        this.serviceIntegration = serviceIntegration;
    }

    public void registerDeviceService(Class<? extends DeviceService> serviceClass, Class<?> providerClass) {
        try {
            // Only SSDPDiscoveryProvider types can be registered here; any other provider class
            // fails this cast with a ClassCastException, which the catch below does not handle,
            // whereas Connect SDK's registerDeviceService accepts any DiscoveryProvider.
            providers.put(serviceClass, (SSDPDiscoveryProvider) providerClass.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + providerClass.getName(), e);
        }
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return new LinkedHashMap<>(devices);
    }

    public synchronized void start() {
        if (searcher != null) {
            return;
        }
        searcher = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ssdp-search");
            thread.setDaemon(true);
            return thread;
        });
        long interval = Long.getLong(INTERVAL_PROPERTY, 10000L);
        searcher.scheduleWithFixedDelay(this::search, 0, interval, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (searcher != null) {
            searcher.shutdownNow();
            searcher = null;
        }
    }

    private void search() {
        Set<String> seen = new HashSet<>();
        for (Map.Entry<Class<? extends DeviceService>, SSDPDiscoveryProvider> entry : providers.entrySet()) {
            try {
                String filter = (String) entry.getKey().getMethod("discoveryFilter").invoke(null);
                for (ServiceDescription description : entry.getValue().search(filter)) {
                    seen.add(description.uuid);
                    misses.remove(description.uuid);
                    if (!devices.containsKey(description.uuid)) {
                        ConnectableDevice device = new ConnectableDevice(description);
                        device.addService(entry.getKey().getConstructor(ServiceDescription.class).newInstance(description));
                        devices.put(description.uuid, device);
                        Util.runOnUI(() -> {
                            for (DiscoveryManagerListener listener : listeners) {
                                listener.onDeviceAdded(this, device);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                ServiceCommandError error = new ServiceCommandError(e.getMessage(), e);
                Util.runOnUI(() -> {
                    for (DiscoveryManagerListener listener : listeners) {
                        listener.onDiscoveryFailed(this, error);
                    }
                });
                return;
            }
        }
        for (String id : devices.keySet()) {
            if (!seen.contains(id) && misses.merge(id, 1, Integer::sum) >= MISSES_BEFORE_LOST) {
                misses.remove(id);
                ConnectableDevice device = devices.remove(id);
                device.disconnect();
                Util.runOnUI(() -> {
                    for (DiscoveryManagerListener listener : listeners) {
                        listener.onDeviceRemoved(this, device);
                    }
                });
            }
        }
    }
}
