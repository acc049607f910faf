/*
 * Runs a screen where four buttons open image pickers or a collage picker, a side drawer offers
 * menu entries, and a grid lists the files found in the save folder. initViews binds the views and
 * listeners and fills photoPaths, which backs the AlbumAdapter; a tapped grid cell opens
 * MakeBeautysViewModeActivity at that position. A reminder alarm uses one PendingIntent identity
 * in cancelNotifications, called from onCreate, and in scheduleNotification, called from finish.
 * As a result, opening the screen clears a pending reminder and leaving it sets a new one two days
 * ahead. Back presses first hide the view pager, then show the exit ad dialog if one is loaded,
 * and only then close the activity.
 */
package com.obravia.libstoryviewer.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.collagemaker.photoeditor.changesky.R
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obravia.libappglobal.base.activity.BaseActivity
import com.obravia.libstoryviewer.customview.FixedViewPager
import com.obravia.libstoryviewer.receiver.PushReceiver
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity
import com.obravia.photoeditor.collage.main.activity.MakeBeautysViewModeActivity
import com.infideap.drawerbehavior.AdvanceDrawerLayout
import app.ads.ExitNativeAds
import app.ads.InterstitialAdManager
import app.editor.state.AlbumAdapter
import app.photo.editor.ui.picker.core.api.ImagePicker
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.prefs.AdPrefs
import app.photo.common.utils.GalleryUtils
import java.io.File
import java.util.Random

class StoriesActivity : BaseActivity(), View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Filled nowhere in the code shown here.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Extra key under which the tapped grid position is passed to MakeBeautysViewModeActivity.
     */
    private val extraPositionKey: String = "EXTRA_POSITION"
    private lateinit var linearLogo: LinearLayout
    private lateinit var btnSky: RelativeLayout
    private lateinit var btnCollage: RelativeLayout
    private lateinit var btnEdit: RelativeLayout
    private lateinit var btnBackground: RelativeLayout
    private lateinit var ivMenu: ImageView
    private lateinit var ivPremium: ImageView
    private lateinit var ivGalleryNoData: ImageView
    private lateinit var gridView: GridView

    private lateinit var drawerLayout: AdvanceDrawerLayout
    private lateinit var albumAdapter: AlbumAdapter

    /**
     * loadSavedPhotos fills this list with the same absolute paths, in the same order, as
     * photoPaths.
     */
    private val filePaths: java.util.ArrayList<String> = ArrayList()
    /**
     * Backing list of the AlbumAdapter built in initViews, so any change here is what the grid
     * shows.
     */
    private val photoPaths: java.util.ArrayList<String> = ArrayList()

    fun openSettings() {
        val intent = Intent()
        intent.setClass(this, SettingActivity::class.java)
        startActivity(intent)
    }


    override fun getLayoutId(): Int {
        return R.layout.dv
    }

    /**
     * Back presses are handled in three stages: a visible view pager is hidden, then the exit ad
     * dialog is shown if an ad is loaded, and only otherwise does the default back behaviour run.
     */
    override fun onBackPressed() {
        val viewPager = findViewById<FixedViewPager>(R.id.viewPager)
        // A pager that is VISIBLE or INVISIBLE both count as open here; only GONE falls through.
        if (viewPager.visibility != View.GONE) {
            showLogo()
        } else if (ExitNativeAds.hasNativeAd()) {
            ExitNativeAds.showExitDialog(this)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Every finish call schedules a fresh reminder first, so the reminder is set however the
     * activity is closed through finish.
     */
    override fun finish() {
        scheduleNotification()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExitNativeAds.loadNativeByNetwork(this)
        InterstitialAdManager.getInstance().showInterstitialDialog(this)
        // Clears any reminder left by an earlier finish, so none fires while the screen is in use.
        cancelNotifications()
    }

    @SuppressLint("RtlHardcoded")
    override fun onClick(view: View) {
        // The ids are the ones bound in initViews: f7 is the menu icon, fy, ew, f1 and es are the
        // four buttons, and fb is the premium icon.
        if (view.id == R.id.f7) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START)
            } else {
                drawerLayout.openDrawer(Gravity.START)
            }
        } else if (view.id == R.id.fy) {
            Log.i("TAG", "onClick: btn_sky")
            FirebaseAnalytics.getInstance(this).logEvent("SPLASH_SKY_EVENT", null)
            val imagePickerBuilder: ImagePicker.ImagePickerBuilder = ImagePicker.newBuilder()
            imagePickerBuilder.setMaxCount(1)
            imagePickerBuilder.setShowCamera(false)
            imagePickerBuilder.setShowVideo(false)
            // The sky and background branches pass ImagePicker.REQUEST_CODE with 4 and 14
            // respectively; the edit branch uses the builder's plain start, so the three picks
            // differ only in those arguments.
            imagePickerBuilder.start(this, ImagePicker.REQUEST_CODE, 4)
        } else if (view.id == R.id.ew) {
            Log.i("TAG", "onClick: btn_collage")
            FirebaseAnalytics.getInstance(this).logEvent("SPLASH_COLLAGE_EVENT", null)
            val i = Intent(this, PickImageActivity::class.java)
            i.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
            i.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
            // Allows from 2 to 9 images; the result comes back under request code 1001.
            startActivityForResult(i, 1001)
        } else if (view.id == R.id.f1) {
            Log.i("TAG", "onClick: btn_edit")
            FirebaseAnalytics.getInstance(this).logEvent("SPLASH_EDIT_EVENT", null)
            val imagePickerBuilder: ImagePicker.ImagePickerBuilder = ImagePicker.newBuilder()
            imagePickerBuilder.setMaxCount(1)
            imagePickerBuilder.setShowCamera(false)
            imagePickerBuilder.setShowVideo(false)
            imagePickerBuilder.start(this)
        } else if (view.id == R.id.es) {
            Log.i("TAG", "onClick: btn_background")
            FirebaseAnalytics.getInstance(this).logEvent("SPLASH_FRAME_EVENT", null)
            val imagePickerBuilder: ImagePicker.ImagePickerBuilder = ImagePicker.newBuilder()
            imagePickerBuilder.setMaxCount(1)
            imagePickerBuilder.setShowCamera(false)
            imagePickerBuilder.setShowVideo(false)
            imagePickerBuilder.start(this, ImagePicker.REQUEST_CODE, 14)
        } else if (view.id == R.id.fb) {
            FirebaseAnalytics.getInstance(this).logEvent("SPLASH_PREMIUM_EVENT", null)
            val intent = Intent()
            intent.setClass(this, PremiumMemberActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initViews() {
        linearLogo = findViewById(R.id.ux)
        btnSky = findViewById(R.id.fy)
        btnCollage = findViewById(R.id.ew)
        btnEdit = findViewById(R.id.f1)
        btnBackground = findViewById(R.id.es)
        btnSky.setOnClickListener(this)
        btnCollage.setOnClickListener(this)
        btnEdit.setOnClickListener(this)
        btnBackground.setOnClickListener(this)
        drawerLayout = findViewById(R.id.kx)
        drawerLayout.setViewScale(Gravity.START, 0.9f)
        drawerLayout.setViewElevation(Gravity.START, 20f)
        drawerLayout.useCustomBehavior(Gravity.END)
        val navigationView: NavigationView = findViewById(R.id.zd)
        navigationView.setNavigationItemSelectedListener(this)
        ivMenu = findViewById(R.id.f7)
        ivPremium = findViewById(R.id.fb)
        ivGalleryNoData = findViewById(R.id.tg)
        gridView = findViewById(R.id.oh)
        // GalleryUtils.configureGridView runs before the adapter is attached.
        GalleryUtils.configureGridView(activity, gridView)
        // The action bar may be absent in this theme, so each use is guarded instead of assumed.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        val upArrow = DrawerArrowDrawable(this)
        upArrow.color = Color.WHITE
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(upArrow)
        }
        ivMenu.setOnClickListener(this)
        ivPremium.setOnClickListener(this)
        // The adapter gets the live photoPaths list, which loadSavedPhotos fills at the end of
        // this method.
        albumAdapter = AlbumAdapter(activity, photoPaths)
        gridView.adapter = albumAdapter
        gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                GalleryUtils.selectedPaths = photoPaths
                val intent = Intent(activity, MakeBeautysViewModeActivity::class.java)
                intent.putExtra(extraPositionKey, position)
                startActivityForResult(intent, 888)
            }
        // Runs last because it changes the visibility of gridView and ivGalleryNoData, which must
        // already be bound.
        loadSavedPhotos(AdPrefs.saveFolder)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, including home/up, so no menu selection reaches the default
        // handling.
        return true
    }

    // Cancels the pending reminder alarm.
    fun cancelNotifications() {
        // The lookup must match the one in scheduleNotification: same request code 12345 and same
        // PushReceiver component. Extras are not part of PendingIntent matching, so this intent
        // without the message still finds the scheduled alarm.
        try {
            val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
                this,
                12345,
                Intent(this, PushReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Any exception here is only printed, so a failed cancel leaves the activity running.
            val alarmManager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Schedules a reminder with a random message two days from now.
    fun scheduleNotification() {
        try {
            val messages: Array<String> =
                arrayOf<String>(
                    getString(R.string.pa),
                    getString(R.string.pb),
                    getString(R.string.pc),
                    getString(R.string.pd),
                    getString(R.string.pe)
                )
            val random = Random()
            // nextInt(5) gives 0 to 4, so each of the five strings has an equal chance.
            val message = messages[random.nextInt(messages.size)]
            val i = Intent(this, PushReceiver::class.java)
            i.putExtra("alarm_message", message)
            // FLAG_UPDATE_CURRENT swaps the message extra into an existing PendingIntent with
            // request code 12345, so only one reminder is ever kept, holding the latest message.
            val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
                this, 12345, i,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Elapsed realtime counts from boot, including sleep. 1000*60*60*24*2 =
                // 172,800,000 ms, which is 48 hours and still fits in an Int.
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (1000 * 60 * 60 * 24 * 2),
                    pendingIntent
                )
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000 * 60 * 60 * 24 * 2,
                    pendingIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reverses the pager state that onBackPressed tests: it shows the logo container and sets the
     * pager to GONE.
     */
    fun showLogo() {
        linearLogo.visibility = View.VISIBLE
        val viewPager: FixedViewPager = findViewById(R.id.viewPager)
        viewPager.visibility = View.GONE
    }

    // Collects the files of the given folder and shows the grid when any is found.
    fun loadSavedPhotos(folderPath: String?) {
        // Both lists are cleared first, so repeated calls replace the contents instead of
        // appending.
        photoPaths.clear()
        filePaths.clear()
        val directory = File(folderPath)
        // listFiles returns null when the path is not a readable directory; that case and an empty
        // folder leave the grid and the empty view as they were.
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            var file: File
            // Order follows listFiles, which the platform does not sort. Only regular files are
            // added, so subfolders are skipped.
            for (i in files.indices) {
                file = files[i]
                if (file.exists()) {
                    if (file.isFile) {
                        Log.e("pathFileGet", file.absolutePath)
                        photoPaths.add(file.absolutePath)
                        filePaths.add(file.absolutePath)
                        // Shows the grid and hides the empty view once the first file is found;
                        // later files set the same values again.
                        gridView.visibility = View.VISIBLE
                        ivGalleryNoData.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Wraps the text in a plain-text ACTION_SEND intent and shows it through a chooser titled
     * "Share".
     */
    fun shareText(text: String?) {
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    @SuppressLint("InvalidAnalyticsName", "Range")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer is closed before any action, so it is already shut when the new screen or
        // dialog appears.
        drawerLayout.closeDrawer(Gravity.START)
        // Each entry logs its own analytics event before acting; ids that match no branch only
        // close the drawer.
        when (item.itemId) {
            R.id.z7 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_ABOUT_ITEM_MENU_CLICK_EVENT", null)
                val startAbout = Intent(this, AboutActivity::class.java)
                startActivity(startAbout)
            }
            R.id.z9 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_POLICY_ITEM_MENU_CLICK_EVENT", null)
                openWebView("LOAD_WEB_SERVICE", "file:///android_asset/pol.html")
            }
            R.id.zc -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_TERM_OF_SERVICE_ITEM_MENU_CLICK_EVENT", null)
                openWebView("LOAD_WEB_SERVICE", "file:///android_asset/tos.html")
            }
            R.id.za -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_SETTING_ITEM_MENU_CLICK_EVENT", null)
                openSettings()
            }
            R.id.z8 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_FEEDBACK_ITEM_MENU_CLICK_EVENT", null)
                GalleryUtils.sendFeedback(
                    this,
                    getString(R.string.n7),
                    getString(R.string.app_name),
                    getString(R.string.a2k)
                )
            }
            R.id.zb -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_SHARE_ITEM_MENU_CLICK_EVENT", null)
                // Appends the package name directly to the cn string, with no separator added
                // here.
                shareText(getString(R.string.cn) + getPackageName())
            }
            R.id.z_ -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_RATE_APP_ITEM_MENU_CLICK_EVENT", null)
                rateApp()
            }
        }
        // Returning true tells NavigationView to show the tapped item as selected.
        return true
    }

    companion object {
        private val sparseArray = SparseIntArray()
    }

}
