package unnamed

/** Posted on the bus when what the splash waits for (its open ad) is over. */
class SplashEvent
