/*
 * Holds one quiz question: an id, its text in a default language and in English, a true/false
 * answer, a pack number and a seen flag. toString picks which text to show from the shared
 * language setting in LoxicaXogoPreguntas.
 */
package com.valleza.memoriae.loxica;

public class Pregunta
{
	private int _id;
	private String texto_DEF;
	private String texto_EN;
	private boolean resposta;
	private int paquete;
	/**
	 * obterNovaPregunta skips questions with this flag set, and inicializarPreguntas clears it on
	 * every question.
	 */
	private boolean vista;
	
	/**
	 * Every question starts unseen.
	 */
	public Pregunta(int _id, String texto_DEF, String texto_EN, boolean resposta, int paquete)
	{
		this._id = _id;
		this.texto_DEF = texto_DEF;
		this.texto_EN = texto_EN;
		this.resposta = resposta;
		this.paquete = paquete;
		this.vista = false;
	}
	
	/**
	 * Returns the int id widened to long.
	 */
	public long get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getTexto_DEF() {
		return texto_DEF;
	}
	public void setTexto_DEF(String texto_DEF) {
		this.texto_DEF = texto_DEF;
	}
	public String getTexto_EN() {
		return texto_EN;
	}
	public void setTexto_EN(String texto_EN) {
		this.texto_EN = texto_EN;
	}
	public boolean getResposta() {
		return resposta;
	}
	public void setResposta(boolean resposta) {
		this.resposta = resposta;
	}
	public int getPaquete() {
		return paquete;
	}
	public void setPaquete(int paquete) {
		this.paquete = paquete;
	}
	
	public boolean getVista() {
		return vista;
	}
	public void setVista(boolean vista) {
		this.vista = vista;
	}

	@Override
	public String toString()
	{
		// Only the exact value "english" selects the English text; any other value falls back to
		// the default text, and a null language throws NullPointerException.
		if (LoxicaXogoPreguntas.idioma.compareTo("english") == 0)
		{
			return texto_EN;
		}
		else
		{
			return texto_DEF;
		}
	}
}
