/*
 * Shows one row per AdapterDataUtils entry for BookPlayerActivity: the word, a one-based number,
 * the category label, optional US and UK pronunciations, and an English line and a fa line. Each
 * row's nested RecyclerView gets a fresh TranscriptAdapter over the entry's subtitles. On the last
 * row, a non-null lines list replaces both the headline texts and the nested list, which is
 * switched to compact mode. Fonts and sizes come from SettingsStore on each bind.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.auth.SettingsStore
import app.databinding.ScrollDetailBinding
import app.data.AdapterDataUtils
import com.dev.dotthree.mojtaba.arashniia.Utils.G
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BookPlayerActivity
import java.util.regex.Pattern

class WordListAdapter(private val activity: BookPlayerActivity, private val items: List<AdapterDataUtils>) :
    RecyclerView.Adapter<WordListAdapter.WordViewHolder>() {
    private val bracketPattern: Pattern = Pattern.compile("\\[(.*?)\\]")
    private val filteredItems = ArrayList<AdapterDataUtils>()
    /**
     * Reassigned on each bind, so it refers only to the nested adapter of the latest bound row.
     */
    private lateinit var adapter: TranscriptAdapter

    inner class WordViewHolder(private val binding: ScrollDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdapterDataUtils) {
            // Typefaces are looked up on every bind, and a null result from getFont leaves the
            // default typeface in place.
            val enTypeface: Typeface? = ResourcesCompat.getFont(
                G.appContext,
                SettingsStore.getEnFont()
            )
            val faTypeface: Typeface? = ResourcesCompat.getFont(
                G.appContext,
                SettingsStore.getFaFont()
            )
            binding.textOne.text = items[adapterPosition].word
            // One-based numbering, so position 4 shows "5".
            binding.textTwo.text = (adapterPosition + 1).toString()
            binding.textThree.text = items[adapterPosition].category.label

            // Both branches set visibility because recycled holders keep the state of whatever row
            // they showed before.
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



            // A null line makes the safe call return null, which hides the title. A non-null
            // parseTags result is shown at the English font size.
            if (items[adapterPosition].line?.parseTags() != null) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = items[adapterPosition].line?.parseTags()
                binding.titleText.textSize = SettingsStore.getEnFontSize().toFloat()
                binding.titleText.typeface = enTypeface
            } else {
                binding.titleText.visibility = View.GONE
            }
            // The fa text uses its own font and size, and is hidden when line or its
            // getFaDecrypted result is null.
            if (items[adapterPosition].line?.getFaDecrypted() != null) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = items[adapterPosition].line?.getFaDecrypted()
                binding.subtitleText.textSize = SettingsStore.getFaFontSize().toFloat()
                binding.subtitleText.typeface = faTypeface
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            // Built fresh each time so the nested list always matches the entry being bound.
            adapter = TranscriptAdapter(activity, items[adapterPosition].subtitles)
            binding.recyclerList.adapter = adapter

            // Applies only to position items.size - 1. A non-null lines list overrides the word
            // and category texts with its first element and feeds every line to a compact
            // TranscriptAdapter. An empty lines list makes lines[0] throw.
            if (adapterPosition == items.size - 1) {
                if (items[adapterPosition].lines != null) {
                    binding.textOne.text = items[adapterPosition].lines[0].parseTags()
                    binding.textThree.text = items[adapterPosition].lines[0].fa

                    adapter = TranscriptAdapter(activity, items[adapterPosition].lines)
                    binding.recyclerList.adapter = adapter
                    adapter.setCompact(true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val binding = ScrollDetailBinding.inflate(LayoutInflater.from(parent.context))
        return WordViewHolder(binding)
    }

    /**
     * bind reads the entry again through adapterPosition rather than using item.
     */
    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
