package reflect;

import u7.p_2;

/**
 * Represents a setter for a property.
 */
public interface Setter extends y7.f_2, p_2 {

}
