package unnamed;

/**
 * Configuration of the ads SDK that ad wrappers are made with.
 */
public class SdkConfig {
}
