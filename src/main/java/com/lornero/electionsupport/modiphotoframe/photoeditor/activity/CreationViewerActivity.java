/*
 * Shows one saved image full screen: the path comes from the intent's "img_path" extra and is
 * decoded straight into the ImageView, so a path that does not decode leaves the view empty, as
 * decodeFile then returns null.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;

public class CreationViewerActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creation_viewer);
		((ImageView) findViewById(R.id.ivCreation)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("img_path")));
	}
}
