/*
 * Builds a results table for a tube bend calculation at runtime and fills it from lists held in
 * GVal. onCreate first adds views to the tbpResults layout, and each view takes the next integer
 * id from the static counter objID. Later methods can therefore find boxes by number: the edit
 * boxes start at id 8 and run five per row. Next, a chain of cal methods reads point coordinates,
 * radii and earlier results from GVal, and each appends one value per row to another GVal list, in
 * the order onCreate calls them. Finally, the insert methods walk single columns by stepping ids
 * by five and write formatted DBB, ROT, ANG and length values.
 */
package com.obvonex.tbcalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class DisplayResults extends AppCompatActivity {

    Button popupButton;
    static LinearLayout layoutG;
    static LinearLayout rowG;
    static int[] buttonIDArray;

    /**
     * Next view id to hand out. Every builder method gives its view this id and then adds one, so
     * ids follow creation order; onCreate resets it to 0 before building.
     */
    static int objID;
    /**
     * Copy of objID taken after each view is built. clearAllDataOnTable and
     * reCalcRowIndexAndNextObjID read it as the first id past the last view.
     */
    static int nextobjID;
    /**
     * Counts single-view rows, bumped by makeHeaderBlackBolt and makeHeaderBreak; it is only shown
     * in the status text.
     */
    static int singleRowHdr;
    static TextView statusHdr;
    static String statusBarRowIndexMsg;
    /**
     * Counts built rows. One onCreate pass adds 4 plus GVal.totalRows: one each for the close
     * button, header, label row and break, and one per edit row.
     */
    static int rowsCounted;
    static int lastRowIndex;
    static int totalRows;
    /**
     * Subtracted from the last row index in reCalcRowIndexAndNextObjID to get the number of data
     * rows.
     */
    static int breakRowIndex = 6;
    /**
     * Id of the first edit box. onCreate builds the close button (id 0), the header (1), five
     * column labels (2 to 6) and the break (7) first, so the edit boxes begin at 8 and the box in
     * row r, column c has id 8 + 5r + c.
     */
    static int firstEditTextBox = 8;

    /**
     * Adds a full-width row with one bold italic header, black text on white, sized by
     * iHeaderFontSize in sp. It uses one id and counts both as a row and as a single-row header.
     */
    public void makeHeaderBlackBolt(String theHeaderText, Integer iHeaderFontSize) {

        LinearLayout layout = findViewById(R.id.tbpResults);
        layout.setOrientation(LinearLayout.VERTICAL);
        int widthLL = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightLL = LinearLayout.LayoutParams.WRAP_CONTENT;
        int widthET = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightET = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout newRow = new LinearLayout(this);
        newRow.setLayoutParams(new LinearLayout.LayoutParams(widthLL, heightLL));

        TextView newBtn = new TextView(this);
        singleRowHdr++;  rowsCounted++;
        newBtn.setPadding(0, 0, 0, 0);
        newBtn.setLayoutParams(new LinearLayout.LayoutParams(widthET, heightET));
        newBtn.setTextColor(Color.BLACK);
        newBtn.setTextSize(iHeaderFontSize);
        newBtn.setBackgroundColor(Color.WHITE);
        newBtn.setText(theHeaderText);
        newBtn.setId(objID);
        newBtn.setTypeface(null, Typeface.BOLD_ITALIC);
        // Adding the two distinct gravity bit flags gives the same value as or-ing them, which is
        // Gravity.CENTER.
        newBtn.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);

        newRow.addView(newBtn);

        objID += 1;
        nextobjID = objID;
        layout.addView(newRow);
    }

    /**
     * Adds a full-width black bar 5 pixels high as a separator row; it takes one id like any other
     * view and counts as a single-row header.
     */
    public void makeHeaderBreak() {

        LinearLayout layout = findViewById(R.id.tbpResults);
        layout.setOrientation(LinearLayout.VERTICAL);
        int widthLL = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightLL = LinearLayout.LayoutParams.WRAP_CONTENT;
        int widthET = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightET = 5;

        LinearLayout newRow = new LinearLayout(this);
        newRow.setLayoutParams(new LinearLayout.LayoutParams(widthLL, heightLL));

        TextView newBreak = new TextView(this);
        singleRowHdr++;  rowsCounted++;
        newBreak.setPadding(0, 0, 0, 0);
        newBreak.setLayoutParams(new LinearLayout.LayoutParams(widthET, heightET));
        newBreak.setBackgroundColor(Color.BLACK);
        newBreak.setId(objID);
        newBreak.setTypeface(null, Typeface.BOLD_ITALIC);
        newBreak.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);

        newRow.addView(newBreak);

        objID += 1;
        nextobjID = objID;
        layout.addView(newRow);
    }
    /**
     * Adds addNewRowIndexCount rows of five bold labels, each 216 by 100 pixels, naming the
     * columns in order. That order sets the column offsets the insert methods use: offset 1 is
     * DBB, 2 is ROT, 3 is ANG and 4 is LENGTH.
     */
    public void makeRowOfTextView(Integer addNewRowIndexCount) {

        String headerList[] = {"BEND", "DBB", "ROT", "ANG", "LENGTH"}; // 0=BEND #, 1=DBB, 2=ROT, 3=ANG, 4=LENGTH

        LinearLayout layout = findViewById(R.id.tbpResults);

        layout.setOrientation(LinearLayout.VERTICAL);

        int widthLL = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightLL = LinearLayout.LayoutParams.WRAP_CONTENT;
        int widthET = 216;
        int heightET = 100;

        for ( int r = 0; r < addNewRowIndexCount; r++ ) {

            LinearLayout newRow = new LinearLayout(this);
            newRow.setLayoutParams(new LinearLayout.LayoutParams(widthLL, heightLL));

            for (int c = 0; c < 5; c++) {

                TextView newBtn = new TextView(this);
                newBtn.setPadding(0, 0, 0, 0);
                newBtn.setLayoutParams(new LinearLayout.LayoutParams(widthET, heightET));
                newBtn.setTextColor(Color.BLACK);
                newBtn.setTextSize(16.0f);
                newBtn.setText(headerList[c]);
                newBtn.setId(objID);
                newBtn.setTypeface(null, Typeface.BOLD_ITALIC);
                newBtn.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                newRow.addView(newBtn);

                objID += 1;
                nextobjID = objID;
            }

            layout.addView(newRow);
        }
        // Counted once per call, after the loop, whatever the number of rows built.
        rowsCounted++;
    }

    /**
     * Adds addNewRowIndexCount rows of five editable boxes in row-major order, each with the next
     * id and prefilled with TBox plus that id, for example TBox 8 for the first box built in
     * onCreate. Unlike the label method, this one counts each row it adds.
     */
    public void makeRowOfEditText(Integer addNewRowIndexCount) {

        LinearLayout layout = findViewById(R.id.tbpResults);

        layout.setOrientation(LinearLayout.VERTICAL);

        int widthLL = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightLL = LinearLayout.LayoutParams.WRAP_CONTENT;
        int widthET = 216;
        int heightET = 100;

        for ( int r = 0; r < addNewRowIndexCount; r++ ) {

            LinearLayout newRow = new LinearLayout(this);
            newRow.setLayoutParams(new LinearLayout.LayoutParams(widthLL, heightLL));

            for (int c = 0; c < 5; c++) {

                EditText newEdtTxt = new EditText(this);
                newEdtTxt.setPadding(0, 0, 0, 0);
                newEdtTxt.setLayoutParams(new LinearLayout.LayoutParams(widthET, heightET));
                newEdtTxt.setTextColor(Color.BLACK);
                newEdtTxt.setTextSize(13.f);
                newEdtTxt.setText("TBox " + objID);
                newEdtTxt.setId(objID);
                newEdtTxt.setTypeface(null, Typeface.ITALIC);
                newEdtTxt.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                newRow.addView(newEdtTxt);

                objID += 1;
                nextobjID = objID;
            }
            rowsCounted++;
            layout.addView(newRow);
        }

    }

    /**
     * Id given to the close button; onCreate builds it first, so it is 0 there.
     */
    static int setMyID;
    /**
     * Adds a full-width blue button whose click ends the activity with finish() and then shows a
     * long toast.
     */
    public void makeCloseWinButton() {

        LinearLayout layout = findViewById(R.id.tbpResults);
        layout.setOrientation(LinearLayout.VERTICAL);
        int widthLL = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightLL = LinearLayout.LayoutParams.WRAP_CONTENT;
        int widthBtn = LinearLayout.LayoutParams.MATCH_PARENT;
        int heightBtn = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout newRow = new LinearLayout(this);
        newRow.setLayoutParams(new LinearLayout.LayoutParams(widthLL, heightLL));

        Button newBtn = new Button(this);
        newBtn.setPadding(0, 0, 0, 0);
        newBtn.setLayoutParams(new LinearLayout.LayoutParams(widthBtn, heightBtn));
        newBtn.setTextColor(Color.BLUE);
        newBtn.setTextSize(16.0f);
        newBtn.setText("Close Window");
        newBtn.setId(objID);
        newBtn.setTypeface(null, Typeface.BOLD_ITALIC);
        newBtn.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);

        setMyID = objID;

        newBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Toast.makeText(DisplayResults.this, "Button Added Successfully !!!", Toast.LENGTH_LONG).show();
            }
        });

        newRow.addView(newBtn);

        objID += 1;
        nextobjID = objID;
        layout.addView(newRow);
        rowsCounted++;
    }

    /**
     * Ends the activity; the View parameter is the form a click handler receives.
     */
    public void closeWindow(View view) {
        finish();
    }

    /**
     * Empties every box from id 8 up to, but not including, nextobjID. After onCreate that range
     * covers exactly the edit rows, since they are the last views built; every id in the range
     * must belong to an EditText.
     */
    public void clearAllDataOnTable() {

        int lastTextBoxAddedObjId = nextobjID;

        int iMyTxtObj;

        for ( iMyTxtObj = firstEditTextBox; iMyTxtObj < lastTextBoxAddedObjId; iMyTxtObj++ ) {

            EditText shrtTxt2 = findViewById(iMyTxtObj);
            // getText().clear() empties the editable text in place rather than setting a new
            // string.
            shrtTxt2.getText().clear();
        }
    }

    static int setNewLastClearTBox;
    static int clearFrTBRow;
    static int alreadyClearOnce;

    /**
     * Derives row figures from rowsCounted and shows them in statusHdr, which must already refer
     * to a view. Example: with rowsCounted 9, lastRowIndex is 8 and totalRows is 8 - 6 = 2.
     */
    public void reCalcRowIndexAndNextObjID() {

        lastRowIndex = rowsCounted - 1;

        totalRows = lastRowIndex - breakRowIndex;
        // Publishes the next free id as GVal.nextTBox, the value the column-walking loops compare
        // against.
        GVal.nextTBox = nextobjID;
        statusBarRowIndexMsg = "Next ID: " + GVal.nextTBox + ", Total Row: " + totalRows + ", Last Row Index: " + lastRowIndex + ", SRH: " + singleRowHdr;
        statusHdr.setText(statusBarRowIndexMsg);
    }

    /**
     * Shows a modal dialog titled User Message that can only be closed with its Ok button, which
     * also shows a short toast.
     */
    public void msgboxOk(String msgStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User Message")
                .setMessage(msgStr)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Toast.makeText(DisplayResults.this, "Selected Option: YES", Toast.LENGTH_SHORT).show();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds segment vectors between consecutive points: vector i is point i+1 minus point i, and
     * vd i is its length. GVal.xArray, yArray and zArray need at least totalRows + 1 entries.
     * Example: points (0,0,0) and (3,4,0) give vector (3,4,0) and vd 5.
     */
    public void calVD() {

        int go2s = GVal.totalRows;

        for (int i = 0; i < go2s; i++) {

            if (i < go2s) {
                GVal.xVector.add(GVal.xArray.get(i+1) - GVal.xArray.get(i));
                GVal.yVector.add(GVal.yArray.get(i+1) - GVal.yArray.get(i));
                GVal.zVector.add(GVal.zArray.get(i+1) - GVal.zArray.get(i));
                System.out.println("xVector " + String.valueOf(i) + " : " + GVal.xVector.get(i).toString());
                System.out.println("yVector " + String.valueOf(i) + " : " + GVal.yVector.get(i).toString());
                System.out.println("zVector " + String.valueOf(i) + " : " + GVal.zVector.get(i).toString());

            } else {
                GVal.xVector.add(0.0f - GVal.xArray.get(i));
                GVal.yVector.add(0.0f - GVal.yArray.get(i));
                GVal.zVector.add(0.0f - GVal.zArray.get(i));
                System.out.println("xVector " + String.valueOf(i) + " : " + GVal.xVector.get(i).toString());
                System.out.println("yVector " + String.valueOf(i) + " : " + GVal.yVector.get(i).toString());
                System.out.println("zVector " + String.valueOf(i) + " : " + GVal.zVector.get(i).toString());
            }
            // Length is the square root of the sum of squares, computed in double and narrowed to
            // float.
            GVal.vd.add((float)Math.sqrt( Math.pow(GVal.xVector.get(i), 2.0)  +
                    Math.pow(GVal.yVector.get(i), 2.0) +
                    Math.pow(GVal.zVector.get(i), 2.0)));
            System.out.println("vd " + String.valueOf(i) + " : " + GVal.vd.get(i).toString());
        }
    }

    /**
     * Dot product of each vector with the next one; the last index has no next vector and gets 0.
     * Example: (3,4,0) and (0,5,0) give 20.
     */
    public void calCOS() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i < total4math) {
                GVal.cos.add((GVal.xVector.get(i)*GVal.xVector.get(i+1)) + (GVal.yVector.get(i)*GVal.yVector.get(i+1)) + (GVal.zVector.get(i)*GVal.zVector.get(i+1)));
                System.out.println("cos " + String.valueOf(i) + " : " + GVal.cos.get(i).toString());
            } else {
                GVal.cos.add((GVal.xVector.get(i)*0.f) + (GVal.yVector.get(i)*0.f) + (GVal.zVector.get(i)*0.f));
                System.out.println("cos " + String.valueOf(i) + " : " + GVal.cos.get(i).toString());
            }
        }
    }

    /**
     * Product of the lengths of vector i and vector i+1, taken as the square root of the product
     * of their squared lengths; the last entry is 0. Example: lengths 5 and 5 give 25.
     */
    public void calUXV() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i < total4math) {
                double tmp1 = Math.pow(GVal.xVector.get(i), 2.0) + Math.pow(GVal.yVector.get(i), 2.0) + Math.pow(GVal.zVector.get(i), 2.0);
                double tmp2 = Math.pow(GVal.xVector.get(i+1), 2.0) + Math.pow(GVal.yVector.get(i+1), 2.0) + Math.pow(GVal.zVector.get(i+1), 2.0);
                GVal.uxv.add((float) Math.sqrt(tmp1*tmp2));
                System.out.println("uxv " + String.valueOf(i) + " : " + GVal.uxv.get(i).toString());
            } else {
                GVal.uxv.add(0.0f);
                System.out.println("uxv " + String.valueOf(i) + " : " + GVal.uxv.get(i).toString());
            }
        }
    }

    /**
     * Angle in degrees between vector i and vector i+1, from the arccosine of cos over uxv;
     * 57.2958 converts radians to degrees. Example: 20 / 25 = 0.8 gives about 36.87. The last
     * entry is 0.
     */
    public void calANG() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i < total4math) {
                GVal.ang.add((float) (57.2958 * (Math.acos(GVal.cos.get(i)/GVal.uxv.get(i)))));
                System.out.println("ang " + String.valueOf(i) + " : " + GVal.ang.get(i).toString());
            } else {
                GVal.ang.add(0.f);
                System.out.println("ang " + String.valueOf(i) + " : " + GVal.ang.get(i).toString());
            }
        }
    }

    /**
     * Arc length of the bend at point i+1: that point's radius times 2 pi times the angle over
     * 360. Example: radius 2 and 90 degrees give pi, about 3.1416. The last entry is 0.
     */
    public void calARCLGTH() {

        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i < total4math) {
                GVal.arclgth.add((float) (GVal.rArray.get(i+1) * 2.f * Math.PI * GVal.ang.get(i) / 360.0));
                System.out.println("arclgth " + String.valueOf(i) + " : " + GVal.arclgth.get(i).toString());
            } else {
                GVal.arclgth.add(0.f);
                System.out.println("arclgth " + String.valueOf(i) + " : " + GVal.arclgth.get(i).toString());
            }
        }
    }

    /**
     * Tangent length of the bend at point i+1: radius times the tangent of half the bend angle,
     * since ang times pi over 360 is half the angle in radians. Example: radius 2 and 90 degrees
     * give 2 times tan 45 degrees, which is 2. The last entry is 0.
     */
    public void calVT() {

        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i < total4math) {
                GVal.vt.add((float) (GVal.rArray.get(i+1) * Math.tan(GVal.ang.get(i) * Math.PI / 360.f)));
                System.out.println("vt " + String.valueOf(i) + " : " + GVal.vt.get(i).toString());
            } else {
                GVal.vt.add(0.f);
                System.out.println("vt " + String.valueOf(i) + " : " + GVal.vt.get(i).toString());
            }
        }
    }

    /**
     * Straight length of each segment once the tangents of the bends at its ends are taken off.
     * Segment 0 loses only vt 0, and segment i loses vt i and vt i-1. Example: vd 10 with vt 2 at
     * both ends gives 6. Because vt of the last index is 0, the last segment loses only the
     * tangent at its start.
     */
    public void calDBB() {

        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i == 0) {
                // The first segment has no earlier bend, so only the tangent at its end is
                // removed.
                GVal.dbb.add(GVal.vd.get(i) - GVal.vt.get(i));
                System.out.println("dbb " + String.valueOf(i) + " : " + GVal.dbb.get(i).toString());
            } else if (i == go2s) {
                GVal.dbb.add(0.f);
                System.out.println("dbb " + String.valueOf(i) + " : " + GVal.dbb.get(i).toString());
            } else {
                GVal.dbb.add(GVal.vd.get(i) - GVal.vt.get(i) - GVal.vt.get(i-1));
                System.out.println("dbb " + String.valueOf(i) + " : " + GVal.dbb.get(i).toString());
            }
        }
    }

    /**
     * Normal of the plane holding vector i-1 and vector i. fw and fy are the x and z parts of
     * vector i crossed with vector i-1, and fx is the y part with its sign flipped; the flip
     * cancels in the dot products calfzaa takes. Index 0 has no earlier vector and gets zeros.
     */
    public void calfwxy() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i == 0) {
                GVal.fw.add(0.f);
                GVal.fx.add(0.f);
                GVal.fy.add(0.f);
                System.out.println("fw " + String.valueOf(i) + " : " + GVal.fw.get(i).toString());
                System.out.println("fx " + String.valueOf(i) + " : " + GVal.fx.get(i).toString());
                System.out.println("fy " + String.valueOf(i) + " : " + GVal.fy.get(i).toString());
            } else  {
                GVal.fw.add( (GVal.yVector.get(i)*GVal.zVector.get(i-1)) - (GVal.zVector.get(i)*GVal.yVector.get(i-1)));
                GVal.fx.add( (GVal.xVector.get(i)*GVal.zVector.get(i-1)) - (GVal.zVector.get(i)*GVal.xVector.get(i-1)));
                GVal.fy.add( (GVal.xVector.get(i)*GVal.yVector.get(i-1)) - (GVal.yVector.get(i)*GVal.xVector.get(i-1)));
                System.out.println("fw " + String.valueOf(i) + " : " + GVal.fw.get(i).toString());
                System.out.println("fx " + String.valueOf(i) + " : " + GVal.fx.get(i).toString());
                System.out.println("fy " + String.valueOf(i) + " : " + GVal.fy.get(i).toString());
            }
        }
    }

    /**
     * fz is the dot product of the normals at i and i+1, and faa is the product of their lengths,
     * so fz / faa is the cosine between neighbouring bend planes. The last index gets 0 for both.
     * Index 0 also ends with faa 0, because its normal is all zeros.
     */
    public void calfzaa() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i == go2s) {
                GVal.fz.add(0.f);
                GVal.faa.add(0.f);
                System.out.println("fz " + String.valueOf(i) + " : " + GVal.fz.get(i).toString());
                System.out.println("faa " + String.valueOf(i) + " : " + GVal.faa.get(i).toString());
            } else if (i == total4math) {
                GVal.fz.add(0.f);
                GVal.faa.add(0.f);
                System.out.println("fz " + String.valueOf(i) + " : " + GVal.fz.get(i).toString());
                System.out.println("faa " + String.valueOf(i) + " : " + GVal.faa.get(i).toString());
            } else  {
                GVal.fz.add( (GVal.fw.get(i)*GVal.fw.get(i+1)) + (GVal.fx.get(i)*GVal.fx.get(i+1)) + (GVal.fy.get(i)*GVal.fy.get(i+1)) );
                GVal.faa.add( (float)Math.sqrt( (Math.pow(GVal.fw.get(i),2) + (Math.pow(GVal.fx.get(i),2)) + (Math.pow(GVal.fy.get(i),2)))*((Math.pow(GVal.fw.get(i+1),2) + (Math.pow(GVal.fx.get(i+1),2)) + (Math.pow(GVal.fy.get(i+1),2))))));
                System.out.println("fz " + String.valueOf(i) + " : " + GVal.fz.get(i).toString());
                System.out.println("faa " + String.valueOf(i) + " : " + GVal.faa.get(i).toString());
            }
        }
    }

    /**
     * fab, fac and fad are two-by-two cross terms of normal i+1 with normal i, and fae is the dot
     * product of that triple with vector i. The last index gets zeros for all four.
     */
    public void calfabacadae() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;

        for (int i=0; i < go2s; i++) {
            if (i == total4math) {
                GVal.fab.add(0.f);
                GVal.fac.add(0.f);
                GVal.fad.add(0.f);
                GVal.fae.add(0.f);
                System.out.println("fab " + String.valueOf(i) + " : " + GVal.fab.get(i).toString());
                System.out.println("fac " + String.valueOf(i) + " : " + GVal.fac.get(i).toString());
                System.out.println("fad " + String.valueOf(i) + " : " + GVal.fad.get(i).toString());
                System.out.println("fae " + String.valueOf(i) + " : " + GVal.fae.get(i).toString());
            } else  {
                GVal.fab.add( (GVal.fx.get(i+1)*GVal.fy.get(i)) - (GVal.fy.get(i+1)*GVal.fx.get(i)) );
                GVal.fac.add( (GVal.fw.get(i+1)*GVal.fy.get(i)) - (GVal.fy.get(i+1)*GVal.fw.get(i)) );
                GVal.fad.add( (GVal.fw.get(i+1)*GVal.fx.get(i)) - (GVal.fx.get(i+1)*GVal.fw.get(i)) );
                GVal.fae.add( (GVal.fab.get(i)*GVal.xVector.get(i))  + (GVal.fac.get(i)*GVal.yVector.get(i))  +  (GVal.fad.get(i)*GVal.zVector.get(i)) );
                System.out.println("fab " + String.valueOf(i) + " : " + GVal.fab.get(i).toString());
                System.out.println("fac " + String.valueOf(i) + " : " + GVal.fac.get(i).toString());
                System.out.println("fad " + String.valueOf(i) + " : " + GVal.fad.get(i).toString());
                System.out.println("fae " + String.valueOf(i) + " : " + GVal.fae.get(i).toString());
            }
        }
    }

    /**
     * faf is the length of the fab, fac, fad triple times the length of vector i, in the same
     * square-root-of-product form as uxv. Index 0 gets 0.
     */
    public void calfaf() {
        int go2s = GVal.totalRows;
        for (int i=0; i < go2s; i++) {
            if (i==0) {
                GVal.faf.add(0.f);
                System.out.println("faf " + String.valueOf(i) + " : " + GVal.faf.get(i).toString());
            } else  {
                GVal.faf.add((float)Math.sqrt((((Math.pow(GVal.fab.get(i),2)) + (Math.pow(GVal.fac.get(i),2)) +  (Math.pow(GVal.fad.get(i),2)))) * ((Math.pow(GVal.xVector.get(i),2)) + (Math.pow(GVal.yVector.get(i),2)) +  (Math.pow(GVal.zVector.get(i),2)))));
                System.out.println("faf " + String.valueOf(i) + " : " + GVal.faf.get(i).toString());
            }
        }
    }

    /**
     * Signed rotation between neighbouring bend planes. Index 0 gets zeros in fag, fah and rot.
     * The last index adds 0 to fah only, so with two or more rows fag and rot hold totalRows - 1
     * entries, one fewer than the other lists.
     */
    public void calfagahrot() {
        int go2s = GVal.totalRows;
        int total4math = GVal.totalRows - 1;
        for (int i=0; i < go2s; i++) {
            if (i == 0) {
                GVal.fag.add(0.f);
                GVal.fah.add(0.f);
                GVal.rot.add(0.f);
                System.out.println("fag " + String.valueOf(i) + " : " + GVal.fag.get(i).toString());
                System.out.println("fah " + String.valueOf(i) + " : " + GVal.fah.get(i).toString());
                System.out.println("rot " + String.valueOf(i) + " : " + GVal.rot.get(i).toString());
            } else if (i == go2s) {
                GVal.fah.add(0.f);
                System.out.println("fah " + String.valueOf(i) + " : " + GVal.fah.get(i).toString());
            } else if (i == total4math) {
                GVal.fah.add(0.f);
                System.out.println("fah " + String.valueOf(i) + " : " + GVal.fah.get(i).toString());
            } else  {
                // (fab, fac, fad) lies along vector i, so fae is faf or -faf up to rounding. fag is
                // -1 when fae is not above 0, and +1 otherwise. rot takes that sign.
                if (GVal.fae.get(i) <= 0.f) {
                    GVal.fag.add(-1.0f);
                    System.out.println("fag " + String.valueOf(i) + " : " + GVal.fag.get(i).toString());
                } else {
                    GVal.fag.add(1.0f);
                    System.out.println("fag " + String.valueOf(i) + " : " + GVal.fag.get(i).toString());
                }

                // A zero faa means one normal has zero length, as when two neighbouring vectors
                // are parallel; the angle is set to 0 instead of dividing.
                if (GVal.faa.get(i) == 0.f) {
                    GVal.fah.add(0.f);
                } else {
                    // The angle between the two bend planes. 57.2958 converts radians to degrees.
                    GVal.fah.add((float) (57.2958 * (Math.acos(GVal.fz.get(i) / GVal.faa.get(i)))));
                    System.out.println("fah " + String.valueOf(i) + " : " + GVal.fah.get(i).toString());
                }
                // rot is the plane angle with the sign from fag. Example: fah 30 with fae at 0 or
                // below gives -30.
                GVal.rot.add(GVal.fah.get(i) * GVal.fag.get(i));
                System.out.println("fah " + String.valueOf(i) + " : " + GVal.fah.get(i).toString());
                System.out.println("rot " + String.valueOf(i) + " : " + GVal.rot.get(i).toString());
            }
        }
    }

    /**
     * tpl i adds the arc of the bend at point i+1 to the straight length of segment i. tl 0 gets
     * the sum of tpl over every index except the last, and tl i for i above 0 gets tpl i-1.
     * Example: three rows with tpl 5, 6 and 4 give tl 11, 5 and 6.
     */
    public void calTLength() {
        int go2s = GVal.totalRows;
        float tubeLength = 0.f;

        for (int i=0; i < go2s; i++) {
            GVal.tpl.add(GVal.arclgth.get(i) + GVal.dbb.get(i));
            System.out.println("calTLength " + String.valueOf(i) + " : " + GVal.tpl.get(i).toString());
        }

        for (int i=0; i < go2s-1; i++) {
            tubeLength += (GVal.tpl.get(i));
            System.out.println("tubeLength " + String.valueOf(i) + " : " + tubeLength);
        }

        for (int i=0; i < go2s; i++) {
            if (i == 0) {
                GVal.tl.add(tubeLength);
                System.out.println("tl " + String.valueOf(i) + " : " + GVal.tl.get(i).toString());
            } else {
                GVal.tl.add(GVal.tpl.get(i-1));
                System.out.println("tl " + String.valueOf(i) + " : " + GVal.tl.get(i).toString());
            }
        }
    }


    /**
     * Writes the index-4 entry of each result list (index 3 for fag and rot) into boxes 9 to 30 in
     * id order. Reading index 4 needs every list it reads to hold at least five entries.
     */
    public void chkData() {
        EditText shortTxtXBx = findViewById(9);
        shortTxtXBx.setText(GVal.xArray.get(4).toString());
        EditText shortTxtVDBx = findViewById(10);
        shortTxtVDBx.setText(GVal.vd.get(4).toString());
        EditText shortTxtCOSBx = findViewById(11);
        shortTxtCOSBx.setText(GVal.cos.get(4).toString());
        EditText shortTxtuxv = findViewById(12);
        shortTxtuxv.setText(GVal.uxv.get(4).toString());
        EditText shortTxtang = findViewById(13);
        shortTxtang.setText(GVal.ang.get(4).toString());
        EditText shortTxtarclgth = findViewById(14);
        shortTxtarclgth.setText(GVal.arclgth.get(4).toString());
        EditText shortTxtvt = findViewById(15);
        shortTxtvt.setText(GVal.vt.get(4).toString());
        EditText shortTxtdbb = findViewById(16);
        shortTxtdbb.setText(GVal.dbb.get(4).toString());
        EditText shortTxtfw = findViewById(17);
        shortTxtfw.setText(GVal.fw.get(4).toString());
        EditText shortTxtfx = findViewById(18);
        shortTxtfx.setText(GVal.fx.get(4).toString());
        EditText shortTxtfy = findViewById(19);
        shortTxtfy.setText(GVal.fy.get(4).toString());
        EditText shortTxtfz = findViewById(20);
        shortTxtfz.setText(GVal.fz.get(4).toString());
        EditText shortTxtfaa = findViewById(21);
        shortTxtfaa.setText(GVal.faa.get(4).toString());
        EditText shortTxtfab = findViewById(22);
        shortTxtfab.setText(GVal.fab.get(4).toString());
        EditText shortTxtfac = findViewById(23);
        shortTxtfac.setText(GVal.fac.get(4).toString());
        EditText shortTxtfad = findViewById(24);
        shortTxtfad.setText(GVal.fad.get(4).toString());
        EditText shortTxtfae = findViewById(25);
        shortTxtfae.setText(GVal.fae.get(4).toString());
        EditText shortTxtfaf = findViewById(26);
        shortTxtfaf.setText(GVal.faf.get(4).toString());
        EditText shortTxtfag = findViewById(27);
        shortTxtfag.setText(GVal.fag.get(3).toString());
        EditText shortTxtfah = findViewById(28);
        shortTxtfah.setText(GVal.fah.get(4).toString());
        EditText shortTxtrot = findViewById(29);
        shortTxtrot.setText(GVal.rot.get(3).toString());
        EditText shortTxttpl = findViewById(30);
        shortTxttpl.setText(GVal.tpl.get(4).toString());
    }

    /**
     * Writes row numbers into the BEND column, starting at box 8 and stepping five ids at a time.
     * Row 0 and row totalRows - 1 are left empty, and other rows show their own index, so row 2
     * shows 2. The walk stops once the id reaches GVal.nextTBox - 11.
     */
    public void autoAddBendNo() {
        int iMyTxtObj = firstEditTextBox;
        int bendNo = 0;
        int addVal = 5;

        while ( iMyTxtObj < (GVal.nextTBox - 11) ) {
            EditText shrtTextBx = findViewById(iMyTxtObj);

            if (bendNo == 0) {
                shrtTextBx.setText("");
            } else if( bendNo == GVal.totalRows - 1) {
                shrtTextBx.setText("");
            } else {
                shrtTextBx.setText("" + bendNo);
            }
            iMyTxtObj += addVal;
            bendNo += 1;
        }
    }

    /**
     * Empties boxes 9, 10 and 11, the DBB, ROT and ANG boxes of row 0, which the insert methods
     * leave alone because they start on row 1.
     */
    public void clearThreeBoxes() {
        EditText shrtTxt1 = findViewById(9);
        shrtTxt1.getText().clear();

        EditText shrtTxt2 = findViewById(10);
        shrtTxt2.getText().clear();

        EditText shrtTxt3 = findViewById(11);
        shrtTxt3.getText().clear();
    }

    /**
     * Fills one column with sample data: theColNumber 0 takes labels from GVal.myPt, and 1 to 4
     * take GVal.myX, myY, myZ and myR. Passing firstBox 9 with column 1 puts X values into the
     * second column, one per row. Each array needs an entry for every row visited.
     */
    public void sampleData5Pts(int firstBox, int theColNumber) {
        int iMyTxtObj = firstBox;
        int iSampleArrayIndex = 0;

        // firstBox is the starting box id. Each row advances one entry in the sample array. For
        // an unknown column, every visited box is still cleared and one dialog is shown per box.
        while ( iMyTxtObj < (GVal.nextTBox - 11) ) {

            // Clearing first means the default case leaves the box empty.
            EditText shrtTextBx = findViewById(iMyTxtObj);
            shrtTextBx.getText().clear();

            switch (theColNumber) {

                case 0:
                    shrtTextBx.setText(GVal.myPt[iSampleArrayIndex]);
                    break;

                case 1:
                    shrtTextBx.setText(GVal.myX[iSampleArrayIndex]);
                    break;

                case 2:
                    shrtTextBx.setText(GVal.myY[iSampleArrayIndex]);
                    break;

                case 3:
                    shrtTextBx.setText(GVal.myZ[iSampleArrayIndex]);
                    break;

                case 4:
                    shrtTextBx.setText(GVal.myR[iSampleArrayIndex]);
                    break;

                default:
                    msgboxOk("Col number : " + String.valueOf(theColNumber));
            }
            iMyTxtObj += 5;
            iSampleArrayIndex += 1;
        }
    }

    /**
     * Writes DBB values into column 1, starting at box 14 on row 1, so dbb k lands on row k+1.
     * Values get three decimals and an inch mark, so 6.25 becomes 6.250", and the box for index
     * totalRows - 1 is left empty. String.format uses the default locale, so the decimal mark may
     * be a comma.
     */
    public void insertDBB2Results() {
        int iMyTxtObj = firstEditTextBox + 6;
        int iTbIndex = 0;
        String customString = "";

        while ( iMyTxtObj < (GVal.nextTBox - 11)) {

            EditText shrtTextBx = findViewById(iMyTxtObj);

            if (iTbIndex == GVal.totalRows - 1) {
                shrtTextBx.setText("");
            } else {
                customString = String.format("%.3f", GVal.dbb.get(iTbIndex)) + "\"";
                shrtTextBx.setText(customString);
            }
            iMyTxtObj += 5;
            iTbIndex += 1;
        }
    }

    /**
     * Writes signed rotations into column 2 from box 15 on row 1, so rot k lands on row k+1. Each
     * has one decimal and a degree sign, so -30.04 becomes -30.0°, and the box for index totalRows
     * - 2 is left empty.
     */
    public void insertROT2Results() {
        int iMyTxtObj = firstEditTextBox + 7;
        int iTbIndex = 0;
        String customString = "";

        while ( iMyTxtObj < (GVal.nextTBox - 11)) {

            EditText shrtTextBx = findViewById(iMyTxtObj);

            if (iTbIndex == GVal.totalRows - 2) {
                shrtTextBx.setText("");
            } else {
                customString = String.format("%.1f", GVal.rot.get(iTbIndex)) + "\u00B0";
                shrtTextBx.setText(customString);
            }
            iMyTxtObj += 5;
            iTbIndex += 1;
        }
    }

    /**
     * Same walk for bend angles in column 3 from box 16: ang k lands on row k+1, 36.87 shows as
     * 36.9°, and index totalRows - 2 is left empty.
     */
    public void insertANG2Results() {
        int iMyTxtObj = firstEditTextBox + 8;
        int iTbIndex = 0;
        String customString = "";

        while ( iMyTxtObj < (GVal.nextTBox - 11)) {

            EditText shrtTextBx = findViewById(iMyTxtObj);

            if (iTbIndex == GVal.totalRows - 2) {
                shrtTextBx.setText("");
            } else {
                customString = String.format("%.1f", GVal.ang.get(iTbIndex)) + "\u00B0";
                shrtTextBx.setText(customString);
            }
            iMyTxtObj += 5;
            iTbIndex += 1;
        }
    }

    /**
     * Writes lengths into column 4 from box 12 on row 0, so the total length tl 0 sits on row 0
     * and tl k on row k, each with three decimals and an inch mark. No index is skipped.
     */
    public void insertLength2Results() {
        int iMyTxtObj = firstEditTextBox + 4;
        int iTbIndex = 0;
        String customString = "";

        while ( iMyTxtObj < (GVal.nextTBox - 11)) {

            EditText shrtTextBx = findViewById(iMyTxtObj);

            customString = String.format("%.3f", GVal.tl.get(iTbIndex)) + "\"";
            shrtTextBx.setText(customString);
            iMyTxtObj += 5;
            iTbIndex += 1;
        }
    }

    /**
     * Hides the action bar, builds the table and then fills it. The order matters: views get ids
     * in build order, which puts firstEditTextBox at 8, and the boxes must exist before the insert
     * methods look them up. Each cal step reads lists filled by earlier steps, such as ang before
     * arclgth and vt. Each also appends with add and reads back by index, so the GVal result lists
     * need to start empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_results);
        getSupportActionBar().hide();

        // Restarting ids at 0 keeps the close button at 0 and the first edit box at 8.
        objID = 0;
        makeCloseWinButton();
        makeHeaderBlackBolt("BEND ANGLE ROTATION DATA", 18);
        makeRowOfTextView(1);
        makeHeaderBreak();
        // One edit row per data row, so boxes 8 to 7 + 5 times totalRows are created.
        makeRowOfEditText(GVal.totalRows);

        calVD();
        calCOS();
        calUXV();
        calANG();
        calARCLGTH();
        calVT();
        calDBB();
        calfwxy();
        calfzaa();
        calfabacadae();
        calfaf();
        calfagahrot();
        calTLength();
        autoAddBendNo();
        clearThreeBoxes();
        insertDBB2Results();
        insertROT2Results();
        insertANG2Results();
        insertLength2Results();
    }

}
