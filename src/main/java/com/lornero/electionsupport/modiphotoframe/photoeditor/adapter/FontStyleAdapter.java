/*
 * Fills a list with font previews. Each row is inflated once and its TextView is cached in a
 * tag-held holder. On every bind, the typeface for that position is loaded from the app's assets
 * and applied to the row's text.
 */
package com.lornero.electionsupport.modiphotoframe.photoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lornero.electionsupport.modiphotoframe.photoeditor.R;

/**
 * Adapter that previews fonts; each entry of fonts is an asset path handed to
 * Typeface.createFromAsset.
 */
public class FontStyleAdapter extends BaseAdapter {

    private Context context;
    private final String[] fonts;

    public FontStyleAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            // The cast requires the constructor's context to be an Activity; any other Context
            // throws a ClassCastException here.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.raw_font_style, parent, false);
            holder = new RecordHolder();
            holder.tvFont = convertView.findViewById(R.id.tvFont);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // A fresh Typeface is loaded from assets on every bind, even when a recycled row returns
        // to a position it showed before. holder.type only keeps the latest one. If the path names
        // no asset, createFromAsset throws.
        holder.type = Typeface.createFromAsset(context.getAssets(), this.fonts[position]);
        holder.tvFont.setTypeface(holder.type);
        return convertView;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    /**
     * No item object or id is exposed; null and 0 come back for every position.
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
        TextView tvFont;
        Typeface type;
    }
}
