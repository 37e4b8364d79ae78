/*
 * Shows a chat's photos and videos full screen in a swipeable pager, with a header for sender,
 * time and position and a footer holding a download button. On each resume the presenter reloads
 * the media, and onSuccessToLoad fills mediaList, builds the adapter and lays out the current
 * page; onPause empties the list so the reload starts fresh. Each page recomputes whether its item
 * is over a month old, and the video and download listeners read that flag when touched. Downloads
 * go through the system DownloadManager with a receiver reporting completion, while videos play
 * from a cached copy made by DownloadTask, or else are streamed while that copy is made.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.ChatImageViewerActivityBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.common.Logger
import app.base.BasePresenter
import app.helper.SystemBarStyleOverrides
import app.helper.setNavigationBarColor
import app.helper.setStatusBarColor
import app.media.MediaRemoteDataSource
import app.media.remote.MediaRepositoryImpl
import app.res2.ColorResources
import app.res2.StringRes2
import app.session.UserDataStore
import app.util3.SmartDate
import chat.upload.MessageRecord
import velnelio.LoadMediaUseCase
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar
import scheduler.UseCaseHandler

class MediaViewerActivity : MediaViewerActivityBase(), MediaViewerView,
    MediaViewerAdapter.MediaViewerCallback, SystemBarStyleOverrides {
    // DI, Presenter
    private lateinit var presenter: MediaViewerPresenter
    lateinit var useCaseHandler: UseCaseHandler

    private var _binding: ChatImageViewerActivityBinding? = null
    /**
     * Throws if read before onCreate has set _binding, so no view access may come earlier.
     */
    private val binding get() = _binding!!
    private val setting: UserDataStore = AppDependencies.setting
    /**
     * Built on first access, which is the presenter construction in onCreate.
     */
    private val mediaUseCase by lazy {
        LoadMediaUseCase(MediaRepositoryImpl.getInstance(MediaRemoteDataSource.getInstance()))
    }
    private lateinit var mediaList: ArrayList<MessageRecord>

    private lateinit var mediaViewPager: ViewPager
    private var pagerAdapter: PagerAdapter? = null

    /**
     * Id of the most recent enqueue only; the receiver queries this id, so with overlapping
     * downloads the status shown is that of the last one started.
     */
    var downloadId: Long = 0
    /**
     * Stays null until the first startDownload; the receiver shows its retry message while it is
     * null.
     */
    var downloadManager: DownloadManager? = null
    /**
     * Registered at the first download and unregistered at onDestroy, so one receiver reports
     * each completion.
     */
    private var downloadCompleteReceiver: DownloadCompleteReceiver? = null
    /**
     * The download that waits for write access, below Q where DownloadManager needs it for the
     * public folder. The grant of the request made at the download touch (request code 0) starts it.
     */
    private var pendingDownload: String? = null
    /**
     * Reflects the page last laid out by setViewer and starts true; the touch listeners read it at
     * touch time, not when they were set.
     */
    private var notExpired = true

    /**
     * Request code for the three-permission request in onCreate, kept apart from code 0, which the
     * download button uses for write access alone.
     */
    val REQUEST_PERMISSION_CAMERA_RELATED = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ChatImageViewerActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        when {
            // permission granted
            (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
             && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
             && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            -> {}

            // request permission
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                // No request is made only when all three permissions are granted. Both request
                // branches ask for all three, and the answer arrives in
                // onRequestPermissionsResult under REQUEST_PERMISSION_CAMERA_RELATED.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_CAMERA_RELATED)
            }

            else -> {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_CAMERA_RELATED)
            }
        }

        mediaList = ArrayList()

        // The new instance is not stored here; presenter is only assigned through setPresenter,
        // and it must be set before onResume calls presenter.getMedia or the lateinit read throws.
        MediaViewerPresenterImpl(this, setting, useCaseHandler, mediaUseCase)

        binding.mediaViewerHeader.btnBack.onDebounceClick {
            onClickBack()
        }
    }

    override fun onPause() {
        // Emptying the list here keeps the addAll in onSuccessToLoad, after the next resume's
        // reload, from stacking a second copy of every item.
        mediaList.clear()
        pagerAdapter?.notifyDataSetChanged()
        super.onPause()
    }

    override fun onResume() {
        // Runs on every resume because onPause emptied mediaList; the intent extra named mediaUrl,
        // when present, goes to the presenter's openPhoto.
        presenter.getMedia()
        val currentUrl = intent.getStringExtra("mediaUrl")
        if (currentUrl != null) {
            presenter.openPhoto(currentUrl)
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is null, and skipped, if no download was ever touched.
        downloadCompleteReceiver?.let { unregisterReceiver(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 asks only for write access, so the first result is that permission; a cancelled
        // request gives an empty array, firstOrNull yields null and nothing starts.
        if (requestCode == 0 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            pendingDownload?.let { startDownload(it) }
        }
        if (requestCode == REQUEST_PERMISSION_CAMERA_RELATED) {
            // One toast for each denied entry, so denying all three permissions shows the same
            // message three times.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Logger.debug("Permission[${permissions[i]}] = PERMISSION_GRANTED")
                } else {
                    toast("트로스트의 정상적인 서비스를 이용하시려면 외부저장소 접근 권한을 설정해야 합니다")
                    Logger.debug("permission[${permissions[i]}] always deny")
                }
            }
        }
    }

    override fun setPresenter(presenter: BasePresenter) {
        // The cast throws ClassCastException if any other presenter type is passed.
        this.presenter = presenter as MediaViewerPresenter
    }

    override fun startProgress() {
        super.startProgress()
    }

    override fun stopProgress() {
        endProgress()
    }

    override fun onFailToCommunication() {
        toast(StringRes2.info_network_check_internet_and_retry)
    }

    override fun onEmptyPhotos() {
        toast("저장된 사진이 없습니다.")
        finishActivity()
    }

    /**
     * The position indexes the combined list and is both the pager's first page and the page laid
     * out by setViewer.
     */
    override fun onSuccessToLoad(list: List<MessageRecord>, position: Int) {
        mediaList.addAll(list)
        setupPager(position)
        setViewer(position)
    }

    private fun setupPager(position: Int) {
        mediaViewPager = binding.mediaViewpager

        pagerAdapter = MediaViewerAdapter(this, layoutInflater, mediaList)
        mediaViewPager.adapter = pagerAdapter
        // The page is selected before the listener below is added, so onPageSelected does not fire
        // for it; that is why onSuccessToLoad calls setViewer itself.
        mediaViewPager.currentItem = position

        mediaViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                setViewer(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                // State 1 equals ViewPager.SCROLL_STATE_DRAGGING, so the video play icon hides as
                // soon as a drag starts; setViewer shows it again when a video page is selected.
                if (state == 1) binding.imgMediaViewerVideo.visibility = View.GONE
            }
        })

        mediaViewPager.setOnClickListener {
            toggleControls()
        }
    }

    private fun toggleControls() {
        // Header and footer both follow the header's visibility, so they always switch together.
        if (binding.mediaViewerHeader.root.visibility == View.VISIBLE) {
            binding.mediaViewerHeader.root.visibility = View.GONE
            binding.mediaViewerFooter.root.visibility = View.GONE
        } else {
            binding.mediaViewerHeader.root.visibility = View.VISIBLE
            binding.mediaViewerFooter.root.visibility = View.VISIBLE
        }
    }

    fun setViewer(position: Int) {
        // Media older than one month is shown as expired and cannot be opened or downloaded
        val thresDate = Calendar.getInstance()
        // Calendar clamps the day when the month shrinks: on 31 March the threshold becomes the
        // last day of February.
        thresDate.add(Calendar.MONTH, -1)

        val compareDate = SmartDate(thresDate).to12
        // The item counts as expired when the month-old threshold from SmartDate's to12 compares
        // greater than the record's time.
        if (compareDate > mediaList[position].time) {
            binding.coverMediaExpired.root.visibility = View.VISIBLE
            binding.mediaViewerFooter.imgMediaViewerDownload.setColorFilter(Color.parseColor("#80000000"))
            notExpired = false
        } else {
            binding.coverMediaExpired.root.visibility = View.GONE
            binding.mediaViewerFooter.imgMediaViewerDownload.setColorFilter(Color.parseColor("#FFFFFF"))
            notExpired = true
        }

        // The listener is replaced on every video page and captures this position, so a touch
        // plays the item of the page last laid out.
        if (mediaList[position].mediaType == "VIDEO") {
            binding.imgMediaViewerVideo.visibility = View.VISIBLE

            binding.imgMediaViewerVideo.setOnClickListener {
                if (notExpired) {
                    playVideo(mediaList[position].mediaUrl)
                } else {
                    binding.imgMediaViewerVideo.setColorFilter(Color.parseColor("#80000000"))
                }
            }
        }

        binding.mediaViewerHeader.apply {
            txtMediaHeaderName.text = mediaList[position].name
            txtMediaHeaderTime.text = mediaList[position].time
            // The position is zero-based, so the third of ten items reads 3/10.
            txtMediaHeaderPosition.text = "${position+1}/${mediaList.size}"
        }

        // Replaced on every page, capturing that page's position; an expired item makes the touch
        // do nothing.
        binding.mediaViewerFooter.imgMediaViewerDownload.setOnClickListener {
            var mediaPath = ""
            if (notExpired) {
                // The server folder is picked by media type; the record's mediaUrl is appended as
                // the file name.
                mediaPath = when(mediaList[position].mediaType) {
                    "IMAGE" -> "https://old-api.example/assets/userUpload/image/${mediaList[position].mediaUrl}"
                    "VIDEO" -> "https://old-api.example/assets/userUpload/video/${mediaList[position].mediaUrl}"
                    else -> {""}
                }

                when {
                    // No request is made if the permission is granted or a rationale should be
                    // shown. From Q on the download is enqueued either way; below Q it waits for
                    // the grant.
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {}
                    else -> {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                    }
                }

                // Registered once, before the first enqueue, so the completion broadcast can be
                // received.
                if (downloadCompleteReceiver == null) {
                    downloadCompleteReceiver = DownloadCompleteReceiver(this)
                    ContextCompat.registerReceiver(
                        this@MediaViewerActivity,
                        downloadCompleteReceiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        ContextCompat.RECEIVER_EXPORTED)
                }
                // Below Q without write access the path waits in pendingDownload until the code 0
                // result grants it; from Q on it is enqueued at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    pendingDownload = mediaPath
                } else {
                    startDownload(mediaPath)
                }
            }
        }

        // Laying out a page re-shows header and footer even if a tap had hidden them.
        binding.mediaViewerHeader.root.visibility = View.VISIBLE
        binding.mediaViewerFooter.root.visibility = View.VISIBLE
    }

    private fun startDownload(urlStr: String) {
        // Each call enqueues a new request, so touching download twice saves two copies.
        toast("다운로드를 시작합니다.\n상태바에서 확인해주세요.")
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val request = DownloadManager.Request(Uri.parse(urlStr))
        // The name comes from the URL's last path segment, and its extension from MimeTypeMap's
        // reading of that URL.
        val guessFileName = URLUtil.guessFileName(urlStr, null, MimeTypeMap.getFileExtensionFromUrl(urlStr))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, guessFileName)
        } else {
            request.setDestinationInExternalPublicDir("/Pictures/Trost", guessFileName)
        }

        // Overwrites downloadId, so the receiver tracks this request from now on.
        downloadId = downloadManager!!.enqueue(request)
    }

    fun onClickBack() {
        onBackPressed()
    }

    override fun onClickImage() {
        toggleControls()
    }

    override fun onClickVideo() {

    }

    /**
     * Holds the activity to reach its downloadManager, downloadId and toast; it is registered from
     * the download listener and unregistered in onDestroy.
     */
    class DownloadCompleteReceiver internal constructor(private val activity: MediaViewerActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val query = DownloadManager.Query()
                // Filters by the activity's stored id, not by the broadcast's downloadId read
                // above.
                query.setFilterById(activity.downloadId)

                if (activity.downloadManager != null) {
                    val cursor = activity.downloadManager!!.query(query)
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        // Other statuses, such as pending, running or paused, show nothing.
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                activity.toast("다운로드 완료되었습니다.")
                            }
                            DownloadManager.STATUS_FAILED -> {
                                activity.toast("다운로드 실패하였습니다.")

                            }
                        }
                    }
                } else {
                    activity.toast("파일을 다운로드 할 수 없습니다. 다시시도 해주세요")
                }
            }
        }
    }

    /**
     * Copies one URL into a file named filename inside getCacheDir, in the background; playVideo
     * uses it to cache videos for later plays.
     */
    class DownloadTask : AsyncTask<String, Int, String> {
        var context: Context
        var filename: String
        constructor(context: Context, filename: String) {
            this.context = context
            this.filename = filename
        }

        override fun onPreExecute() {}

        override fun doInBackground(vararg params: String): String {
            val uuid: String = params[0]
            val filename = filename
            val directory: File
            // The cache file once opened. A copy that fails deletes it, so a later play doesn't take
            // a partial file for the cached video.
            var written: File? = null

            try {
                val url = URL(uuid)
                val cacheDir = getCacheDir(context)
                directory = File(cacheDir, filename)
                // A name such as ../x resolves outside the cache folder and throws here, before
                // any file is opened, so written stays null and nothing is deleted.
                if (!directory.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $filename")
                }
                url.openConnection().connect()

                val output = FileOutputStream(directory)
                written = directory
                // Bytes move in 1024-byte chunks through an 8192-byte buffer until read returns -1
                // at end of stream.
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                val data = ByteArray(1024)
                var read = input.read(data)

                while (read != -1) {
                    output.write(data, 0, read)
                    read = input.read(data)
                }
                input.close()
                output.close()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                written?.delete()
                e.printStackTrace()
            }

            // The same string comes back whether the copy succeeded or not, and onPostExecute
            // ignores it.
            return ("Download complete.")
        }

        override fun onPostExecute(result: String) {}

        // Prefers a folder in the external cache, falls back to the internal cache
        fun getCacheDir(context: Context) : File {
            val result: String = Environment.getExternalStorageState()
            var cacheDir: File? = null
            // The external cache is used only while external storage is mounted and the folder
            // exists or can be created.
            if (result == Environment.MEDIA_MOUNTED) {
                cacheDir = File(context.getExternalCacheDir(), "trostcache")
                if (!cacheDir.isDirectory) {
                    cacheDir.mkdirs()
                }
            }
            // Falls back to the internal cache when storage is not mounted or mkdirs left no
            // folder.
            if (cacheDir == null || !cacheDir.isDirectory) {
                cacheDir = context.cacheDir
            }

            return cacheDir!!
        }
    }

    private fun playVideo(filename: String) {
        val downloadTask = DownloadTask(context, filename)
        // Matches where DownloadTask writes, since both use getCacheDir and the same filename.
        var url: String = "${downloadTask.getCacheDir(context).absolutePath}/$filename"
        val file = File(url)
        val cached = file.exists()
        // With no cached copy, the copy starts in the background and this play streams the server
        // URL, so a later play finds the file.
        if (!cached) {
            val videoUrl = "https://old-api.example/assets/userUpload/video/$filename"
            downloadTask.execute(videoUrl)
            url = videoUrl
        }

        // A player can't open the app's private path: the cached copy goes through the app's
        // FileProvider, and the grant below lets the player read it.
        val video = if (cached) FileProvider.getUriForFile(context, "com.peldator.trost2.provider", file) else Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, video).apply {
            // The type is fixed to mp4 for every video, so the chooser offers players for that
            // type regardless of the file's real format.
            setDataAndType(video, "video/mp4")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }

    /**
     * Paints both system bars in the same dark color with light icons on the legacy path.
     */
    override val applyLegacySystemBarStyle: (() -> Unit)? = {
        setStatusBarColor(window, ColorResources.c_151515, false)
        setNavigationBarColor(window, ColorResources.c_151515, false)
    }

    /**
     * Same dark color for both bars, with light-bar icons turned off, matching the legacy style
     * above.
     */
    override val statusBarColorResId: Int = ColorResources.c_151515
    override val navigationBarColorResId: Int = ColorResources.c_151515
    override val isStatusBarLight: Boolean = false
    override val isNavigationBarLight: Boolean = false

    companion object {
        const val TAG = "MediaViewerActivity"
    }
}
