/*
 * Plain JVM tests of the logic classes' static state, with no Android runtime. limpar clears the
 * question list and both face-up slots, since the static values outlive each test.
 */
package com.valleza.memoriae.loxica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class LoxicaTest {

	private final Pregunta sol = new Pregunta(0, "O sol?", "Sun?", false, 1);
	private final Pregunta lua = new Pregunta(1, "A lúa?", "Moon?", true, 1);

	@Before
	public void limpar() {
		LoxicaXogoPreguntas.preguntas.clear();
		LoxicaXogoParellas.parellaslevantadas[0] = null;
		LoxicaXogoParellas.parellaslevantadas[1] = null;
	}

	@Test
	public void obterNovaPreguntaDaUnhaNonVistaOuNull() {
		// An empty list gives null.
		assertNull(LoxicaXogoPreguntas.obterNovaPregunta());
		LoxicaXogoPreguntas.preguntas.add(sol);
		LoxicaXogoPreguntas.preguntas.add(lua);
		sol.setVista(true);
		// The first unseen question is returned: the sun is seen, so the moon.
		assertSame(lua, LoxicaXogoPreguntas.obterNovaPregunta());
		lua.setVista(true);
		assertNull(LoxicaXogoPreguntas.obterNovaPregunta());
		// Clears the seen flag of every question in the list.
		LoxicaXogoPreguntas.inicializarPreguntas();
		assertFalse(sol.getVista() || lua.getVista());
	}

	@Test
	public void toStringEscolleOIdioma() {
		// toString follows the static idioma: "english" gives the English text, "galego" the
		// Galician one.
		LoxicaXogoPreguntas.idioma = "english";
		assertEquals("Moon?", lua.toString());
		LoxicaXogoPreguntas.idioma = "galego";
		assertEquals("A lúa?", lua.toString());
	}

	@Test
	public void engadirImaxeLevantadaEncheOOco0EDespoisO1() {
		Imaxe i1 = new Imaxe(1), i2 = new Imaxe(2);
		LoxicaXogoParellas.engadirImaxeLevantada(i1);
		assertSame(i1, LoxicaXogoParellas.parellaslevantadas[0]);
		assertNull(LoxicaXogoParellas.parellaslevantadas[1]);
		// The first card fills slot 0 and the second slot 1, leaving the first in place.
		LoxicaXogoParellas.engadirImaxeLevantada(i2);
		assertSame(i1, LoxicaXogoParellas.parellaslevantadas[0]);
		assertSame(i2, LoxicaXogoParellas.parellaslevantadas[1]);
	}

	@Test
	public void xerarAleatorioQuedaEnMinimoIncluidoMaximoExcluido() {
		Set<Integer> vistos = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			// Bounds 3 and 5 give only 3 or 4: minimum included, maximum excluded.
			int n = LoxicaXogoParellas.xerarAleatorio(3, 5);
			assertTrue(n == 3 || n == 4);
			vistos.add(n);
		}
		// Over 200 draws both values should appear, which shows 4 can be reached as well as 3.
		assertEquals(2, vistos.size());
	}
}
