/*
 * Shows a chat room's media in a swipeable pager, with a header and footer for the current item, a
 * download button and, for videos, a play button. onCreate asks for camera and storage access and
 * builds the presenter. onResume asks the presenter for the media, and onSuccessToLoad fills
 * mData, builds the pager and renders the chosen page through setViewer, which runs again on every
 * page change. Downloads go through the system DownloadManager, and a single completion receiver
 * reports the latest one. Videos open in an external player, and a background task copies uncached
 * ones into a cache folder.
 */
package com.peldator.trost2.domain.chatroom.mediaviewer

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

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.peldator.trost2.R

import util.Logger2
import app.extension.onDebounceClick

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.util.Calendar

import common.DateFormatter2
import common.Injection

import kotlinx.android.synthetic.main.chat_imageviewer_activity.*

import mediaview.ChatMediaItem
import mediaview.MediaPagerAdapter
import mediaview.MediaViewerPresenter
import mediaview.MediaViewerPresenterImpl
import mediaview.MediaViewerView

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity

class MediaViewerActivity : BaseActivity(),
    MediaPagerAdapter.MediaPagerListener,
    MediaViewerView {
    /**
     * Assigned only in setPresenter. onResume reads it, so setPresenter must have run by then or
     * the lateinit access throws.
     */
    private lateinit var mPresenter: MediaViewerPresenter
    private lateinit var mediaViewPager: ViewPager
    /**
     * Request code of the bundled camera and storage request from onCreate.
     * onRequestPermissionsResult matches it to log each result.
     */
    val REQUEST_PERMISSION_CAMERA_RELATED = 1111
    /**
     * Null until the first onSuccessToLoad, hence the safe call in onPause.
     */
    private var pagerAdapter: PagerAdapter? = null
    fun onClickBack() {
        onBackPressed()
    }

    /**
     * The same list object is handed to MediaPagerAdapter in setupPager, so clearing or refilling
     * it here changes what the pager shows. setViewer indexes it by page position.
     */
    private lateinit var mData: ArrayList<ChatMediaItem>
    /**
     * Set by startDownload. The completion receiver treats null as "no download started yet".
     */
    private var downloadManager: DownloadManager? = null
    /**
     * Id returned by the latest enqueue. Each completion broadcast is answered with the status of
     * this id, whichever download actually finished.
     */
    private var downloadId: Long = 0
    /**
     * Recomputed by setViewer for the current page. It gates both the download and the video play
     * button.
     */
    private var mediaAccessible: Boolean = true
    /**
     * Registered at the first download and unregistered at onDestroy, so one receiver reports
     * each completion.
     */
    private var downloadCompleteReceiver: BroadcastReceiver? = null
    /**
     * The download that waits for write access, below Q where DownloadManager needs it for the
     * public folder. The grant of the request made at the download touch (request code 0) starts it.
     */
    private var pendingDownload: String? = null

    companion object {
        const val TAG = "MediaViewerActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.chat_imageviewer_activity)

        // Checking Permission
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
            && (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA) || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                    )
        ) {

            // Both branches issue the same request with the same code, so the rationale result
            // does not change what is asked.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA) && ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_PERMISSION_CAMERA_RELATED)
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_PERMISSION_CAMERA_RELATED)
            }
        }

        // Initialised before any presenter callback or onPause can touch it.
        mData = arrayListOf()
        // The instance is not kept here; mPresenter is filled only through setPresenter.
        MediaViewerPresenterImpl(
            this,
            Injection.provideSettingManager(),
            Injection.provideUseCaseHandler(),
            Injection.provideLoadMedia(this)
        )

        btn_back.onDebounceClick{
            onClickBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when no download was ever touched, so nothing is unregistered in that case.
        downloadCompleteReceiver?.let { unregisterReceiver(it) }
    }

    override fun onEmptyPhotos() {
        toast("저장된 사진이 없습니다.")
        finishActivity()
    }

    override fun onFailToCommunication() {
        toast(R.string.info_network_check_internet_and_retry)
    }

    /**
     * onResume reloads through getMedia, and onSuccessToLoad appends rather than replaces.
     * Clearing here keeps a second resume from doubling the list, for example 5 items becoming 10
     * with the label reading "1/10".
     */
    override fun onPause() {
        mData.clear()
        pagerAdapter?.notifyDataSetChanged()
        super.onPause()
    }

    /**
     * Two requests are told apart by code. Code 0 comes from the download button and starts
     * pendingDownload when the first result is a grant. If the request is cancelled, grantResults
     * is empty, firstOrNull yields null and nothing starts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            pendingDownload?.let { startDownload(it) }
        }
        if (requestCode == REQUEST_PERMISSION_CAMERA_RELATED) {
            // Each denied permission shows its own toast, so denying all three shows it three
            // times.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Logger2.debug("Permission[${permissions[i]}] = PERMISSION_GRANTED")
                } else {
                    toast("트로스트의 정상적인 서비스를 이용하시려면 외부저장소 접근 권한을 설정해야 합니다")
                    Logger2.debug("permission[${permissions[i]}] always deny")
                }
            }
        }
    }

    /**
     * Runs on every resume, before super: media is fetched first, then the photo named by the
     * "mediaUrl" extra is opened if present.
     */
    override fun onResume() {
        mPresenter.getMedia()

        intent.getStringExtra("mediaUrl")?.also {
            mPresenter.openPhoto(it)
        }

        super.onResume()
    }

    override fun onClickImage() {
        toggleHeaderFooter()
    }

    override fun onClickVideo() {
    }

    /**
     * Appends to the shared list, builds a fresh adapter that starts at startPosition, then
     * renders that page's header and footer.
     */
    override fun onSuccessToLoad(list: List<ChatMediaItem>, startPosition: Int) {
        mData.addAll(list)
        setupPager(startPosition)
        setViewer(startPosition)
    }

    /**
     * Renders page p. p must be a valid index into mData, otherwise mData[p] throws, for example
     * with an empty list and p = 0.
     */
    fun setViewer(p: Int){
        // The cutoff is one calendar month before now.
        val aWeekAgo = Calendar.getInstance()
        aWeekAgo.add(Calendar.MONTH, -1) // 1개월 전
        val lastMonth = DateFormatter2(aWeekAgo).to12

        // The cutoff and the item's time are compared with compareTo, so the result follows date
        // order only when both share the same sortable format. An item older than the cutoff is
        // shown as expired and blocks download and play.
        if (lastMonth > mData[p].time){
            cover_media_expired.visibility = View.VISIBLE
            img_media_viewer_download.setColorFilter(Color.parseColor("#80000000"))
            mediaAccessible = false

        } else {
            cover_media_expired.visibility = View.GONE
            img_media_viewer_download.setColorFilter(Color.parseColor("#FFFFFF"))
            mediaAccessible = true
        }

        // The button is only made visible here, never hidden for non-video items. The drag handler
        // in setupPager is what hides it.
        if(mData[p].mediaType == "VIDEO") {
            img_media_viewer_video.visibility = View.VISIBLE
            img_media_viewer_video.setOnClickListener {
                // When access is blocked, a tap only dims the button.
                if (mediaAccessible) playVideo(mData[p].mediaUrl)
                else img_media_viewer_video.setColorFilter(Color.parseColor("#80000000"))
            }
        }

        txt_media_header_name.text = mData[p].name
        txt_media_header_time.text = mData[p].time
        // One-based position: p = 0 in a list of 5 reads "1/5".
        txt_media_header_position.text =  "${p+1}/${mData.size}"

        // The listener is replaced on every page change, so a tap always acts on the page rendered
        // last.
        img_media_viewer_download.setOnClickListener {
            if (mediaAccessible){
                // onRequestPermissionsResult starts the download that waits for this request's
                // grant.
                val REQUEST_EXTERNAL_STORAGE = 0
                // Write access is requested only when it is missing and no rationale is pending.
                // From Q on the download below is enqueued either way; below Q it waits for the
                // grant.
                if ((PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, arrayOf (Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE)
                }
                // A new receiver is built on every tap, but only the first one is registered. It
                // reads downloadManager and downloadId when the broadcast arrives, so it follows
                // whatever was enqueued last.
                val onComplete = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        val action = intent.action
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                            val query = DownloadManager.Query()
                            // Filters by the most recently enqueued download
                            query.setFilterById(downloadId)
                            if (downloadManager != null) {
                                val c = downloadManager!!.query(query)
                                // No row, for example when the download was removed, gives no
                                // toast. Statuses other than success and failure are also silent.
                                if (c.moveToFirst()) {
                                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                                    when (c.getInt(columnIndex)) {
                                        DownloadManager.STATUS_SUCCESSFUL -> {
                                            toast("다운로드 완료되었습니다.")
                                        }
                                        DownloadManager.STATUS_FAILED -> {
                                            toast("다운로드 실패하였습니다.")
                                        }
                                    }
                                }
                            }
                            else toast("파일을 다운로드 할 수 없습니다. 다시시도 해주세요")
                        }
                    }
                }
                // Guarded so that repeated taps never register a second receiver. onDestroy
                // releases the one that was registered.
                if (downloadCompleteReceiver == null) {
                    downloadCompleteReceiver = onComplete
                    registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                }

                // IMAGE and VIDEO files live under separate folders, with the item's stored
                // mediaUrl appended as the file name.
                val url = when (mData[p].mediaType) {
                    "IMAGE" -> "https://media.chatservice.example/assets/userUpload/image/" + mData[p].mediaUrl
                    "VIDEO" -> "https://media.chatservice.example/assets/userUpload/video/" + mData[p].mediaUrl
                    else -> ""
                }
                // Below Q, without write access, only the URL is kept. A later tap overwrites it,
                // so touching two items before the grant downloads only the second.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    pendingDownload = url
                } else {
                    startDownload(url)
                }
            }
        }

        media_viewer_header.visibility = View.VISIBLE
        media_viewer_footer.visibility = View.VISIBLE
    }

    /**
     * Shows a toast, then enqueues the URL with the system DownloadManager, naming the file as
     * URLUtil guesses from the URL. The destination folder depends on the platform level, and the
     * returned id replaces downloadId.
     */
    private fun startDownload(url: String){
        toast("다운로드를 시작합니다.\n상태바에서 확인해주세요.")
        downloadManager =  getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
        var filename = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, filename) // 외부 public directory 사용 => Files, media store 등으로 확인 가능
        else
            request.setDestinationInExternalPublicDir("/Pictures/Trost", filename) // 외부 public directory 사용 => Files, media store 등으로 확인 가능
        downloadId = downloadManager!!.enqueue(request)
    }

    /**
     * Builds the pager over the shared mData and wires page changes back to setViewer.
     */
    private fun setupPager(startPosition: Int){
        mediaViewPager = media_viewpager
        pagerAdapter = MediaPagerAdapter(this, layoutInflater, mData)
        mediaViewPager.adapter = pagerAdapter
        mediaViewPager.currentItem = startPosition
        mediaViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                // The video button hides as soon as a drag starts. onPageSelected then calls
                // setViewer, which shows it again if the new page is a video.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) img_media_viewer_video.visibility = View.GONE
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                setViewer(position)
            }
        })
        // Pager taps toggle the header and footer, the same as onClickImage from the adapter.
        mediaViewPager.setOnClickListener {
            toggleHeaderFooter()
        }

    }

    /**
     * Visibility is decided from the header alone, and the footer follows it. setViewer resets
     * both to visible on every page change.
     */
    private fun toggleHeaderFooter() {
        if (media_viewer_header.visibility == View.VISIBLE) {
            media_viewer_header.visibility = View.GONE
            media_viewer_footer.visibility = View.GONE
        } else {
            media_viewer_header.visibility = View.VISIBLE
            media_viewer_footer.visibility = View.VISIBLE
        }
    }

    /**
     * When the video is already in the cache it plays from the local file, handed to the player
     * through the app's FileProvider with a read grant. Otherwise the player is
     * handed the remote URL at once, while MediaDownloadTask copies the same file into the cache
     * in the background so a later play can find it locally.
     */
    private fun playVideo(filename: String) {
        // Built even for cached files, so that its getCacheDir can locate the cache. It is
        // executed only when the file is missing.
        val asyncTask = MediaDownloadTask(context, filename)
        var path = asyncTask.getCacheDir(context).absolutePath + "/$filename"
        val file = File(path)
        val cached = file.exists()
        if(!cached){
            path = "https://media.chatservice.example/assets/userUpload/video/$filename"
            asyncTask.execute(path)
        }
        // A cached file is shared through the FileProvider authority, and a remote file is passed
        // as its URL. Either way the MIME type is fixed to video/mp4.
        val video = if (cached) FileProvider.getUriForFile(context, "com.peldator.trost2.provider", file) else Uri.parse(path)
        val playIntent = Intent(Intent.ACTION_VIEW, video)
        playIntent.setDataAndType(video, "video/mp4")
        playIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(playIntent)
    }

    /**
     * params[0] is the URL to copy. The file name in the cache comes from the constructor, and the
     * returned string is not used by onPostExecute.
     */
    class MediaDownloadTask(var context: Context, var filename: String) : AsyncTask<String, Int, String>() {
        override fun doInBackground(vararg params: String): String {
            val downloadUrl = params[0]
            // Errors are printed, a copy that fails deletes the file it opened (a later play would
            // take it for the cached video), and the same result string is returned whether or not
            // the copy finished.
            var written: File? = null
            try {
                val url = URL(downloadUrl)
                // This instrumented connection is connected, but the bytes are read from a
                // separate stream opened by openStream below.
                val conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                conn.connect()

                // The same path playVideo checks, so a file existing here counts as cached.
                val file = File(getCacheDir(context), filename)
                val fileOutput = FileOutputStream(file)
                written = file
                val urlInput = FirebasePerfUrlConnection.openStream(url)
                val bufferInput = BufferedInputStream(urlInput, 8192)
                // Copies in 1 KB chunks through an 8 KB buffered stream until read returns -1 at
                // end of stream.
                val buffer = ByteArray(1024)
                var bufferLength = bufferInput.read(buffer)
                while (bufferLength != -1){
                    fileOutput.write(buffer, 0, bufferLength)
                    bufferLength = bufferInput.read(buffer)
                }
                bufferInput.close()
                fileOutput.close()
            } catch (e: MalformedURLException){
                e.printStackTrace()
            } catch (e: IOException){
                written?.delete()
                e.printStackTrace()
            }
            return "Download complete."
        }

        override fun onPreExecute() {
        }

        /**
         * Prefers a "trostcache" folder under the external cache when external storage is mounted,
         * creating it if needed. If it is not mounted or the folder is not a directory afterwards,
         * it falls back to the internal cacheDir.
         */
        fun getCacheDir(context: Context): File {
            var cacheDir: File? = null
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheDir = File(context.externalCacheDir, "trostcache")
                if (!cacheDir.isDirectory) cacheDir.mkdirs()
            }
            return if (cacheDir != null && cacheDir.isDirectory) cacheDir else context.cacheDir
        }

        override fun onPostExecute(result: String) {

        }
    }

    override fun startProgress() {
        super.startProgress()
    }

    override fun stopProgress() {
        endProgress()
    }

    /**
     * The only assignment of mPresenter, which onResume depends on.
     */
    override fun setPresenter(presenter: MediaViewerPresenter) {
        mPresenter = presenter
    }

}
