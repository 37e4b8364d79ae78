package app.discovery;

/**
 * Declares one no-argument method, discoverComponents, with no return value, for implementations
 * to run.
 */
public interface ComponentDiscoverer {
    void discoverComponents();
}
