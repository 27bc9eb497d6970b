/*
 * Builds one screen in code inside the R.id.info container: a status bar, two headers, two rows of
 * action buttons, a column-title row, a thin break bar and a grid of editable point rows, five
 * boxes per row. Views are numbered in build order, and the table code finds boxes by arithmetic
 * on those numbers (first box 19, five per row), while rowsCounted mirrors the container's child
 * count so the last row can be removed by index. Save, Calculate, Delete and Search PN copy the
 * grid into GVal's string arrays and parsed lists or start other activities. A search result comes
 * back through onActivityResult and rebuilds the grid from GVal. reCalcRowIndexAndNextObjID
 * derives the row counts and writes the status bar, so the status bar must be built before
 * anything calls it.
 */
package com.obvonex.tbcalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * These counters are static, so they keep their values for the life of the process, not of the
     * Activity. onCreate sets them back to 0 before it builds the screen. Every view gets the next
     * objID as its id, so the build order fixes every id that is looked up later.
     */
    static int objID;
    /**
     * Child index of the break bar inside R.id.info (status bar 0, blue header 1, button rows 2
     * and 3, black header 4, titles 5, break 6); data rows are the children after it, so the data
     * row count is lastRowIndex − 6.
     */
    static int breakRowIndex = 6;
    /**
     * Counts single-view rows (status bar, headers, break bar); it only appears in the status
     * text, where it reads 4 after onCreate.
     */
    static int singleRowHdr;
    /**
     * Rows added to R.id.info; deleteLastRow removes the child at rowsCounted − 1, so it must rise
     * by one for every row added and fall by one for every row removed.
     */
    static int rowsCounted;
    static int lastRowIndex;
    /**
     * The 19 views built before the grid take ids 0–18, so data row k (from 0) holds ids 19 + 5k
     * to 23 + 5k, point number first and radius last.
     */
    static int firstEditTextBox = 19;
    /**
     * Id the next view will get; the grid's boxes are every id from 19 up to nextobjID − 1, and
     * table loops use it as their exclusive end.
     */
    static int nextobjID;
    /**
     * 0 or 1: whether Clr Row has cleared anything since the last Add Row, Del Row, Del Table,
     * Reset or search load; it decides where clearLastRow starts.
     */
    static int alreadyClearOnce;
    /**
     * First box id the current Clr Row press clears; setNewLastClearTBox carries it to the next
     * press, which starts five ids earlier.
     */
    static int clearFrTBRow;
    static int setNewLastClearTBox;
    /**
     * Holds the id of the most recently built button from makeRowOf5Btn or makeOneBtn; click
     * listeners read it when clicked, not when created.
     */
    static int setMyID;
    /**
     * Container and row of the status bar, stored by makeStatusBar.
     */
    static LinearLayout layoutG;
    static LinearLayout rowG;
    /**
     * Last text built by reCalcRowIndexAndNextObjID, reused in the red messages of deleteTable and
     * deleteLastRow.
     */
    static String statusBarRowIndexMsg;

    /**
     * Assigned only in the Calculate handler.
     */
    GAction gAction;
    /**
     * Anchor for the popup menu; set on the first click of a button from makeRowOf5Btn or
     * makeOneBtn.
     */
    Button popupButton;

    /**
     * Adds kr rows of five 216×100-pixel buttons labelled with their ids; only five of the six
     * array slots are used. rowsCounted rises once per call, after the loop, and the counts and
     * status bar are then refreshed.
     */
    public void makeRowOf5Btn(Integer kr) {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        TextView txtArray[] = new TextView[6];
        for (int kc = 0; kc < kr; kc++) {

            LinearLayout row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            for (int tv = 0; tv < 5; tv++) {

                txtArray[tv] = new Button(this);
                txtArray[tv].setPadding(0, 0, 0, 0);
                txtArray[tv].setLayoutParams(new LinearLayout.LayoutParams(216, 100));
                txtArray[tv].setTextColor(Color.BLUE);
                txtArray[tv].setTextSize(11);
                txtArray[tv].setText("Btn " + objID);
                txtArray[tv].setId(objID);
                txtArray[tv].setTypeface(null, Typeface.BOLD_ITALIC);
                txtArray[tv].setGravity(Gravity.CENTER);

                // setMyID is static and read inside onClick at click time, so a click looks up
                // whichever id was stored last, not necessarily this button's own.
                setMyID = objID;
                txtArray[tv].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The first click only replaces the looked-up button's listener with one
                        // that does nothing.
                        popupButton = findViewById(setMyID);
                        popupButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                });
                row.addView(txtArray[tv]);
                // nextobjID follows objID after every view so table loops see the new end at once.
                objID += 1;
                nextobjID = objID;
            }
            layoutHdr.addView(row);
        }
        rowsCounted += 1;

        reCalcRowIndexAndNextObjID();
    }

    /**
     * Adds kr rows of five editable boxes prefilled with "TBox" and their id; rowsCounted rises
     * once per row, keeping it equal to the container's child count. Example from onCreate: objID
     * is 19 and kr is 3, so ids 19–33 are made, rowsCounted goes from 7 to 10, and the refresh
     * gives lastRowIndex 9, totalRows 3 and nextTBox 34.
     */
    public void makeRowOfEditText(Integer kr) {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        EditText txtArray[] = new EditText[6];
        for (int kc = 0; kc < kr; kc++) {

            LinearLayout row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            for (int tv = 0; tv < 5; tv++) {

                txtArray[tv] = new EditText(this);
                txtArray[tv].setPadding(0, 0, 0, 0);
                txtArray[tv].setLayoutParams(new LinearLayout.LayoutParams(216, 100));
                txtArray[tv].setTextColor(Color.BLACK);
                txtArray[tv].setTextSize(13);
                txtArray[tv].setText("TBox " + objID);
                txtArray[tv].setId(objID);
                txtArray[tv].setTypeface(null, Typeface.ITALIC);
                txtArray[tv].setGravity(Gravity.CENTER);

                row.addView(txtArray[tv]);
                objID += 1;
                nextobjID = objID;
            }
            rowsCounted += 1;
            layoutHdr.addView(row);
        }

        // Refreshes lastRowIndex, GVal.totalRows, GVal.nextTBox and the status text;
        // GVal.statusBarMain must already exist.
        reCalcRowIndexAndNextObjID();
    }

    /**
     * Adds kr title rows whose five cells name the grid columns in the order getValFrTable reads
     * them: point, X, Y, Z, radius. It counts one row per call and makes no refresh call; onCreate
     * calls it with 1, giving ids 13–17.
     */
    public void makeRowOfTextView(Integer kr) {

        String myCellTitle[] = {"No.", "X-Axis", "Y-Axis", "Z-Axis", "Radius"};
        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        TextView txtArray[] = new TextView[6];
        for (int kc = 0; kc < kr; kc++) {

            LinearLayout row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            for (int tv = 0; tv < 5; tv++) {

                txtArray[tv] = new TextView(this);
                txtArray[tv].setPadding(0, 0, 0, 0);
                txtArray[tv].setLayoutParams(new LinearLayout.LayoutParams(216, 100));
                txtArray[tv].setTextColor(Color.BLACK);
                txtArray[tv].setTextSize(16);
                txtArray[tv].setText(myCellTitle[tv]);
                txtArray[tv].setId(objID);
                txtArray[tv].setTypeface(null, Typeface.BOLD_ITALIC);
                txtArray[tv].setGravity(Gravity.CENTER);

                row.addView(txtArray[tv]);
                objID += 1;
                nextobjID = objID;
            }
            layoutHdr.addView(row);
        }
        rowsCounted += 1;
    }

    /**
     * Adds a full-width row with one blue bold-italic caption on white and counts it both as a row
     * and as a single-view header; in onCreate it gets id 1.
     */
    public void makeHeaderBlueBolt(String hdrTxt, Integer txtSize) {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView txtArray = new TextView(this);
        singleRowHdr += 1;
        rowsCounted += 1;
        txtArray.setPadding(0, 0, 0, 0);
        txtArray.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txtArray.setTextColor(Color.BLUE);
        txtArray.setTextSize(txtSize);
        txtArray.setBackgroundColor(Color.WHITE);
        txtArray.setText(hdrTxt);
        txtArray.setId(objID);
        txtArray.setTypeface(null, Typeface.BOLD_ITALIC);
        txtArray.setGravity(Gravity.CENTER);
        row.addView(txtArray);
        objID += 1;
        nextobjID = objID;

        layoutHdr.addView(row);
    }

    /**
     * Same as the blue header but with black text; in onCreate it gets id 12 and child index 4.
     */
    public void makeHeaderBlackBolt(String hdrTxt, Integer txtSize) {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView txtArray = new TextView(this);
        singleRowHdr += 1;
        rowsCounted += 1;
        txtArray.setPadding(0, 0, 0, 0);
        txtArray.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txtArray.setTextColor(Color.BLACK);
        txtArray.setTextSize(txtSize);
        txtArray.setBackgroundColor(Color.WHITE);
        txtArray.setText(hdrTxt);
        txtArray.setId(objID);
        txtArray.setTypeface(null, Typeface.BOLD_ITALIC);
        txtArray.setGravity(Gravity.CENTER);
        row.addView(txtArray);
        objID += 1;
        nextobjID = objID;

        layoutHdr.addView(row);
    }

    /**
     * Adds a 5-pixel-high black bar as its own row; in onCreate it lands at child index 6, the
     * value of breakRowIndex, and takes id 18, just before firstEditTextBox.
     */
    public void makeHeaderBreak() {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView txtArray = new TextView(this);
        singleRowHdr += 1;
        rowsCounted += 1;
        txtArray.setPadding(0, 0, 0, 0);
        txtArray.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5));
        txtArray.setBackgroundColor(Color.BLACK);
        txtArray.setId(objID);
        txtArray.setTypeface(null, Typeface.BOLD_ITALIC);
        txtArray.setGravity(Gravity.CENTER);
        row.addView(txtArray);
        objID += 1;
        nextobjID = objID;

        layoutHdr.addView(row);
    }

    /**
     * Builds the Save, Delete, Calculate, Search PN and Sample Data buttons, ids 2–6 in onCreate's
     * order. Save and Calculate are kept in GVal so btnEnabled and btnDisabled can reach them, and
     * each handler first plays a bounce animation on its own button.
     */
    public void makeRowOfExecBtns() {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        GVal.btnSave = new Button(this);
        GVal.btnSave.setPadding(0, 0, 0, 0);
        GVal.btnSave.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        GVal.btnSave.setTextColor(Color.BLUE);
        GVal.btnSave.setTextSize(11);
        GVal.btnSave.setText("Save");
        GVal.btnSave.setId(objID);
        GVal.btnSave.setBackgroundResource(R.drawable.optionbutton);
        GVal.btnSave.setTypeface(null, Typeface.BOLD_ITALIC);
        GVal.btnSave.setGravity(Gravity.CENTER);
        row.addView(GVal.btnSave);
        objID += 1;
        nextobjID = objID;

        GVal.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh animation is loaded on each click and given MyBounceInterpolator(0.2,
                // 20).
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                GVal.btnSave.startAnimation(myAnim);

                // Called through the class, so clearAllArrayList is static; it runs before
                // getXYZData appends to GVal's lists.
                GAction.clearAllArrayList();
                try {
                    // An empty or non-integer point box, or an X, Y or Z box that is not a float,
                    // makes the parse throw NumberFormatException; the catch then shows the
                    // message and save2DB is never reached.
                    getXYZData();
                    save2DB();
                    Toast.makeText(MainActivity.this, "Saved to DB Successfully !!!", Toast.LENGTH_LONG).show();
                }catch(Exception e) {
                    GVal.statusBarMain.setText("Error: " + e.getMessage());
                    msgboxOk("Error " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        Button btnDel = new Button(this);
        btnDel.setPadding(0, 0, 0, 0);
        btnDel.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnDel.setTextColor(Color.BLUE);
        btnDel.setTextSize(11);
        btnDel.setText("Delete");
        btnDel.setId(objID);
        btnDel.setBackgroundResource(R.drawable.optionbutton);
        btnDel.setTypeface(null, Typeface.BOLD_ITALIC);
        btnDel.setGravity(Gravity.CENTER);
        row.addView(btnDel);
        objID += 1;
        nextobjID = objID;

        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnDel.startAnimation(myAnim);
                // The toast shows as soon as DisplayDelete is started, whatever that activity then
                // does.
                deletePN();
                Toast.makeText(MainActivity.this, "Delete From DB Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        GVal.btnCal = new Button(this);
        GVal.btnCal.setPadding(0, 0, 0, 0);
        GVal.btnCal.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        GVal.btnCal.setTextColor(Color.BLUE);
        GVal.btnCal.setTextSize(11);
        GVal.btnCal.setText("Calculate");
        GVal.btnCal.setId(objID);
        GVal.btnCal.setBackgroundResource(R.drawable.optionbutton);
        GVal.btnCal.setTypeface(null, Typeface.BOLD_ITALIC);
        GVal.btnCal.setGravity(Gravity.CENTER);
        row.addView(GVal.btnCal);
        objID += 1;
        nextobjID = objID;

        GVal.btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                GVal.btnCal.startAnimation(myAnim);

                // gAction is set only here; Search PN calls clearAllArrayList through it, which
                // works even while it is null because the method is static.
                gAction = new GAction(getApplicationContext());
                gAction.clearAllArrayList();
                try {
                    getXYZData();

                    // DisplayResults starts only after getXYZData has filled GVal's lists; on a
                    // parse error the catch runs and nothing is started.
                    startActivity(new Intent(MainActivity.this, DisplayResults.class));
                    Toast.makeText(MainActivity.this, "Calculate Successfully !!!", Toast.LENGTH_LONG).show();
                }catch(Exception e) {
                    GVal.statusBarMain.setText("Error: " + e.getMessage());
                    msgboxOk("Error " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        Button btnSearch = new Button(this);
        btnSearch.setPadding(0, 0, 0, 0);
        btnSearch.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnSearch.setTextColor(Color.BLUE);
        btnSearch.setTextSize(11);
        btnSearch.setText("Search PN");
        btnSearch.setId(objID);
        btnSearch.setBackgroundResource(R.drawable.optionbutton);
        btnSearch.setTypeface(null, Typeface.BOLD_ITALIC);
        btnSearch.setGravity(Gravity.CENTER);
        row.addView(btnSearch);
        objID += 1;
        nextobjID = objID;

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnSearch.startAnimation(myAnim);
                gAction.clearAllArrayList();

                Intent myIntent = new Intent(getApplicationContext(), DisplaySearch.class);
                // Request code 999 is the value onActivityResult checks before rebuilding the grid
                // from the search result.
                startActivityForResult(myIntent, 999);
                Toast.makeText(MainActivity.this, "Search Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        Button btnSampleData = new Button(this);
        btnSampleData.setPadding(0, 0, 0, 0);
        btnSampleData.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnSampleData.setTextColor(Color.BLUE);
        btnSampleData.setTextSize(11);
        btnSampleData.setText("Sample Data");
        btnSampleData.setId(objID);
        btnSampleData.setBackgroundResource(R.drawable.optionbutton);
        btnSampleData.setTypeface(null, Typeface.BOLD_ITALIC);
        btnSampleData.setGravity(Gravity.CENTER);
        row.addView(btnSampleData);
        objID += 1;
        nextobjID = objID;

        btnSampleData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnSampleData.startAnimation(myAnim);

                // Removes every data row, builds exactly five, empties them, numbers them 1–5 and
                // then fills them from GVal.myPt to GVal.myR.
                deleteTable();
                for(int i = 0; i< 5; i++) {
                    addOneRow();
                }
                clearAllDataOnTable();
                autoAddPtNo();
                insertData2Main();

                Toast.makeText(MainActivity.this, "Sample Data Loaded Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });
        rowsCounted += 1;
        layoutHdr.addView(row);
    }

    /**
     * Fills the grid column by column from the sample arrays: column c starts at box 19 + c and
     * steps five ids per row.
     */
    public void insertData2Main() {
        int myBox = firstEditTextBox;
        for (int speCol = 0; speCol < 5; speCol++) {
            sampleData5Pts(myBox, speCol);
            myBox += 1;
        }
    }

    /**
     * Builds Add Row, Del Row, Del Table, Clr Row and Reset, ids 7–11 in onCreate's order. Every
     * handler here except Clr Row sets alreadyClearOnce to 0, so the next Clr Row press starts
     * again at the last row.
     */
    public void makeRowOfTableEditBtns() {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnAddRow = new Button(this);
        btnAddRow.setPadding(0, 0, 0, 0);
        btnAddRow.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnAddRow.setTextColor(Color.BLUE);
        btnAddRow.setTextSize(11);
        btnAddRow.setText("Add Row");
        btnAddRow.setId(objID);
        btnAddRow.setBackgroundResource(R.drawable.optionbutton);
        btnAddRow.setTypeface(null, Typeface.BOLD_ITALIC);
        btnAddRow.setGravity(Gravity.CENTER);
        row.addView(btnAddRow);
        objID += 1;
        nextobjID = objID;

        Button btnDelRow = new Button(this);
        btnDelRow.setPadding(0, 0, 0, 0);
        btnDelRow.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnDelRow.setTextColor(Color.BLUE);
        btnDelRow.setTextSize(11);
        btnDelRow.setText("Del Row");
        btnDelRow.setId(objID);
        btnDelRow.setBackgroundResource(R.drawable.optionbutton);
        btnDelRow.setTypeface(null, Typeface.BOLD_ITALIC);
        btnDelRow.setGravity(Gravity.CENTER);
        row.addView(btnDelRow);
        objID += 1;
        nextobjID = objID;

        Button btnDelTable = new Button(this);
        btnDelTable.setPadding(0, 0, 0, 0);
        btnDelTable.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnDelTable.setTextColor(Color.BLUE);
        btnDelTable.setTextSize(11);
        btnDelTable.setText("Del Table");
        btnDelTable.setId(objID);
        btnDelTable.setBackgroundResource(R.drawable.optionbutton);
        btnDelTable.setTypeface(null, Typeface.BOLD_ITALIC);
        btnDelTable.setGravity(Gravity.CENTER);
        row.addView(btnDelTable);
        objID += 1;
        nextobjID = objID;

        Button btnClearLastRow = new Button(this);
        btnClearLastRow.setPadding(0, 0, 0, 0);
        btnClearLastRow.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnClearLastRow.setTextColor(Color.BLUE);
        btnClearLastRow.setTextSize(11);
        btnClearLastRow.setText("Clr Row");
        btnClearLastRow.setId(objID);
        btnClearLastRow.setBackgroundResource(R.drawable.optionbutton);
        btnClearLastRow.setTypeface(null, Typeface.BOLD_ITALIC);
        btnClearLastRow.setGravity(Gravity.CENTER);
        row.addView(btnClearLastRow);
        objID += 1;
        nextobjID = objID;

        Button btnResetTable = new Button(this);
        btnResetTable.setPadding(0, 0, 0, 0);
        btnResetTable.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        btnResetTable.setTextColor(Color.BLUE);
        btnResetTable.setTextSize(11);
        btnResetTable.setText("Reset");
        btnResetTable.setId(objID);
        btnResetTable.setBackgroundResource(R.drawable.optionbutton);
        btnResetTable.setTypeface(null, Typeface.BOLD_ITALIC);
        btnResetTable.setGravity(Gravity.CENTER);
        row.addView(btnResetTable);
        objID += 1;
        nextobjID = objID;

        btnAddRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnAddRow.startAnimation(myAnim);
                addOneRow();
                alreadyClearOnce = 0;
                Toast.makeText(MainActivity.this, "Row Added Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        btnDelRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnDelRow.startAnimation(myAnim);
                deleteLastRow();
                alreadyClearOnce = 0;
                Toast.makeText(MainActivity.this, "Row Delete Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        btnDelTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnDelTable.startAnimation(myAnim);
                deleteTable();
                alreadyClearOnce = 0;
                Toast.makeText(MainActivity.this, "Table Delete Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        btnClearLastRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnClearLastRow.startAnimation(myAnim);
                // alreadyClearOnce stays as clearLastRow left it, so repeated presses walk upward
                // one row at a time.
                clearLastRow();
                Toast.makeText(MainActivity.this, "Last Row is Cleared Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        btnResetTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation myAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                myAnim.setInterpolator(interpolator);
                btnResetTable.startAnimation(myAnim);
                // Reset keeps the row count, empties every box and writes 1, 2, 3… into the point
                // column.
                clearAllDataOnTable();
                autoAddPtNo();
                alreadyClearOnce = 0;
                Toast.makeText(MainActivity.this, "Table Reset Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });
        rowsCounted += 1;
        layoutHdr.addView(row);
    }

    /**
     * Creates GVal.statusBarMain in its own row. onCreate calls this first, so the status bar gets
     * id 0 and child index 0 and exists before any refresh writes to it.
     */
    public void makeStatusBar(String statMsg, Integer txtSize) {

        layoutG = this.findViewById(R.id.info);
        layoutG.setOrientation(LinearLayout.VERTICAL);

        rowG = new LinearLayout(this);
        rowG.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        GVal.statusBarMain = new TextView(this);
        singleRowHdr += 1;
        rowsCounted += 1;
        GVal.statusBarMain.setPadding(0, 0, 0, 0);
        GVal.statusBarMain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        GVal.statusBarMain.setTextColor(Color.BLACK);
        GVal.statusBarMain.setTextSize(txtSize);
        GVal.statusBarMain.setBackgroundColor(Color.LTGRAY);
        GVal.statusBarMain.setText(statMsg);
        GVal.statusBarMain.setId(objID);
        GVal.statusBarMain.setTypeface(null, Typeface.BOLD_ITALIC);
        GVal.statusBarMain.setGravity(Gravity.CENTER);
        rowG.addView(GVal.statusBarMain);
        objID += 1;
        nextobjID = objID;
        layoutG.addView(rowG);
    }

    /**
     * Adds one data row while GVal.nextTBox is below 68. Since nextTBox is 19 + 5 × rows, 9 rows
     * give 64 and a tenth row is allowed, while 10 rows give 69 and the status bar turns red
     * instead, so the grid holds at most 10 rows.
     */
    public void addOneRow() {

        // Refreshes first so the limit check sees the current nextTBox.
        reCalcRowIndexAndNextObjID();
        if (GVal.nextTBox < 68) {
            makeRowOfEditText(1);
            GVal.statusBarMain.setTextColor(Color.BLACK);
            GVal.statusBarMain.setBackgroundColor(Color.LTGRAY);
        } else {
            GVal.statusBarMain.setText("Exceeded Number of rows (" + String.valueOf(GVal.totalRows) + ") !!!");
            GVal.statusBarMain.setTextColor(Color.RED);
            GVal.statusBarMain.setBackgroundColor(Color.YELLOW);
        }

        // totalRows already counts the new row here, because makeRowOfEditText refreshes before
        // returning; Save and Calculate come on from 3 rows.
        if (GVal.totalRows > 2) {
            btnEnabled();
        }
    }

    /**
     * Removes data rows from the bottom lastRowIndex − 6 times, which equals GVal.totalRows; with
     * no data rows it only shows the row-index text in red. Save and Calculate are disabled in
     * both cases.
     */
    public void deleteTable() {

        reCalcRowIndexAndNextObjID();
        int myLastRow = lastRowIndex;
        int myTblBtm = breakRowIndex;
        if (myLastRow > myTblBtm) {
            // The bounds are copied before the loop because each deleteLastRow lowers
            // lastRowIndex.
            for (int mr = myTblBtm; mr < myLastRow; mr++) {
                deleteLastRow();
            }
        } else {
            reCalcRowIndexAndNextObjID();
            GVal.statusBarMain.setText("Unable to Delete Table !!! (" + statusBarRowIndexMsg + ")");
            GVal.statusBarMain.setTextColor(Color.RED);
            GVal.statusBarMain.setBackgroundColor(Color.YELLOW);
        }
        btnDisabled();
    }

    /**
     * Removes the child at lastRowIndex when it lies after the break bar and takes back its five
     * ids, so the next added row reuses them. Example with 3 rows: objID goes 34 → 29, rowsCounted
     * 10 → 9, lastRowIndex becomes 8 and totalRows 2, and Save and Calculate are disabled because
     * fewer than 3 rows remain.
     */
    public void deleteLastRow() {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        reCalcRowIndexAndNextObjID();
        int myLastRow = lastRowIndex;
        int myTblBtm = breakRowIndex;
        if (myLastRow > myTblBtm) {
            layoutHdr.removeViewsInLayout(myLastRow, 1);
            // Five because every data row holds five boxes; nextobjID must follow so table loops
            // stop at the new end.
            objID -= 5;
            nextobjID = objID;
            rowsCounted -= 1;
            reCalcRowIndexAndNextObjID();
            GVal.statusBarMain.setTextColor(Color.BLACK);
            GVal.statusBarMain.setBackgroundColor(Color.LTGRAY);
            if (GVal.totalRows < 3) { btnDisabled(); }
        } else {
            reCalcRowIndexAndNextObjID();
            btnDisabled();
            GVal.statusBarMain.setText("Unable to Delete Row !!! (" + statusBarRowIndexMsg + ")");
            GVal.statusBarMain.setTextColor(Color.RED);
            GVal.statusBarMain.setBackgroundColor(Color.YELLOW);
        }
    }

    /**
     * Disables Save and Calculate, greys their text and drops the optionbutton background, which
     * btnEnabled puts back.
     */
    public void btnDisabled() {

        GVal.btnCal.setEnabled(false);
        GVal.btnSave.setEnabled(false);
        GVal.btnCal.setTextColor(Color.LTGRAY);
        GVal.btnSave.setTextColor(Color.LTGRAY);
        GVal.btnCal.setBackgroundColor(Color.TRANSPARENT);
        GVal.btnSave.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Re-enables both buttons; Calculate text becomes red and Save blue.
     */
    public void btnEnabled() {

        GVal.btnCal.setEnabled(true);
        GVal.btnSave.setEnabled(true);
        GVal.btnCal.setTextColor(Color.RED);
        GVal.btnSave.setTextColor(Color.BLUE);
        GVal.btnCal.setBackgroundResource(R.drawable.optionbutton);
        GVal.btnSave.setBackgroundResource(R.drawable.optionbutton);
    }

    /**
     * Derives every count from rowsCounted and nextobjID: after onCreate rowsCounted is 10, so
     * lastRowIndex is 9, totalRows is 9 − 6 = 3 and nextTBox is 34. It also overwrites the status
     * bar text, so any message meant to stay must be set after calling it.
     */
    public void reCalcRowIndexAndNextObjID() {

        lastRowIndex = rowsCounted - 1;
        GVal.totalRows = lastRowIndex - breakRowIndex;
        GVal.nextTBox = nextobjID;
        statusBarRowIndexMsg = "Next ID: " + String.valueOf(GVal.nextTBox) + ", Total Row: " + String.valueOf(GVal.totalRows) + ", Last Row Index: " +
                String.valueOf(lastRowIndex) + ", SRH: " + String.valueOf(singleRowHdr);
        GVal.statusBarMain.setText(statusBarRowIndexMsg);
    }

    /**
     * Empties every box from id 19 up to nextobjID − 1; each id in that range is looked up as an
     * EditText, so the grid must be the last views built.
     */
    public void clearAllDataOnTable() {

        EditText myTB;
        int lastTB = nextobjID;
        int firstTB = firstEditTextBox;
        for (int cell = firstTB; cell < lastTB; cell++) {
            myTB = this.findViewById(cell);
            myTB.getText().clear();
        }
    }

    /**
     * Writes 1, 2, 3… into the first box of each row, stepping five ids from 19. The bound comes
     * from GVal.nextTBox, so a refresh must have run since the last row change; with 3 rows
     * (nextTBox 34) it writes ids 19, 24 and 29.
     */
    public void autoAddPtNo() {

        EditText myTB;
        int sPtNo = 1;
        int lastTB = GVal.nextTBox - 1;
        int firstTB = firstEditTextBox;
        int rowSteps = 5;
        for (int cell = firstTB; cell < lastTB; cell += rowSteps) {
            myTB = this.findViewById(cell);
            myTB.setText(String.valueOf(sPtNo));
            sPtNo += 1;
        }
    }

    /**
     * Writes "0" into slots 0–49 of GVal.p, x, y, z and r, so each must hold at least 50 entries.
     */
    public void clearStdArray() {

        for (int i = 0; i < 50; i++) {
            GVal.p[i] = "0";
            GVal.x[i] = "0";
            GVal.y[i] = "0";
            GVal.z[i] = "0";
            GVal.r[i] = "0";
        }
    }

    /**
     * Prints rows 0 to GVal.totalRows inclusive, totalRows + 1 entries, which matches how many
     * convTable2Float appends.
     */
    public void showTable() {

        for (int rdow = 0; rdow <= GVal.totalRows; rdow++) {

            System.out.println(GVal.pt.get(rdow) + " " + GVal.xArray.get(rdow) + " " + GVal.yArray.get(rdow) + " " + GVal.zArray.get(rdow) + " " + GVal.rArray.get(rdow));
        }
    }

    /**
     * The two steps must run in this order: convTable2Float reads the strings that getValFrTable
     * writes and then sets them to null.
     */
    public void getXYZData() {

        getValFrTable();
        convTable2Float();
    }

    /**
     * Copies row i's boxes (ids 19 + 5i to 23 + 5i) into index i of GVal.p, x, y, z and r, then
     * writes a row of "0" strings just past the last row. Example with 3 rows: indexes 0–2 get the
     * grid values and index 3 gets the zeros.
     */
    public void getValFrTable() {

        EditText TBoxPT, TBoxX, TBoxY, TBoxZ, TBoxR;
        int arrRow = 0;

        for (int cell = firstEditTextBox; cell < nextobjID; cell += 5) {

            TBoxPT = findViewById(cell);
            GVal.p[arrRow] = TBoxPT.getText().toString();

            TBoxX = findViewById(cell + 1);
            GVal.x[arrRow] = TBoxX.getText().toString();

            TBoxY = findViewById(cell + 2);
            GVal.y[arrRow] = TBoxY.getText().toString();

            TBoxZ = findViewById(cell + 3);
            GVal.z[arrRow] = TBoxZ.getText().toString();

            TBoxR = findViewById(cell + 4);
            GVal.r[arrRow] = TBoxR.getText().toString();

            arrRow += 1;
        }

        // Add 0 Value to Array at the end of Row
        GVal.p[arrRow] = "0";
        GVal.x[arrRow] = "0";
        GVal.y[arrRow] = "0";
        GVal.z[arrRow] = "0";
        GVal.r[arrRow] = "0";

        // Prints totalRows + 1 rows, the last being the zero row.
        for (int rw = 0; rw <= GVal.totalRows; rw++) {
            System.out.println(GVal.p[rw] + " " + GVal.x[rw] + " " + GVal.y[rw] + " " + GVal.z[rw] + " " + GVal.r[rw]);
        }

    }

    /**
     * Parses indexes 0 to totalRows inclusive, so the zero row is appended as well: 3 grid rows
     * give 4 entries per list, the last being point 0 at 0, 0, 0 with radius 0. Points go through
     * Integer.parseInt and X, Y, Z through Float.parseFloat, so an empty box in those columns
     * throws; an empty radius is taken as 0.
     */
    public void convTable2Float() {

        for (int rdow = 0; rdow <= GVal.totalRows; rdow++) {

            GVal.pt.add(Integer.parseInt(GVal.p[rdow]));
            GVal.xArray.add(Float.parseFloat(GVal.x[rdow]));
            GVal.yArray.add(Float.parseFloat(GVal.y[rdow]));
            GVal.zArray.add(Float.parseFloat(GVal.z[rdow]));
            if (GVal.r[rdow].length() == 0) {
                GVal.rArray.add(Float.parseFloat("0"));
            }
            else
                {
                GVal.rArray.add(Float.parseFloat(GVal.r[rdow]));
            }
            // From here these indexes hold null until the string arrays are filled again.
            GVal.p[rdow] = null;
            GVal.x[rdow] = null;
            GVal.y[rdow] = null;
            GVal.z[rdow] = null;
            GVal.r[rdow] = null;
            System.out.println("pt : " + GVal.pt.get(rdow) + " xArray : " + GVal.xArray.get(rdow) + " yArray : " + GVal.yArray.get(rdow) + " zArray : " + GVal.zArray.get(rdow) +
                    " rArray : " + GVal.rArray.get(rdow));
        }
    }

    /**
     * Appends one grid column to its list: col 0 parses points as int into GVal.pt, 1–3 go to X, Y
     * and Z, and any other value to rArray. It starts at box 19 + col and steps five ids; an empty
     * radius box throws here, and no zero row is added.
     */
    public void getDataFrColA2E(int col) {

        EditText TBox;
        int spc = 5;

        for (int myBox = (firstEditTextBox + col); myBox < nextobjID; myBox += spc) {

            TBox = findViewById(myBox);
            if (col == 0) {
                GVal.pt.add(Integer.parseInt(TBox.getText().toString()));
            }
            else if (col == 1) {
                GVal.xArray.add(Float.parseFloat(TBox.getText().toString()));
            }
            else if (col == 2) {
                GVal.yArray.add(Float.parseFloat(TBox.getText().toString()));
            }
            else if (col == 3) {
                GVal.zArray.add(Float.parseFloat(TBox.getText().toString()));
            }
            else {
                GVal.rArray.add(Float.parseFloat(TBox.getText().toString()));
            }

        }
    }

    /**
     * Each press clears from one row further up down to the end of the grid. Example with 3 rows
     * (nextobjID 34): the first press clears ids 29–33, the next 24–33, then 19–33; a fourth would
     * start at 14, below 19, and only shows "Nothing to clear". alreadyClearOnce becomes 1 once
     * something has been cleared.
     */
    public void clearLastRow() {

        EditText clrTB;

        if (alreadyClearOnce == 0) {
            clearFrTBRow = nextobjID - 5;
            setNewLastClearTBox = clearFrTBRow;
        } else {
            // setNewLastClearTBox keeps dropping by five on each further press, even below the
            // first row.
            clearFrTBRow = setNewLastClearTBox - 5;
            setNewLastClearTBox = clearFrTBRow;
        }

        if (setNewLastClearTBox >= firstEditTextBox) {
            int clearTillTBRow = nextobjID;

            for (int row = clearFrTBRow; row < clearTillTBRow; row++) {
                clrTB = this.findViewById(row);
                clrTB.getText().clear();
                alreadyClearOnce = 1;
            }
        } else {
            GVal.statusBarMain.setText("Nothing to clear !!!");
            GVal.statusBarMain.setTextColor(Color.RED);
            GVal.statusBarMain.setBackgroundColor(Color.YELLOW);
        }

    }

    /**
     * Shows a modal question that the back key or an outside tap cannot dismiss; each answer only
     * shows a toast naming the choice.
     */
    public void msgboxYesNo(String msg) {

        AlertDialog.Builder ask = new AlertDialog.Builder(this);
        ask.setTitle("User Message").setMessage(msg).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MainActivity.this, "Selected Option: YES", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(MainActivity.this, "Selected Option: No", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog a = ask.create();
        a.show();
    }

    /**
     * Same non-cancelable dialog with one button; the Save and Calculate handlers use it to show
     * parse errors.
     */
    public void msgboxOk(String msg) {

        AlertDialog.Builder ask = new AlertDialog.Builder(this);
        ask.setTitle("User Message").setMessage(msg).setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(MainActivity.this, "Selected Option: YES", Toast.LENGTH_SHORT).show();
                    }
                });
        AlertDialog a = ask.create();
        a.show();
    }

    /**
     * Fills the grid column by column from GVal.p, x, y, z and r; column c starts at box 19 + c.
     */
    public void insertDataFrDB() {

        int myBox = firstEditTextBox;

        for (int speCol = 0; speCol < 5; speCol++) {
            loadDataRow(myBox, speCol);
            myBox += 1;
        }
    }

    /**
     * Writes array index 0, 1, 2… into boxes firstBox, firstBox + 5, … up to GVal.nextTBox − 1
     * inclusive. Example with 4 rows (nextTBox 39): column 4 fills 23, 28, 33 and 38. A column
     * outside 0–4 shows its number in a dialog for each box instead.
     */
    public void loadDataRow(int firstBox, int column) {

        EditText TBox;
        int spc = 5;
        int lastTB = GVal.nextTBox - 1;

        System.out.println("firstTBox: " + firstBox);
        System.out.println("lastTBox: " + lastTB);
        int arrRow = 0;
        for (int myBox = firstBox; myBox <= lastTB; myBox += spc) {
            TBox = findViewById(myBox);
            TBox.getText().clear();
            switch (column) {
                case 0:
                    TBox.setText(GVal.p[arrRow]);
                    break;
                case 1:
                    TBox.setText(GVal.x[arrRow]);
                    break;
                case 2:
                    TBox.setText(GVal.y[arrRow]);
                    break;
                case 3:
                    TBox.setText(GVal.z[arrRow]);
                    break;
                case 4:
                    TBox.setText(GVal.r[arrRow]);
                    break;
                default:
                    msgboxOk("Col number : " + String.valueOf(column));
            }
            arrRow += 1;
        }
    }

    /**
     * Same column fill as loadDataRow but from GVal.myPt to GVal.myR and with a strict bound. With
     * the five sample rows nextTBox is 44, so lastTB is 43: columns 0–3 reach their fifth row,
     * while column 4 stops at 38 and box 43 stays as clearAllDataOnTable left it.
     */
    public void sampleData5Pts(int firstBox, int column) {

        EditText TBox;
        int spc = 5;
        int lastTB = GVal.nextTBox - 1;
        int arrRow = 0;

        for (int myBox = firstBox; myBox < lastTB; myBox += spc) {
            TBox = findViewById(myBox);
            TBox.getText().clear();
            switch (column) {
                case 0:
                    TBox.setText(GVal.myPt[arrRow]);
                    break;
                case 1:
                    TBox.setText(GVal.myX[arrRow]);
                    break;
                case 2:
                    TBox.setText(GVal.myY[arrRow]);
                    break;
                case 3:
                    TBox.setText(GVal.myZ[arrRow]);
                    break;
                case 4:
                    TBox.setText(GVal.myR[arrRow]);
                    break;
                default:
                    msgboxOk("Col number : " + String.valueOf(column));
            }
            arrRow += 1;
        }
    }

    /**
     * Adds a single button in a row sized to its content and counts the row. Its first click
     * installs a listener on the button found through setMyID, so the popup menu opens from the
     * second click on.
     */
    public void makeOneBtn() {

        LinearLayout layoutHdr = this.findViewById(R.id.info);
        layoutHdr.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button txtArray = new Button(this);
        txtArray.setPadding(0, 0, 0, 0);
        txtArray.setLayoutParams(new LinearLayout.LayoutParams(216, 100));
        txtArray.setTextColor(Color.BLUE);
        txtArray.setTextSize(11);
        txtArray.setText("Btn " + objID);
        txtArray.setId(objID);
        txtArray.setTypeface(null, Typeface.BOLD_ITALIC);
        txtArray.setGravity(Gravity.CENTER);

        setMyID = objID;
        txtArray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                popupButton = findViewById(setMyID);
                popupButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupMenuExample();
                    }
                });
            }
        });
        row.addView(txtArray);
        objID += 1;
        nextobjID = objID;
        layoutHdr.addView(row);

        rowsCounted += 1;

        reCalcRowIndexAndNextObjID();
    }

    // method to show popup menu
    private void popupMenuExample() {

        // Anchors the popup to popupButton, which that first click set; choosing an item only
        // toasts its title, and returning true marks the click as handled.
        PopupMenu popup = new PopupMenu(this, popupButton);

        popup.getMenuInflater().inflate(R.menu.popup_menu_example, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Toast.makeText(MainActivity.this, item.getTitle(), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // display menu
        popup.show();
    }

    /**
     * Id 4 is the Calculate button in onCreate's build order, so this must run after
     * makeRowOfExecBtns.
     */
    public void personalizeView() {

        Button myButton = findViewById(4);
        myButton.setTextColor(Color.RED);
    }

    /**
     * Starts DisplaySave with extras ipn "SampleData" and irev "-"; the intent carries only these
     * two strings.
     */
    public void save2DB() {

        System.out.println("Enter Save2DB");

        Bundle bundle = new Bundle();
        bundle.putString("ipn", "SampleData");
        bundle.putString("irev", "-");
        Intent myIntent = new Intent(getApplicationContext(), DisplaySave.class);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }

    /**
     * Starts DisplayDelete with the same two extras as save2DB.
     */
    public void deletePN() {

        System.out.println("Enter deletePN");

        Bundle bundle = new Bundle();
        bundle.putString("ipn", "SampleData");
        bundle.putString("irev", "-");
        Intent myIntent = new Intent(getApplicationContext(), DisplayDelete.class);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }

    /**
     * Acts only on request code 999 with RESULT_OK: the grid is rebuilt with GVal.retRow rows
     * (addOneRow stops at 10), numbered, then filled from GVal's string arrays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK) {

            System.out.println("Here I Am");
            // Shown at once but replaced by the refreshes inside deleteTable and addOneRow below.
            GVal.statusBarMain.setText(data.getStringExtra("message"));

            deleteTable();
            alreadyClearOnce = 0;
            for(int i = 0; i< GVal.retRow; i++) {
                addOneRow();
            }
            clearAllDataOnTable();
            autoAddPtNo();
            insertDataFrDB();

            // Reset the radius box of the first and the last row
            TextView myTxt;
            // Box 23 is the first row's radius; row k (from 1) has its radius at 18 + 5k, so with
            // retRow 4 the second lookup is 38, the last row's radius.
            myTxt = findViewById(23);
            myTxt.setText("0");

            myTxt = findViewById(18 + (GVal.retRow * 5));
            myTxt.setText("0");

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.main_menu; returning true lets it show.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // item1 opens DisplayAbout with extra id 0; item2 finishes the activity and ends the
        // process with System.exit(0).
        switch (item.getItemId()) {
            case R.id.item1:
                Bundle b = new Bundle();
                b.putInt("id" , 0);
                Intent myIntent = new Intent(getApplicationContext(), DisplayAbout.class);
                myIntent.putExtras(b);
                startActivity(myIntent);
                return true;
            case R.id.item2:
                finish();
                System.exit(0);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the screen in a fixed order because ids and child indexes come from it: status bar
     * (id 0), blue header (1), exec buttons (2–6), table buttons (7–11), black header (12), titles
     * (13–17), break bar (18), then three data rows (19–33). personalizeView relies on id 4 and
     * the table code on 19 and index 6, so a view inserted earlier shifts all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only these five counters are reset; breakRowIndex and firstEditTextBox keep their
        // starting values, and the Clr Row fields are recomputed once alreadyClearOnce is 0.
        objID = singleRowHdr = rowsCounted = nextobjID = alreadyClearOnce = 0;

        makeStatusBar("Status Bar : Ready !!!", 14);
        makeHeaderBlueBolt("XYZ Coordinate System", 20);
        makeRowOfExecBtns();
        makeRowOfTableEditBtns();
        personalizeView();
        makeHeaderBlackBolt("Reference Coordinate - XYZ Data", 16);
        makeRowOfTextView(1);
        makeHeaderBreak();

        makeRowOfEditText(3);
        // Replaces the "TBox" placeholders with empty boxes before numbering the rows 1–3.
        clearAllDataOnTable();
        autoAddPtNo();
        // Set last so it replaces the counts text written by the refresh.
        GVal.statusBarMain.setText("Status: Ready !!!");
    }

}
