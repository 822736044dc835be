package unnamed;

/**
 * Thrown when a JSON text can't be read or a value is missing.
 */
public final class JsonException extends Exception
{
    public JsonException(String message)
    {
        super(message);
    }
}
