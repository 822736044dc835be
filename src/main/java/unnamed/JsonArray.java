/*
 * Holds a JSON array as a vector, parsed from a tokener that supplies its values and syntax
 * errors. Parsing accepts ';' as a separator like ',' and stores null for an empty slot, as in
 * [1,,2]. It also allows a trailing comma before ']'. get raises the same exception for
 * out-of-range indexes and for stored nulls.
 */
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
        if (x.nextClean() != '[')
        {
            throw x.syntaxError("A JSONArray text must start with '['");
        }
        if (x.nextClean() == ']')
        {
            return;
        }
        x.back();
        while (true)
        {
            // A leading comma records null and is pushed back so that the separator switch below
            // consumes it.
            if (x.nextClean() == ',')
            {
                x.back();
                values.addElement(null);
            }
            else
            {
                x.back();
                values.addElement(x.nextValue());
            }
            switch (x.nextClean())
            {
                case ';':
                case ',':
                    if (x.nextClean() == ']')
                    {
                        return;
                    }
                    x.back();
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
        Object object = n < 0 ? null : n < values.size() ? values.elementAt(n) : null;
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
