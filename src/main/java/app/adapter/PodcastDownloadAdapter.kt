/*
 * Lists podcast episodes, and each row shows that episode's download state or playback controls.
 * Three parallel lists, transcripts, dmPojos and downloads, are indexed by row position, and
 * Download.downloadId is also used as a row index. Tapping start adds the DMPojo to a FIFO queue.
 * processQueue hands the head of the queue to DM.launchDownloadService with this adapter as its
 * DownloadListener. Each callback writes the reported Download into the list and redraws that row.
 * The queued, completed and error callbacks clear isDownloading and start the next queued item.
 * Progress updates use a payload so only the ring and the size text change. Completed rows play
 * through PlayRequestListener and the Ac_Podcast activity.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding
import app.download.DownloadItem
import app.download.DownloadState
import events.DownloadEvent
import app.listener.DownloadListener
import com.squareup.picasso.Picasso
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl
import com.dev.dotthree.mojtaba.arashniia.R
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer
import com.dev.dotthree.mojtaba.arashniia.Utils.Tools.DM
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Podcast
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import java.util.Queue

class PodcastDownloadAdapter(
    private val context: Ac_Podcast,
    private val transcripts: List<TranscriptTbl>,
    dmPojos: ArrayList<DMPojo>?,
    aryDownloads: ArrayList<Download>?,
    playListener: PlayRequestListener
) : RecyclerView.Adapter<PodcastDownloadAdapter.PodcastViewHolder>(), DownloadListener {

    /**
     * Holds the state of each row. It is written by downloadId in updateProgress and
     * refreshDownload and read by position in the bind methods, so the two must match.
     */
    private val downloads = ArrayList<Download>()
    private val dmPojos = ArrayList<DMPojo>()
    /**
     * Becomes true only in onStart and onDownloadAdded. It becomes false in onQueued, onPaused,
     * onCompleted and onError. enqueue reads it to decide whether to launch at once.
     */
    private var isDownloading =  false
    /**
     * Set to -1 when no row has been played yet. Otherwise it is the row whose play button was
     * last tapped, used on rebind to restore its play/pause buttons.
     */
    private var playingPosition = -1
    private var playFile: PlayRequestListener =  playListener
    private var isPlaying = false
    /**
     * The !! asserts throw if either list is null. Both lists must be at least as long as
     * transcripts, because getItemCount uses transcripts.size while binding indexes dmPojos and
     * downloads.
     */
    init {
        this.dmPojos.addAll(dmPojos!!)
       this.downloads.addAll(aryDownloads!!)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        // Inflates with the parent for layout params but leaves attaching to the RecyclerView.
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder =  PodcastViewHolder(binding)
        holder.itemView.isClickable = true
        return holder
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        val mediaItem = transcripts[position]
        val  podcastPojo = dmPojos[position]
        // The row's look and click handlers are chosen from the status of downloads[position]. Any
        // status not listed leaves the recycled holder unchanged.
        when (downloads.get(position).status) {
            // Init means waiting in the queue: a green indeterminate ring, the stop button and a
            // waiting label.
            DownloadState.Init -> {
                holder.progressIndicator.visibility = View.VISIBLE
                holder.progressIndicator.setIndicatorColor(context.resources.getColor(R.color.greenish));
                holder.progressIndicator.isIndeterminate = true
                holder.startButton.visibility = View.GONE
                holder.stopButton.visibility = View.VISIBLE
                holder.playButton.visibility = View.GONE
                holder.pauseButton.visibility = View.GONE
                holder.sizeText.visibility = View.VISIBLE
                holder.sizeText.text = "در انتظار دانلود"
                holder.stopButton.setOnClickListener {
                    // The item is marked Stop only if it was still in the pending queue, that is,
                    // not yet handed to DM. The views are reset to the start layout either way.
                    if (pendingQueue!!.remove(podcastPojo)) refreshDownload(Download(podcastPojo.id, DownloadState.Stop))
                    holder.progressIndicator.visibility = View.GONE
                    holder.startButton.visibility = View.VISIBLE
                    holder.stopButton.visibility = View.GONE
                    holder.playButton.visibility = View.GONE
                    holder.progressIndicator.progress = 0
                }
            }
            // Started uses a blue determinate ring, which the payload bind then fills with
            // progress.
            DownloadState.Started -> {
                holder.progressIndicator.setIndicatorColor(context.resources.getColor(R.color.bluish))
                holder.progressIndicator.visibility = View.VISIBLE
                holder.startButton.visibility = View.GONE
                holder.stopButton.visibility = View.VISIBLE
                holder.playButton.visibility = View.GONE
                holder.pauseButton.visibility = View.GONE
                holder.progressIndicator.isIndeterminate = false
                holder.sizeText.visibility = View.VISIBLE
                holder.sizeText.text = "در حال دانلود"
            }
            DownloadState.Stop -> {
                holder.progressIndicator.visibility = View.GONE
               holder.sizeText.visibility = View.VISIBLE
                holder.playButton.visibility = View.GONE
                holder.pauseButton.visibility = View.GONE
                holder.stopButton.visibility = View.GONE
                holder.startButton.visibility = View.VISIBLE
                // Converts size to whole megabytes by integer division after toInt. For example,
                // 5,500,000 / 1,048,576 shows "5MB".
                holder.sizeText.text = "${podcastPojo.size.toInt()/1048576}MB"
                holder.startButton.setOnClickListener {
                    // onStart marks the row Init and sets isDownloading. If enqueue already took
                    // its else branch, this refreshes the same Init state a second time.
                    enqueue(podcastPojo)
                    onStart(Download(podcastPojo.id, DownloadState.Init))
                }
            }
            DownloadState.Complete -> {
                holder.progressIndicator.visibility = View.GONE
                holder.sizeText.visibility = View.GONE
                holder.playButton.visibility = View.VISIBLE
                holder.pauseButton.visibility = View.GONE
                holder.stopButton.visibility = View.GONE
                holder.startButton.visibility = View.GONE
                // Records this row as the playing one, swaps to the pause button, and asks the
                // listener to play the voice item before notifying the activity.
                holder.playButton.setOnClickListener {
                    playingPosition = position
                    holder.pauseButton.visibility = View.VISIBLE
                    holder.playButton.visibility = View.GONE
                    playFile.play(DownloadItem.voice, podcastPojo)
                    context.onPlayAction()
                }
                holder.pauseButton.setOnClickListener {
                    // setPlaying(isPlaying) stores the flag back into itself and returns it, so
                    // this amounts to a read of isPlaying. context.service!! throws if the
                    // activity has no service.
                    if (setPlaying(isPlaying)){
                        holder.pauseButton.visibility = View.GONE
                        holder.playButton.visibility = View.VISIBLE
                        context.service!!.releasePlayer()
                        context.onPauseAction()
                    }
                }
                // On rebind, only the row at playingPosition has its play/pause buttons set to
                // match isPlaying. Other completed rows keep the play button shown above.
                if(!setPlaying(isPlaying)){
                    if(playingPosition == position){
                        holder.pauseButton.visibility = View.GONE
                        holder.playButton.visibility = View.VISIBLE
                    }
                }else{
                    if (playingPosition == position) {
                        holder.pauseButton.visibility = View.VISIBLE
                        holder.playButton.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
        // Shows the one-based episode number over the total. For example, id 2 with 10 transcripts
        // shows "3/10".
        holder.seasonText.text = "${podcastPojo.id + 1}/${transcripts.size}"
        // Builds the cover URL from Stringer.dlUrl(), the "images/" segment and the transcript's
        // imageName, then loads it with Picasso.
        val url = "${Stringer.dlUrl()}images/${mediaItem.imageName}"
        Picasso.get().load(url).into(holder.image)
    }

    /**
     * With no payload it falls back to the base implementation, which runs the full two-argument
     * bind. With the progress payload it changes only the ring, the size text and the stop
     * handler, which then posts a stopDownload DownloadEvent on EventBus instead of removing from
     * the queue.
     */
    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int, payloads: List<Any?>) {
        val download = downloads[position]
        holder.itemView.isClickable = true
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                when (payload) {
                    "payload_update_progress_podcast" -> {
                        holder.stopButton.setOnClickListener {
                            EventBus.getDefault().post(DownloadEvent("stopDownload"))
                        }
                        holder.progressIndicator.progress = download.progress
                        // %d requires downloaded and total to be integer types, or String.format
                        // throws IllegalFormatConversionException.
                        holder.sizeText.text = String.format("%d / %d MB", download.downloaded, download.total)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return transcripts.size
    }

    /**
     * A null download is ignored. The progress payload limits the redraw to the payload bind, so
     * the buttons keep their current state.
     */
    fun updateProgress(download: Download?) {
        if (download == null) {
            return
        }
        downloads[download.downloadId] = download
        notifyItemChanged(download.downloadId, "payload_update_progress_podcast")
    }

    /**
     * Stores the new state and triggers a full rebind without a payload, so buttons and handlers
     * are rebuilt for the new status.
     */
    fun refreshDownload(download: Download?) {
        if (download == null) {
            return
        }
        downloads[download.downloadId] = download
        notifyItemChanged(download.downloadId)
    }
    /**
     * A FIFO of items waiting to download. Stopping a waiting row removes it from here.
     */
    private var pendingQueue: Queue<DMPojo>? = LinkedList()

    /**
     * Launches at once when nothing is downloading. Otherwise the item waits, and its row is shown
     * as Init until a terminal callback calls processQueue.
     */
    fun enqueue(podcastPojo: DMPojo) {
        pendingQueue!!.add(podcastPojo)
        if (!isDownloading) {
            processQueue()
        }else{
            onStart(Download(podcastPojo.id, DownloadState.Init))
        }
    }

    /**
     * Takes only the head of the queue. isDownloading is not set here but by the listener's
     * onStart or onDownloadAdded callback.
     */
    fun processQueue() {
        if (pendingQueue != null && pendingQueue!!.size > 0) {
            val podcastPojo = pendingQueue!!.poll()
            DM(context,this).launchDownloadService(podcastPojo)
        }
    }

    override fun onStart(download: Download) {
        refreshDownload(download)
        isDownloading = true
    }

    /**
     * onQueued, onCompleted and onError each free the single download slot and start the next
     * queued item. onPaused frees the slot without advancing the queue.
     */
    override fun onQueued(download: Download) {
        refreshDownload(download)
        isDownloading = false
        processQueue()
    }

    override fun onPaused(download: Download) {
        updateProgress(download)
        isDownloading = false
    }

    override fun onCompleted(download: Download) {
        refreshDownload(download)
        isDownloading = false
        processQueue()
    }

    override fun onError(download: Download) {
        refreshDownload(download)
        isDownloading = false
        processQueue()
    }

    override fun onDownloadAdded(download: Download) {
        refreshDownload(download)
        isDownloading = true
    }
    /**
     * Stores and echoes the flag back. Used outside this class to report the player state and
     * inside it as a read of that state.
     */
    fun setPlaying(isPlaying :Boolean):Boolean {
        this.isPlaying = isPlaying
        return this.isPlaying
    }
    /**
     * Maps the binding's views to their roles: imgLock starts, imageC stops, imageB plays, imageA
     * pauses, title holds size or status text and subtitle holds the episode count.
     */
    inner class PodcastViewHolder(binding: ImageItemBinding) :RecyclerView.ViewHolder(binding.root) {
          var startButton:ImageView = binding.imgLock
          var stopButton:ImageView = binding.imageC
          var playButton:ImageView = binding.imageB
          var pauseButton:ImageView = binding.imageA
          var image: ImageView = binding.image
          var sizeText: TextView = binding.title
          var seasonText: TextView = binding.subtitle
          val progressIndicator: CircularProgressIndicator = binding.progressIndicator
    }

    /**
     * Init and other full-state callbacks rebuild the row, while onProgress below uses the payload
     * path.
     */
    override fun onInit(download: Download) {
        refreshDownload(download)
    }

    override fun onProgress(download: Download) {
        updateProgress(download)
    }

    /**
     * Called when a completed row's play button is tapped, with DownloadItem.voice and that row's
     * DMPojo.
     */
    interface PlayRequestListener {
        fun play(event: DownloadItem, podcastPojo : DMPojo )
    }

    companion object

}
