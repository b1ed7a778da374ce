package app.property;

/**
 * Property that can only be set for int values.
 *
 * @param <T> The type of object on which the property operates.
 *
 * @see #set(Object, Object)
 */
public abstract class IntProperty<T>
        extends Property<T, Integer> {

    /**
     * Initializes the property instance with the name specified.
     *
     * @param name The name of the property instance.
     */
    public IntProperty(String name) {
        // Registers Integer as the value type; set unboxes its argument, so a null value throws
        // NullPointerException.
        super(Integer.class, name);
    }

    /**
     * {@inheritDoc}
     *
     * @param object {@inheritDoc}.
     */
    @Override
    public final void set(T object, Integer value) {
        set(object, value.intValue());
    }

    /**
     * {@inheritDoc}
     *
     * @param object {@inheritDoc}.
     * @param value  {@inheritDoc}.
     */
    public abstract void set(T object, int value);
}
