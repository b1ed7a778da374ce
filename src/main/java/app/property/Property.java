package app.property;

/**
 * Abstract representation of a property of an object on which animations can
 * be performed.
 *
 * @param <T> The type of object on which the property operates.
 * @param <V> The type of the property.
 *
 * @see #get(Object)
 * @see #set(Object, Object)
 */
public abstract class Property<T, V> {
    private final String name;

    /**
     * Initializes the property instance with the name specified.
     *
     * @param name The name of the property instance.
     */
    public Property(Class<V> type, String name) {
        this.name = name;
    }

    /**
     * Sets the value of the property to the one given.
     *
     * @param object The object on which the property will be set.
     * @param value  The value to set the property to.
     *
     * @throws UnsupportedOperationException If the property is read-only. The
     *                                       default implementation of this method will throw an
     *                                       {@link UnsupportedOperationException}.
     */
    public void set(T object, V value) {
        // Default for read-only properties. Writable subclasses must override set. The message
        // carries the property name so the rejected property can be identified.
        String msg = "Property " + getName() + " is read-only";
        throw new UnsupportedOperationException(msg);
    }

    /**
     * Returns the name of the property.
     *
     * @return The name of the property.
     */
    public String getName() {
        return name;
    }

    /**
     * Reads the current value from the given object. Every subclass must supply it, even one whose
     * set stays read-only.
     */
    public abstract V get(T object);
}
