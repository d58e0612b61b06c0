package reflect;

/**
 * Represents a function entity.
 */
public interface Function extends Callable, kotlin.Function {
    /**
     * Indicates whether this function is declared with the {@code inline} modifier.
     *
     * @return {@code true} if the function is inline, {@code false} otherwise
     */
    boolean isInline();

    /**
     * Indicates whether this function is declared with the {@code external} modifier.
     *
     * @return {@code true} if the function is external, {@code false} otherwise
     */
    boolean isExternal();

    /**
     * Indicates whether this function is declared with the {@code operator} modifier.
     *
     * @return {@code true} if the function is an operator, {@code false} otherwise
     */
    boolean isOperator();

    /**
     * Indicates whether this function is declared with the {@code infix} modifier.
     *
     * @return {@code true} if the function is infix, {@code false} otherwise
     */
    boolean isInfix();

    /**
     * Indicates whether this function is declared with the {@code suspend} modifier.
     *
     * @return {@code true} if the function is suspend, {@code false} otherwise
     */
    @Override
    boolean isSuspend();
}
