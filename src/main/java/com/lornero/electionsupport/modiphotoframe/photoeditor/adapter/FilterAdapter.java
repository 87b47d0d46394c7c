/*
 * Binds precomputed filtered bitmaps to raw_filter rows and reports taps through
 * FilterEffectListener. The bitmap list and the rule list are read at the same position, and only
 * the bitmap list sets the row count.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;
import com.lornero.electionsupport.modiphotoframe.photoeditor.interfaces.FilterEffectListener;

import java.util.List;

/**
 * Filter preview strip: one row per filtered thumbnail; a tap hands that row's filter rule to the
 * listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private List<Bitmap> bitmaps;
    private FilterEffectListener listener;
    private Context context;
    /**
     * Must hold at least as many entries as bitmaps, entry i being the rule that produced bitmap
     * i; FilterUtils.getLstBitmapWithFilter returns bitmaps in EFFECT_CONFIGS order, which keeps
     * the two in step.
     */
    private List<String> configs;

    public FilterAdapter(List<Bitmap> bitmaps, FilterEffectListener listener, Context context, List<String> configs) {
        this.bitmaps = bitmaps;
        this.listener = listener;
        this.context = context;
        this.configs = configs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.imgFilter.setImageBitmap(bitmaps.get(position));
        holder.imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound picks the rule.
                listener.onFilterEffectSelected(configs.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFilter;

        public ViewHolder(View view) {
            super(view);
            imgFilter = view.findViewById(R.id.imgFilter);
        }
    }
}
