package reflect;

/**
 * Represents an accessor for a property.
 */
public interface PropertyAccessor extends Function {

}
