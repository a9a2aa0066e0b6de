package locator;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per service class, for code that Hilt does not inject: the first get
 * creates it with its no-argument constructor, or a registered instance is returned.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No service for " + type.getName(), e);
            }
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
