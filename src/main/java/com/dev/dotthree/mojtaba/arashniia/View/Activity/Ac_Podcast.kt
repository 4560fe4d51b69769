/*
 * Shows a book's audio transcripts as swipeable pager pages, each paired with a downloadable mp3
 * entry, and plays the chosen one through a bound AudioPlayerService2. onCreate reads the book
 * details from the "Activity" bundle extra, records a last-seen entry, binds the service and
 * starts observing the book's transcripts. Once the transcripts arrive, the pager and its adapter
 * are built and the saved page is restored. The adapter calls play, which hands the local file
 * path to the service and attaches the returned player to the panel's player view. The playback
 * speed is kept in a "speed" preferences file, while the page index and the current transcript id
 * are saved on each pause.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.adapter.PodcastDownloadAdapter
import app.adapter.PodcastDownloadAdapter.PlayRequestListener
import app.dao.LastSeenBook
import app.databinding.PlayerPanelBinding
import app.dialog.SpeedPickerSheet
import app.helpers.AppUtils
import app.core.StorageUtils
import app.viewmodel.TranscriptViewModel

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl
import com.dev.dotthree.mojtaba.arashniia.R
import com.dev.dotthree.mojtaba.arashniia.Utils.G
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2

import app.settings.AppSettings

import progress.ProgressEntity

import com.google.android.exoplayer2.SimpleExoPlayer

import app.download.DownloadItem
import app.download.DownloadState

class Ac_Podcast : BaseActivity(), PlayRequestListener,AppSettings{
    /**
     * The transcript whose id saveProgress stores. The setupPager loop leaves it at the last
     * transcript, observeCurrentTranscript sets it to the saved one, and each page selection sets
     * it to that page's transcript.
     */
    private var currentTranscript: TranscriptTbl? = null
    private lateinit var pager: ViewPager2
    private lateinit var playlist: ArrayList<DMPojo>
    /**
     * Index of the previously selected page, compared in onPageSelected to log the swipe
     * direction.
     */
    private var currentPage: Int = 0
    /**
     * Stays null until startPlayback runs while the service is bound; onSpeedChanged skips the
     * service call while it is null.
     */
    var podcastPlayer: SimpleExoPlayer? = null
    private lateinit var transcriptViewModel: TranscriptViewModel

    /**
     * Set only by the connection callbacks below; startPlayback checks bound before it uses
     * service.
     */
    var service: AudioPlayerService2? = null
    var bound = false

    private lateinit var adapter: PodcastDownloadAdapter

    private var transcripts: List<TranscriptTbl>? = null

        /**
         * The cast requires the service to return its LocalBinder. Binding completes
         * asynchronously, so service stays null for a while after onCreate.
         */
        private val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                val localBinder = binder as AudioPlayerService2.LocalBinder
                service = localBinder.getService()
                bound = true
            }
            override fun onServiceDisconnected(name: ComponentName) {
                service = null
                bound = false
            }
        }
    private lateinit var binding: PlayerPanelBinding
    private var bookId: Long = 0
    private var cover: String? = null
    private var image: String? = null
    private var title: String? = null
    private var author: String? = null
    private var isMultiLang = false
    private var repeatOn = true

    private val MAX_SCALE = 0.9f
    private val MIN_SCALE = 0.3f
    private val SCALE_STEP = 0.2f
    private val ANIMATION_DURATION = 200L
    private var firstLoad = true
    private val enabled = true

    /**
     * Must run after readIntentExtras because the last-seen row uses bookId. It must also run
     * before loadSavedSpeed, which needs transcriptViewModel, and before setupPager, which needs
     * pager and playlist.
     */
    private fun setupWindow() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.podcast_bars)
        window.navigationBarColor = resources.getColor(R.color.podcast_bars)

        // Stores the timestamp in whole seconds, for example 1700000000123 ms becomes 1700000000.
        BooksDatabase.getInstance(this).getBookDao().insertLastSeen(LastSeenBook(bookId, System.currentTimeMillis() / 1000L))
        transcriptViewModel = ViewModelProvider(this).get(TranscriptViewModel::class.java)

        pager = binding.pager
        playlist = ArrayList()
    }

    private fun bindPlayerService() {
        val intent = Intent(this, AudioPlayerService2::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running; onServiceConnected
        // then flips bound to true.
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
    private fun readIntentExtras() {
        val activity = intent.getBundleExtra("Activity")
        // The "Activity" bundle is required and the !! throws without it; Bundle.getLong returns 0
        // when "id" is absent.
        bookId = activity!!.getLong("id")
        title = activity.getString("title")
        author = activity.getString("author")
        cover = activity.getString("cover")
        image = activity.getString("image")
        isMultiLang = activity.getBoolean("isMultiLang", false)
    }


    /**
     * The calls that follow depend on this order: extras first, then window, view model and pager
     * setup, then the service binding, then observing transcripts.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
                binding = PlayerPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screen on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        readIntentExtras()
        setupWindow()
        bindPlayerService()
        loadSavedSpeed()
    }

    public override fun onPause() {
        super.onPause()
        // The current page index is saved per book on every pause so observeCurrentTranscript can
        // restore it.
        saveProgress()

        val prefs = getSharedPreferences("X", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt("currentItem$bookId", pager.currentItem)
        editor.apply()
    }

    /**
     * Does two jobs: it observes the book's transcripts to build the pager, and it sets the speed
     * label from the saved preference.
     */
    private fun loadSavedSpeed(){
        val lo =
            transcriptViewModel.loadTranscripts(this, bookId)

        // Every non-empty emission runs setupPager and then observeCurrentTranscript, so the pager
        // is built only after the transcripts exist.
        lo.observe(this) { lo ->
            if (lo != null && !lo.isEmpty()) {
                transcripts = lo
                setupPager()
                observeCurrentTranscript()
            } else {
                transcriptViewModel = ViewModelProvider(this).get(TranscriptViewModel::class.java)
            }
        }

        val prefs = G.appContext!!.getSharedPreferences("speed", Context.MODE_PRIVATE)
        // getString returns null when nothing is stored, and calling toString on that null gives
        // the text "null", which the check relies on. A stored "1.5" shows "1.5x"; with nothing
        // stored the label shows "1x".
        val speedPref = prefs.getString("speed", null).toString()
        if (speedPref.equals("null")){
            findViewById<TextView>(R.id.iv_speed)!!.text = "1x"
        }else{
            findViewById<TextView>(R.id.iv_speed)!!.text = speedPref +"x"
        }
    }

    /**
     * Needs a connected service, since service is dereferenced with !!. It forwards the flag and
     * shows a different long toast for each state.
     */
    override fun onSwitchToggled(repeat: Boolean) {
        service!!.setRepeatEnabled(repeat)
        if (repeat) AppUtils.showLongToast(this,"حالت تکرار . روشن")
        else AppUtils.showLongToast(this,"حالت تکرار . خاموش")
    }
    override fun onSpeedClick() {
        val speedPickerSheet = SpeedPickerSheet(this)
        speedPickerSheet.show(
            supportFragmentManager,
            "player_speed_dialog_fragment"
        )
    }

    /**
     * The label and the preference are always updated, so the choice persists for loadSavedSpeed.
     * The service is told only once a player exists.
     */
    override fun onSpeedChanged(speed: String) {
        if (podcastPlayer!=null){
            service!!.setPlaybackSpeed(speed)
        }
        findViewById<TextView>(R.id.iv_speed)!!.text = "${speed}x"

        val prefs = G.appContext.getSharedPreferences("speed", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("speed", speed)
        editor.apply()
    }

    /**
     * Defaults to the first transcript, then observes the last transcript id stored for this book.
     * A matching id replaces the default; if nothing matches, the default is kept. The pager index
     * is restored separately from the preferences.
     */
    private fun observeCurrentTranscript() {
        currentTranscript = transcripts!![0]
        val db = BooksDatabase.getInstance(this)
        val lastId = db.getChapterDao().getLastTranscriptId(bookId)

        lastId.observe(this) { lastId ->
            if (lastId != null && lastId != 0L) {
                for (item in transcripts!!) {
                    if (item.getId() == lastId) {
                        currentTranscript = item
                    }
                }

                    val prefs = getSharedPreferences("X", Context.MODE_PRIVATE)
                    // Reads the page index that onPause writes under this book's key, defaulting to
                    // the first page.
                    val lastPosition = prefs.getInt("currentItem$bookId", 0)
                    // For example, a saved 3 selects the fourth page. When that index differs from
                    // the current one, onPageSelected fires and sets currentTranscript to the
                    // transcript at that index.
                    pager.setCurrentItem(lastPosition)

            }
        }
    }

    /**
     * Builds one playlist entry per transcript in the same order, marks each one downloaded or
     * not, creates the adapter and registers the page callback.
     */
    private fun setupPager() {
        val downloadStates: ArrayList<Download> = ArrayList()
        for (item in transcripts!!) {
            item.setImageName(cover)
            currentTranscript = item
            // The download URL is Stringer.dlUrl() + "audios/" + the audio name. The local file
            // goes into the audios directory under the same name, with the extension ".mp3".
            playlist.add(
                DMPojo(
                    item.getOrderIndex().toInt(),
                    "" + item.getId(),
                    Stringer.dlUrl() + "audios/" + item.getAudioName(),
                    item.getTitle(),
                    "" + item.getAudioSize(),
                    "30000",
                    StorageUtils.getAudiosDir(context),
                    item.getAudioName(),
                    ".mp3",
                    "3000",
                    "",
                    intent.getBundleExtra("Activity"),
                    true
                )
            )
        }
        // An entry is Complete when directory + "/" + fileName exists and Stop otherwise. Its
        // index comes from indexOf on the playlist.
        for (item in playlist) {
            val exists = StorageUtils.fileExists(item.getDirectory() + "/" + item.getFileName())
            if (exists) {
                downloadStates.add(Download(playlist.indexOf(item), DownloadState.Complete))
            } else {
                downloadStates.add(Download(playlist.indexOf(item), DownloadState.Stop))
            }
        }
        // The adapter receives transcripts, playlist and states in matching order, with this
        // activity as its play listener.
        adapter = PodcastDownloadAdapter(this, transcripts!!, playlist, downloadStates, this)
        pager.setAdapter(adapter)

        pager.setClipToOutline(false)
        // Turning clipping off lets neighbouring pages draw into the padding around the current
        // page.
        pager.setClipChildren(false)
        pager.setClipToPadding(false)

        val paddingHorizontal = 40
        val paddingRight = 120

        // setPadding takes pixels: 40 on the left and 120 on the right, so more of the next page
        // shows on the right.
        pager.setPadding(paddingHorizontal, 0, paddingRight, 0)

        // Preload adjacent pages
        pager.setOffscreenPageLimit(1)

        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the over-scroll
        // mode applies.
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS)

        val pageOffset: Float = resources.getDimension(R.dimen.viewpager_next_item_visible) +
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        // Built here but never attached to the pager
        val transformer =
            ViewPager2.PageTransformer { page, position ->
                page.translationX = -pageOffset * position
                page.scaleY = 1 - 0.25f * kotlin.math.abs(position)
            }

        val marginDecoration = MarginItemDecoration(G.appContext, R.dimen.viewpager_current_item_horizontal_margin)

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Updates the header texts. The counter is the order index plus one over the
                // total; for example, order index 2 of 10 transcripts shows "3/10".
                currentTranscript = transcripts!![position]
                binding.secondaryText.text = transcripts!![position].getTitle()
                binding.primaryText.text = title
                val ii = playlist[position].getOrderIndex() + 1
                binding.tertiaryText.text = "$ii/" + transcripts!!.size

                // Compares against the previous page to log the direction, then records the new
                // page.
                if (currentPage > position) {
                    System.out.println("Left")
                } else if (currentPage < position) {
                    System.out.println("Right")
                }
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    /**
     * Only ".mp3" entries are played, and setupPager gives every entry that extension. Playback
     * uses the local file path rather than the download URL.
     */
    override fun play(item: DownloadItem, pojo: DMPojo) {
        if (pojo!!.getExtension() == ".mp3"){
            startPlayback(pojo.getDirectory() + "/" + pojo.getFileName(),pojo.getPackageName(),"P o d c a s t s",pojo.getText())
        }
    }

    fun startPlayback(url: String?, pakName: String?, title: String?, text: String?) {
        // Releases any existing player before a new one is requested.
        if (bound) service!!.releasePlayer()

        val serviceIntent = Intent(this@Ac_Podcast, AudioPlayerService2::class.java)
        serviceIntent.putExtra("notif_title", title)
        serviceIntent.putExtra("notif_text", text)
        serviceIntent.putExtra("notif_packname", pakName)
        // Both colours are passed as resource ids, not as resolved colour values.
        serviceIntent.putExtra("notif_color1", R.color.podcast_notif)
        serviceIntent.putExtra("notif_color2", R.color.podcast_notif)
        serviceIntent.putExtra("notif_image", Stringer.dlUrl() + "images/" + cover)
        serviceIntent.putExtra("notif_className", "book")
        serviceIntent.putExtra("Activity", intent.getBundleExtra("Activity"))

        // The player view is attached only when the service is already bound; otherwise no player
        // is created, but the click listeners below are still set.
        if (bound) {
            binding.playerView.visibility = View.VISIBLE
            binding.playerView.useController = true
            binding.playerView.showController()
            binding.playerView.controllerAutoShow = true
            binding.playerView.controllerHideOnTouch = false

            // The service receives the intent with the notification extras and the file path;
            // rewind and fast-forward then move 5000 ms.
            podcastPlayer = service!!.ensurePlayer(serviceIntent, url, false)

            binding.playerView.player = podcastPlayer
            binding.playerView.setRewindIncrementMs(5000)
            binding.playerView.setFastForwardIncrementMs(5000)

        }

        // The play and pause handlers also update the adapter's playing flag and redraw every
        // page.
        findViewById<ImageView>(R.id.exo_play)!!.setOnClickListener {
            podcastPlayer!!.play()
            adapter.setPlaying(true)
            adapter.notifyDataSetChanged()

        }
        findViewById<ImageView>(R.id.exo_pause)!!.setOnClickListener {
            podcastPlayer!!.pause()
            adapter.setPlaying(false)
            adapter.notifyDataSetChanged()
        }
        // Toggles repeat mode and tints the repeat icon accordingly
        findViewById<ImageView>(R.id.iv_repeat)!!.setOnClickListener {
            if (repeatOn){
                onSwitchToggled(repeatOn)
                findViewById<ImageView>(R.id.iv_repeat)!!.setColorFilter(Color.argb(0, 0, 0, 0))

                repeatOn = false
            }else{
                repeatOn = false
                onSwitchToggled(repeatOn)
                findViewById<ImageView>(R.id.iv_repeat)!!.setColorFilter(Color.argb(255, 255, 255, 255))

                repeatOn = true
            }
        }
        // Tapping the speed label opens the speed picker.
        findViewById<TextView>(R.id.iv_speed)!! .setOnClickListener { onSpeedClick() }

    }

    /**
     * Unlike the click handlers in startPlayback, this sets the adapter flag without asking it to
     * redraw.
     */
    fun onPlayAction() {
        adapter.setPlaying(true)
    }

    fun onPauseAction() {
        adapter.setPlaying(false)
    }

    /**
     * Writes a ProgressEntity pairing bookId with the current transcript id. Nothing is written
     * before any transcript has been assigned.
     */
    private fun saveProgress() {
        if (currentTranscript != null) {
            BooksDatabase.getInstance(this).getChapterDao()
                .insert(ProgressEntity(bookId, currentTranscript!!.getId()))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onDestroy() {
        // Releases the binding made in onCreate before the activity is torn down.
        unbindService(connection)
        super.onDestroy()
    }

    /**
     * The second argument goes to getDimension, so it is a dimension resource id. The margin is
     * its pixel value truncated to Int (16.7 px gives 16), and it is added on both the left and
     * right of each item.
     */
    class MarginItemDecoration(context: Context, horizontalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {
        val margin: Int = context.resources.getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = margin
            outRect.right = margin
        }
    }


}
