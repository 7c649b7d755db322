/*
 * RecyclerView adapter over a fixed ShapeItem array. onCreateViewHolder inflates
 * R.layout.shape_item, and ShapeHolder looks up the image and two text views once per row.
 * onBindViewHolder then fills those views from items[position] and installs a click listener that
 * reports that item and position to the OnItemClickListener. getItemCount is the array length, so
 * the grid shows exactly the items passed in.
 */
package com.jalreza.geometry.geometrycalculator;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The shape grid's adapter: each tile shows the item's picture, title and HTML subtitle, and a
 * tap hands the item and its position to the listener.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeHolder> {

    public interface OnItemClickListener {
        void onItemClick(ShapeItem shape, int position);
    }

    public final Context context;
    public final ShapeItem[] items;
    public final OnItemClickListener listener;

    public ShapeAdapter(Context context, ShapeItem[] items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ShapeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        return new ShapeHolder(LayoutInflater.from(context).inflate(R.layout.shape_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShapeHolder holder, final int position) {
        final ShapeItem item = items[position];
        holder.image.setImageResource(item.drawable);
        holder.title.setText(item.title);
        // The flags overload of Html.fromHtml exists from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.subtitle.setText(Html.fromHtml(item.htmlSubtitle, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.subtitle.setText(Html.fromHtml(item.htmlSubtitle));
        }
        // A new listener is created on each bind and captures the bound item and position; because
        // holders are recycled, each bind replaces the row's previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    /**
     * Caches the three child views, so binding a recycled row needs no further findViewById calls.
     */
    public static class ShapeHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;

        public ShapeHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.shape_image);
            title = itemView.findViewById(R.id.shape_title);
            subtitle = itemView.findViewById(R.id.shape_subtitle);
        }
    }
}
