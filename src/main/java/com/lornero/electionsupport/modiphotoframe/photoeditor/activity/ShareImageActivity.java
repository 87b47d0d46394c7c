/*
 * Previews the image whose path EditImageActivity keeps in its static urlForShareImage, and offers
 * that file to other apps through the system chooser.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;

import java.io.File;

public class ShareImageActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		((ImageView) findViewById(R.id.ivShareImage)).setImageBitmap(BitmapFactory.decodeFile(EditImageActivity.urlForShareImage));
		findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getUriForFile needs a FileProvider registered under the package name plus
				// ".provider" whose paths cover the file; otherwise it throws
				// IllegalArgumentException.
				Uri uri = FileProvider.getUriForFile(ShareImageActivity.this, getPackageName() + ".provider",
						new File(EditImageActivity.urlForShareImage));
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/jpeg");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				// Lets the receiving app open the content URI without holding storage permission
				// itself.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(intent, "Share image"));
			}
		});
	}
}
