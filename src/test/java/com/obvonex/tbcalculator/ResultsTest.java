package com.obvonex.tbcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 8 and 9: Calculate opens the bend data of the table, and its screen closes. */
public class ResultsTest extends AppTestBase {

    /** The results' boxes, row by row: BEND, DBB, ROT, ANG, LENGTH. */
    static String results(DisplayResults results) {
        StringBuilder shown = new StringBuilder();
        for (int id = DisplayResults.firstEditTextBox; id < DisplayResults.nextobjID; id++) {
            shown.append(text(results, id)).append(id % 5 == 2 ? "\n" : "|");
        }
        return shown.toString();
    }

    /**
     * A tube through (0,0,0), (10,0,0), (10,10,0) and (10,10,10), bent at radius 2 at the two
     * middle points. By hand: two 90° bends, each taking r·tan(45°) = 2 off the straights beside it
     * and adding an arc of r·π/2 = π; straights 8, 6 and 8; the second bend's plane (YZ) stands at
     * 90° to the first's (XY); length 22 + 2π = 28.283, then straight plus arc from each bend on.
     */
    @Test
    public void calculateShowsTheBendDataOfTheTable() {
        click(main, 7);
        typeTable("1", "0", "0", "0", "", "2", "10", "0", "0", "2",
                "3", "10", "10", "0", "2", "4", "10", "10", "10", "");
        click(main, 4);
        DisplayResults results = next(main, DisplayResults.class);
        assertFalse(results.getSupportActionBar().isShowing());
        assertEquals("BEND", text(results, 2));
        assertEquals("LENGTH", text(results, 6));
        assertEquals("||||28.283\"\n"
                + "1|8.000\"|0.0°|90.0°|11.142\"\n"
                + "2|6.000\"|90.0°|90.0°|9.142\"\n"
                + "|8.000\"|||8.000\"\n", results(results));

        click(results, 0);
        assertTrue(results.isFinishing());
    }

    /**
     * ROT is the angle between two bends' planes, signed by the way the tube turns: the sample part's
     * are 141.97° and 112.08°; a part that turns 90° the other way at its second bend shows -90°.
     */
    @Test
    public void rotationKeepsItsFractionAndSign() {
        click(main, 6);
        click(main, 4);
        DisplayResults results = next(main, DisplayResults.class);
        assertEquals("142.0°", text(results, 20));
        assertEquals("112.1°", text(results, 25));

        click(main, 8);
        typeTable("1", "0", "0", "0", "", "2", "8.1", "0", "0", "1",
                "3", "8.1", "5.4", "4.9", "1", "4", "8.1", "8.6", "4.9", "");
        click(main, 4);
        assertEquals("-90.0°", text(next(main, DisplayResults.class), 20));
    }

    @Test
    public void calculateWithAnEmptyBoxShowsTheError() {
        click(main, 4);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(text(main, 0).startsWith("Error: "));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Error "));
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
