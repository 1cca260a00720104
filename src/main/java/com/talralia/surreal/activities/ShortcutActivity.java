/*
 * Handles the launcher shortcut. If this package's live wallpaper is already set, it opens
 * SettingsActivity. Otherwise it opens the system live wallpaper chooser and shows a hint toast.
 * If that attempt throws, a dialog with the long hint stays up until Ok is pressed, and Ok closes
 * the activity.
 */
package com.talralia.surreal.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talralia.baselw.utils.Utils;
import com.talralia.surreal.R;
import com.talralia.surreal.utils.SMLog;

public class ShortcutActivity extends Activity {

	// =============================================
	// Fields
	// =============================================
	private AlertDialog mAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent;
		Context context = getApplicationContext();

		// The check is made against this app's own package name.
		boolean isWallpaperSet = Utils.isWallpaperSet(context, context.getPackageName());

		if(isWallpaperSet) {

			intent = new Intent(getApplicationContext(), SettingsActivity.class);
			startActivity(intent);
			ShortcutActivity.this.finish();

		} else {

			try {
				intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);

				Toast toast = Toast.makeText(this, getResources().getString(R.string.shortcut_text), Toast.LENGTH_LONG);
				toast.show();

				ShortcutActivity.this.finish();
			} catch(Exception e) {
				// Any exception from starting the chooser or showing the toast lands here, and the
				// activity stays open behind the dialog.
				SMLog.log("Exception caught!!");
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getString(R.string.shortcut_long))
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// The dialog is kept in a field because this listener is built before
						// builder.create() returns the dialog it must dismiss.
						mAlertDialog.dismiss();
						ShortcutActivity.this.finish();
					}
				});
				
				mAlertDialog = builder.create();
				mAlertDialog.show();
			}
		}
	}
}
