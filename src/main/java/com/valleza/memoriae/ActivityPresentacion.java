/*
 * Shows an intro screen with a spinning Earth frame animation and a fade-in of the whole layout,
 * and moves on to ActivityPrincipal when pulsarBoton is called.
 */
package com.valleza.memoriae;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ActivityPresentacion extends Activity {
	

    
    
    public void pulsarBoton(View v){
    	startActivity(new Intent(getBaseContext(),ActivityPrincipal.class));
    	// Finishing here takes the intro out of the back stack, so Back from the main menu doesn't
    	// return to it.
    	finish();
    }
    
	@Override
protected void onStart() {
    	super.onStart();
    }
    
    @Override
public void onStop(){
    	super.onStop();   	
    }
    
	/*Arranca a animación da Terra e o fundido da pantalla de presentación*/
   



private void cargarAnimacions(){
	ImageView img=(ImageView) findViewById(R.id.imgvwTerra);
				img.setBackgroundResource(R.drawable.animacion_terra);
				// The cast needs animacion_terra to be a frame-animation drawable; start plays its
				// frames on the view background.
				AnimationDrawable ad =(AnimationDrawable) img.getBackground();
				ad.start();
	

				View pai=findViewById(R.id.lnrlayoutPresentacion);
				Animation fundido=AnimationUtils.loadAnimation(this, R.anim.animacion_aparece_do_fundido);
				pai.startAnimation(fundido);
			}
				
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_presentacion);
		
		cargarAnimacions();
		
	}
    




}
