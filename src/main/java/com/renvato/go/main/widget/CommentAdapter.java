/*
 * Supplies a RecyclerView with a fixed count of 15 rows, each inflated from the item_video_commit
 * layout through one LayoutInflater created in the constructor. Binding leaves every row as
 * inflated, and the click listener is only stored.
 */
package com.renvato.go.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvato.go.main.R$layout;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {

    }

    public CommentAdapter(Context context) {
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every row
        // that onCreateViewHolder builds.
        inflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view =  inflater.inflate(R$layout.item_video_commit, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 15, so 15 rows are shown.
        return 15;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder( View itemView) {
            super(itemView);
        }
    }
}
