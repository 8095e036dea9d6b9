/*
 * Stores the one list view it is given for subclasses and adds no bind logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends androidx.databinding.ViewDataBinding
{

    public final RecyclerView mRecyclerView;

    public RecyclerBinding2(Object obj, View view, RecyclerView recyclerview)
    {
        super(view, 0, obj);
        mRecyclerView = recyclerview;
    }
}
