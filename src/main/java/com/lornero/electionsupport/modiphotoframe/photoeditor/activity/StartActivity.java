/*
 * Home screen: each of the four party buttons stores its frame type in Utils.selected_frame_type
 * and opens picture selection, and the creation button opens the saved-image grid. Storage
 * permissions are requested before any button is wired.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Utils;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		askPermissions();
		frameButton(R.id.btnAAP, "AAP");
		frameButton(R.id.btnBJP, "BJP");
		frameButton(R.id.btnSP, "SP");
		frameButton(R.id.btnCongress, "CONGRESS");
		findViewById(R.id.btnMyCreation).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(StartActivity.this, MyCreationActivity.class));
			}
		});
	}

	/**
	 * Each listener captures its own frameType; the shared static keeps only the value of the last
	 * button pressed.
	 */
	private void frameButton(int id, final String frameType) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.selected_frame_type = frameType;
				startActivity(new Intent(StartActivity.this, SelectPictureActivity.class));
			}
		});
	}

	/**
	 * Saving writes to external storage, so the storage permissions not yet granted are asked for
	 * at start.
	 */
	private void askPermissions() {
		ArrayList<String> missing = new ArrayList<>();
		// Only the two storage permissions are checked, and those already granted are left out of
		// the request.
		for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (!missing.isEmpty()) {
			// The request goes out only when at least one is missing, with request code 1;
			// toArray(new String[0]) sizes the array to the list.
			ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
		}
	}
}
