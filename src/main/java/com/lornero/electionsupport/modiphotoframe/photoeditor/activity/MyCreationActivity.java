/*
 * Lists the images saved in Utils.appFolder as a three-column grid handed to
 * OpenMyCreationAdapter. Each launch rebuilds the file list and replaces the shared static
 * selection list with an empty one.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.adapter.OpenMyCreationAdapter;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Constants;
import com.lornero.electionsupport.modiphotoframe.photoeditor.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {

	public static ArrayList<Integer> selected_pos_list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		selected_pos_list = new ArrayList<>();
		ArrayList<String> images = new ArrayList<>();
		// listFiles gives null when the folder is missing or unreadable, which leaves the grid
		// empty; the order of files is whatever the file system returns.
		File[] files = new File(Utils.appFolder).listFiles();
		if (files != null) {
			for (File file : files) {
				for (String format : Constants.FORMAT_IMAGE) {
					if (file.getName().endsWith(format)) {
						images.add(file.getAbsolutePath());
						// A name matching more than one suffix is still added only once.
						break;
					}
				}
			}
		}
		RecyclerView rvMyCreation = findViewById(R.id.rvMyCreation);
		rvMyCreation.setLayoutManager(new GridLayoutManager(this, 3));
		rvMyCreation.setAdapter(new OpenMyCreationAdapter(this, images));
	}
}
