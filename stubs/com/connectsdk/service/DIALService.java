// Stand-in for Connect SDK's DIALService (not served): only the registry of DIAL app names the app
// declares at start; no DIAL device is searched for.
package com.connectsdk.service;

import java.util.ArrayList;
import java.util.List;

public class DIALService {
    private static final List<String> registeredApps = new ArrayList<>();

    public static void registerApp(String appId) {
        if (!registeredApps.contains(appId)) {
            registeredApps.add(appId);
        }
    }
}
