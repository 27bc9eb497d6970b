package com.obvonex.tbcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Starts MainActivity from the manifest's launcher for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    MainActivity main;

    @Before
    public void startMain() throws Exception {
        main = (MainActivity) StartApp.launch();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this text, as a user finds a button that has no id. */
    static void click(Activity activity, String shown) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Types the main table's boxes from the first row on, five a row: No., X, Y, Z, Radius. */
    void typeTable(String... values) {
        for (int i = 0; i < values.length; i++) {
            type(main, MainActivity.firstEditTextBox + i, values[i]);
        }
    }

    /** The main table's boxes from the first row on, as the screen shows them. */
    String table() {
        StringBuilder shown = new StringBuilder();
        for (int id = MainActivity.firstEditTextBox; id < MainActivity.nextobjID; id++) {
            shown.append(text(main, id)).append(id % 5 == 3 ? "\n" : " ");
        }
        return shown.toString();
    }

    /** Builds the activity that {@code from} started last, with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
