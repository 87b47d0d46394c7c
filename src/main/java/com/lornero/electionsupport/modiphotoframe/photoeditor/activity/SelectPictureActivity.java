/*
 * Lets the user take the photo to frame from the gallery or the camera, then opens the editor with
 * it. Both buttons start activities for a result with request codes defined on EditImageActivity,
 * and onActivityResult turns the reply into a Bitmap. The picture reaches the editor through the
 * static Utils.imageHolder, not through the intent.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

public class SelectPictureActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_picture);
		findViewById(R.id.btnGallery).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				startActivityForResult(intent, EditImageActivity.RESULT_FROM_GALLERY);
			}
		});
		findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an output location the camera app returns only a small preview bitmap in
				// the "data" extra, which is read below.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), EditImageActivity.RESULT_FROM_CAMERA);
			}
		});
	}

	/**
	 * An OK result holding an image opens the editor with it; anything else changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		Bitmap picked = null;
		if (requestCode == EditImageActivity.RESULT_FROM_GALLERY && data.getData() != null) {
			try {
				// The gallery answers with a content URI, read through the content resolver; a
				// stream that does not decode gives null, and then the editor is not opened.
				InputStream in = getContentResolver().openInputStream(data.getData());
				picked = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				// A read failure is only logged; picked stays null.
				e.printStackTrace();
			}
		} else if (requestCode == EditImageActivity.RESULT_FROM_CAMERA && data.getExtras() != null) {
			picked = (Bitmap) data.getExtras().get("data");
		}
		if (picked != null) {
			Utils.imageHolder = picked;
			startActivity(new Intent(this, EditImageActivity.class));
		}
	}
}
