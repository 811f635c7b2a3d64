package unnamed;

/**
 * The settings a list's adapter is made with.
 */
public class AdapterConfig {
}
