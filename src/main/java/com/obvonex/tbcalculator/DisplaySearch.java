/*
 * Looks up the stored points for a P/N and Rev and hands them back to the screen that started it.
 * fillTable reads matching rows through getTBP and splits each flattened row string into point, x,
 * y, z and radius. It writes those into GVal's static arrays at the row's index, with the count in
 * GVal.retRow. On a match it returns RESULT_OK with a message and the row count as extras and
 * finishes. On no match it stays open with a toast and status text. The spinner lists every stored
 * row and copies a picked row's P/N and Rev into the search fields.
 */
package com.obvonex.tbcalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class DisplaySearch extends Activity{
	
	public EditText inputPN;
	public   EditText inputRev;
	public TextView statusBarSearch;
	
	Spinner spinner;
	
	Button btnClearSearch;
	
	public void closeWindow(View view)
	{
		finish();
	}
	
	public void clearThisForm(View view)
	{
		inputPN.getText().clear();
		inputRev.getText().clear();		
	}
	
	/**
	 * Takes the clicked View so it can serve as a click handler; the View itself is not used.
	 */
	public void fillTable(View view)
	{
		 // Fill table here from database
		 String pn  =  inputPN.getText().toString();
		 String rev =  inputRev.getText().toString();
		 // Opens a fresh helper each call.
		 List<String>  retData = new DBHelper(this.getApplicationContext()).getTBP(pn,rev);
		 // An empty result keeps the screen open so P/N or Rev can be re-entered.
		 if (retData.size() > 0) {
			 statusBarSearch.setText("Row info : "+ retData.get(0));
			 GVal.retRow = retData.size();
			 // Results are stored by position: row i from getTBP goes to index i of each GVal
			 // array, so the caller reads entries 0 to retRow minus 1.
			 for (int i=0; i < GVal.retRow; i++){
				 String row =  retData.get(i).toString();
				
					// row is "id, pn, rev, pt, x, y, z, r"
					// With "3, A1, B, 1, 10, 0, 5, 2" the commas give pt "1", x "10", y "0", z "5"
					// and r "2". A comma inside any value shifts every field after it.
					int firstpt = row.indexOf(",");
					// Each search starts two past the previous comma to skip ", ". The radius runs
					// to the end of the string, since getTBP does not include notes.
					int secondpt = row.indexOf(",", firstpt + 2 );
					int thirdpt = row.indexOf(",", secondpt + 2 );
					int fourpt = row.indexOf(",", thirdpt + 2 );
					int fivept = row.indexOf(",", fourpt + 2 );
					int sixpt = row.indexOf(",", fivept + 2 );
					int sevenpt = row.indexOf(",", sixpt + 2 );
					
													
					GVal.p[i] = row.substring(thirdpt + 2 , fourpt);//pt
					GVal.x[i] = row.substring(fourpt + 2 , fivept);//x
					GVal.y[i] = row.substring(fivept + 2 , sixpt);//y
					GVal.z[i] = row.substring(sixpt + 2 , sevenpt);//z
					GVal.r[i] = row.substring(sevenpt + 2 , row.length());//r
          		
					// The status line is overwritten for each row, so it ends up showing the last
					// row before the screen closes.
					statusBarSearch.setText("pt:"+GVal.p[i]+" x:"+GVal.x[i]+" y:"+GVal.y[i]+" z:"+GVal.z[i] +" r:"+GVal.r[i]);
	        		
			 }
		 //Now go back to main screen !
		
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden using the P/N field's window token before the screen
		// finishes.
		imm.hideSoftInputFromWindow(inputPN.getWindowToken(), 0);		 
		
		// update the spinner display
			loadSpinnerData();	
			// The caller gets "message" and "rRow" extras, and rRow equals GVal.retRow, the number
			// of rows copied.
			Intent in = new Intent();
	        in.putExtra("message","Data Retrieved From Database !!!");
	    	in.putExtra("rRow",GVal.retRow);
            setResult(RESULT_OK, in);
            finish();
    
		}else{
			Toast.makeText(this,"No Match for Entry of P/N & Rev. Please Re-Enter !!!", Toast.LENGTH_SHORT).show();
			statusBarSearch.setText("No Match for Entry of P/N & Rev. Please Re-Enter !!!");
		}
		
	}
	
	/**
	 * Same loading as the save and delete screens: a new DBHelper and one spinner entry per stored
	 * point.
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
    }
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_search);
		
		spinner = findViewById(R.id.spinnerSearch);	
		
		 btnClearSearch  = findViewById(R.id.btnClearSearch);
		 inputPN      = findViewById(R.id.etPNSearch);
		 inputRev         = findViewById(R.id.etRevSearch);
		 statusBarSearch = findViewById(R.id.tvStatusSearch);
		 
		 // This helper is used only for the starting row count; fillTable and loadSpinnerData
		 // build their own.
		 DBHelper mydb;
		 mydb = new DBHelper(this);
		 loadSpinnerData();
		 statusBarSearch.setText("Total Num of row : "+mydb.numberOfRows());
		 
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
	        		
	        		
	        		
	                // The +2 skips ", ", so for "3, A1, B, ..." this gives P/N "A1" and Rev "B",
	                // ready for fillTable.
	                String spn    = item.substring(firstpt + 2 , secondpt);//pn
	        		String srev = item.substring(secondpt + 2 , thirdpt);//rev
	        		
	                inputPN.setText(spn);
	                inputRev.setText(srev);
	            	
	            	
	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {
	            }
	        });
		
	}
	
}
