/*
 * Shows saved creations as a grid of image paths loaded with Glide, opens the viewer on a tap, and
 * marks items on a long press. Marked positions live in MyCreationActivity.selected_pos_list, a
 * static list shared with that activity. A long press adds the position and tints the card; the
 * select button removes every copy of it and turns the card white again. Ids and view types both
 * equal the position, so holders are pooled per position rather than shared between rows.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.CreationViewerActivity;
import com.lornero.electionsupport.modiphotoframe.photoeditor.activity.MyCreationActivity;

import java.util.ArrayList;

public class OpenMyCreationAdapter extends RecyclerView.Adapter<OpenMyCreationAdapter.MyViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument.
     */
    private ArrayList<String> allImageList = new ArrayList<>();
    public ArrayList<String> selectImageList = new ArrayList<>();

    private LayoutInflater inflater;

    private Context context;
    MyCreationActivity creation;

    public OpenMyCreationAdapter(Context context,ArrayList<String> allImageList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.allImageList = allImageList;
        // Both fields end up referring to the same list passed in, so nothing is copied and a
        // change through either is seen by the other.
        this.selectImageList = allImageList;
        // getItemId returns the position, so a stable id belongs to a slot rather than to a
        // particular image path.
        setHasStableIds(true);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public OpenMyCreationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_mycreation_image, parent, false);
        return new OpenMyCreationAdapter.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final OpenMyCreationAdapter.MyViewHolder holder, final int position) {
        // Glide loads the path asynchronously; a later load into the same ImageView replaces the
        // earlier request.
        Glide.with(context).load(allImageList.get(position)).into(holder.roundedImageView);

        holder.roundedImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The viewer gets the path, its index in allImageList and isFromMain set to true.
                Intent intent = new Intent(context, CreationViewerActivity.class);
                intent.putExtra("img_path",allImageList.get(position));
                intent.putExtra("id",position);
                intent.putExtra("isFromMain",true);

                context.startActivity(intent);
            }

        });

        holder.imgbtn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.imgbtn_select.setVisibility(View.GONE);
                holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                // Walks the shared list and deletes every entry equal to this position; i--
                // rechecks the element that shifted into the freed index. For example, with [3, 5,
                // 3] and position 3: index 0 is removed, giving [5, 3], and i returns to 0. Then 5
                // is kept, and index 1 is removed, leaving [5].
                for (int i = 0; i < MyCreationActivity.selected_pos_list.size(); i++) {
                    if (position == MyCreationActivity.selected_pos_list.get(i)) {
                        MyCreationActivity.selected_pos_list.remove(i);
                        i--;
                    }
                }
                // Rebinds every row. Binding does not reset the button visibility or card color,
                // so each row keeps the look its clicks left on it.
                notifyDataSetChanged();
            }
        });

        holder.roundedImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Adds without checking for an existing entry, so repeated long presses store the
                // same position more than once; the removal loop above clears all copies.
                MyCreationActivity.selected_pos_list.add(Integer.valueOf(position));
                holder.imgbtn_select.setVisibility(View.VISIBLE);
                holder.cardView.setCardBackgroundColor(Color.parseColor("#F4A083"));
                // Returning true consumes the long press, so the tap listener does not also open
                // the viewer.
                return true;
            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return allImageList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView roundedImageView;
        public View v;
        public ImageButton imgbtn_select;
        public CardView cardView;

        public MyViewHolder(View v) {
            super(v);
            this.v = v;
            roundedImageView = v
                    .findViewById(R.id.gallery_image_preview_item);
            imgbtn_select = v.findViewById(R.id.imgbtn_select);
            cardView = v.findViewById(R.id.cardView);

        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the index, matching the stable-ids setting made in the constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets its own view type. Because RecyclerView pools holders by type, a
        // holder is only rebound to the position it was created for.
        return position;
    }

/**
 * Starts the viewer with the same extras as a tap, then finishes the hosting screen. The cast
 * requires the context to be a MyCreationActivity.
 */
private void loadNewActivity(int position){
    Intent intent = new Intent(context, CreationViewerActivity.class);
    intent.putExtra("img_path",allImageList.get(position));
    intent.putExtra("id",position);
    intent.putExtra("isFromMain",true);
    context.startActivity(intent);
    ((MyCreationActivity)context).finish();
    }

}
