/*
 * Presents three help pages, choosing a layout by screen height. Each Next tap advances to the
 * following image, and the last page hides Next and restyles Skip as a continue button. Skip
 * finishes the activity, and resume and pause update the shared AddManager state as other screens
 * do.
 */
package mig.getmeout_lite;

import android.app.Activity;
import android.engine.AddManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class Help extends Activity {
	Button skip, next;
	Display d;
	int counter = 0;
	int[] image;
	AddManager addManager;
	ImageView backimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		d = getWindowManager().getDefaultDisplay();
		// Display height in pixels; screens taller than 1000 use the help_new_note layout.
		if (d.getHeight() > 1000) {
			setContentView(R.layout.help_new_note);
		} else {
			setContentView(R.layout.help_new);
		}

		addManager = new AddManager(this);
		image = new int[3];
		image[0] = R.drawable.help_1;
		image[1] = R.drawable.help_2;
		image[2] = R.drawable.help_3;

		backimage = (ImageView) findViewById(R.id.back_img);
		next = (Button) findViewById(R.id.buton_next);
		skip = (Button) findViewById(R.id.button_skip);

		skip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// counter increments before indexing, so from 0 the taps show image[1] and then
				// image[2]. Next is disabled at 2, so image[3] is never reached.
				counter++;
				backimage.setBackgroundResource(image[counter]);

				if (counter == 2) {
					next.setEnabled(false);
					// INVISIBLE, so the button keeps its space in the layout.
					next.setVisibility(View.INVISIBLE);
					skip.setBackgroundResource(R.drawable.continuebuton);
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState = "Resumed";
		// The state is set before init, so init sees "Resumed".
		addManager.init(2);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
