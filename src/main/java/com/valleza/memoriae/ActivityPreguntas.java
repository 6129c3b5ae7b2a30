package com.valleza.memoriae;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valleza.memoriae.loxica.LoxicaXogoPreguntas;
import com.valleza.memoriae.loxica.Pregunta;

/**
 * The drag API calls are only reached through the release check in onCreate.
 */
@SuppressLint("NewApi")
public class ActivityPreguntas extends Activity {
	Chronometer crono;
	Pregunta preguntaActual;
	long timeWhenStopped = 0;
	
	/**
	 * Este método mostra unha nova pregunta e refresca a pantalla
	 */
	private void cambiarPregunta(){
		// Null means there are no more questions. The clock stops, the last question stays on
		// screen and no further answer is counted.
		Pregunta preguntaSeguinte=LoxicaXogoPreguntas.obterNovaPregunta();
		if(preguntaSeguinte==null){
			ActivityPrincipal.amosarMensaxe(getApplicationContext(), R.string.preguntas_senpreguntas);
			crono.stop();
			preguntaActual=null;
		}else{
			preguntaActual=preguntaSeguinte;
			//Márcase a pregunta como vista.
			preguntaActual.setVista(true);
			TextView enunciado=(TextView) findViewById(R.id.lblPregunta);
			enunciado.setText(preguntaActual.toString());
		}
	}
	
	
	/**
	 * Inicializando variables do xogo de preguntas e enxebras coma o rexistro do idioma do sistema
	 * e o crono que comeza a contar o tempo dende cero
	 */
	private void inicializarXogo(){
		// The language name is lowercased. With an English display locale, for example, this gives
		// "english".
		String idioma=getResources().getConfiguration().locale.getDisplayLanguage();
		LoxicaXogoPreguntas.idioma=idioma.toLowerCase();
		crono=(Chronometer) findViewById(R.id.preguntaschrono);
		crono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				// Milliseconds since the clock base. For example, 125000 gives 2 minutes.
				long tempopasado = SystemClock.elapsedRealtime()-chronometer.getBase();
				int minutos=(int)tempopasado/60000;
				
				
			}
		});
		crono.start();
		//Inicializar o número de respostas acertadas
		LoxicaXogoPreguntas.numpreguntasacertadas=0;
		
		Pregunta pregunta1=new Pregunta(0,"O sol est\u00e1 cerca ?"," Sun is near ?",false,1);
		Pregunta pregunta2=new Pregunta(1,"A l\u00faa \u00e9 un sat\u00e9lite ?","Moon is a satellite ?",true,1);
		Pregunta pregunta3=new Pregunta(2,"A velocidade da luz \u00e9 de 300.000 Km/seg ?","Is light speed velocity 300.000 Km/s ?",true,1);
		
		LoxicaXogoPreguntas.preguntas.add(pregunta1);
		LoxicaXogoPreguntas.preguntas.add(pregunta2);
		LoxicaXogoPreguntas.preguntas.add(pregunta3);
		
		cambiarPregunta();
	}
	
	/**
	 * A idea consiste en que se o resultado é verdadeiro o usuario contestou que si e se é negativo o usuario contestou que non
	 * @param resultado valor seguido polo que pode ser true ou false
	 */
	private void comprobarResposta(boolean resultado){
		String texto;
		if(preguntaActual==null){
			return;
		}
		//En función da resposta contestou correctamente ou non:
		if(preguntaActual.getResposta()==resultado){
			texto=getResources().getString(R.string.preguntas_acerto);
			Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_SHORT).show();
			LoxicaXogoPreguntas.numpreguntasacertadas++;
			TextView lblNumAcertadas=(TextView) findViewById(R.id.lblPreguntasNumAcertadas);
			lblNumAcertadas.setText(String.valueOf(LoxicaXogoPreguntas.numpreguntasacertadas));
		}else{
			texto=getResources().getString(R.string.preguntas_erro);
			Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_SHORT).show();
			//Actualizar o número de preguntas falladas
			TextView lblNumfalladas=(TextView) findViewById(R.id.lblPreguntasNumFalladas);
			// The failure count is read back from the label itself, so its text must be an
			// integer. Otherwise parseInt throws.
			int num=Integer.parseInt(lblNumfalladas.getText().toString())+1;
			lblNumfalladas.setText(String.valueOf(num));
		}
		cambiarPregunta();
	}

	private void xestionarArrastrar(){
		//Este obxecto é a imaxe interrogación que comezará o evento de sombra para arrastrar
		final ImageView pregunta=(ImageView) findViewById(R.id.imgvwPreguntaArrastrar);
		
		pregunta.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				View.DragShadowBuilder sombra=new View.DragShadowBuilder(v);
				// The drag carries no data. The source image is hidden so only its shadow moves,
				// and it is shown again on drop.
				v.startDrag(null, sombra, null, 0);
				v.setVisibility(View.INVISIBLE);
				return true;
			}
		});
		
		//Obxecto oínte de eventos de arrastre para as imaxes OK e NO dos extremos
		View.OnDragListener oyenteArrastre=new View.OnDragListener() {
			
			@Override
			public boolean onDrag(View vista, DragEvent evento) {
				// Returning true for DRAG_STARTED keeps this listener receiving the drag's later
				// events. Every other action except a drop on an answer image returns false.
				boolean resultado=true;
				
				int accion=evento.getAction();
				
				ImageView pregunta=(ImageView) findViewById(R.id.imgvwPreguntaArrastrar);
				switch(accion){
				case DragEvent.ACTION_DRAG_STARTED:
					break;
				case DragEvent.ACTION_DRAG_ENDED:
					// Also sent when the image is released where nothing takes the drop.
					pregunta.setVisibility(View.VISIBLE);
					resultado=false;
					break;
				case DragEvent.ACTION_DROP:
					/*se o elemento arrastrado e solto non está encima das imaxes OK ou NO, permitir o rebote da imaxe
					para que volva a pantalla inicial*/ 
					boolean rebote=false;
					// A drop on No or Ok answers the question. A drop on the surrounding layout
					// only brings the image back.
					switch(vista.getId()){
					case R.id.imgVwPreguntasNo: comprobarResposta(false);
						break;
					case R.id.imgvwPreguntasOk: comprobarResposta(true);
						break;
					default:pregunta.setVisibility(View.VISIBLE);//para que rebote se non está encima da imaxe no ou si
					rebote=true;
					resultado=false;
					
						break;
					}
					if(rebote){
						break;
					}
					// After an answer, the image reappears for the next question.
					pregunta.setVisibility(View.VISIBLE);
					break;
				default:
					resultado=false;
					break;
				}
				
				return resultado;
			}
		};
		
		ImageView imgOk=(ImageView) findViewById(R.id.imgvwPreguntasOk);
		ImageView imgNo=(ImageView) findViewById(R.id.imgVwPreguntasNo);
		
		ViewGroup pantalla=(ViewGroup) findViewById(R.id.LinearLayoutPreguntas);

		imgNo.setOnDragListener(oyenteArrastre);
		imgOk.setOnDragListener(oyenteArrastre);
		// Drops outside the two answer images reach the layout's listener, which restores the
		// hidden image.
		pantalla.setOnDragListener(oyenteArrastre);
	}
	
	private void xestionarClick(){
		ImageView imgOk=(ImageView) findViewById(R.id.imgvwPreguntasOk);
		
		imgOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View vista) {
				//O usuario responde que si
				
				comprobarResposta(true);
			}
		});
		ImageView imgNo=(ImageView) findViewById(R.id.imgVwPreguntasNo);
		imgNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View vista) {
				comprobarResposta(false);
				
			}
		});
	}
	
	@Override
	public void onStop(){
		super.onStop();
		// Resets the clock base to now, so the elapsed time starts again from zero.
		crono.setBase(SystemClock.elapsedRealtime());
		timeWhenStopped=0;
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preguntas);
		
		inicializarXogo();
		
	/*As versións 1.x e 2.x de Android non permiten arrastrar imaxes,
	 * así que nelas respóndese con clics
	*/
		String androidOS = android.os.Build.VERSION.RELEASE; 
		// Releases 1.x and 2.x answer by click. Any other release, 10 and later included, answers
		// by dragging.
		if(androidOS.startsWith("2.")||androidOS.startsWith("1.")){
			xestionarClick();
		}else{
			xestionarArrastrar();
		}
	}


	
}
