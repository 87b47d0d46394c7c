/*
 * Lists frame thumbnails in a RecyclerView and, when one is tapped, puts the same drawable into
 * the custom-frame ImageView held as a static field of EditImageActivity. Each int in frame_list
 * serves both as the thumbnail and as the frame that is applied. The array is the only state
 * shared between binding and clicking.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.EditImageActivity;

public class FrameThumbDataAdapter extends RecyclerView.Adapter<FrameThumbDataAdapter.ViewHolder> {

    int[] frame_list;
    Context context;

    public FrameThumbDataAdapter(int[] frame_list, Context context) {
        this.frame_list = frame_list;
        this.context = context;
    }

    @Override
    public FrameThumbDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.framelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.frame.setImageResource(frame_list[position]);

        // The listener captures the position at bind time. Rebinding the holder installs a new
        // listener, so a recycled view reacts with its current entry.
        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EditImageActivity.ivAddCustomFrame must be set when the tap happens; if it is
                // null, the click throws a NullPointerException.
                EditImageActivity.ivAddCustomFrame.setImageResource(frame_list[position]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.frame_list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView frame;

        public ViewHolder(View view) {
            super(view);
            // The framelist layout must contain an ImageView with id frame, or this is null and
            // binding fails.
            frame = view.findViewById(R.id.frame);

        }

    }

}
