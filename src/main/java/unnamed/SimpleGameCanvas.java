/*
 * Final GameLoop subclass with an empty body; it inherits all its behaviour.
 */
package unnamed;

public final class SimpleGameCanvas extends GameLoop
{
}
