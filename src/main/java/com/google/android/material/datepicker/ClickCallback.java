package com.google.android.material.datepicker;

import android.view.View;

import app.binding.contract.ItemClickCallback;

/**
 * A binding's click listener for one clickable view: forwards the click to the binding together
 * with the source id the binding gave that view, so one binding method serves all its views.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ItemClickCallback listener;
    public final int sourceId;

    /** The bindings pass 1 as the third argument, the only kind of callback this class makes. */
    public ClickCallback(ItemClickCallback listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view, sourceId);
    }
}
