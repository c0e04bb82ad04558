package unnamed;

/**
 * The configuration that {@link LegacyConfigHolder} holds; nothing reads members of it.
 */
public interface LegacyConfig {
}
