package anim;

/**
 * Applies a position-based offset or fade to a view.
 */
public interface ViewOffsetEffect {
}
