/*
 * Fills a grid with pattern thumbnails. Each row is inflated once, and its ImageView is kept in a
 * holder stored as the view's tag, so findViewById runs only when a row is first built. The row
 * count comes straight from the array's length.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;

/**
 * Grid adapter that shows one drawable per entry of patterns; each int is used directly as a
 * drawable resource id.
 */
public class FontPatternAdapter extends BaseAdapter {

    private Context context;
    private final int[] patterns;

    public FontPatternAdapter(Context context, int[] patterns) {
        this.context = context;
        this.patterns = patterns;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            // The cast requires the constructor's context to be an Activity; any other Context
            // makes the first inflated row fail with a ClassCastException.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.raw_font_pattern, parent, false);
            holder = new RecordHolder();
            holder.imgItem = convertView.findViewById(R.id.imgItem);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so a reused row always has its previous image
        // replaced.
        holder.imgItem.setImageResource(patterns[position]);
        return convertView;
    }

    @Override
    public int getCount() {
        return patterns.length;
    }

    /**
     * Item lookups yield null and every id is 0, so only the position identifies an entry.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class RecordHolder {
        ImageView imgItem;
    }
}
