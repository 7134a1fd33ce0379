/*
 * Holds one grid item's view and caches its ivSticker ImageView, found once at creation so binding
 * need not search the view again.
 */
package com.velsavio.pmln.photo.editor.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velsavio.pmln.photo.editor.R;

public class RecyclerViewHolders extends RecyclerView.ViewHolder {
    public ImageView ivSticker;
    public RecyclerViewHolders(View itemView) {
        super(itemView);
        ivSticker = itemView.findViewById(R.id.ivSticker);
    }

}
