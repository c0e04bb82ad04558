// Stand-in for Connect SDK's ServiceDescription (not served): what a UPnP device description says
// about a speaker that answered the SSDP search.
package com.connectsdk.service.config;

public class ServiceDescription {
    public String uuid;
    public String ipAddress;
    public String locationUrl;
    public String friendlyName;
    public String modelName;
    public String manufacturer;
    /** Absolute URL of the AVTransport service's control endpoint, or null when the device has none. */
    public String avTransportControlUrl;
}
