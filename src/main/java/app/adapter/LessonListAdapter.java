/*
 * Lists lessons by name and, on a tap, starts AcShow2 with a bundle describing the chosen video.
 * The constructor takes packCode and sectionId from the launching intent. The shared click
 * listener later copies more extras from that same intent, together with the two colors, into the
 * bundle. Each title view carries its holder as a tag, which is how the single listener finds the
 * tapped position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.SettingsStore;
import app.items.db.VideoItem;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcShow2;

import java.util.ArrayList;
import java.util.List;

public class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapter.LessonViewHolder> {

    public String packCode;
    public String sectionId;
    public String color1;
    public String color2;
    public Intent sentIntent;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Filled once in the constructor; nothing here changes it afterwards.
     */
    public ArrayList<VideoItem> sections = new ArrayList<>();

    public LessonListAdapter(
            Context context, List<VideoItem> courses, Intent getIntent, String color1, String color2) {
        this.context = context;
        this.sentIntent = getIntent;
        this.color2 = color2;
        this.color1 = color1;
        this.packCode = getIntent.getStringExtra("packCode");
        this.sectionId = getIntent.getStringExtra("sectionId");

        this.inflater = LayoutInflater.from(context);
        sections.addAll(courses);
    }

    @Override
    public void onBindViewHolder(LessonViewHolder viewHolder, int i) {
        VideoItem item = sections.get(i);
        viewHolder.titleView.setText(item.getName());
        // One listener instance serves every row; the tag set on the next line is what lets it
        // find the row, so both must stay together.
        viewHolder.titleView.setOnClickListener(itemClickListener);
        viewHolder.titleView.setTag(viewHolder);

    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the holder's current position, or -1 (NO_POSITION) while
            // a layout is pending or after the row is removed, in which case sections.get throws.
            int i = ((LessonViewHolder) v.getTag()).getAdapterPosition();

            VideoItem item = sections.get(i);
            Intent intent = new Intent(context, AcShow2.class);
            Bundle bundle = new Bundle();

            // Example: packCode "A", sectionId "3" and video id "7" give "A-3-7", so with format
            // "mp4" the high-quality name is "grammar_A-3-7.mp4" and the low one
            // "grammar_A-3-7Low.mp4". A null part becomes the text "null".
            String uniqueId = packCode + "-" + sectionId + "-" + item.getVideoId();

            bundle.putString("s_item_id", item.getVideoId());
            bundle.putString("s_name", item.getName());
            bundle.putString("v_name", sentIntent.getStringExtra("name"));

            bundle.putString("packageFaName", sentIntent.getStringExtra("packageFaName"));
            bundle.putString("packageEnName", sentIntent.getStringExtra("packageEnName"));

            // When SettingsStore reports renamed files, the item's own stored names are used and
            // uniqueId plays no part.
            if (SettingsStore.isRenamedFiles()) {
                bundle.putString("videoNameH", item.getCfnHigh());
                bundle.putString("videoNameL", item.getCfnLow());
            } else {
                bundle.putString("videoNameH", "grammar_" + uniqueId + "." + item.getVideoFormat());
                bundle.putString("videoNameL", "grammar_" + uniqueId + "Low." + item.getLowVideoFormat());
            }

            bundle.putString("videoLinkH", item.getVideo());
            bundle.putString("videoLinkL", item.getLowVideo());

            // A dot is prepended to each stored format, so "mp4" is passed as ".mp4".
            bundle.putString("videoFormatH", "." + item.getVideoFormat());
            bundle.putString("videoFormatL", "." + item.getLowVideoFormat());

            bundle.putString("packCode", packCode);
            bundle.putString("s_isfree", sentIntent.getStringExtra("isfree"));
            bundle.putString("s_isAudio", item.getIsAudio());

            bundle.putString("packageIcon", sentIntent.getStringExtra("packageIcon"));
            bundle.putString("packageColor1", color1);
            bundle.putString("packageColor2", color2);

            // The whole bundle travels as one extra under the key "Activity", so the receiving
            // activity must read it from there rather than from top-level extras.
            intent.putExtra("Activity", bundle);
            context.startActivity(intent);
        }
    };

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.list_item_lesson, viewGroup, false);

        LessonViewHolder viewHolder = new LessonViewHolder(itemView);
        viewHolder.itemView.setClickable(true);

        return viewHolder;
    }

    public class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public LessonViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.section_title);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
