/*
 * Lists items as numbered rows; tapping a row's title opens BookPlayerActivity with that item's
 * fields. The constructor copies the item list and keeps the caller's intent and two colors for
 * later clicks. onBindViewHolder sets the number, the name, the shared listener and a holder tag
 * on the title. The listener reads the tag back, fetches the item at the holder's position and
 * sends its fields as one nested Bundle.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BookPlayerActivity;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;

import java.util.ArrayList;
import java.util.List;

import app.item2.Item;

/**
 * Same flow as Lesson504Adapter, but it opens BookPlayerActivity, uses "600_" keys and also passes
 * chapter_id.
 */
public class Lesson600Adapter extends RecyclerView.Adapter<Lesson600Adapter.ButtonItemHolder> {
    public ArrayList<Item> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * Only the packageEnName and packageIcon extras of this intent are read, when a title is
     * tapped.
     */
    public Intent intent;
    public String packageColor1, packageColor2;
    /**
     * Shared by all rows; it reaches the row through the holder stored as the title view's tag.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ButtonItemHolder holder = (ButtonItemHolder) view.getTag();
            // Current adapter position, so the item looked up is the one the row now shows rather
            // than the one it was first bound to.
            int position = holder.getAdapterPosition();
            String voice1, voice2, voice3, voice4, titleVoice1, titleVoice2, titleVoice3, titleVoice4,
                    name, pdf, itemType, id, voice1Format, voice2Format, voice3Format, voice4Format, isFree;
            Item item = items.get(position);

            name = item.getName();
            pdf = item.getPdf();
            voice1 = item.getVoice1();
            voice2 = item.getVoice2();
            voice3 = item.getVoice3();
            voice4 = item.getVoice4();
            titleVoice1 = item.getTitleVoice1();
            titleVoice2 = item.getTitleVoice2();
            titleVoice3 = item.getTitleVoice3();
            titleVoice4 = item.getTitleVoice4();
            // Adds a leading dot to each format, for example m4a becomes .m4a.
            voice1Format = "." + item.getVoice1Format();
            voice2Format = "." + item.getVoice2Format();
            voice3Format = "." + item.getVoice3Format();
            voice4Format = "." + item.getVoice4Format();
            itemType = item.getItemType();
            isFree = item.getIsFree();
            // The id sent as 600_id comes from getItemId, the same value used as the last part of
            // the file code.
            id = item.getItemId();

            String packageId = item.getPackageId();
            String sectionId = item.getSectionId();
            String itemid = item.getItemId();


            // Hyphen-joined package, section and item ids: package 2, section 5 and item 40 give
            // 2-5-40.
            String fileCode = packageId + "-" + sectionId + "-" + itemid;

            Intent intent = new Intent(context, BookPlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("600_id", id);
            bundle.putString("600_name", name);
            bundle.putString("600_pdf", pdf);
            bundle.putString("600_voice1", voice1);
            bundle.putString("600_voice2", voice2);
            bundle.putString("600_voice3", voice3);
            bundle.putString("600_voice4", voice4);
            bundle.putString("600_voice1_format", voice1Format);
            bundle.putString("600_voice2_format", voice2Format);
            bundle.putString("600_voice3_format", voice3Format);
            bundle.putString("600_voice4_format", voice4Format);
            bundle.putString("600_titleVoice1", titleVoice1);
            bundle.putString("600_titleVoice2", titleVoice2);
            bundle.putString("600_titleVoice3", titleVoice3);
            bundle.putString("600_titleVoice4", titleVoice4);
            bundle.putString("600_itemType", itemType);
            bundle.putString("600_fileCode", fileCode);
            bundle.putString("packCode", packageId);
            bundle.putString("600_isfree", isFree);
            // chapterId is read directly as a field rather than through a getter.
            bundle.putString("chapter_id", item.chapterId);

            // Read from the constructor's intent at click time; a missing extra is stored as null.
            bundle.putString("packageEnName", Lesson600Adapter.this.intent.getStringExtra("packageEnName"));
            bundle.putString("packageIcon", Lesson600Adapter.this.intent.getStringExtra("packageIcon"));
            bundle.putString("packageColor1", packageColor1);
            bundle.putString("packageColor2", packageColor2);

            // Everything goes in one nested bundle under the extra name Activity.
            intent.putExtra("Activity", bundle);
            context.startActivity(intent);
        }
    };

    public Lesson600Adapter(Context context, List<Item> items, Intent intent, String color1, String color2) {
        this.context = context;
        this.intent = intent;
        packageColor1 = color1;
        packageColor2 = color2;
        inflater = LayoutInflater.from(context);
        // Copies the items, so the adapter's rows stay independent of later changes to the
        // caller's list.
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(ButtonItemHolder holder, int i) {
        holder.titleView.setText(items.get(i).getName());
        // Number shown is position plus one, so the first row reads 1.
        holder.numberButton.setText(i + 1 + "");
        // Listener and tag go on the title view only; the tag is what onClick casts back to
        // ButtonItemHolder.
        holder.titleView.setOnClickListener(clickListener);
        holder.titleView.setTag(holder);
    }

    @Override
    public ButtonItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // list_item_600 is inflated unattached; RecyclerView adds the row to the parent itself.
        ButtonItemHolder holder = new ButtonItemHolder(inflater.inflate(R.layout.list_item_600, viewGroup, false));
        holder.itemView.setClickable(true);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the title and number views once per created row; these ids belong to list_item_600.
     */
    public class ButtonItemHolder extends RecyclerView.ViewHolder {
        public TextView1 titleView;
        public Button numberButton;

        public ButtonItemHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_book_recycler_item);
            numberButton = view.findViewById(R.id.btn_book_recycler_item);
        }
    }


}
