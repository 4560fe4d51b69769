/*
 * Lists the activity's transcripts as rows with the Persian title, an "i/total" counter and a
 * progress bar. A lock icon appears on locked rows when AppUtils.isSubscriptionActive("30000") is
 * false. Rows read the activity's transcripts, words and firstVisiblePosition fields, not the
 * wordList passed in, so the activity must have those filled before the list is laid out. Tapping
 * a row whose icon is visible calls the activity's openAccount. A chapter-words dialog is rebuilt
 * each time a holder is created and kept in the adapter's dialog fields.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressItemBinding;
import app.helpers.AppUtils;
import app.data.AdapterDataUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book_Words;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class TranscriptProgressAdapter extends RecyclerView.Adapter<TranscriptProgressAdapter.WordProgressViewHolder> {

    public List<AdapterDataUtils> wordList;
    public Ac_Book_Words activity;
    public MaterialDialog.Builder dialogBuilder;
    public MaterialDialog dialog;
    public RecyclerView dialogList;
    public int unusedCounter = 0;
    /**
     * Refreshed from the activity's transcript count on every bind and used in the counter text.
     */
    public int itemCount = 0;

    public TranscriptProgressAdapter(Ac_Book_Words activity, List<AdapterDataUtils> wordList) {
        this.activity = activity;
        this.wordList = wordList;
    }

    @Override
    public TranscriptProgressAdapter.WordProgressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ProgressItemBinding itemBinding = ProgressItemBinding.inflate(
                inflater,
                viewGroup,
                false);

        TranscriptProgressAdapter.WordProgressViewHolder viewHolder = new TranscriptProgressAdapter.WordProgressViewHolder(
                itemBinding);
        viewHolder.itemView.setClickable(true);
        // Runs once per created holder, so each creation replaces dialogBuilder, dialogList and
        // dialog with new instances, and only the latest ones stay reachable.
        buildDialog();
        return viewHolder;
    }

    public void buildDialog() {
        LayoutInflater dialogInflater = activity.getLayoutInflater();
        View view = dialogInflater.inflate(R.layout.dialog_chapter_words, null);
        dialogBuilder = new MaterialDialog.Builder(activity).customView(view, false).cancelable(true);
        dialogList = view.findViewById(R.id.wordlist);
        dialog = dialogBuilder.build();
        // A transparent window background lets the custom view's own background show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The close view is looked up on the built dialog, so the inflated layout must contain
        // R.id.close, or setOnClickListener throws NullPointerException.
        View closeButton = dialog.findViewById(R.id.close);
        closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    @Override
    public void onBindViewHolder(WordProgressViewHolder viewHolder, int i) {
        itemCount = activity.transcripts.size();
        TranscriptTbl line = activity.transcripts.get(i);
        // The maximum is the number of filtered words and the progress is the activity's
        // firstVisiblePosition, so every row shows the same fill: with 50 filtered words and
        // firstVisiblePosition 10, each bar shows 10 of 50.
        viewHolder.progressBar.setMax(AdapterDataUtils.filterItems(activity.words).size());

        // ProgressBar.setMin exists only from API 26 (O); older versions keep their default
        // minimum of 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            viewHolder.progressBar.setMin(0);
        }

        viewHolder.wordView.setText(line.titleFa);
        viewHolder.progressBar.setProgress(activity.firstVisiblePosition);
        // For example, i = 0 with 12 transcripts shows "1/12".
        viewHolder.positionView.setText((i + 1) + "/" + itemCount);

        // The icon is hidden when the line is unlocked or the subscription check passes, and
        // visible only for a locked line without an active subscription.
        if (!line.getLocked()) {
            viewHolder.infoIcon.setVisibility(View.GONE);

        } else if (AppUtils.isSubscriptionActive("30000")) {
            viewHolder.infoIcon.setVisibility(View.GONE);
        } else {
            viewHolder.infoIcon.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(
                v -> onRowClick(viewHolder, v));

    }

    /**
     * The icon's visibility stands for the lock state at tap time, so taps on unlocked rows do
     * nothing.
     */
    private void onRowClick(WordProgressViewHolder viewHolder, View v) {
        if (viewHolder.infoIcon.getVisibility() == View.VISIBLE) {
            activity.openAccount();
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from the activity's transcripts, not from wordList.
        return activity.transcripts.size();
    }

    public class WordProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public final TextView wordView;
        public final TextView positionView;
        public final ImageView infoIcon;

        public WordProgressViewHolder(ProgressItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.progressBar = itemBinding.progressIndicator;
            this.wordView = itemBinding.title;
            this.positionView = itemBinding.subtitle;
            this.infoIcon = itemBinding.imageA;
        }
    }

}
