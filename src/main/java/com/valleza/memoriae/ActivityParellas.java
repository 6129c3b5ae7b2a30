/*
 * Runs a timed pairs memory game. Each start fills a shared grid of Imaxe cards at random, builds
 * a TableLayout of face-down ImageViews tagged with those cards, and starts a countdown that
 * closes the activity when it runs out. A click turns a card face up with a fade. When the fade
 * ends with two cards recorded in LoxicaXogoParellas.parellaslevantadas, they stay up on a match
 * and turn back otherwise. Matching every cell stops the countdown and offers a restart dialog.
 * inicializarXogoParellas must run before axustarGradoDificultade, since the views take their tags
 * from the filled grid.
 */
package com.valleza.memoriae;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valleza.memoriae.loxica.Imaxe;
import com.valleza.memoriae.loxica.LoxicaXogoParellas;

import java.lang.reflect.Array;

public class ActivityParellas extends Activity {
	/**
	 * Static, so the countdown started last is the one that onStop and a finished game cancel;
	 * each start replaces it with a new timer.
	 */
	public static CountDownTimer crono;
	
	private void inicializarXogoParellas(){
		
		TextView tvCrono=(TextView) findViewById(R.id.lblParellasCrono);
		crono=new CountDownTimer(LoxicaXogoParellas.TEMPO_CRONO,1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				
				// Integer division shows whole seconds left, e.g. 29500 ms shows 29.
				tvCrono.setText(String.valueOf(millisUntilFinished/1000));
				
				
			}
			
			@Override
			public void onFinish() {
				Log.i("MEMORIAE","ACABOUSE");
				// Time ran out: the activity closes, however many cards were still unmatched.
				ActivityParellas.this.finish();
				
			}
		}.start();
		
		 
		int figuras=LoxicaXogoParellas.getNumFilasXogoParellas() * LoxicaXogoParellas.getNumColumnasXogoParellas();
		
		/*Gardamos un número*2 de figuras aleatoriamente*/
		
		
		/*Engadimos unha imaxe por defecto que nos vale para inicializar a matriz*/
		
		Imaxe imagen=new Imaxe(0);
		
	
			// A fresh rows × columns Imaxe array starts with every cell null; null marks a free
			// cell for the placement loops below, and imagen only supplies the element class.
			LoxicaXogoParellas.imaxes= (Imaxe[][]) Array.newInstance(imagen.getClass(), LoxicaXogoParellas.getNumFilasXogoParellas(),LoxicaXogoParellas.getNumColumnasXogoParellas());
		
		
		int aleatorio_fila;
		int aleatorio_columna;
		
		// One pass per pair, using drawable parellaN for N from 0; e.g. a 3 × 4 grid has 12 cells,
		// so passes 0 to 5 use parella0 to parella5.
		for(int cont=0;cont<figuras/2;cont++)
		{
			/*Cada imaxe "parellaN" colócase dúas veces en posicións libres aleatorias da matriz*/
			
			Imaxe imaxe1 = new Imaxe(getResources().getIdentifier("parella" +cont, "drawable", getPackageName()));
			Imaxe imaxe2 = new Imaxe(getResources().getIdentifier("parella" +cont, "drawable", getPackageName()));
			
			// Draws random coordinates again until a null cell turns up; xerarAleatorio gets 0 and
			// the row or column count as bounds.
			do{
				aleatorio_fila=LoxicaXogoParellas.xerarAleatorio(0,LoxicaXogoParellas.getNumFilasXogoParellas());
				aleatorio_columna=LoxicaXogoParellas.xerarAleatorio(0,LoxicaXogoParellas.getNumColumnasXogoParellas());
				
			}while(LoxicaXogoParellas.imaxes[aleatorio_fila][aleatorio_columna]!=null);
			
			LoxicaXogoParellas.imaxes[aleatorio_fila][aleatorio_columna]=imaxe1;
			
			do{
				aleatorio_fila=LoxicaXogoParellas.xerarAleatorio(0,LoxicaXogoParellas.getNumFilasXogoParellas());
				aleatorio_columna=LoxicaXogoParellas.xerarAleatorio(0,LoxicaXogoParellas.getNumColumnasXogoParellas());
				
			}while(LoxicaXogoParellas.imaxes[aleatorio_fila][aleatorio_columna]!=null);
			
			LoxicaXogoParellas.imaxes[aleatorio_fila][aleatorio_columna]=imaxe2;
			
			
		}
		// Clears the matches of any earlier round so the new one starts with none found.
		LoxicaXogoParellas.parellasatopadas.clear();

	}
	
	
	private void axustarGradoDificultade()
	{
		ImageView imaxe;
		TableRow taboaFila;
		int filas=LoxicaXogoParellas.getNumFilasXogoParellas();
		int columnas=LoxicaXogoParellas.getNumColumnasXogoParellas();
		TableLayout tabla=(TableLayout) findViewById(R.id.ParellasTableLayoutGraficos);
		
	    
		
		   // Empties the table first, so a restart from the dialog doesn't stack a second grid
		   // under the first.
		   tabla.removeAllViewsInLayout();
			for(int cont1=0;cont1<filas;cont1++){
				//Recórrense todas as filas
				
					  taboaFila=new TableRow(this);
					  tabla.addView(taboaFila);
				
			  for(int cont2=0;cont2<columnas;cont2++){
			
				  imaxe=new ImageView(this);
			
				  // The tag links the view to its grid card; clicks read it back, and
				  // findViewWithTag uses it to find the views to turn face down.
				  imaxe.setTag(LoxicaXogoParellas.imaxes[cont1][cont2]);
			
					  imaxe.setImageResource(R.drawable.question);
				  
				  imaxe.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bitmap foto;
						
					// Clicks are ignored while slot 1 holds a card; that slot is only cleared at
					// the end of the fade that compares the two cards.
					if(LoxicaXogoParellas.parellaslevantadas[1]==null){
								ImageView imaxe=(ImageView) v;
								Imaxe imx=  (Imaxe) imaxe.getTag();
								// Cards already in parellasatopadas stay face up and can't be
								// raised again.
								if(!LoxicaXogoParellas.parellasatopadas.contains(imx)){
								
									// When getTarxeta is true the face is decoded from the file
									// path getNome; otherwise the resource id from get_id is
									// shown.
									if(imx.getTarxeta())
									{
										try {
											
											foto=BitmapFactory.decodeFile(imx.getNome());
											imaxe.setImageBitmap(foto);
											
										} catch (Exception e) {
											Log.e("MEMORIAE", e.getMessage());
										}
										
									}
									
									else
									{
										imaxe.setImageResource(imx.get_id());
									}
									
									Animation fundido=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animacion_aparece_do_fundido);
									fundido.setAnimationListener(new Animation.AnimationListener() {
										
										@Override
										public void onAnimationStart(Animation animation) {
											
										}
										
										@Override
										public void onAnimationRepeat(Animation animation) {
											
										}
										
										@Override
										public void onAnimationEnd(Animation animation) {
											
										
													// Only acts when a second card is recorded; the fade
													// of a first card ends with nothing to compare.
													if(LoxicaXogoParellas.parellaslevantadas[1] != null){
														Imaxe p1=LoxicaXogoParellas.parellaslevantadas[0];
														Imaxe p2=LoxicaXogoParellas.parellaslevantadas[1];
														// Cards match when their ids are equal, since both
														// copies of a pair were built from the same drawable
														// id.
														if(p1.get_id() == p2.get_id()){
															//Engadimos a parella
															LoxicaXogoParellas.parellasatopadas.add(LoxicaXogoParellas.parellaslevantadas[0]);
															LoxicaXogoParellas.parellasatopadas.add(LoxicaXogoParellas.parellaslevantadas[1]);
															// Each match adds two entries, so the list reaches
															// rows × columns only when every card is found; the
															// timer is stopped then so it can't close the
															// activity under the dialog.
															if(LoxicaXogoParellas.parellasatopadas.size()==(LoxicaXogoParellas.getNumColumnasXogoParellas() * LoxicaXogoParellas.getNumFilasXogoParellas()))
															 {
																crono.cancel();
													            showDialog(0);	
															 }
														}else
														{	
															
															ImageView imaxe_1=(ImageView)tabla.findViewWithTag(LoxicaXogoParellas.parellaslevantadas[0]);
															imaxe_1.setImageResource(R.drawable.question);
															ImageView imaxe_2=(ImageView)tabla.findViewWithTag(LoxicaXogoParellas.parellaslevantadas[1]);
															imaxe_2.setImageResource(R.drawable.question);
														
														}
														// Emptying both slots lets the next click through.
														LoxicaXogoParellas.parellaslevantadas[1]=null;
														
														LoxicaXogoParellas.parellaslevantadas[0]=null;
													}
												}
										
									});
								
									// onAnimationEnd runs on a later frame, so
									// engadirImaxeLevantada has recorded this card before the
									// check there.
									v.startAnimation(fundido);
									LoxicaXogoParellas.engadirImaxeLevantada(imx);
									
									
								}
}
					}
				});
				  
				  taboaFila.addView(imaxe);
			  }
				
			}
	}


@Override
protected Dialog onCreateDialog(int id) {
	  Dialog dialog=null;
    // Only id 0, the win dialog, is built; any other id returns null.
    switch(id) {
    case 0:
    
	   AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setIcon(R.drawable.animacion_terra)
			   .setTitle(R.string.parellas_dialogo_titulo)
			   .setPositiveButton(R.string.parellas_diailogo_boton_aceptar, new DialogInterface.OnClickListener() {
			      
				  @Override
				  public void onClick(DialogInterface dialog, int which)
			        {
			        //EMPEZAR DE NOVO
					  inicializarXogoParellas();
					  // Restart order matters: the grid is refilled before the views that take
					  // their tags from it are rebuilt.
					  axustarGradoDificultade();
			          }
			      
			      
			      });
	   
		    dialog = alertDialog.create();
	break;
    }
	return dialog;  
	
}

	
	@Override
public void onStart(){
super.onStart();

   // Runs on every start, so returning to the activity after onStop begins a new round with a new
   // countdown.
   inicializarXogoParellas();
	 axustarGradoDificultade();
}

@Override
public void onStop(){
	super.onStop();
	// Cancels the countdown so it can't finish the activity while it is stopped.
	crono.cancel();
}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parellas);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.parellas, menu);
		return true;
	}

	
	
}
