package reflect;

import kotlin.jvm.functions.Function2;

/**
 * Represents a setter for a property.
 */
public interface Setter extends kotlin.reflect.KMutableProperty.Setter, Function2 {

}
