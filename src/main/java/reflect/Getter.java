package reflect;

/**
 * Represents a getter for a property.
 */
public interface Getter extends PropertyAccessor, kotlin.jvm.functions.Function1 {

}
