package com.valleza.memoriae.loxica;

public class Imaxe
{
	private int _id;
	private String nome;
	private boolean tarxeta;
	
	/**
	 * _id is the drawable resource id of the picture; a picture from a file would have its path in
	 * nome and tarxeta true.
	 */
	public Imaxe(int _id)
	{
		this._id = _id;
		this.nome = null;
		this.tarxeta = false;
	}
	
	public int get_id() {
		return _id;
	}
	public String getNome() {
		return nome;
	}
	public boolean getTarxeta() {
		return tarxeta;
	}
}
