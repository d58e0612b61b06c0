package reflect;

/**
 * Represents the descriptor of a property.
 */
public interface PropertyDescriptor extends Callable {

    /**
     * Indicates whether the property is 'lateinit'.
     *
     * @return {@code true} if the property is 'lateinit', {@code false} otherwise
     */
    boolean isLateinit();

    /**
     * Indicates whether the property is 'const'.
     *
     * @return {@code true} if the property is 'const', {@code false} otherwise
     */
    boolean isConst();
}
