/*
 * Stores tube-bend points in one SQLite table, one row per point, keyed by an auto-increment id
 * and grouped by P/N and Rev. The screens write through insertTBP and updateTBP and remove a whole
 * P/N and Rev with deleteTBP. They read back either one group with getTBP or every row with
 * getAllTBP, each row flattened to a comma-space string. The screens later split those strings, so
 * column order and the separator must stay in step with their parsing.
 */
package com.obvonex.tbcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper{

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which drops the table, so every stored
	 * point is lost.
	 */
	public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "tmp1.db";
    public static final String TABLE_NAME = "tbp";

    /**
     * The trailing numbers are cursor column positions from the CREATE order. getTBP and getAllTBP
     * read columns 0 to 7 by position, so reordering columns in onCreate changes the strings they
     * build.
     */
    public static final String COLUMN_ID= "id";		//0
    public static final String COLUMN_PN = "pn";	//1
    public static final String COLUMN_REV = "rev";	//2
    public static final String COLUMN_PT = "pt";	//3
    public static final String COLUMN_XAXIS = "xaxis";	//4
    public static final String COLUMN_YAXIS = "yaxis";	//5
    public static final String COLUMN_ZAXIS = "zaxis";	//6
    public static final String COLUMN_RADIUS = "radius"; 	//7
    public static final String COLUMN_NOTES = "notes";	//8
    
    public DBHelper(Context context)
    {
    	super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

	
		
	/**
	 * Runs when the database file is first created. Every value column is TEXT, so coordinates and
	 * radius are kept as the strings the screens pass in, not as numbers.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQL statement to create tbp table
        String CREATE_TBP_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_PN + " TEXT," + COLUMN_REV
                + " TEXT," + COLUMN_PT + " TEXT," + COLUMN_XAXIS + " TEXT,"
                + COLUMN_YAXIS + " TEXT," + COLUMN_ZAXIS + " TEXT,"
                + COLUMN_RADIUS + " TEXT," + COLUMN_NOTES + " TEXT" + ")";
 
            // create tbp table
		db.execSQL(CREATE_TBP_TABLE);
 
 
	}

	/**
	 * Nothing is migrated here: the table is dropped and rebuilt empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older tbp table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // create fresh tbp table
        this.onCreate(db);
	}
	
	 
    /**
     * Adds one row for one point. No unique constraint stops duplicates for the same P/N, Rev and
     * point, so the save screen checks with getTBP first. Always returns true, whatever insert
     * reports.
     */
    public boolean insertTBP  (String pn, String rev, String pt, String xaxis, String yaxis, String zaxis, String radius, String notes)
    {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(COLUMN_PN, pn);
		contentValues.put(COLUMN_REV, rev);
		contentValues.put(COLUMN_PT, pt);
		contentValues.put(COLUMN_XAXIS, xaxis);
		contentValues.put(COLUMN_YAXIS, yaxis);
		contentValues.put(COLUMN_ZAXIS, zaxis);
		contentValues.put(COLUMN_RADIUS, radius);
		contentValues.put(COLUMN_NOTES, notes);
		db.insert(TABLE_NAME, null, contentValues);
		System.out.println("Val From DB: "+ contentValues);
		return true;
    }
    
    /**
     * The update matches on P/N, Rev and point, and writes those three back unchanged, so only the
     * axes, radius and notes really change. A point with no existing row is not added.
     */
    public boolean updateTBP    (String pn,  String rev, String pt, String xaxis, String yaxis, String zaxis, String radius, String notes)
    {
    	SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(COLUMN_PN, pn);
		contentValues.put(COLUMN_REV, rev);
		contentValues.put(COLUMN_PT, pt);
		contentValues.put(COLUMN_XAXIS, xaxis);
		contentValues.put(COLUMN_YAXIS, yaxis);
		contentValues.put(COLUMN_ZAXIS, zaxis);
		contentValues.put(COLUMN_RADIUS, radius);		
		contentValues.put(COLUMN_NOTES, notes);		
		
	// updating row
        db.update(TABLE_NAME, contentValues, COLUMN_PN + " = ?" + " AND " + COLUMN_REV + " = ?" + " AND " + COLUMN_PT + " = ?",new String[] { pn, rev, pt });

			return true;
    }
    
    public boolean deleteTBP (String pn, String rev)
    {
    	// The point column is not part of the match, so one call clears the whole P/N and Rev
    	// group. Returns true whatever delete reports.
    	SQLiteDatabase db = this.getWritableDatabase();
    	  // delete all rows matching p/n and rev
        db.delete(TABLE_NAME, DBHelper.COLUMN_PN + " = ?" + " AND " + DBHelper.COLUMN_REV + " = ?",new String[] { pn, rev });
		return true;
    }
    
    public List<String> getTBP(String pn, String rev) 
    {
    	// The placeholders bind pn and rev, so each must match exactly. An empty rev matches only
    	// rows stored with an empty rev.
    	List<String> rowList = new ArrayList<String>();
    	
    	// select query
		String query = "SELECT * FROM " + TABLE_NAME + " WHERE "+ COLUMN_PN + "=? AND "+ COLUMN_REV + "=?"; 
		System.out.println("query : "+query);

        
        // get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[] { pn, rev });
        
        
        // Move to first row
        if (cursor.moveToFirst()) {
            do {
            	String strData = "";
            	// Columns 0 to 7 give "id, pn, rev, pt, x, y, z, radius", and notes (column 8) is
            	// left out. For id 3, P/N A1, Rev B, point 1 at 10,0,5 with radius 2, the entry is
            	// "3, A1, B, 1, 10, 0, 5, 2". A null column after the id joins as "null".
            	for (int icnt=0; icnt<8;icnt++){
            		String csrR = cursor.getString(icnt);
               	 if (icnt == 0) {
               		strData   =   csrR;
               	 }else{
               		strData   =   strData+", "+csrR;
               		
               	 }
                }
                //add row to list
                rowList.add(strData);
            } while (cursor.moveToNext());
        }
         // Both the cursor and the database are closed before returning. An empty match returns an
         // empty list.
         cursor.close();
    	 db.close();
    	return rowList;
    }
    
    
    /**
     * Same flattening as getTBP but over the whole table, one entry per stored point, in the order
     * SQLite returns them.
     */
    public List<String> getAllTBP()
    {
    	List<String> rowList = new ArrayList<String>();
    	
    	// select query
		String query = "SELECT * FROM " + TABLE_NAME; 
		System.out.println("query : "+query);

        
        // get reference to readable DB
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        
        
        // Move to first row
        if (cursor.moveToFirst()) {
            do {
            	String strData = "";
            	for (int icnt=0; icnt<8;icnt++){
            		String csrR = cursor.getString(icnt);
               	 if (icnt == 0) {
               		strData   =   csrR;
               	 }else{
               		strData   =   strData+", "+csrR;
               		
               	 }
                }
                //add row to list
                rowList.add(strData);
            } while (cursor.moveToNext());
        }
        
        cursor.close();
        db.close();
        return rowList;
    }
    
    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, and the cast assumes the count fits in an int.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        return numRows;
    }
    
    /**
     * Returns only the pn column, one entry per row, so a P/N with several points appears once per
     * point.
     */
    public  ArrayList<String> getAll() {
        ArrayList<String> array_list = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from "+TABLE_NAME, null );
        
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and the list is empty.
        res.moveToFirst();
        while(res.isAfterLast() == false){ 
        	String pn = res.getString(res.getColumnIndex("pn")) ;
           array_list.add(pn);
           res.moveToNext();
        }
        res.close();
        
        return array_list;
     }
 
    
   
    
}
