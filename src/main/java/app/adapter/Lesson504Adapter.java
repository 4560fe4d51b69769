/*
 * Shows lesson items as numbered rows and, when a row's title is tapped, opens Ac_504_2 with that
 * item's fields. The constructor copies the item list and keeps the caller's intent and two
 * colors. onBindViewHolder writes each row's number and name and tags the title with its holder.
 * The shared clickListener reads that tag back, looks up the item and packs its fields plus
 * package details into one Bundle.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_504_2;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;

import java.util.ArrayList;
import java.util.List;

import app.item.Item;

public class Lesson504Adapter extends RecyclerView.Adapter<Lesson504Adapter.ListItemHolder> {
    public ArrayList<Item> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Intent of the hosting screen; only its packageEnName and packageIcon extras are read, on
     * each click.
     */
    public Intent intent;
    public String packageColor1, packageColor2;
    /**
     * One listener instance serves every row and finds its row through the holder stored as the
     * clicked view's tag in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ListItemHolder holder = (ListItemHolder) view.getTag();
            // Uses the holder's current adapter position rather than the index it was bound at, so
            // the lookup follows the item that row now shows.
            int position = holder.getAdapterPosition();
            String id, name, video, img, pdf, content, voice1, voice2, voice3, voice4, titleVoice1, titleVoice2, titleVoice3, titleVoice4, voice1Format, voice2Format
                    , voice3Format, voice4Format, itemType, isFree;
            Item item = items.get(position);
            id = item.getId();
            name = item.getName();
            video = item.getVideo();
            img = item.getImg();
            pdf = item.getPdf();
            content = item.getContent();
            voice1 = item.getVoice1();
            voice2 = item.getVoice2();
            voice3 = item.getVoice3();
            voice4 = item.getVoice4();
            titleVoice1 = item.getTitleVoice1();
            titleVoice2 = item.getTitleVoice2();
            titleVoice3 = item.getTitleVoice3();
            titleVoice4 = item.getTitleVoice4();
            // Each format gets a leading dot, so a stored format of mp3 is passed on as .mp3.
            voice1Format = "." + item.getVoice1Format();
            voice2Format = "." + item.getVoice2Format();
            voice3Format = "." + item.getVoice3Format();
            voice4Format = "." + item.getVoice4Format();
            itemType = item.getItemType();
            isFree = item.getIsFree();

            String packageId = item.getPackageId();
            String sectionId = item.getSectionId();
            String itemid = item.getId();

            // Joins package, section and item ids with hyphens; for example package 3, section 7
            // and item 12 give 3-7-12.
            String fileCode = packageId + "-" + sectionId + "-" + itemid;

            Intent intent = new Intent(context, Ac_504_2.class);
            Bundle bundle = new Bundle();
            bundle.putString("504_id", id);
            bundle.putString("504_name", name);
            bundle.putString("504_video", video);
            bundle.putString("504_img", img);
            bundle.putString("504_pdf", pdf);
            bundle.putString("504_content", content);
            bundle.putString("504_voice1_format", voice1Format);
            bundle.putString("504_voice2_format", voice2Format);
            bundle.putString("504_voice3_format", voice3Format);
            bundle.putString("504_voice4_format", voice4Format);
            bundle.putString("504_voice1", voice1);
            bundle.putString("504_voice2", voice2);
            bundle.putString("504_voice3", voice3);
            bundle.putString("504_voice4", voice4);
            bundle.putString("504_titleVoice1", titleVoice1);
            bundle.putString("504_titleVoice2", titleVoice2);
            bundle.putString("504_titleVoice3", titleVoice3);
            bundle.putString("504_titleVoice4", titleVoice4);
            bundle.putString("504_itemType", itemType);
            bundle.putString("504_fileCode", fileCode);
            bundle.putString("packCode", packageId);
            bundle.putString("504_isfree", isFree);

            // Package name and icon are read from the constructor's intent at click time; if that
            // intent lacks either extra, getStringExtra gives null and null is stored.
            bundle.putString("packageEnName", Lesson504Adapter.this.intent.getStringExtra("packageEnName"));
            bundle.putString("packageIcon", Lesson504Adapter.this.intent.getStringExtra("packageIcon"));
            bundle.putString("packageColor1", packageColor1);
            bundle.putString("packageColor2", packageColor2);

            // All fields travel as one nested bundle under the extra name Activity, not as
            // separate extras.
            intent.putExtra("Activity", bundle);
            context.startActivity(intent);
        }
    };

    public Lesson504Adapter(Context context, List<Item> items, Intent intent, String color1, String color2) {
        this.context = context;
        this.intent = intent;
        packageColor1 = color1;
        packageColor2 = color2;
        inflater = LayoutInflater.from(context);
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list do not reach the rows.
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int i) {
        // Shows a one-based number: position 0 is labelled 1.
        holder.numberButton.setText(i + 1 + "");
        holder.titleView.setText(items.get(i).getName());
        holder.titleView.setTextSize(20);
        // Only the title responds to taps; the tag set next is how the shared listener finds this
        // holder.
        holder.titleView.setOnClickListener(clickListener);
        holder.titleView.setTag(holder);
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but unattached, since RecyclerView adds the
        // row itself.
        ListItemHolder holder = new ListItemHolder(inflater.inflate(R.layout.list_item_504, viewGroup, false));
        holder.itemView.setClickable(true);
        return holder;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the title and number views of list_item_504 so binding does not search the layout
     * each time.
     */
    public class ListItemHolder extends RecyclerView.ViewHolder {
        public TextView1 titleView;
        public ButtonSansBold numberButton;

        public ListItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_list_item);
            numberButton = view.findViewById(R.id.btn_list_item);
        }
    }

}
