package reflect;

/**
 * Represents a getter for a property.
 */
public interface Getter extends PropertyAccessor, u7.l_2 {

}
