package reflect;

import java.util.List;
import java.util.Map;

/**
 * Represents a callable entity, such as a function.
 */
public interface Callable extends kotlin.reflect.KAnnotatedElement {
    /**
     * Provides a list of parameters for the given entity.
     *
     * @return the list of parameters
     */
    List getParameters();

    /**
     * Provides the return type of this entity.
     *
     * @return the return type
     */
    kotlin.reflect.KType getReturnType();

    /**
     * Provides a list of the type parameters for this entity.
     *
     * @return the list of type parameters
     */
    List getTypeParameters();

    /**
     * Provides the visibility of this entity.
     *
     * @return the visibility
     */
    kotlin.reflect.KVisibility getVisibility();

    /**
     * Indicates whether this entity is open.
     *
     * @return {@code true} if the entity is open, {@code false} otherwise
     */
    boolean isOpen();

    /**
     * Indicates whether this entity is final.
     *
     * @return {@code true} if the entity is final, {@code false} otherwise
     */
    boolean isFinal();

    /**
     * Indicates whether this entity is abstract.
     *
     * @return {@code true} if the entity is abstract, {@code false} otherwise
     */
    boolean isAbstract();

    /**
     * Indicates whether this entity is suspendable.
     *
     * @return {@code true} if the entity is suspendable, {@code false} otherwise
     */
    boolean isSuspend();

    /**
     * Invokes the entity with the provided arguments.
     *
     * @param args the arguments to pass to the entity
     * @return the result of the invocation
     */
    Object call(Object... args);

    /**
     * Invokes the entity with arguments given in a map.
     *
     * @param args the arguments, mapped by parameter
     * @return the result of the invocation
     */
    Object callBy(Map args);
}
