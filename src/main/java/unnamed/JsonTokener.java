/*
 * Walks the text with a single cursor, index, which next advances and back rewinds, so every read
 * depends on where the last one stopped. nextValue chooses by the first non-blank character: a
 * quote reads a string with its escapes, a bracket hands this same tokener to a new JsonArray, and
 * anything else is read as a bare word and turned into a boolean, a NullSentinel or a number.
 * Every error message built by syntaxError carries the cursor position.
 */
package unnamed;

/**
 * Reads JSON values from a text, one character at a time; JsonArray drives it.
 */
public final class JsonTokener
{
    private final String text;
    private int index;

    public JsonTokener(String text)
    {
        this.text = text;
        this.index = 0;
    }

    private char next()
    {
        // Past the end the index still moves, so that advance stays in step, and 0 is returned.
        char c = index < text.length() ? text.charAt(index) : 0;
        index++;
        return c;
    }

    /**
     * Reads and returns the next character that is not white space, or 0 past the end.
     */
    public final char nextClean()
    {
        while (true)
        {
            char c = next();
            // Since next returns 0 at and past the end, testing for 0 stops the loop there; every
            // character at or below the space character counts as white space.
            if (c == 0 || c > ' ')
            {
                return c;
            }
        }
    }

    /**
     * Steps back one character.
     */
    public final void back()
    {
        // Undoes one call of next; past the end it only lowers the counter, and next still returns
        // 0 until index is back inside the text.
        index--;
    }

    /**
     * Reads one value: a string, an array, true, false, a number or null.
     */
    public final Object nextValue() throws JsonException
    {
        char c = nextClean();
        if (c == '"')
        {
            return nextString();
        }
        if (c == '[')
        {
            // Puts the cursor back on the '[' before this tokener is passed to JsonArray.
            back();
            return new JsonArray(this);
        }
        StringBuffer sb = new StringBuffer();
        // Collects a bare word up to white space, the end of the text (0) or a JSON delimiter; for
        // "12,3" it stops at the comma with sb holding "12".
        while (c > ' ' && ",;:]}[{\"".indexOf(c) < 0)
        {
            sb.append(c);
            c = next();
        }
        // Leaves the character that ended the word unread for the caller; at the end of the text
        // it undoes the step past the end.
        back();
        String s = sb.toString();
        if (s.equals("true"))
        {
            return Boolean.TRUE;
        }
        if (s.equals("false"))
        {
            return Boolean.FALSE;
        }
        if (s.equals("null"))
        {
            // A JSON null becomes a NullSentinel object, not Java null.
            return new NullSentinel();
        }
        try
        {
            // A dot or an exponent makes the word a Double, so "1e3" gives 1000.0.
            if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0)
            {
                return new Double(Double.parseDouble(s));
            }
            long l = Long.parseLong(s);
            // Whole numbers become Integer when the cast to int keeps the value, else Long: 5
            // stays Integer, while 3000000000 changes when cast and so stays Long.
            return l == (int) l ? (Object) new Integer((int) l) : new Long(l);
        }
        catch (NumberFormatException e)
        {
            // An empty word, as when a delimiter stands where a value should be, reports a missing
            // value; any other word that is no number, such as tru, is named in the message.
            throw syntaxError(s.length() == 0 ? "Missing value" : "Unexpected value " + s);
        }
    }

    private String nextString() throws JsonException
    {
        StringBuffer sb = new StringBuffer();
        while (true)
        {
            char c = next();
            // A raw line break or the end of the text (0) means the closing quote never came.
            if (c == 0 || c == '\n' || c == '\r')
            {
                throw syntaxError("Unterminated string");
            }
            if (c == '"')
            {
                return sb.toString();
            }
            if (c == '\\')
            {
                c = next();
                switch (c)
                {
                    case 'b': sb.append('\b'); break;
                    case 't': sb.append('\t'); break;
                    case 'n': sb.append('\n'); break;
                    case 'f': sb.append('\f'); break;
                    case 'r': sb.append('\r'); break;
                    case 'u':
                        // After the u, index already points at the first hex digit, so the four
                        // digits are read straight from the text and skipped with index += 4
                        // rather than through next.
                        if (index + 4 > text.length())
                        {
                            throw syntaxError("Unterminated string");
                        }
                        try
                        {
                            sb.append((char) Integer.parseInt(text.substring(index, index + 4), 16));
                        }
                        catch (NumberFormatException e)
                        {
                            throw syntaxError("Illegal escape");
                        }
                        index += 4;
                        break;
                    case '"':
                    case '\\':
                    case '/':
                        sb.append(c);
                        break;
                    default:
                        throw syntaxError("Illegal escape");
                }
            }
            else
            {
                sb.append(c);
            }
        }
    }

    public final JsonException syntaxError(String message)
    {
        // By now index is one past the last character read.
        return new JsonException(message + " at character " + index);
    }
}
