/*
 * Opens each of the four levels, whose buttons are 60 px apart from y 140, and checks that level i
 * has 3 + i rows with tiles 240 / (3 + i) px wide, so i = 1 gives 4 rows of 60 px.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Config;
import unnamed.MainMenu;
import unnamed.MenuScreen;

public class LevelsTest {

    @Test
    public void eachLevelOpensItsBoardSizeAndBackOpensTheMenu() throws Exception {
        Phone.startAtMenu();
        for (int i = 0; i < 4; i++) {
            Phone.tap(120, 140);
            Phone.await(MainMenu.class);
            Phone.tap(120, 140 + 60 * i);
            Object puzzle = Phone.await(Config.class);
            int[][] tiles = (int[][]) Phone.field(puzzle, "tiles");
            assertEquals(3 + i, tiles.length);
            assertEquals(240 / (3 + i), Phone.field(puzzle, "tileWidth"));
            Phone.tap(20, 20);
            Phone.await(MenuScreen.class);
        }
        // Back from the level choice itself also returns to the menu.
        Phone.tap(120, 140);
        Phone.await(MainMenu.class);
        Phone.tap(20, 20);
        Phone.await(MenuScreen.class);
    }
}
