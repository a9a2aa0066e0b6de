package config;

/**
 * Whether the app asks for the location permissions after login (the permission priming screen).
 * Set from the app's configuration; off until set.
 */
public final class PushPermissionConfig {
    private static final PushPermissionConfig INSTANCE = new PushPermissionConfig();

    private boolean primingRequired;

    private PushPermissionConfig() {
    }

    public static PushPermissionConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPrimingRequired() {
        return primingRequired;
    }

    public void setPrimingRequired(boolean primingRequired) {
        this.primingRequired = primingRequired;
    }
}
