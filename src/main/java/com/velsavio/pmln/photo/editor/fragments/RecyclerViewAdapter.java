/*
 * Fills a grid of sticker cells from a list of image resource ids, one cell per id, in list order.
 * The adapter keeps the caller's list itself rather than a copy, so getItemCount and each bind
 * read it as it stands at that moment. setOnClickListener has to be called before cells are bound,
 * because the listener is attached to a cell only when that cell is bound.
 */
package com.velsavio.pmln.photo.editor.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsavio.pmln.photo.editor.R;

import java.util.List;

/**
 * Shows one sticker per mipmap id; each cell carries its id as the tag and hands its click to the
 * listener that was set.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
    private final Context context;
    private final List<Integer> itemList;
    private View.OnClickListener onClickListener;

    public RecyclerViewAdapter(Context context, List<Integer> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Cells already bound keep the listener, possibly null, that they got at bind time until they
     * are bound again.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell to itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new RecyclerViewHolders(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        Integer imageId = itemList.get(position);
        holder.ivSticker.setImageResource(imageId);
        holder.ivSticker.setTag(imageId);
        holder.ivSticker.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
