package unnamed;

/**
 * Listener that the game runner registers with the AudioManager.
 */
public interface GameListener
{
}
