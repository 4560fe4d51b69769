/*
 * Shows one row per AdapterDataUtils entry: the word, its one-based number, its category label,
 * optional US and UK pronunciations, and an English line and a fa line. Each row also holds a
 * nested RecyclerView fed by a TranscriptAdapter2 built from the entry's subtitles. The last row
 * swaps that list for the entry's lines, in compact mode, when lines is non-null. Fonts and text
 * sizes are read from SettingsStore on every bind, so settings changes appear as rows are rebound.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.auth.SettingsStore
import app.databinding.ScrollDetailVariantBinding
import app.data.AdapterDataUtils
import com.dev.dotthree.mojtaba.arashniia.Utils.G
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book_Words
import java.util.regex.Pattern

class BookWordsAdapter(private val activity: Ac_Book_Words, private val items: List<AdapterDataUtils>) :
    RecyclerView.Adapter<BookWordsAdapter.BookWordsViewHolder>() {
    private val bracketPattern: Pattern = Pattern.compile("\\[(.*?)\\]")
    private val filteredItems = ArrayList<AdapterDataUtils>()
    /**
     * Replaced on every bind, so it only holds the nested adapter of the row bound most recently.
     */
    private lateinit var adapter: TranscriptAdapter2

    inner class BookWordsViewHolder(private val binding: ScrollDetailVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdapterDataUtils) {
            // Both typefaces are resolved on every bind. ResourcesCompat.getFont may return null,
            // and a null typeface falls back to the view's default.
            val enTypeface: Typeface? = ResourcesCompat.getFont(
                G.appContext,
                SettingsStore.getEnFont()
            )
            val faTypeface: Typeface? = ResourcesCompat.getFont(
                G.appContext,
                SettingsStore.getFaFont()
            )
            binding.textOne.text = items[adapterPosition].word
            // Turns the zero-based position into a one-based count, so position 0 shows "1".
            binding.textTwo.text = (adapterPosition + 1).toString()
            binding.textThree.text = items[adapterPosition].category.label

            // Visibility is set in both branches because a recycled holder keeps the previous
            // row's visibility. A null pronunciation hides its view, and any other value is shown
            // with a "US: " or "UK: " prefix.
            if (items[adapterPosition].us == null) {
                binding.tv2.visibility = View.GONE
            } else {
                binding.tv2.visibility = View.VISIBLE
                binding.tv2.text = "US: " + items[adapterPosition].us
            }
            if (items[adapterPosition].uk == null) {
                binding.tv1.visibility = View.GONE
            } else {
                binding.tv1.visibility = View.VISIBLE
                binding.tv1.text = "UK: " + items[adapterPosition].uk
            }



            // If line is null, the safe call yields null and the title is hidden. parseTags is
            // called once for the check and again for the text.
            if (items[adapterPosition].line?.parseTags() != null) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = items[adapterPosition].line?.parseTags()
                binding.titleText.textSize = SettingsStore.getEnFontSize().toFloat()
                binding.titleText.typeface = enTypeface
            } else {
                binding.titleText.visibility = View.GONE
            }
            if (items[adapterPosition].line?.getFaDecrypted() != null) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = items[adapterPosition].line?.getFaDecrypted()
                binding.subtitleText.textSize = SettingsStore.getFaFontSize().toFloat()
                binding.subtitleText.typeface = faTypeface
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            // A new nested adapter is built on every bind, so a recycled row never shows the
            // subtitles of another entry.
            adapter = TranscriptAdapter2(activity, items[adapterPosition].subtitles)
            binding.recyclerList.adapter = adapter

            // Only the last row is overridden. With 10 items that is position 9. If its lines list
            // is non-null, the word and category views show the parsed first line and its fa text,
            // and the nested list shows every line in compact mode. lines[0] throws if the list is
            // empty.
            if (adapterPosition == items.size - 1) {
                if (items[adapterPosition].lines != null) {
                    binding.textOne.text = items[adapterPosition].lines[0].parseTags()
                    binding.textThree.text = items[adapterPosition].lines[0].fa

                    adapter = TranscriptAdapter2(activity, items[adapterPosition].lines)
                    binding.recyclerList.adapter = adapter
                    adapter.setCompactMode(true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookWordsViewHolder {
        val binding = ScrollDetailVariantBinding.inflate(LayoutInflater.from(parent.context))
        return BookWordsViewHolder(binding)
    }

    /**
     * Hands the entry to bind, which reads the same entry again through adapterPosition.
     */
    override fun onBindViewHolder(holder: BookWordsViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
