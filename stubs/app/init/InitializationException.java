package app.init;

/**
 * Stand-in for androidx.startup's StartupException (a final class) under the name
 * InitializationException: what AppInitializer throws when a component can't be found or built.
 */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
