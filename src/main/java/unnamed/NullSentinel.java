/*
 * Equals only null or itself, and prints as the text null.
 */
package unnamed;

final class NullSentinel
{
    public final boolean equals(Object other)
    {
        return(other == null || other == this);
    }
    
    public final String toString()
    {
        return("null");
    }
}
