// Stand-in for a speaker (a device on the network): a small DLNA media renderer on this machine.
// It answers SSDP M-SEARCH over UDP, serves a UPnP device description over HTTP naming the model and
// manufacturer it was started with, and accepts AVTransport SOAP calls (SetAVTransportURI, Play,
// Stop, GetPositionInfo): told to play, it fetches the URL and reads it at the stream's byte rate
// (a WAV header's, else 16000 bytes a second), reporting a position that moves while it reads and
// returns to 0 at the end.
// Run: java -cp target/classes standin.StandInSpeaker --port 1900 --model "Play:1" --manufacturer "Sonos, Inc."
//      [--name "Kitchen"] [--host localhost] (default host: the loopback address)
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInSpeaker {
    private static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final int DEFAULT_BYTE_RATE = 16000;

    private final InetAddress host;
    private final String friendlyName;
    private final String modelName;
    private final String manufacturer;
    private final String uuid = "uuid:" + UUID.randomUUID();
    private DatagramSocket ssdpSocket;
    private HttpServer httpServer;
    private volatile String uri;
    private volatile String metadata = "";
    private volatile long positionMs;
    private volatile long bytesReceived;
    private volatile Thread player;

    public StandInSpeaker(InetAddress host, int ssdpPort, String friendlyName, String modelName, String manufacturer) throws IOException {
        this.host = host;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
        ssdpSocket = new DatagramSocket(new InetSocketAddress(host, ssdpPort));
    }

    /** The UDP port that answers SSDP searches. */
    public int getSsdpPort() {
        return ssdpSocket.getLocalPort();
    }

    /** The URL last given by SetAVTransportURI. */
    public String getUri() {
        return uri;
    }

    /** The DIDL-Lite metadata last given with the URL (title, protocolInfo with the MIME type). */
    public String getMetadata() {
        return metadata;
    }

    /** Bytes read from the URL being played, or from the last one played. */
    public long getBytesReceived() {
        return bytesReceived;
    }

    public void start() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(host, 0), 0);
        httpServer.createContext("/description.xml", this::description);
        httpServer.createContext("/AVTransport/control", this::control);
        httpServer.start();
        Thread answering = new Thread(this::answerSearches, "ssdp-" + friendlyName);
        answering.setDaemon(true);
        answering.start();
    }

    /** Switches the speaker off: it answers nothing more. */
    public void stop() {
        ssdpSocket.close();
        httpServer.stop(0);
        stopPlaying();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdpSocket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdpSocket.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                Matcher st = Pattern.compile("(?im)^ST:\\s*(.+?)\\s*$").matcher(request);
                if (!request.startsWith("M-SEARCH") || !st.find()) {
                    continue;
                }
                String target = st.group(1);
                if (!target.equals("ssdp:all") && !target.equals("upnp:rootdevice") && !target.equals(DEVICE_TYPE)
                        && !target.equals(AV_TRANSPORT) && !target.equals(uuid)) {
                    continue;
                }
                byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + baseUrl() + "/description.xml\r\n"
                        + "SERVER: Java UPnP/1.0 StandInSpeaker/1.0\r\nST: " + target + "\r\nUSN: " + uuid + "::" + target + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII);
                // Answers at once, where SSDP has a device wait a random time up to the search's
                // MX seconds.
                ssdpSocket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // Closed by stop(), or one bad packet: the loop condition decides.
            }
        }
    }

    private String baseUrl() {
        String address = host.getHostAddress();
        return "http://" + (address.contains(":") ? "[" + address + "]" : address) + ":" + httpServer.getAddress().getPort();
    }

    private void description(HttpExchange exchange) throws IOException {
        // Lists only AVTransport, though a MediaRenderer:1 must also offer ConnectionManager and
        // RenderingControl; the SCPD and event URLs named here have no context, so they get 404
        // and no events are ever sent.
        respond(exchange, 200, "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major>"
                + "<minor>0</minor></specVersion><device><deviceType>" + DEVICE_TYPE + "</deviceType><friendlyName>" + escape(friendlyName)
                + "</friendlyName><manufacturer>" + escape(manufacturer) + "</manufacturer><modelName>" + escape(modelName) + "</modelName>"
                + "<UDN>" + uuid + "</UDN><serviceList><service><serviceType>" + AV_TRANSPORT + "</serviceType><serviceId>"
                + "urn:upnp-org:serviceId:AVTransport</serviceId><controlURL>/AVTransport/control</controlURL><eventSubURL>"
                + "/AVTransport/event</eventSubURL><SCPDURL>/AVTransport/scpd.xml</SCPDURL></service></serviceList></device></root>");
    }

    private void control(HttpExchange exchange) throws IOException {
        String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
        // The action is read from the SOAPAction header alone, and the InstanceID argument is
        // never checked, where the standard service answers error 718 to any instance but 0.
        String action = soapAction == null ? "" : soapAction.replace("\"", "").substring(soapAction.replace("\"", "").indexOf('#') + 1);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        String request = body.toString(StandardCharsets.UTF_8.name());
        String result = "";
        switch (action) {
            case "SetAVTransportURI":
                Matcher currentUri = Pattern.compile("<CurrentURI>(.*?)</CurrentURI>", Pattern.DOTALL).matcher(request);
                if (!currentUri.find()) {
                    fault(exchange, 402, "Invalid Args");
                    return;
                }
                stopPlaying();
                uri = unescape(currentUri.group(1));
                Matcher meta = Pattern.compile("<CurrentURIMetaData>(.*?)</CurrentURIMetaData>", Pattern.DOTALL).matcher(request);
                metadata = meta.find() ? unescape(meta.group(1)) : "";
                break;
            case "Play":
                if (uri == null) {
                    fault(exchange, 701, "Transition not available");
                    return;
                }
                play(uri);
                break;
            case "Stop":
                stopPlaying();
                break;
            case "GetPositionInfo":
                long seconds = positionMs / 1000;
                // Only Track, TrackURI and RelTime are returned; the standard action also returns
                // TrackDuration, TrackMetaData, AbsTime, RelCount and AbsCount.
                result = "<Track>1</Track><TrackURI>" + escape(uri == null ? "" : uri) + "</TrackURI>" + String.format("<RelTime>%d:%02d:%02d.%03d</RelTime>",
                        seconds / 3600, seconds / 60 % 60, seconds % 60, positionMs % 1000);
                break;
            default:
                // Actions the standard service requires, such as GetTransportInfo, GetMediaInfo
                // and Seek, end here with error 401.
                fault(exchange, 401, "Invalid Action");
                return;
        }
        respond(exchange, 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:" + action
                + "Response xmlns:u=\"" + AV_TRANSPORT + "\">" + result + "</u:" + action + "Response></s:Body></s:Envelope>");
    }

    private synchronized void play(String url) {
        stopPlaying();
        Thread thread = new Thread(() -> read(url), "play-" + friendlyName);
        thread.setDaemon(true);
        player = thread;
        thread.start();
    }

    private synchronized void stopPlaying() {
        Thread thread = player;
        player = null;
        if (thread != null) {
            thread.interrupt();
        }
        positionMs = 0;
    }

    /** Reads the stream at its byte rate, moving the position, and sets it back to 0 at the end. */
    private void read(String url) {
        Thread self = Thread.currentThread();
        bytesReceived = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // The stream is only read and paced, never decoded: without a RIFF header it moves
                // at 16000 bytes a second whatever its real bit rate, so its position and end
                // differ from a player's.
                long byteRate = DEFAULT_BYTE_RATE;
                long started = System.currentTimeMillis();
                int n;
                while (player == self && (n = in.read(buffer)) > 0) {
                    if (bytesReceived == 0 && n >= 32 && new String(buffer, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
                        byteRate = (buffer[28] & 0xff) | (buffer[29] & 0xff) << 8 | (buffer[30] & 0xff) << 16 | (long) (buffer[31] & 0xff) << 24;
                    }
                    bytesReceived += n;
                    long due = bytesReceived * 1000 / byteRate;
                    long wait = due - (System.currentTimeMillis() - started);
                    if (wait > 0) {
                        Thread.sleep(wait);
                    }
                    if (player == self) {
                        positionMs = due;
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | InterruptedException e) {
            // A stream that fails or is stopped ends playback like its end does.
        }
        synchronized (this) {
            if (player == self) {
                player = null;
                positionMs = 0;
            }
        }
    }

    private static void fault(HttpExchange exchange, int code, String description) throws IOException {
        respond(exchange, 500, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                + "<errorCode>" + code + "</errorCode><errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>");
    }

    private static void respond(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    public static void main(String[] args) throws Exception {
        InetAddress host = InetAddress.getLoopbackAddress();
        int port = 1900;
        String name = "Stand-in speaker";
        String model = "Play:1";
        String manufacturer = "Sonos, Inc.";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--host": host = InetAddress.getByName(args[i + 1]); break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--name": name = args[i + 1]; break;
                case "--model": model = args[i + 1]; break;
                case "--manufacturer": manufacturer = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInSpeaker speaker = new StandInSpeaker(host, port, name, model, manufacturer);
        speaker.start();
        System.out.println(name + " (" + model + " | " + manufacturer + ") answers SSDP on " + host.getHostAddress() + ":" + speaker.getSsdpPort()
                + ", described at " + speaker.baseUrl() + "/description.xml");
        Thread.currentThread().join();
    }
}
