package binding;

/**
 * A binding role with no members of its own.
 */
public interface ActivityBindingBase {
}
