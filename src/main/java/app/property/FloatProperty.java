package app.property;

/**
 * Property that can only be set for float values.
 *
 * @param <T> The type of object on which the property operates.
 *
 * @see #set(Object, Object)
 */
public abstract class FloatProperty<T>
        extends Property<T, Float> {

    /**
     * Initializes the property instance with the name specified.
     *
     * @param name The name of the property instance.
     */
    public FloatProperty(String name) {
        // Registers Float as the value type; callers always pass values through set, which unboxes
        // them.
        super(Float.class, name);
    }

    /**
     * {@inheritDoc}
     *
     * @param object {@inheritDoc}.
     */
    @Override
    public final void set(T object, Float value) {
        // Unboxing happens here, so a null value throws NullPointerException and subclasses only
        // ever receive a primitive float.
        setFloat(object, value);
    }

    /**
     * {@inheritDoc}
     *
     * @param object {@inheritDoc}.
     * @param value  {@inheritDoc}.
     */
    public abstract void setFloat(T object, float value);
}
