/*
 * Shows Message items in a RecyclerView that has two modes. In normal mode a tap opens a message
 * and a long press starts selection. In selection mode a tap toggles a message's selection. The
 * shared flag selectionMode decides in onBindViewHolder which click listener each row gets, so
 * every mode change is followed by notifyDataSetChanged to rebind all rows. Selection changes are
 * reported to the OnMessageActionListener. Opening a message marks it visited and writes it back
 * through the MessagesDatabase message DAO.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.R;

import java.util.ArrayList;
import java.util.List;

import message.Message;

public class RV_Messages extends RecyclerView.Adapter<RV_Messages.RVH_Messages> {
    public final LayoutInflater inflater;
    public final Context context;
    public OnMessageActionListener listener;
    /**
     * Null until setMessages runs. getItemCount reports zero in that case, but clearSelection
     * iterates the list directly and so needs setMessages to have run first.
     */
    public List<Message> messages;
    /**
     * True while at least one message is selected. onBindViewHolder reads it to choose each row's
     * listeners.
     */
    public boolean selectionMode = false;
    /**
     * Tap handler for selection mode. The row's holder comes from the view tag set in
     * onBindViewHolder, and its current adapter position picks the message to toggle.
     */
    public View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RVH_Messages holder = (RVH_Messages) v.getTag();
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, for example while an
            // update is pending. The tap is then dropped instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (messages.get(position).isSelected()) {
                messages.get(position).setSelected(false);
                // Stay in selection mode while any message is still selected
                selectionMode = false;
                for (Message message : messages) {
                    if (message.isSelected()) {
                        selectionMode = true;
                        break;
                    }
                }
                // Only leaving the mode is reported here. Unselecting one of several selected
                // messages sends nothing.
                if (!selectionMode) {
                    listener.onSelectionChanged(messages, false);
                }
            } else {
                // Selecting another message sends no callback, because the mode is already on.
                messages.get(position).setSelected(true);
            }
            // Rebinding every row moves them back to openClickListener when the mode has just
            // ended.
            notifyDataSetChanged();
        }
    };
    /**
     * Tap handler for normal mode. It reports the message, marks it visited, stores the change and
     * rebinds the rows so the visited marker changes colour.
     */
    public View.OnClickListener openClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RVH_Messages holder = (RVH_Messages) v.getTag();
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Message message = messages.get(position);
            // The listener is called before setVisited, so at the time of the call the message
            // still carries its earlier visited flag.
            listener.onMessageOpened(message);
            message.setVisited(true);
            // Writes the changed message back through the message DAO so the visited flag is
            // stored, not only held in memory.
            MessagesDatabase.getInstance(context).getMessageDao().update(message);
            notifyDataSetChanged();
        }
    };

    public RV_Messages(Context context, OnMessageActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RVH_Messages holder, int position) {
        Message item = messages.get(position);

        // Both branches set a colour because holders are reused; a colour left over from an
        // earlier row would otherwise remain. The card background shows selection, and the small
        // visited card shows read state.
        if (item.isSelected()) {
            holder.cv_message.setCardBackgroundColor(context.getResources().getColor(R.color.pichart_5));
        } else {
            holder.cv_message.setCardBackgroundColor(context.getResources().getColor(R.color.holo_white));
        }
        if (item.isVisited()) {
            holder.visited.setCardBackgroundColor(context.getResources().getColor(R.color.TextColor2));
        } else {
            holder.visited.setCardBackgroundColor(context.getResources().getColor(R.color.holo_material_green));
        }
        // Both branches set the tag and the click listener, replacing whatever a recycled holder
        // carried. Selection mode also removes the long-press listener.
        if (selectionMode) {
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(selectClickListener);
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(openClickListener);
            // The lambda captures the position at bind time. Each selection change calls
            // notifyDataSetChanged, which rebinds the rows and so refreshes the captured value.
            holder.itemView.setOnLongClickListener(view -> onItemLongClick(position, view));
        }
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        holder.tag.setText(item.getTag());
        holder.date.setText(item.getDate());
    }

    /**
     * Selects the pressed message, reports entry into selection mode and rebinds every row so taps
     * now toggle selection. Returning true consumes the long click, so the release is not also
     * taken as a tap.
     */
    private boolean onItemLongClick(int position, View view) {
        messages.get(position).setSelected(true);
        listener.onSelectionChanged(messages, true);
        selectionMode = true;
        notifyDataSetChanged();
        return true;
    }

    @NonNull
    @Override
    public RVH_Messages onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_messages, parent, false);
        RVH_Messages holder = new RVH_Messages(v);
        holder.itemView.setClickable(true);
        return holder;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. The old list is cleared first, which also empties it for any listener
     * still holding the list it received in onSelectionChanged.
     */
    public void setMessages(List<Message> messages) {
        {
            if (this.messages != null)
                this.messages.clear();
            this.messages = new ArrayList<>();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    /**
     * Unselects every message and leaves selection mode. It reports false to the listener even
     * when nothing was selected, then rebinds all rows.
     */
    public void clearSelection() {
        for (Message message : messages) {
            message.setSelected(false);
        }
        selectionMode = false;
        listener.onSelectionChanged(messages, false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public static class RVH_Messages extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.tag)
        public TextView tag;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.visited)
        public CardView visited;
        @BindView(R.id.cv_message)
        public CardView cv_message;

        public RVH_Messages(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onSelectionChanged receives the adapter's own list, not a copy, together with the new mode.
     * onMessageOpened receives the tapped message.
     */
    public interface OnMessageActionListener {
        void onSelectionChanged(List<Message> messages, boolean selectionMode);

        void onMessageOpened(Message message);
    }


}
