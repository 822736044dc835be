/*
 * Callback for widget clicks; the screens here cast the element to Button.
 */
package unnamed;

public interface ClickListener {

    void onClick(UiElement w);
}
