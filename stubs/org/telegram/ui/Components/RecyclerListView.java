// Stand-in for the messenger's RecyclerListView: a RecyclerView whose enabled rows report taps and long taps.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemClick(View view, int position);
    }

    /** An adapter that says which rows can be tapped. */
    public abstract static class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public abstract boolean isEnabled(RecyclerView.ViewHolder holder);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private View emptyView;

    private final View.OnClickListener rowClick = view -> {
        int position = enabledPosition(view);
        if (position != NO_POSITION && onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    };

    private final View.OnLongClickListener rowLongClick = view -> {
        int position = enabledPosition(view);
        return position != NO_POSITION && onItemLongClickListener != null && onItemLongClickListener.onItemClick(view, position);
    };

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** The row's adapter position when the adapter is a SelectionAdapter that enables it, else NO_POSITION. */
    private int enabledPosition(View row) {
        if (row.getParent() != this) {
            return NO_POSITION;
        }
        ViewHolder holder = getChildViewHolder(row);
        Adapter<?> adapter = getAdapter();
        if (holder == null || !(adapter instanceof SelectionAdapter) || !((SelectionAdapter) adapter).isEnabled(holder)) {
            return NO_POSITION;
        }
        return holder.getAdapterPosition();
    }

    /** Rows get the list's tap handlers, unless the row view handles taps itself. */
    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(rowClick);
            child.setOnLongClickListener(rowLongClick);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter<?> old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    /** The view shown in place of the list while the adapter has no rows. */
    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    /** Colours the glow shown at the ends when the list is pulled past them. */
    public void setGlowColor(int color) {
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @Override
            protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
                EdgeEffect effect = new EdgeEffect(view.getContext());
                effect.setColor(color);
                return effect;
            }
        });
    }

    /** Taps are not delayed here, so none is pending; with uncheck the rows also lose their pressed look. */
    public void cancelClickRunnables(boolean uncheck) {
        if (uncheck) {
            for (int a = 0; a < getChildCount(); a++) {
                getChildAt(a).setPressed(false);
            }
        }
    }
}
