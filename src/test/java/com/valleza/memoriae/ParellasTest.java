/*
 * Plays the pairs screen under Robolectric, advancing the main looper's clock by hand so the
 * countdown and delayed card turns run only when agardar is called. The game's state is static in
 * LoxicaXogoParellas and outlives each test, so limpar empties both face-up slots first. taboleiro
 * groups the board by picture and levantar flips two cards and lets the game react.
 */
package com.valleza.memoriae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valleza.memoriae.loxica.Imaxe;
import com.valleza.memoriae.loxica.LoxicaXogoParellas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ParellasTest {

	@Before
	public void limpar() {
		LoxicaXogoParellas.parellaslevantadas[0] = null;
		LoxicaXogoParellas.parellaslevantadas[1] = null;
	}

	private static void agardar(int segundos) {
		// Runs every main-thread task due within the given seconds; the timers move only here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
	}

	private static int amosada(ImageView v) {
		// Tells which drawable resource the cell shows, so R.drawable.question means face down.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	/** The board's cells by picture id: each list holds the two cells of one picture. */
	private static Map<Integer, List<ImageView>> taboleiro(ActivityParellas a) {
		TableLayout t = (TableLayout) a.findViewById(R.id.ParellasTableLayoutGraficos);
		// Three rows of four give twelve cells, six pictures twice each.
		assertEquals(3, t.getChildCount());
		Map<Integer, List<ImageView>> celas = new TreeMap<>();
		for (int f = 0; f < t.getChildCount(); f++) {
			TableRow fila = (TableRow) t.getChildAt(f);
			assertEquals(4, fila.getChildCount());
			for (int c = 0; c < 4; c++) {
				ImageView v = (ImageView) fila.getChildAt(c);
				assertEquals(R.drawable.question, amosada(v));
				// The cell's tag holds its Imaxe; the TreeMap sorts by id, so the pair order below
				// is fixed.
				celas.computeIfAbsent(((Imaxe) v.getTag()).get_id(), k -> new ArrayList<>()).add(v);
			}
		}
		return celas;
	}

	private static void levantar(ImageView v1, ImageView v2) {
		v1.performClick();
		v2.performClick();
		// Two seconds let the game finish reacting to the second flip before the checks.
		agardar(2);
	}

	@Test
	public void xogaseAtaOFinEVolveEmpezar() {
		ActivityParellas a = PrincipalTest.abrirDendeMenu(R.id.btnPrincipalParellas, ActivityParellas.class);
		TextView crono = (TextView) a.findViewById(R.id.lblParellasCrono);
		Map<Integer, List<ImageView>> celas = taboleiro(a);
		assertEquals(6, celas.size());
		for (int n = 0; n < 6; n++) {
			int id = a.getResources().getIdentifier("parella" + n, "drawable", a.getPackageName());
			assertEquals(2, celas.get(id).size());
		}
		agardar(5);
		int segundos = Integer.parseInt(crono.getText().toString());
		// After five seconds the countdown reads 114 or 115; the range absorbs a tick boundary.
		assertTrue(segundos >= 114 && segundos <= 115);

		List<List<ImageView>> parellas = new ArrayList<>(celas.values());
		// First cards of two different pictures: they turn back and nothing is recorded.
		ImageView p0 = parellas.get(0).get(0), p1 = parellas.get(1).get(0);
		levantar(p0, p1);
		assertEquals(R.drawable.question, amosada(p0));
		assertEquals(R.drawable.question, amosada(p1));
		assertTrue(LoxicaXogoParellas.parellasatopadas.isEmpty());

		// A matching pair stays face up and adds both of its cards.
		levantar(parellas.get(0).get(0), parellas.get(0).get(1));
		assertEquals(((Imaxe) p0.getTag()).get_id(), amosada(p0));
		assertEquals(2, LoxicaXogoParellas.parellasatopadas.size());

		// The five remaining pairs complete the board, which brings up the dialog.
		for (List<ImageView> p : parellas.subList(1, 6)) {
			levantar(p.get(0), p.get(1));
		}
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());
		// While the dialog shows, 120 seconds pass without the screen closing.
		agardar(120);
		assertFalse(a.isFinishing());

		// The positive button starts over: found cards cleared, a new six-picture board, and a
		// countdown that closes the screen within 121 seconds.
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		agardar(0);
		assertTrue(LoxicaXogoParellas.parellasatopadas.isEmpty());
		assertEquals(6, taboleiro(a).size());
		agardar(121);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aContaAtrasPecharAPantallaAgasSeSeDetivo() {
		ActivityController<ActivityParellas> detida = Robolectric.buildActivity(ActivityParellas.class).setup();
		detida.pause().stop();
		ActivityParellas a = Robolectric.setupActivity(ActivityParellas.class);
		agardar(119);
		assertFalse(a.isFinishing());
		agardar(2);
		assertTrue(a.isFinishing());
		assertFalse(detida.get().isFinishing());
	}
}
