/*
 * Checks the Save, Delete and Search forms against the parts store. Each form is opened from its
 * button on the main screen and built from the intent that button started; the test types P/N and
 * Rev, presses a button and then reads the store through a fresh DBHelper. Search is started for a
 * result, so that test passes the form's result back to the main screen by hand before reading the
 * table. FORMS lists each form's button and view ids so one loop can test the spinner, Clear and
 * Close on all three.
 */
package com.obvonex.tbcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

/** Jobs 10 to 14: Save, Delete and Search a part, and the spinner, Clear and Close of their forms. */
public class PartsTest extends AppTestBase {

    /**
     * A new helper on the main screen's context on each call; tests use it both to seed parts
     * before a form opens and to check what a form stored.
     */
    DBHelper db() {
        return new DBHelper(main);
    }

    DisplaySave openSave() {
        click(main, 2);
        return next(main, DisplaySave.class);
    }

    static void saveAs(DisplaySave save, String pn, String rev) {
        type(save, R.id.editTextpn, pn);
        type(save, R.id.editTextrev, rev);
        click(save, R.id.btnSave);
    }

    @Test
    public void saveStoresTheTableOnScreen() {
        click(main, 6);
        DisplaySave save = openSave();
        // The form shows the table it will store, with values as decimals.
        assertTrue(text(save, R.id.tvTableData).contains("5.4"));
        saveAs(save, "P1", "A");
        assertEquals(5, db().getTBP("P1", "A").size());
        // Stored rows come back as strings in point order, so index 1 is point 2 with X 5.4 and
        // radius 3.
        assertTrue(db().getTBP("P1", "A").get(1).endsWith(", P1, A, 2, 5.4, 0.0, 0.0, 3.0"));

        click(main, 11);
        // Reset leaves five rows and two Del Row presses take them back to three for the next
        // fifteen values.
        click(main, 8);
        click(main, 8);
        typeTable("1", "0", "0", "0", "", "2", "10", "0", "0", "2", "3", "10", "10", "0", "");
        save = openSave();
        assertTrue(text(save, R.id.tvTableData).contains("10.0"));
        saveAs(save, "P2", "B");
        // Each row's first field is cut off at the first ", ", since the test does not pin its
        // value.
        String[] stored = db().getTBP("P2", "B").stream().map(row -> row.substring(row.indexOf(", ")))
                .toArray(String[]::new);
        // Empty boxes are stored as 0.0, as the empty radius of points 1 and 3 shows.
        assertEquals(Arrays.asList(", P2, B, 1, 0.0, 0.0, 0.0, 0.0", ", P2, B, 2, 10.0, 0.0, 0.0, 2.0",
                ", P2, B, 3, 10.0, 10.0, 0.0, 0.0"), Arrays.asList(stored));
    }

    @Test
    public void saveInsertsANewPartAndUpdatesAKnownOne() {
        click(main, 6);
        saveAs(openSave(), "P1", "A");
        // The second box of the first row is its X value.
        type(main, MainActivity.firstEditTextBox + 1, "1.5");
        DisplaySave save = openSave();
        // The form opens with "SampleData" and "-" filled in, not the P/N and Rev saved before, so
        // the same part is typed again.
        assertEquals("SampleData", text(save, R.id.editTextpn));
        assertEquals("-", text(save, R.id.editTextrev));
        saveAs(save, "P1", "A");
        // Saving a known P/N and Rev replaces its five points instead of adding five more.
        assertEquals(5, db().numberOfRows());
        assertTrue(db().getTBP("P1", "A").get(0).endsWith(", P1, A, 1, 1.5, 0.0, 0.0, 0.0"));
        assertTrue(text(save, R.id.tvStatusSave).startsWith("Updated !!!"));
    }

    @Test
    public void deleteRemovesEveryPointOfThePart() {
        // Two points of D1 and one of D2, so deleting D1 rev A must leave exactly one row.
        db().insertTBP("D1", "A", "1", "0", "0", "0", "0", "");
        db().insertTBP("D1", "A", "2", "5", "0", "0", "0", "");
        db().insertTBP("D2", "A", "1", "0", "0", "0", "0", "");
        click(main, 3);
        DisplayDelete delete = next(main, DisplayDelete.class);
        type(delete, R.id.etPNDelete, "D1");
        type(delete, R.id.etRevDelete, "A");
        click(delete, R.id.btnDelete);
        assertEquals(0, db().getTBP("D1", "A").size());
        assertEquals(1, db().numberOfRows());
    }

    @Test
    public void searchFillsTheMainTableWithTheStoredPoints() {
        db().insertTBP("S1", "A", "1", "0", "0", "0", "", "");
        db().insertTBP("S1", "A", "2", "10", "0", "0", "2", "");
        db().insertTBP("S1", "A", "3", "10", "10", "0", "2", "");
        db().insertTBP("S1", "A", "4", "10", "10", "10", "", "");
        click(main, 5);
        // Search PN is started for a result with request code 999, so the started intent is taken
        // from the for-result queue.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(999, request.requestCode);
        DisplaySearch search = Robolectric.buildActivity(DisplaySearch.class, request.intent).setup().get();
        type(search, R.id.etPNSearch, "S1");
        type(search, R.id.etRevSearch, "A");
        click(search, "Search");
        assertTrue(search.isFinishing());
        // The form's result code and intent are handed to the main screen as Android would on
        // return.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        // Four stored points need a fourth row, which the result adds; empty stored radii show as
        // 0 and whole numbers without a decimal part.
        assertEquals("1 0 0 0 0\n2 10 0 0 2\n3 10 10 0 2\n4 10 10 10 0\n", table());
    }

    @Test
    public void emptyPNOrNoMatchIsReported() {
        db().insertTBP("P1", "A", "1", "0", "0", "0", "0", "");
        click(main, 6);
        DisplaySave save = openSave();
        // An empty P/N is refused with a red status and nothing is stored.
        saveAs(save, "", "A");
        assertEquals("PLEASE ENTER P/N TO SAVE !!!", text(save, R.id.tvStatusSave));
        assertEquals(Color.RED, ((TextView) save.findViewById(R.id.tvStatusSave)).getCurrentTextColor());

        click(main, 3);
        DisplayDelete delete = next(main, DisplayDelete.class);
        type(delete, R.id.etPNDelete, "");
        click(delete, R.id.btnDelete);
        assertEquals("PLEASE ENTER P/N TO DELETE !!!", text(delete, R.id.tvStatusDelete));
        type(delete, R.id.etPNDelete, "P1");
        type(delete, R.id.etRevDelete, "B");
        click(delete, R.id.btnDelete);
        // P1 exists only under rev A, so rev B matches nothing.
        assertEquals("Unable to delete !!!", text(delete, R.id.tvStatusDelete));

        click(main, 5);
        DisplaySearch search = next(main, DisplaySearch.class);
        type(search, R.id.etPNSearch, "P1");
        type(search, R.id.etRevSearch, "B");
        click(search, "Search");
        // A search with no match keeps the form open so the user can type again.
        assertFalse(search.isFinishing());
        assertEquals("No Match for Entry of P/N & Rev. Please Re-Enter !!!", text(search, R.id.tvStatusSearch));
        // Only the seeded row remains: none of the failed actions changed the store.
        assertEquals(1, db().numberOfRows());
    }

    /** The Save, Delete and Search screens: main button, class, spinner, P/N and Rev fields. */
    static final Object[][] FORMS = {
            {2, DisplaySave.class, R.id.spinner, R.id.editTextpn, R.id.editTextrev},
            {3, DisplayDelete.class, R.id.spinnerDelete, R.id.etPNDelete, R.id.etRevDelete},
            {5, DisplaySearch.class, R.id.spinnerSearch, R.id.etPNSearch, R.id.etRevSearch},
    };

    /**
     * Presses the form's main button and builds the screen it started, checked against the form's
     * class.
     */
    Activity openForm(Object[] form) {
        click(main, (Integer) form[0]);
        return next(main, ((Class<?>) form[1]).asSubclass(Activity.class));
    }

    @Test
    public void pickingAStoredPartFillsPNAndRev() {
        db().insertTBP("A1", "X", "1", "0", "0", "0", "0", "");
        db().insertTBP("B2", "Y", "1", "0", "0", "0", "0", "");
        click(main, 6);
        for (Object[] form : FORMS) {
            Activity screen = openForm(form);
            ((Spinner) screen.findViewById((Integer) form[2])).setSelection(1);
            // Idling the main looper lets the spinner's selection callback run before the fields
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            // In every form, choosing position 1 fills P/N and Rev with the second seeded part, B2
            // and Y.
            assertEquals("B2", text(screen, (Integer) form[3]));
            assertEquals("Y", text(screen, (Integer) form[4]));
        }
    }

    @Test
    public void clearEmptiesTheFormAndCloseFinishesIt() {
        click(main, 6);
        for (Object[] form : FORMS) {
            Activity screen = openForm(form);
            type(screen, (Integer) form[3], "P9");
            type(screen, (Integer) form[4], "Z");
            // Clear and Close are found by their text, as the form's buttons are not looked up by
            // id here.
            click(screen, "Clear");
            assertEquals("", text(screen, (Integer) form[3]));
            assertEquals("", text(screen, (Integer) form[4]));
            click(screen, "Close");
            assertTrue(screen.isFinishing());
        }
    }
}
