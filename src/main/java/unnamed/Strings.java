/*
 * Holds each shown text as a public static field, so all screens read the current language from
 * one place. Each field is null until it is assigned, so screens must not paint text before a
 * language has been chosen.
 */
package unnamed;

/**
 * Texts shown on the screens; LanguageMenu sets every field in the chosen language.
 */
public final class Strings
{
    public static String play;
    public static String help;
    public static String about;
    public static String fanGameTitle;
    public static String publishedBy;
    public static String character;
    public static String copyrightBy;
    public static String contentsBelong;
    public static String respectiveOwners;
    public static String tapPiece;
    public static String aroundRect;
    public static String swapPosition;
    public static String betweenRect;
    public static String thatPiece;
    public static String arrange;
    public static String clear;
    public static String image;
    public static String easy;
    public static String medium;
    public static String hard;
    public static String extreme;
    public static String congratulations;
}
