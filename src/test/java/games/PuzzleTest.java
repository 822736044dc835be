package games;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

import unnamed.Config;
import unnamed.MainMenu;
import unnamed.MenuScreen;

public class PuzzleTest {

    private Object puzzle;

    @Before
    public void openEasyPuzzle() throws Exception {
        openPuzzle(140);
    }

    /** Opens the level whose button is at y on the level choice. */
    private void openPuzzle(int y) throws Exception {
        if (Phone.midlet == null) {
            Phone.startAtMenu();
        }
        if (Phone.screen() instanceof Config) {
            Phone.tap(20, 20);
            Phone.await(MenuScreen.class);
        }
        Phone.tap(120, 140);
        Phone.await(MainMenu.class);
        Phone.tap(120, y);
        puzzle = Phone.await(Config.class);
    }

    private int[][] tiles() throws Exception {
        return (int[][]) Phone.field(puzzle, "tiles");
    }

    private void setBoard(int[][] board) throws Exception {
        Field f = Config.class.getDeclaredField("tiles");
        f.setAccessible(true);
        f.set(puzzle, board);
    }

    /** Taps the centre of a cell of the 3x3 board, whose 80 px cells start at y 80. */
    private void tapCell(int row, int col) {
        Phone.tap(col * 80 + 40, 80 + row * 80 + 40);
    }

    @Test
    public void aTileBesideTheEmptyCellSlidesAndTheSolvedBoardShowsAndFreezes() throws Exception {
        int[][] t = tiles();
        int empty = 0;
        while (t[empty / 3][empty % 3] != -1) {
            empty++;
        }
        int er = empty / 3, ec = empty % 3, nc = ec == 0 ? 1 : ec - 1;
        int tile = t[er][nc];
        tapCell(er, nc);
        assertEquals(tile, tiles()[er][ec]);
        assertEquals(-1, tiles()[er][nc]);
        int[][] before = copy(tiles());
        tapCell((er + 1) % 3, (nc + 1) % 3); // in another row and column than the empty cell
        assertArrayEquals(before, tiles());

        setBoard(new int[][] {{0, 1, 2}, {3, 4, 5}, {6, -1, 7}});
        tapCell(2, 2);
        assertEquals(true, Phone.field(puzzle, "solved"));
        int[] px = Phone.paint(puzzle);
        assertEquals(Phone.at(px, 40, 120), Phone.at(px, 200, 300)); // the whole picture, no empty cell
        assertNotEquals(0, Phone.at(px, 200, 300));
        assertArrayEquals(new int[] {56, 183}, Phone.textRow(px, 70)); // CONGRATULATIONS! centred
        tapCell(2, 1);
        assertArrayEquals(new int[][] {{0, 1, 2}, {3, 4, 5}, {6, 7, -1}}, tiles());

        Phone.tap(20, 20); // through the mid ad to the menu
        Phone.await(MenuScreen.class);
    }

    @Test
    public void slidesGoInEachDirectionOnlyIntoTheEmptyCell() throws Exception {
        int[][] start = {{0, 1, 2}, {3, -1, 5}, {6, 7, 4}};
        int[][] cells = {{0, 1}, {2, 1}, {1, 0}, {1, 2}};
        for (int[] cell : cells) {
            setBoard(copy(start));
            tapCell(cell[0], cell[1]);
            assertEquals(start[cell[0]][cell[1]], tiles()[1][1]);
            assertEquals(-1, tiles()[cell[0]][cell[1]]);
        }
        setBoard(copy(start));
        tapCell(0, 0); // diagonal to the empty cell
        tapCell(1, 1); // the empty cell itself
        assertArrayEquals(start, tiles());
        assertEquals(false, Phone.field(puzzle, "solved"));
    }

    @Test
    public void theBoardIsSolvedOnlyWhenEveryTileIsInOrder() throws Exception {
        setBoard(new int[][] {{1, 0, 2}, {3, 4, 5}, {6, -1, 7}});
        tapCell(2, 2);
        assertEquals(false, Phone.field(puzzle, "solved"));
        setBoard(new int[][] {{0, 1, 2}, {3, 4, -1}, {6, 7, 5}});
        tapCell(2, 2);
        assertEquals(true, Phone.field(puzzle, "solved"));
    }

    @Test
    public void tapsOffTheBoardMoveNothing() throws Exception {
        int[][] start = {{0, 1, 2}, {3, 4, 5}, {6, 7, -1}};
        setBoard(copy(start));
        Phone.tap(200, 60);  // header, beside the back button
        Phone.tap(200, 360); // footer, under the board
        assertArrayEquals(start, tiles());
        assertSame(puzzle, Phone.screen());
    }

    @Test
    public void everyShuffledBoardCanBeSolvedOnOddAndEvenGrids() throws Exception {
        Method shuffle = Config.class.getDeclaredMethod("initScreen");
        shuffle.setAccessible(true);
        for (int size = 3; size <= 4; size++) {
            for (int i = 0; i < 40; i++) {
                shuffle.invoke(puzzle);
                assertEquals(size, tiles().length);
                assertEquals(0, parity(tiles()));
            }
            openPuzzle(200);
        }
    }

    /**
     * Tile pairs out of order, plus on an even grid the empty cell's rows above the bottom; a
     * slide keeps this parity, so only boards where it is even (as when solved) can be solved.
     */
    private static int parity(int[][] t) {
        int n = t.length, count = 0;
        for (int i = 0; i < n * n; i++) {
            int a = t[i / n][i % n];
            if (a == -1 && n % 2 == 0) {
                count += n - 1 - i / n;
            }
            for (int j = i + 1; j < n * n; j++) {
                int b = t[j / n][j % n];
                if (b != -1 && a > b) {
                    count++;
                }
            }
        }
        return count % 2;
    }

    private static int[][] copy(int[][] t) {
        int[][] c = new int[t.length][];
        for (int i = 0; i < t.length; i++) {
            c[i] = t[i].clone();
        }
        return c;
    }
}
