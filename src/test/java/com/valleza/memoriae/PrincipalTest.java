/*
 * Checks the main menu and provides abrirDendeMenu, which other screen tests use to open a screen
 * through the same intent its menu button sends. The scores test writes the static game fields
 * first, because the scores screen reads them when it is created.
 */
package com.valleza.memoriae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valleza.memoriae.loxica.Imaxe;
import com.valleza.memoriae.loxica.LoxicaXogoParellas;
import com.valleza.memoriae.loxica.LoxicaXogoPreguntas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

	/** Opens the screen that a main-menu button starts, with the intent that the button sends. */
	static <T extends Activity> T abrirDendeMenu(int boton, Class<T> pantalla) {
		ActivityPrincipal principal = Robolectric.setupActivity(ActivityPrincipal.class);
		principal.findViewById(boton).performClick();
		// The intent the button tried to start, recorded by Robolectric and not launched.
		Intent i = shadowOf(principal).getNextStartedActivity();
		assertEquals(pantalla.getName(), i.getComponent().getClassName());
		// Building from this intent hands the screen any extras the button put in.
		return Robolectric.buildActivity(pantalla, i).setup().get();
	}

	/** Each screen's setup prepares its options menu: a missing menu resource throws there. */
	@Test
	public void cadaBotonAbreASuaPantalla() {
		abrirDendeMenu(R.id.btnPrincipalParellas, ActivityParellas.class).finish();
		abrirDendeMenu(R.id.btnPrincipalPreguntas, ActivityPreguntas.class);
		abrirDendeMenu(R.id.btnPrincipalScores, ActivityScores.class);
	}

	@Test
	public void resultadosAmosaAsParellasEAsPreguntasAcertadas() {
		LoxicaXogoParellas.parellasatopadas.clear();
		for (int i = 0; i < 6; i++) {
			// Ids i / 2 give 0, 0, 1, 1, 2, 2: six cards, three pairs, shown as "3".
			LoxicaXogoParellas.parellasatopadas.add(new Imaxe(i / 2));
		}
		LoxicaXogoPreguntas.numpreguntasacertadas = 2;
		ActivityScores a = abrirDendeMenu(R.id.btnPrincipalScores, ActivityScores.class);
		assertEquals("3", ((TextView) a.findViewById(R.id.lblScoresNumWinnerparellas)).getText().toString());
		assertEquals("2", ((TextView) a.findViewById(R.id.lblScoresNumWinnerPreguntas)).getText().toString());
	}

	@Test
	public void amosarMensaxeAmosaOTextoDoRecurso() {
		Activity a = Robolectric.setupActivity(ActivityPrincipal.class);
		// The toast shows only the resource text; the extra "x" is not part of it.
		ActivityPrincipal.amosarMensaxe(a, R.string.preguntas_erro, "x");
		assertEquals(a.getString(R.string.preguntas_erro), ShadowToast.getTextOfLatestToast());
	}
}
