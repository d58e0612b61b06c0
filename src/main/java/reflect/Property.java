package reflect;

/**
 * Represents a property.
 */
public interface Property extends PropertyDescriptor, kotlin.jvm.functions.Function1 {
    /**
     * Provides the [Getter] object, which allows getting the value of the property.
     *
     * @return the getter for the property
     */
    Getter getGetter();

    /**
     * Retrieves the value of the property for the given receiver.
     *
     * @param receiver the object instance to get the property value from
     * @return the value of the property
     */
    Object get(Object receiver);

    /**
     * Retrieves the delegate for the property.
     *
     * @param receiver the object instance to get the delegate from
     * @return the delegate
     */
    Object getDelegate(Object receiver);
}
