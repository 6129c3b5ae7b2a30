package com.valleza.memoriae.loxica;

import java.util.ArrayList;

public class LoxicaXogoPreguntas
{
	public static ArrayList<Pregunta> preguntas = new ArrayList<Pregunta>();	// Array de preguntas
	
	public static String idioma;	// Idioma do teléfono/tablet
	
	public static final int TEMPO_CRONO = 2;
	
	public static int numpreguntasacertadas;	// Número de preguntas acertadas
	
	public static Pregunta obterNovaPregunta()
	{
		// Comprobar que quedan preguntas por ver
		boolean resposta = false;
		
		for (Pregunta p:preguntas)
		{
			if (!p.getVista())
			{
				resposta = true;
				break;
			}
		}
		
		// Also taken when the list is empty, which keeps xerarAleatorio(0, 0) from being called
		// and throwing.
		if (!resposta)
		{
			return null;	// Non quedan máis preguntas por ver
		}
		else
		{
			// Obter un número aleatorio
			int aleatorio = LoxicaXogoParellas.xerarAleatorio(0, preguntas.size());
			Pregunta p;
			
			// Mentres a pregunta xa fora vista, seguir a buscar novas preguntas
			do
			{
				// Ends because an unseen question was found above; the chosen one is not marked
				// seen here, so the caller must do it.
				p = preguntas.get(aleatorio);
				aleatorio = LoxicaXogoParellas.xerarAleatorio(0, preguntas.size());
				
			} while(p.getVista());
			
			// Pregunta a devolver
			return p;
		}
		
	}
	
	public static void inicializarPreguntas()
	{
		for (Pregunta p:preguntas)
		{
			p.setVista(false);
		}
	}
	
}
