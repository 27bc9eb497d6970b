/*
 * Shows a fixed about screen. onCreate fills four text views with a program description, a
 * reference page line, an author line and a contact line, and closeWindow finishes the activity.
 */
package com.obvonex.tbcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class DisplayAbout extends Activity{
	
	TextView phone;
	TextView createdView;
	TextView emailView;
	TextView progdescView;
	TextView wikiPageView;
	String progdesc;
	String created;
	String email;
	String wikiPage;
	
	private DBHelper mydb;

    int from_Where_I_Am_Coming = 0;
    
   
	/**
	 * Takes the clicked View so it can act as a click handler. It only finishes this screen and
	 * returns to whatever started it.
	 */
	public void closeWindow(View view)
	{
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_about);	

		progdescView= findViewById(R.id.progDesc);
		wikiPageView= findViewById(R.id.wikiPage);
		createdView = findViewById(R.id.created);
		emailView= findViewById(R.id.email);
		
		// The description explains the XYZ-to-LRA idea the calculator works from: at least three
		// points form one bend, described by straight length, rotation and bend angle.
		progdesc    = "Program Description: This program is created to help Engineer figure out the LRA for tube bending. Tube bending assembly is normally routed using XYZ coordinate system (standard cartesian coordinate system) to set location of each vertex point in 3 dimensions. The base of the systemis theoretically start at XYZ (0,0,0) and each point isprojected from the starting point in three dimensions viapositive or negative value. Generally, minimal 3 pointswill form one bend and each bend consist of straight (L), rotation (R) and bend (A). General term use for this is called LRA coordinate system. The Bending technician will then use this data to feed to the automatic/CNC bending machine to bend tube or they can simply use this LRA data to manually bend tube with the hand bending tool";
		
		wikiPage = "wikiPage: http://www.tubebending.wiki/tube-bending:lra-coordinate-system"; 
		
		created     = "Created By: Jordan Example";
		email       = "E-mail: jordan.example@mail.example";
		
		// The text is set once here, and nothing else in the class changes these views later.
		progdescView.setText(progdesc);
		wikiPageView.setText(wikiPage);
		createdView.setText(created);
		emailView.setText(email);
		
	}
}
