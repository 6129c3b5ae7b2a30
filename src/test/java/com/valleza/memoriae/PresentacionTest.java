/*
 * Checks the intro screen: the earth's frame animation runs, the layout fades, and the enter
 * button opens the main menu and finishes the intro.
 */
package com.valleza.memoriae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresentacionTest {

	@Test
	public void animaATerraEOBotonAbreOMenuPrincipal() {
		ActivityPresentacion a = Robolectric.setupActivity(ActivityPresentacion.class);
		ImageView terra = (ImageView) a.findViewById(R.id.imgvwTerra);
		assertTrue(((AnimationDrawable) terra.getBackground()).isRunning());
		// The shadow records animations started on the view; the first must be a fade.
		assertTrue(shadowOf((View) a.findViewById(R.id.lnrlayoutPresentacion)).getAnimations().get(0) instanceof AlphaAnimation);

		a.findViewById(R.id.btnEntrar).performClick();
		// Robolectric records the intent instead of starting the activity.
		assertEquals(ActivityPrincipal.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
