package reflect;

/**
 * Represents a mutable property that can be read and written to.
 */
public interface MutableProperty extends Property, PropertyDescriptor {

    /**
     * Provides the [Setter] used to set the value of this property.
     *
     * @return the setter for the property
     */
    Setter getSetter();
}
