/*
 * Main menu: pulsarBoton opens the pairs, questions or scores activity chosen by the pressed
 * view's id. The static amosarMensaxe helpers show short toasts built from string resources, for
 * use by other activities.
 */
package com.valleza.memoriae;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

public class ActivityPrincipal extends Activity {
    
	
	
	public static void amosarMensaxe( Context c, int r){
		String texto=c.getResources().getString(r);
		Toast.makeText(c.getApplicationContext(), texto, Toast.LENGTH_SHORT).show();
		
	}
	public static void amosarMensaxe( Context c, int r, String p){
		String texto=c.getResources().getString(r);
		// Every literal "%s" is replaced, e.g. "Score: %s" with "3" gives "Score: 3".
		texto=texto.replace("%s", p);
		Toast.makeText(c.getApplicationContext(), texto, Toast.LENGTH_SHORT).show();
		
	}
	
   public void pulsarBoton(View v){
    	
    	Intent i=null;
    	
    	switch(v.getId()){
    	case R.id.btnPrincipalParellas:i=new Intent(this,ActivityParellas.class);
    		break;
    	case R.id.btnPrincipalPreguntas:i=new Intent(this,ActivityPreguntas.class);
    		break;
    	case R.id.btnPrincipalScores:i=new Intent(this, ActivityScores.class);
    		break;
    	}
    	
    	// A view id not in the switch leaves i null, so nothing starts.
    	if(i!=null){
    		startActivity(i);
    	}
    }
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.principal, menu);
		return true;
	}

}
