package unnamed

/** The app's HTTP server under the name the My Music screen uses. */
typealias MyHTTPD = HttpServer
