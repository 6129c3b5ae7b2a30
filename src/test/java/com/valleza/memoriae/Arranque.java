/*
 * Builds the launcher screen under Robolectric and prints its view tree to standard output, one
 * line per view, each level of nesting indented two more spaces.
 */
package com.valleza.memoriae;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric stands in for the phone. Opens the manifest's launcher
 * activity as Android's launcher would and prints what its screen shows.
 * mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The class is loaded by name from the launch intent's component, so whichever activity
		// the manifest marks as launcher is the one opened.
		Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so the layout is inflated before the dump.
		Activity pantalla = Robolectric.buildActivity(
				Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class), lanzador)
				.setup().get();
		System.out.println(pantalla.getClass().getSimpleName() + ": " + pantalla.getTitle());
		// android.R.id.content is the frame holding the activity's own layout, so the window decor
		// is left out.
		amosar(pantalla.findViewById(android.R.id.content), "");
	}

	/**
	 * Depth-first, parent before children: class name, resource entry name when the view has an
	 * id, then TextView text in quotes, or otherwise the content description in parentheses.
	 */
	private static void amosar(View v, String sangria) {
		String liña = sangria + v.getClass().getSimpleName();
		// getResourceEntryName throws for NO_ID, so views without an id get no name.
		if (v.getId() != View.NO_ID) {
			liña += " " + v.getResources().getResourceEntryName(v.getId());
		}
		if (v instanceof TextView) {
			liña += " \"" + ((TextView) v).getText() + "\"";
		} else if (v.getContentDescription() != null) {
			liña += " (" + v.getContentDescription() + ")";
		}
		System.out.println(liña);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				amosar(((ViewGroup) v).getChildAt(i), sangria + "  ");
			}
		}
	}
}
