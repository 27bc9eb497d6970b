/*
 * Saves the points held in GVal's shared lists under a P/N and Rev, with notes. onCreate reads the
 * P/N and Rev passed in the launching intent, lists the stored rows in a spinner and renders the
 * points as a text table. save2DB inserts one row per point when the P/N and Rev are new, and
 * otherwise updates existing points. It then refreshes the spinner and the row count shown in
 * GVal.statusBarSave. GVal.totalRows sets how many entries are read from each of the pt, xArray,
 * yArray, zArray and rArray lists, so all five must hold at least that many.
 */
package com.obvonex.tbcalculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class DisplaySave extends Activity {

	EditText etpn, etrev,etnotes;
	Button saveBtn, clearBtn, closeBtn;
    Spinner spinner;
	private DBHelper db;
    ListView lvSave;   
    String msg;
    int id_To_Update = 0;
    
    /**
     * Re-enables the save button, which save2DB turns off after a first-time insert, before
     * finishing.
     */
    public void closeWindow(View view)
    {
    	saveBtn.setEnabled(true);
		finish();
    }
    
    /**
     * Builds a new DBHelper on each call, so freshly inserted or updated rows appear at once.
     */
    private void loadSpinnerData() {
        // database handler
        DBHelper db = new DBHelper(getApplicationContext());

        // Spinner Drop down elements
        List<String> labels = db.getAllTBP();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, labels);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        
        // Puts the spinner back on its first entry after each reload, at once, so that the first
        // layout does not report it again over the P/N and Rev that onCreate fills in.
        spinner.setSelection(0, false);
    }
    
    public void clearThisForm(View view)
	{
    	// Clears the three input fields only; the table view and the spinner are left as they are.
    	etpn.getText().clear();
    	etrev.getText().clear();
    	etnotes.getText().clear();
	}  
    
    public void save2DB(View view)
    {
		String pn = etpn.getText().toString();
    	String rev = etrev.getText().toString();
    	String notes = etnotes.getText().toString();
    	
    	System.out.println("pn: "+pn+", rev: "+rev+", notes: "+notes);
    	
    	// An empty P/N is refused with a red status; Rev and notes may be empty.
    	if (pn.length()>0){	    	
	    	// Zero matches means the P/N and Rev are new, so every point is inserted. Any match
	    	// sends every point down the update path instead.
	    	GVal.chkRow = db.getTBP(pn, rev).size();
			if (GVal.chkRow == 0){
	    		// Each point becomes its own row, all carrying the same P/N, Rev and notes. With
	    		// totalRows 3, three rows are added and the spinner then shows three more entries.
	    		for (int i=0; i<GVal.totalRows;i++){
	    			 String strPT = GVal.pt.get(i).toString();
	    			 String strXAxis= GVal.xArray.get(i).toString();
	    			 String strYAxis= GVal.yArray.get(i).toString();
	    			 String strZAxis= GVal.zArray.get(i).toString();
	    			 String strRadius= GVal.rArray.get(i).toString();
	    			 if (db.insertTBP(pn, rev, strPT, strXAxis, strYAxis, strZAxis, strRadius, notes))
						 Toast.makeText(getApplicationContext(), "done", Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getApplicationContext(), "not done", Toast.LENGTH_SHORT).show();
	    		}
	    		loadSpinnerData();	
	    		etpn.setText("");
				etrev.setText("");
				etnotes.setText("");
				// Save stays disabled from here until closeWindow turns it back on.
				saveBtn.setEnabled(false);
				GVal.statusBarSave.setText("Total Num of row : "+ db.numberOfRows());
				GVal.statusBarSave.setTextColor(Color.BLACK);
	    	}else{
				for (int i=0; i<GVal.totalRows;i++){
	    			 String strPT = GVal.pt.get(i).toString();
	    			 String strXAxis= GVal.xArray.get(i).toString();
	    			 String strYAxis= GVal.yArray.get(i).toString();
	    			 String strZAxis= GVal.zArray.get(i).toString();
	    			 String strRadius= GVal.rArray.get(i).toString();
		    			// updateTBP matches on P/N, Rev and point, so each point changes only its
		    			// own stored row. A point number not yet stored for this P/N and Rev is
		    			// not added.
		    			if (db.updateTBP(pn, rev, strPT, strXAxis, strYAxis, strZAxis, strRadius, notes))
							Toast.makeText(getApplicationContext(), "done", Toast.LENGTH_SHORT).show();
						else
							Toast.makeText(getApplicationContext(), "not done", Toast.LENGTH_SHORT).show();
		    			// These steps run on every pass of the loop. The pn, rev and notes locals
		    			// still hold the values read before the loop, so clearing the fields does
		    			// not change later updates.
		    			etpn.setText("");
						etrev.setText("");
						etnotes.setText("");
	    			 	loadSpinnerData();	
	    			 	GVal.statusBarSave.setText("Updated !!! Total Num of row : "+ db.numberOfRows());
	    			    GVal.statusBarSave.setTextColor(Color.BLACK);
	    				}
	    	}
    	}	else{
    		Toast.makeText(getApplicationContext(), "Please Enter P/N", Toast.LENGTH_LONG).show();
    		GVal.statusBarSave.setText("PLEASE ENTER P/N TO SAVE !!!");
    		GVal.statusBarSave.setTextColor(Color.RED);
    	}	
	
    }
    
    
    
    // Display ArrayList data
    public void readTableThenFormat(){
    	
    	    	
    	System.out.println("In readTableThenFormat");
		  // The whole build sits in a try. Any exception, such as a list shorter than totalRows,
		  // is swallowed, and the table view is left unchanged because setText is the last step.
		  try{		
			  System.out.println("In try in readTableThenFormat");
			  // maxcol 5 matches the five lists read per row: point, X, Y, Z and radius.
			  int maxrow=GVal.totalRows;
			  System.out.println("row: "+maxrow);
			  int maxcol=5;
			  System.out.println("col: "+maxcol);
			  String tableDisplay = "";
			  // The header's spacing is what the per-length padding below tries to line cells up
			  // under.
			  String table=" No.   X-Axis  Y-Axis  Z-Axis  Radius \n", valArr="";
				   
			   // outer loop, loops through rows
			   for (int r = 0; r < maxrow; r++) {
			    // inner loop, loops through columns
				   for (int c = 0; c < maxcol; c++) {
		
					   if (c == 0){
						   valArr      = GVal.pt.get(r).toString();
					   }
					   if (c == 1){
							valArr      = GVal.xArray.get(r).toString();
						}
					   if (c == 2){
						   valArr      = GVal.yArray.get(r).toString();
						}
					   if (c == 3){
								valArr      = GVal.zArray.get(r).toString();
							}
					   if (c == 4){
						   valArr      = GVal.rArray.get(r).toString();
						}
	
					   // pad each value to line up the columns
					   int valLength = valArr.length();
					   // Padding by length lines the cells up under the header. For example,
					   // "12.5" (4 characters) gets 4 spaces. Values that are empty or longer than
					   // 8 characters hit default and add nothing to the line.
					   switch (valLength) {
					      case 1:  
					    	  // A one-character value also gets two leading spaces, so single
					    	  // digits such as point numbers sit further into their column.
					    	  tableDisplay  = "  "+valArr+"      ";  
					       break;
					      case 2:  
					    	  tableDisplay  = valArr+"      "; 
					       break;
					      case 3:  
					    	  tableDisplay  = valArr+"     "; 
					       break;
					      case 4: 
					    	  tableDisplay  = valArr+"    "; 
					       break;
					       case 5:  
					    	  tableDisplay  = valArr+"   "; 
					       break;
					      case 6:  
					    	  tableDisplay  = valArr+"  "; 
					       break;
					      case 7:  
					    	  tableDisplay  = valArr+" "; 
					       break;
					      case 8: 
					    	  tableDisplay  = valArr; 
					       break;
					   default: 
					       break;
					   }
					   
					   // tableDisplay is reset after each cell, so a value that hits default adds
					   // nothing rather than repeating the previous cell.
					   table += tableDisplay;
					   tableDisplay = "";					  
				   }
				   table +="\n";
				   System.out.println("In Row Loop: "+r);
			   	}
			   
			    System.out.println("Out Both Row & Col Loop: ");
			    // The spans run from 0 to the full length, so the whole table, header included, is
			    // bold on a green background.
			    int tableLen = table.length();
				
				SpannableString ss1=  new SpannableString(table);
				
				//set background color to green
				BackgroundColorSpan gwColor = new BackgroundColorSpan(Color.GREEN);
				ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, tableLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss1.setSpan(gwColor, 0, tableLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				
			    TextView table1 = findViewById(R.id.tvTableData);
			    table1.setText(ss1);
		   
		  }catch(Exception e){
		  }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_save);
		System.out.println("Generate Window for DisplaySave !!!");

		spinner = findViewById(R.id.spinner);
		saveBtn   = findViewById(R.id.btnSave);
		clearBtn = findViewById(R.id.btnClear);
		closeBtn = findViewById(R.id.btnCancel);
		etpn     = findViewById(R.id.editTextpn);
  	    etrev      = findViewById(R.id.editTextrev);
  	    etnotes      = findViewById(R.id.editTextnotes);
  	    GVal.statusBarSave = findViewById(R.id.tvStatusSave);

		db = new DBHelper(this);
		loadSpinnerData();
		GVal.statusBarSave.setText("Total Num of row : "+ db.numberOfRows());
		// The fields are cleared here and P/N and Rev are refilled from the intent at the end of
		// onCreate, so only notes is sure to start empty.
		etpn.getText().clear();
    	etrev.getText().clear();
    	etnotes.getText().clear();
		// The table is drawn once at start from the current GVal lists; saving does not redraw it.
		readTableThenFormat();	
		
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // On selecting a spinner item
                String item = parent.getItemAtPosition(position).toString();

                // item is "id, pn, rev, ..."
        		int firstpt = item.indexOf(",");
        		int secondpt = item.indexOf(",", firstpt + 2 );
        		int thirdpt = item.indexOf(",", secondpt + 2 );
        		
        		
        		
                // Same parsing as the other screens: the +2 skips ", ", so "3, A1, B, ..." yields
                // P/N "A1" and Rev "B".
                String spn    = item.substring(firstpt + 2 , secondpt);//pn
        		String srev = item.substring(secondpt + 2 , thirdpt);//rev
        		
        		etpn.setText(spn);
        		etrev.setText(srev);
        		
        		
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
        		// With no selection the P/N and Rev fields are emptied, unlike the search and
        		// delete screens, which leave them alone.
        		etpn.setText("");
        		etrev.setText("");
        		
            }
        });
		
		String pn = "";
		String rev= "";
		// The launching intent is expected to carry "ipn" and "irev" extras, and the fields show
		// whatever those extras hold.
		Bundle extras = getIntent().getExtras();
		pn = extras.getString("ipn");
		rev= extras.getString("irev");

		etpn.setText(pn);
		etrev.setText(rev);
		// The hint shows only while the notes field is empty.
		etnotes.setHint("Enter Notes before press Save !!!");
    }
	
}
