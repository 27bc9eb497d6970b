package com.obvonex.tbcalculator;

import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Every field is static, so all activities share one copy of this state.
 */
public class GVal {
    static String thisPN;  //PartNumber
    static String thisRev; //Revision Number
    public static int retRow; // return from DisplaySave activity to hold the currently selected row in the table
    public static int lastRow; // last row in the table
    public static int lastTBox; // last textboxes filled, used when new row is selected for proper save display
    public static int age; // for pop up choice when saving, brought over from DisplaySave
    public static int stopProgram;
    /**
     * These Integer fields start as null, so unboxing them before assignment throws
     * NullPointerException.
     */
    public static Integer chkRow;
    public static Integer totalRows;
    public static Integer nextTBox;
    public static int totNumPnt;
    public static int totNumBend;
    public static Button btnCal;
    public static Button btnSave; // Calculate and Save buttons on MainActivity

    static String Ok2Calc;
    static String Ok2SaveDelUpdate;
    /**
     * Only Ok2DelTable starts set; the other flag strings start null.
     */
    static String Ok2DelTable = "Y";

    public static TextView statusBarMain;
    public static TextView statusBarSave;
    public static TextView statusBarDel;

    /**
     * The 50 is only initial capacity; these lists grow past it as needed.
     */
    public static ArrayList<String> myList = new ArrayList<String>(50);
    public static ArrayList<Integer> pt = new ArrayList<Integer>(50);
    public static ArrayList<String> pn = new ArrayList<String>(50);
    public static ArrayList<String> rev = new ArrayList<String>(50);
    public static ArrayList<Float> xArray = new ArrayList<Float>(50);
    public static ArrayList<Float> yArray = new ArrayList<Float>(50);
    public static ArrayList<Float> zArray = new ArrayList<Float>(50);
    public static ArrayList<Float> rArray = new ArrayList<Float>(50);

    // Statements to make life easier in MainActivity and CalTB(s), (...,50) to fit all arrays in use
    public static ArrayList<Float> xVector = new ArrayList<Float>(50); // x-vector created from xArray
    public static ArrayList<Float> yVector = new ArrayList<Float>(50); // y-vector created from yArray
    public static ArrayList<Float> zVector = new ArrayList<Float>(50); // z-vector created from zArray
    public static ArrayList<Float> vd = new ArrayList<Float>(50);       // to hold distances between points
    public static ArrayList<Float> cos = new ArrayList<Float>(50);      // used in finding angles
    public static ArrayList<Float> uxv = new ArrayList<Float>(50);      // used in finding angles
    public static ArrayList<Float> ang = new ArrayList<Float>(50);      // angle between related vectors
    public static ArrayList<Float> arclgth = new ArrayList<Float>(50);  // arc length of bend, for Hole/Cutout studies
    public static ArrayList<Float> vt = new ArrayList<Float>(50);       // tangent offset in SM method
    public static ArrayList<Float> dbb = new ArrayList<Float>(50); // disctance between bend

    // Calculation, sector by sector
    public static ArrayList<Float> fw = new ArrayList<Float>(50); // bend plane normal, x (vector i cross vector i-1)
    public static ArrayList<Float> fx = new ArrayList<Float>(50); // bend plane normal, y with its sign reversed
    public static ArrayList<Float> fy = new ArrayList<Float>(50); // bend plane normal, z
    public static ArrayList<Float> fz = new ArrayList<Float>(50); // dot product of normals i and i+1
    public static ArrayList<Float> faa = new ArrayList<Float>(50); // product of the lengths of normals i and i+1
    public static ArrayList<Float> fab = new ArrayList<Float>(50); // cross product of normals i and i+1, x
    public static ArrayList<Float> fac = new ArrayList<Float>(50); // same, y
    public static ArrayList<Float> fad = new ArrayList<Float>(50); // same, z
    public static ArrayList<Float> fae = new ArrayList<Float>(50); // (fab, fac, fad) dot vector i
    public static ArrayList<Float> faf = new ArrayList<Float>(50); // length of (fab, fac, fad) times length of vector i
    public static ArrayList<Float> fag = new ArrayList<Float>(50); // sign of the rotation, -1 or 1
    public static ArrayList<Float> fah = new ArrayList<Float>(50); // angle between bend planes i and i+1, degrees

    public static ArrayList<Float> rot = new ArrayList<Float>(50); // rot degree, coord 1 - coord 2
    public static ArrayList<Float> tpl = new ArrayList<Float>(50); // total part length, current sector to last point
    public static ArrayList<Float> tl = new ArrayList<Float>(50); // total part length edge-to-edge

    /**
     * These five arrays run in parallel: entry i of each describes point i. myR is blank for the
     * first and last points.
     */
    public static String[] myPt = {"1", "2", "3", "4", "5"};
    public static String[] myX = {"0", "5.4", "6", "10.67", "12.41"};
    public static String[] myY = {"0", "0", "7", "11.63", "12.91"};
    public static String[] myZ = {"0", "0", "0","3.33" , "1.0"};
    public static String[] myR = {"", "3", "3","3", ""};
    /**
     * Unlike the lists, these arrays are fixed at 50 entries; index 50 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] p = new String[50];
    public static String[] x = new String[50];
    public static String[] y = new String[50];
    public static String[] z = new String[50];
    public static String[] r = new String[50];

    /**
     * This instance method writes the static field, so it changes age for every instance.
     */
    public void setAge(int age) {
        GVal.age = age;
    }

    public Integer getAge(){
        return age;
    }

}
