/*
 * Subclasses supply only text(); rows, binding and the count come from here, over the list passed
 * in.
 */
package com.ixnovik.sessenta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovik.sessenta.R;

import java.util.List;

/** A list of items shown one text line each (layout item_text). */
public abstract class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's own list, not a copy, so changes to it show only after the adapter is
     * notified.
     */
    private final List<T> list;

    TextAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String text(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false)) {
        };
    }

    /**
     * The root of item_text must be a TextView, since the bound view is cast to one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
