package unnamed;

public final class JsonArray
{
    private java.util.Vector values;

    public JsonArray()
    {
        this.values = new java.util.Vector();
    }

    public JsonArray(JsonTokener x) throws JsonException
    {
        this();
        if (x.current() != '[')
        {
            throw x.syntaxError("A JSONArray text must start with '['");
        }
        if (x.current() == ']')
        {
            return;
        }
        x.advance();
        while (true)
        {
            // A comma with no value before it stores a null placeholder.
            if (x.current() == ',')
            {
                x.advance();
                values.addElement(null);
            }
            else
            {
                x.advance();
                values.addElement(x.nextValue());
            }
            switch (x.current())
            {
                case ';':
                case ',':
                    if (x.current() == ']')
                    {
                        return;
                    }
                    x.advance();
                    break;
                case ']':
                    return;
                default:
                    throw x.syntaxError("Expected a ',' or ']'");
            }
        }
    }

    public final Object get(int n)
            throws JsonException
    {
        JsonArray array = this;
        // Out-of-range indexes and stored nulls are both reported as not found.
        Object object = n < 0 ? null : n < array.values.size() ? array.values.elementAt(n) : null;
        if (object == null)
        {
            throw new JsonException("JSONArray[" + n + "] not found.");
        }
        return object;
    }

    public final int length()
    {
        return this.values.size();
    }
}
