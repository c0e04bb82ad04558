// Stand-in for Connect SDK's DLNAService (not served): plays, stops and asks the position of a DLNA
// media renderer through UPnP AVTransport SOAP calls over HTTP.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final Pattern REL_TIME = Pattern.compile("<RelTime>(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+))?</RelTime>");

    public DLNAService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    /** The SSDP search target of the devices this service talks to. */
    public static String discoveryFilter() {
        // This stub returns only the search-target string, whereas Connect SDK's DLNAService
        // returns a DiscoveryFilter that pairs the service id with it.
        return "urn:schemas-upnp-org:device:MediaRenderer:1";
    }

    @Override
    public void connect() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceDescription.locationUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || serviceDescription.avTransportControlUrl == null) {
                throw new IOException("no AVTransport at " + serviceDescription.locationUrl);
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1000\" parentID=\"0\" restricted=\"0\"><dc:title>"
                + escape(mediaInfo.getTitle() == null ? "" : mediaInfo.getTitle())
                + "</dc:title><upnp:class>object.item.audioItem.musicTrack</upnp:class><res protocolInfo=\"http-get:*:"
                + escape(mediaInfo.getMimeType()) + ":*\">" + escape(mediaInfo.getUrl()) + "</res></item></DIDL-Lite>";
        call(listener, () -> {
            soap("SetAVTransportURI", "<CurrentURI>" + escape(mediaInfo.getUrl()) + "</CurrentURI><CurrentURIMetaData>"
                    + escape(metadata) + "</CurrentURIMetaData>");
            soap("Play", "<Speed>1</Speed>");
            return new MediaLaunchObject(this);
        });
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        call(listener, () -> soap("Stop", ""));
    }

    @Override
    public void getPosition(PositionListener listener) {
        call(listener, () -> {
            Matcher time = REL_TIME.matcher(soap("GetPositionInfo", ""));
            if (!time.find()) {
                throw new IOException("no RelTime in GetPositionInfo");
            }
            long ms = (Long.parseLong(time.group(1)) * 3600 + Long.parseLong(time.group(2)) * 60 + Long.parseLong(time.group(3))) * 1000;
            if (time.group(4) != null) {
                ms += Long.parseLong((time.group(4) + "00").substring(0, 3));
            }
            return ms;
        });
    }

    private static <T> void call(ResponseListener<? super T> listener, Callable<T> work) {
        Util.runInBackground(() -> {
            try {
                T result = work.call();
                if (listener != null) {
                    Util.runOnUI(() -> listener.onSuccess(result));
                }
            } catch (Exception e) {
                if (listener != null) {
                    Util.runOnUI(() -> listener.onError(new ServiceCommandError(e.getMessage(), e)));
                }
            }
        });
    }

    private String soap(String action, String arguments) throws IOException {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + AV_TRANSPORT
                + "\"><InstanceID>0</InstanceID>" + arguments + "</u:" + action + "></s:Body></s:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceDescription.avTransportControlUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPAction", "\"" + AV_TRANSPORT + "#" + action + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(action + " failed: HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                in.transferTo(response);
                return response.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
