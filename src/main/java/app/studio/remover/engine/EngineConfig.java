package app.studio.remover.engine;

/**
 * Object-removal engine choice. The legacy engine is the native library the editor's static block
 * tries to load, which can't be had here, so it is never enabled.
 */
public final class EngineConfig {

    private EngineConfig() {
    }

    public static boolean isLegacyEngineEnabled() {
        return false;
    }
}
