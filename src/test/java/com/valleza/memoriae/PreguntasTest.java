/*
 * Answers the questions screen first by clicking the answer images, then by dragging the question
 * image onto them. The question list is static, so limpar clears it and no seen flags or answers
 * carry over from another test. Each test sets the reported Android release before the screen is
 * created, "2.3" for clicks and "10" for dragging.
 */
package com.valleza.memoriae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valleza.memoriae.loxica.LoxicaXogoPreguntas;
import com.valleza.memoriae.loxica.Pregunta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreguntasTest {

	@Before
	public void limpar() {
		LoxicaXogoPreguntas.preguntas.clear();
	}

	private static String texto(ActivityPreguntas a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the game from the main menu, with every answer "yes": Ok answers right, No wrong. */
	private static ActivityPreguntas abrir() {
		ActivityPreguntas a = PrincipalTest.abrirDendeMenu(R.id.btnPrincipalPreguntas, ActivityPreguntas.class);
		for (Pregunta p : LoxicaXogoPreguntas.preguntas) {
			p.setResposta(true);
		}
		return a;
	}

	/** A drag as the system delivers it: started on the whole screen, then dropped at (x, y). */
	private static void soltar(ActivityPreguntas a, float x, float y) {
		ViewGroup pantalla = (ViewGroup) a.findViewById(R.id.LinearLayoutPreguntas);
		// Android delivers a drop only to views that accepted DRAG_STARTED, so both events go
		// through the root.
		pantalla.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
		pantalla.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(y).build());
	}

	private static void soltarEn(ActivityPreguntas a, int id) {
		View v = a.findViewById(id);
		// getLeft and getTop are relative to the parent, so this centre holds only for targets
		// placed directly in LinearLayoutPreguntas.
		soltar(a, v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f);
	}

	@Test
	public void respondeConClicAtaQueNonQuedanPreguntas() {
		ShadowBuild.setVersionRelease("2.3");
		ActivityPreguntas a = abrir();
		assertEquals(a.preguntaActual.getTexto_EN(), texto(a, R.id.lblPregunta));
		// Chronometer's private mStarted field, read by reflection, shows whether the clock runs.
		assertTrue((Boolean) ReflectionHelpers.getField(a.crono, "mStarted"));

		// Every answer is yes, so Ok is right: toast and correct count 1.
		a.findViewById(R.id.imgvwPreguntasOk).performClick();
		assertEquals(a.getString(R.string.preguntas_acerto), ShadowToast.getTextOfLatestToast());
		assertEquals("1", texto(a, R.id.lblPreguntasNumAcertadas));

		// No is wrong: fail toast and failed count 1.
		a.findViewById(R.id.imgVwPreguntasNo).performClick();
		assertEquals(a.getString(R.string.preguntas_erro), ShadowToast.getTextOfLatestToast());
		assertEquals("1", texto(a, R.id.lblPreguntasNumFalladas));

		// After this answer no question remains, so the no-questions toast shows and the clock
		// stops.
		a.findViewById(R.id.imgVwPreguntasNo).performClick();
		assertEquals("2", texto(a, R.id.lblPreguntasNumFalladas));
		assertEquals(a.getString(R.string.preguntas_senpreguntas), ShadowToast.getTextOfLatestToast());
		assertFalse((Boolean) ReflectionHelpers.getField(a.crono, "mStarted"));

		// With no question left, a click changes no count.
		a.findViewById(R.id.imgvwPreguntasOk).performClick();
		assertEquals("1", texto(a, R.id.lblPreguntasNumAcertadas));
		assertEquals("2", texto(a, R.id.lblPreguntasNumFalladas));
	}

	@Test
	public void respondeArrastrandoAPregunta() {
		ShadowBuild.setVersionRelease("10");
		ActivityPreguntas a = abrir();
		View pregunta = a.findViewById(R.id.imgvwPreguntaArrastrar);

		// A long click starts the drag and hides the image until the drop.
		pregunta.performLongClick();
		assertEquals(View.INVISIBLE, pregunta.getVisibility());
		soltarEn(a, R.id.imgvwPreguntasOk);
		assertEquals("1", texto(a, R.id.lblPreguntasNumAcertadas));
		assertEquals(View.VISIBLE, pregunta.getVisibility());

		pregunta.performLongClick();
		// Dropped near the bottom-left corner, away from both targets: the image comes back and
		// nothing is counted.
		soltar(a, 1, a.findViewById(R.id.LinearLayoutPreguntas).getHeight() - 1);
		assertEquals(View.VISIBLE, pregunta.getVisibility());
		assertEquals("1", texto(a, R.id.lblPreguntasNumAcertadas));
		assertEquals("0", texto(a, R.id.lblPreguntasNumFalladas));

		pregunta.performLongClick();
		soltarEn(a, R.id.imgVwPreguntasNo);
		assertEquals("1", texto(a, R.id.lblPreguntasNumFalladas));
		assertEquals(View.VISIBLE, pregunta.getVisibility());
	}
}
