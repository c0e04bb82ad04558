// Stand-in for Connect SDK's SSDPDiscoveryProvider (not served): sends an SSDP M-SEARCH over UDP and
// reads the UPnP device description of each device that answers, over HTTP.
// Where the search goes is the system property connectsdk.ssdp.address, a comma-separated list of
// host:port (default: the SSDP multicast group, 239.255.255.250:1900).
package com.connectsdk.discovery.provider;

import android.content.Context;

import com.connectsdk.service.config.ServiceDescription;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SSDPDiscoveryProvider {
    public static final String ADDRESS_PROPERTY = "connectsdk.ssdp.address";
    private static final String DEFAULT_ADDRESS = "239.255.255.250:1900";
    private static final int TIMEOUT_MS = 1000;

    private final Context context;

    public SSDPDiscoveryProvider(Context context) {
        this.context = context;
    }

    /** Searches once for devices of the given search target (ST) and reads their descriptions. */
    public List<ServiceDescription> search(String searchTarget) throws IOException {
        // This call blocks for about a second and returns what it found, whereas Connect SDK's
        // SSDPDiscoveryProvider searches on its own timer after start() and reports services to
        // its listeners.
        Map<String, String> locations = new LinkedHashMap<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS / 4);
            // The target can be overridden through a system property here, whereas Connect SDK
            // always sends to the SSDP multicast group.
            for (String address : System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS).split(",")) {
                String hostPort = address.trim();
                int colon = hostPort.lastIndexOf(':');
                String host = hostPort.substring(0, colon).replace("[", "").replace("]", "");
                int port = Integer.parseInt(hostPort.substring(colon + 1));
                byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + hostPort + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: "
                        + searchTarget + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(request, request.length, new InetSocketAddress(host, port)));
            }
            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            byte[] buffer = new byte[2048];
            while (System.currentTimeMillis() < deadline) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                Map<String, String> headers = parseHeaders(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII));
                String location = headers.get("location");
                String usn = headers.get("usn");
                if (location != null && usn != null && searchTarget.equals(headers.get("st"))) {
                    locations.put(usn.split("::")[0], location);
                }
            }
        }
        List<ServiceDescription> found = new ArrayList<>();
        for (Map.Entry<String, String> entry : locations.entrySet()) {
            try {
                found.add(readDescription(entry.getKey(), entry.getValue()));
            } catch (Exception e) {
                // A device whose description can't be read is left out of this search.
            }
        }
        return found;
    }

    private static Map<String, String> parseHeaders(String message) {
        Map<String, String> headers = new LinkedHashMap<>();
        String[] lines = message.split("\r\n");
        if (lines.length == 0 || !lines[0].startsWith("HTTP/1.1 200")) {
            return headers;
        }
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static ServiceDescription readDescription(String uuid, String location) throws Exception {
        URL url = new URL(location);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        Document document;
        try (InputStream in = connection.getInputStream()) {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } finally {
            connection.disconnect();
        }
        Element root = document.getDocumentElement();
        ServiceDescription description = new ServiceDescription();
        description.uuid = uuid;
        description.ipAddress = url.getHost();
        description.locationUrl = location;
        description.friendlyName = text(root, "friendlyName");
        description.modelName = text(root, "modelName");
        description.manufacturer = text(root, "manufacturer");
        String base = text(root, "URLBase");
        NodeList services = root.getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = text(service, "serviceType");
            String control = text(service, "controlURL");
            if (type != null && type.contains(":AVTransport:") && control != null) {
                description.avTransportControlUrl = new URL(base != null ? new URL(base) : url, control).toString();
            }
        }
        return description;
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
