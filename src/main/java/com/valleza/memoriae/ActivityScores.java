/*
 * Shows the results screen with two counts read from static fields of the game logic classes:
 * pairs found in the last pairs game and questions answered right.
 */
package com.valleza.memoriae;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valleza.memoriae.loxica.LoxicaXogoParellas;
import com.valleza.memoriae.loxica.LoxicaXogoPreguntas;

public class ActivityScores extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scores);
		
		// parellasatopadas holds the two cards of each pair found in the last pairs game.
		TextView lblParellas=(TextView) findViewById(R.id.lblScoresNumWinnerparellas);
		// Cards are halved into pairs, so six cards give "3".
		lblParellas.setText(String.valueOf(LoxicaXogoParellas.parellasatopadas.size()/2));
		TextView lblPreguntas=(TextView) findViewById(R.id.lblScoresNumWinnerPreguntas);
		lblPreguntas.setText(String.valueOf(LoxicaXogoPreguntas.numpreguntasacertadas));
	}
}
