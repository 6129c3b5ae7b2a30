package com.valleza.memoriae.loxica;

import java.util.ArrayList;
import java.util.Random;

public class LoxicaXogoParellas
{
	public static Imaxe[][] imaxes; // Imaxes para engadir as fotografias, etc.
	
	private static int NUM_FILAS_NIVEL_BAIXO = 3;
	private static int NUM_FILAS_NIVEL_ALTO = 4;
	private static int NUM_COLUMNAS_NIVEL_BAIXO = 4;
	private static int NUM_COLUMNAS_NIVEL_ALTO = 4;

	public static Imaxe[] parellaslevantadas = new Imaxe[2];	// Array das imaxes levantadas

	public static ArrayList<Imaxe> parellasatopadas = new ArrayList<Imaxe>();	// Array das imaxes teñen pareja
	
	public static final int TEMPO_CRONO = 120000;
	

	public static void engadirImaxeLevantada(Imaxe imaxe)
	{		
		// Fills slot 0 first, then slot 1; once both are set, further calls overwrite slot 1 until
		// slot 0 is cleared.
		if (parellaslevantadas[0] == null)
		{
			parellaslevantadas[0] = imaxe;
		}
		else
		{
			parellaslevantadas[1] = imaxe;
		}
	}

	
	public static int getNumFilasXogoParellas()
	{
		// Devolver o número de filas de parellas do nivel baixo
		return NUM_FILAS_NIVEL_BAIXO;    
	}

	public static int getNumColumnasXogoParellas()
	{
		// Devolver o número de columnas de parellas do nivel baixo
		return NUM_COLUMNAS_NIVEL_BAIXO;
	}
	
	public static int xerarAleatorio(int minimo, int maximo)
	{
	    int aleatorio;
	    Random aleat = new Random();

	    // Result lies in [minimo, maximo), e.g. (0, 12) gives 0 to 11; maximo must exceed minimo
	    // or nextInt throws.
	    aleatorio = aleat.nextInt(maximo-minimo) + minimo;

	    return aleatorio;
	}
	
}
