/*
 * Deletes every stored point of one P/N and Rev. The spinner lists each stored row from getAllTBP,
 * and picking one copies its P/N and Rev into the two fields. deletePN then counts matches with
 * getTBP, deletes them with deleteTBP, and refreshes both the spinner and the row count. Status
 * text goes to the shared static GVal.statusBarDel, which onCreate must set before deletePN runs
 * and onDestroy clears again.
 */
package com.obvonex.tbcalculator;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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

public class DisplayDelete extends Activity {

	EditText  etpn, etrev;
	Button delBtn, clearBtn, closeBtn;
    Spinner spinner;
	private DBHelper db;
    ListView lvSave;   
    String msg;
    int id_To_Update = 0;
    
    /**
     * Re-enables the delete button before finishing.
     */
    public void closeWindowDel(View view)
    {
    	delBtn.setEnabled(true);
		finish();
    }
    
    /**
     * Builds a new DBHelper and a new adapter on each call, so the list reflects the table as it
     * is now, one entry per stored point.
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
    
    public void clearThisForm(View view)
	{
    	// Clears only the two text fields; the spinner selection and status text stay as they
    	// were.
    	etpn.getText().clear();
    	etrev.getText().clear();
	}  
    
    // Delete the p/N
    public void deletePN(View view)
    {
		String pn = etpn.getText().toString();
    	String rev = etrev.getText().toString();
    	
    	System.out.println("pn: "+pn+", rev: "+rev);
    	
    	// An empty P/N stops here with a red prompt. An empty Rev is still allowed and matches
    	// only rows stored with an empty Rev.
    	if (pn.length()>0){	    	
	    	// The match count is kept in GVal.chkRow, a static field the save screen also writes,
	    	// not in a local.
	    	GVal.chkRow = db.getTBP(pn, rev).size();
			if (GVal.chkRow > 0){
	    		// The first deleteTBP call already removes all matching rows, so later passes
	    		// delete nothing. Each pass still shows a done toast because deleteTBP returns
	    		// true.
	    		for (int i=0; i<GVal.chkRow;i++){
	    			if (db.deleteTBP(pn, rev))
						 Toast.makeText(getApplicationContext(), "done", Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getApplicationContext(), "not done", Toast.LENGTH_SHORT).show();
	    		}
	    		// After a delete the fields are cleared and the spinner is reloaded, so the
	    		// removed P/N no longer appears in it.
	    		etpn.setText("");
				etrev.setText("");
				loadSpinnerData();	
				GVal.statusBarDel.setText("Total Num of row : "+ db.numberOfRows());
				GVal.statusBarDel.setTextColor(Color.BLACK);
	    	}else{
	    		GVal.statusBarDel.setText("Unable to delete !!!");	
	    		GVal.statusBarDel.setTextColor(Color.BLACK);
	    	}
    	} else{
    		Toast.makeText(getApplicationContext(), "Please Enter P/N", Toast.LENGTH_LONG).show();
    		GVal.statusBarDel.setText("PLEASE ENTER P/N TO DELETE !!!");
    		GVal.statusBarDel.setTextColor(Color.RED);
    	}
	
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_delete);
		

		spinner = findViewById(R.id.spinnerDelete);
		delBtn   = findViewById(R.id.btnDelete);
		clearBtn = findViewById(R.id.btnClearDel);
		closeBtn = findViewById(R.id.btnCancelDel);
		etpn     = findViewById(R.id.etPNDelete);
  	    etrev      = findViewById(R.id.etRevDelete);	
  	    GVal.statusBarDel = findViewById(R.id.tvStatusDelete);

		db = new DBHelper(this);
		loadSpinnerData();
		GVal.statusBarDel.setText("Total Num of row : "+ db.numberOfRows());
		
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
        		
        		
        		
                // The +2 skips each comma and the space after it. For "3, A1, B, 1, ...", firstpt
                // is 1, secondpt 5 and thirdpt 8, so substring(3, 5) gives "A1" and substring(7,
                // 8) gives "B".
                String spn    = item.substring(firstpt + 2 , secondpt);//pn
        		String srev = item.substring(secondpt + 2 , thirdpt);//rev
        		
        		etpn.setText(spn);
        		etrev.setText(srev);
        		
        		
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

	@Override
	protected void onDestroy(){
		// Lets go of the status view, and with it this screen, once the screen is gone.
		GVal.statusBarDel = null;
		super.onDestroy();
	}
}
