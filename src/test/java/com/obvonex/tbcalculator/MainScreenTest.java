/*
 * Drives the main screen through the shared test base and checks what it shows after each press.
 * The status line is view 0 and the title view 1; views 2 to 11 are the ten buttons in the order
 * the first test asserts, so the raw numbers passed to click() mean 6 Sample Data, 7 Add Row, 8
 * Del Row, 9 Del Table, 10 Clr Row and 11 Reset. Table contents are compared through the base's
 * table() string, one line a row, and row counts through rows(). Save and Calculate are read
 * through the static GVal buttons, so the test sees whichever screen set them last.
 */
package com.obvonex.tbcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

/** Jobs 1 to 7 and 15: the main screen, its table buttons and its menu's About. */
public class MainScreenTest extends AppTestBase {

    /**
     * The info layout holds seven children besides the table rows; a fresh screen with three rows
     * therefore has ten children.
     */
    int rows() {
        return ((LinearLayout) main.findViewById(R.id.info)).getChildCount() - 7;
    }

    /**
     * The menu is read from the support toolbar that AppCompat puts in place of the action bar.
     */
    Menu menu() {
        return ((Toolbar) main.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    @Test
    public void opensWithThreeNumberedRows() throws Exception {
        assertTrue(main.getSupportActionBar().isShowing());
        Menu menu = menu();
        assertEquals("About", menu.findItem(R.id.item1).getTitle());
        assertEquals("Exit", menu.findItem(R.id.item2).getTitle());
        assertEquals("Status: Ready !!!", text(main, 0));
        assertEquals("XYZ Coordinate System", text(main, 1));
        String[] buttons = {"Save", "Delete", "Calculate", "Search PN", "Sample Data",
                "Add Row", "Del Row", "Del Table", "Clr Row", "Reset"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(buttons[i], text(main, 2 + i));
        }
        assertEquals(3, rows());
        // Each row prints its number, four separating spaces and then a newline, because X, Y, Z
        // and Radius start empty.
        assertEquals("1    \n2    \n3    \n", table());

        // A new screen in the same process, as after a rotation, starts its ids and counters anew.
        click(main, 10);
        main = (MainActivity) StartApp.launch();
        assertEquals("Status: Ready !!!", text(main, 0));
        click(main, 10);
        // One press clears only the third row, as on a first screen, so the press made before the
        // relaunch does not carry over.
        assertEquals("1    \n2    \n    \n", table());
    }

    @Test
    public void addRowStopsAtTenRows() {
        click(main, 7);
        assertEquals(4, rows());
        assertEquals("TBox 34", text(main, 34));
        // Six more presses take the table from four rows to the ten-row limit.
        for (int i = 0; i < 6; i++) {
            click(main, 7);
        }
        assertEquals(10, rows());
        click(main, 7);
        assertEquals(10, rows());
        // The eighth press is refused; the row count stays at ten and the status turns red.
        assertEquals("Exceeded Number of rows (10) !!!", text(main, 0));
        assertEquals(Color.RED, ((TextView) main.findViewById(0)).getCurrentTextColor());
    }

    @Test
    public void delRowRemovesTheLastRowAndDisablesBelowThree() {
        assertTrue(GVal.btnSave.isEnabled());
        click(main, 8);
        assertEquals(2, rows());
        // Rows end on ids that leave 3 mod 5, so the third row spans ids 29 to 33; after Del Row
        // the first of them no longer exists.
        assertNull(main.findViewById(29));
        // Save and Calculate need at least three rows: they go off at two rows and come back once
        // three rows are added from none.
        assertFalse(GVal.btnSave.isEnabled());
        assertFalse(GVal.btnCal.isEnabled());
        click(main, 8);
        click(main, 8);
        assertEquals(0, rows());
        click(main, 8);
        assertEquals(0, rows());
        // A press with no rows left keeps the count at zero and reports the failure.
        assertTrue(text(main, 0).startsWith("Unable to Delete Row !!!"));
        click(main, 7);
        click(main, 7);
        click(main, 7);
        assertTrue(GVal.btnSave.isEnabled());
        assertTrue(GVal.btnCal.isEnabled());
    }

    @Test
    public void delTableRemovesEveryRow() {
        click(main, 7);
        click(main, 9);
        assertEquals(0, rows());
        // The first table box itself is removed, not just emptied.
        assertNull(main.findViewById(MainActivity.firstEditTextBox));
        assertFalse(GVal.btnCal.isEnabled());
    }

    @Test
    public void clrRowClearsOneMoreRowEachPressUntilNothingIsLeft() {
        // Fifteen values fill the three rows; the first and third radius stay empty.
        typeTable("1", "0", "0", "0", "", "2", "10", "0", "0", "2", "3", "10", "10", "0", "");
        click(main, 10);
        // Clr Row clears from the bottom up, one more row on each press.
        assertEquals("1 0 0 0 \n2 10 0 0 2\n    \n", table());
        click(main, 10);
        assertEquals("1 0 0 0 \n    \n    \n", table());
        click(main, 10);
        assertEquals("    \n    \n    \n", table());
        click(main, 10);
        assertEquals("Nothing to clear !!!", text(main, 0));
        assertEquals(Color.RED, ((TextView) main.findViewById(0)).getCurrentTextColor());
    }

    @Test
    public void resetClearsTheTableAndNumbersItAgain() {
        typeTable("7", "1", "2", "3", "4", "8", "5", "6", "7", "8");
        click(main, 11);
        // Reset both empties the boxes and rewrites the row numbers 7 and 8 back to 1, 2 and 3.
        assertEquals("1    \n2    \n3    \n", table());
    }

    @Test
    public void sampleDataFillsFiveRows() {
        click(main, 6);
        assertEquals(5, rows());
        // Sample Data adds two rows to the three and fills them; the first and last radius stay
        // blank.
        assertEquals("1 0 0 0 \n2 5.4 0 0 3\n3 6 7 0 3\n4 10.67 11.63 3.33 3\n5 12.41 12.91 1.0 \n",
                table());
    }

    @Test
    public void aboutShowsTheProgramAndCloses() {
        menu().performIdentifierAction(R.id.item1, 0);
        DisplayAbout about = next(main, DisplayAbout.class);
        assertTrue(text(about, R.id.progDesc).startsWith("Program Description: "));
        assertTrue(text(about, R.id.wikiPage).startsWith("wikiPage: "));
        assertTrue(text(about, R.id.created).startsWith("Created By: "));
        assertTrue(text(about, R.id.email).startsWith("E-mail: "));
        // The Close button is found by its text, so exactly one view may show "Close".
        click(about, "Close");
        assertTrue(about.isFinishing());
    }
}
