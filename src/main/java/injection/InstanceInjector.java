package injection;

/**
 * Marks the class that sets the {@code @Inject} fields of a screen of type {@code T}; each one
 * offers a static inject method per field.
 */
public interface InstanceInjector<T> {
}
