package com.app.kjrzhukkak30.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * List adapter base: the subclass names the binding class of each view type (inflated through its
 * static inflate(LayoutInflater, ViewGroup, boolean)) and binds each row; a row click goes to the
 * item click listener with the row's item and position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes to it need a notify call.
     */
    protected ArrayList<T> list;
    private OnItemClickListener<? super T> onItemClickListener;

    public BaseAdapter(ArrayList<T> list) {
        this.list = list;
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    public abstract int getItemViewType(int position, T item);

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Passes the item along so subclasses need not index the list.
        return getItemViewType(position, list.get(position));
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is taken from the parent, so it stays null until the first holder is created;
        // binding always comes after that.
        context = parent.getContext();
        // Inflated with attachToParent false, because RecyclerView adds the row itself.
        return new BindingHolder((ViewBinding) BaseActivity.invokeInflate(onCreateView(parent, viewType),
                LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        T item = list.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), list);
        // The item is captured at bind time, but the position is read at click time and is
        // NO_POSITION (-1) if the row was removed since.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read on each click, so one set after binding still applies.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
