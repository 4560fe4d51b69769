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

/**
 * Binds one detail row per entry of items, so the row count always equals items.size.
 */
class WordListAdapter(private val activity: BookPlayerActivity, private val items: List<AdapterDataUtils>) :
    RecyclerView.Adapter<WordListAdapter.WordViewHolder>() {
    private val bracketPattern: Pattern = Pattern.compile("\\[(.*?)\\]")
    private val filteredItems = ArrayList<AdapterDataUtils>()
    private lateinit var adapter: TranscriptAdapter

    inner class WordViewHolder(private val binding: ScrollDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdapterDataUtils) {
            val enTypeface: Typeface? = ResourcesCompat.getFont(
                G.appContext,
                SettingsStore.getEnFont()
            )
            val faTypeface: Typeface? = ResourcesCompat.getFont(
                G.appContext,
                SettingsStore.getFaFont()
            )
            // Every field below is read from items at q(), not from the item parameter.
            binding.textOne.text = items[q()].word
            // The number is shown one-based: a q() of 0 displays as "1".
            binding.textTwo.text = (q() + 1).toString()
            binding.textThree.text = items[q()].category.label

            // A null us or uk value hides its label instead of printing "US: null".
            if (items[q()].us == null) {
                binding.tv2.visibility = View.GONE
            } else {
                binding.tv2.text = "US: " + items[q()].us
            }
            if (items[q()].uk == null) {
                binding.tv1.visibility = View.GONE
            } else {
                binding.tv1.text = "UK: " + items[q()].uk
            }



            // The English and Persian lines each take their own size setting and the typeface
            // fetched above for their language.
            if (items[q()].line?.en_cleaned_up != null) {
                binding.titleText.text = items[q()].line?.en_cleaned_up
                binding.titleText.textSize = SettingsStore.getEnFontSize().toFloat()
                binding.titleText.typeface = enTypeface
            } else {
                binding.titleText.visibility = View.GONE
            }
            if (items[q()].line?.fa_decrypted != null) {
                binding.subtitleText.text = items[q()].line?.fa_decrypted
                binding.subtitleText.textSize = SettingsStore.getFaFontSize().toFloat()
                binding.subtitleText.typeface = faTypeface
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            // Each bind builds a fresh TranscriptAdapter for the nested list.
            adapter = TranscriptAdapter(activity, items[q()].subtitles)
            binding.recyclerList.adapter = adapter

            // On the last row only, a non-null lines list replaces the subtitles. Its first entry
            // overrides the header texts, so lines must hold at least one element there. The
            // nested list is then switched to compact mode.
            if (q() == items.size - 1) {
                if (items[q()].lines != null) {
                    binding.textOne.text = items[q()].lines[0].en_cleaned_up
                    binding.textThree.text = items[q()].lines[0].fa

                    adapter = TranscriptAdapter(activity, items[q()].lines)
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

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
