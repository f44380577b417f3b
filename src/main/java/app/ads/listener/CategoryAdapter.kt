/*
 * Shows category rows in a RecyclerView, lets users narrow them by title, and manages an AdMob
 * interstitial ad. Rows come in two kinds, viewType 1 and 3, and both load their image through
 * Picasso. The filter rebuilds displayedItems from fullList, and every count, type and bind reads
 * displayedItems. Creating a view holder starts an interstitial load, and the loaded ad is kept in
 * the companion object. showLoadingThenAd shows a spinner and hands it to DismissDialogTask after
 * 1.5 seconds, while shouldShowAdFor limits ads by the time stored in SharedPreferences.
 */
package app.ads.listener

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CategoryItem
import app.database.RiddleDatabase
import com.sytavo.halxidhaalesomaliyeed.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * fullList is the unfiltered source and is only read here, while displayedItems holds the rows
 * actually shown.
 */
class CategoryAdapter(val fullList: List<CategoryItem>, @JvmField val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as a copy of fullList in init and is refilled in place by publishResults;
     * getItemCount, getItemViewType and onBindViewHolder all index into it.
     */
    @JvmField var displayedItems: MutableList<CategoryItem> = ArrayList()
    /**
     * Per-instance flag: set before a request and cleared in both load callbacks, so
     * loadInterstitialAd does nothing while a request is in flight.
     */
    var isAdLoading = false

    init {
        displayedItems.addAll(fullList)
    }

    /**
     * Both holder classes look up the same views, but having two classes lets the casts in
     * onBindViewHolder tell the row kinds apart.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image_view)
        var title: TextView = itemView.findViewById(R.id.text_view1)
    }

    class AltItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image_view)
        var title: TextView = itemView.findViewById(R.id.text_view1)
    }

    override fun getItemViewType(position: Int): Int {
        return displayedItems[position].viewType
    }

    /**
     * Only viewType 1 and 3 are bound; rows of any other type get an ItemHolder from
     * onCreateViewHolder but are left unbound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (displayedItems[position].viewType) {
            1 -> {
                val itemHolder = holder as ItemHolder
                Picasso.get()
                    .load(displayedItems[position].image)
                    .placeholder(R.drawable.placeholderimage)
                    .into(itemHolder.image, ItemImageCallback(itemHolder))
                itemHolder.title.text = displayedItems[position].title
                itemHolder.image.setOnClickListener(OpenWallClickListener(this, position))
            }
            // Type 3 rows give the title and the image separate click listeners, while type 1 rows
            // listen only on the image.
            3 -> {
                val altItemHolder = holder as AltItemHolder
                Picasso.get()
                    .load(displayedItems[position].image)
                    .placeholder(R.drawable.placeholderimage)
                    .into(altItemHolder.image, AltItemImageCallback(altItemHolder))
                altItemHolder.title.text = displayedItems[position].title
                altItemHolder.title.setOnClickListener(OpenTextAltClickListener(this, position))
                altItemHolder.image.setOnClickListener(OpenTextClickListener(this, position))
            }
        }
    }

    /**
     * On success the image is made visible; on error the placeholder is replaced with the
     * ic_broken drawable.
     */
    private class ItemImageCallback(private val holder: ItemHolder) : Callback {
        override fun onSuccess() {
            holder.image.visibility = View.VISIBLE
        }

        override fun onError(e: Exception) {
            holder.image.setImageResource(R.drawable.ic_broken)
        }
    }

    private class AltItemImageCallback(private val holder: AltItemHolder) : Callback {
        override fun onSuccess() {
            holder.image.visibility = View.VISIBLE
        }

        override fun onError(e: Exception) {
            holder.image.setImageResource(R.drawable.ic_broken)
        }
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        // Unknown types fall back to ItemHolder, so a holder is returned for any viewType.
        when (viewType) {
            1 -> {
                viewHolder = ItemHolder(inflater.inflate(R.layout.custom_category, parent, false))
            }
            3 -> {
                viewHolder = AltItemHolder(inflater.inflate(R.layout.custom_category, parent, false))
            }
            else -> {
                viewHolder = ItemHolder(inflater.inflate(R.layout.custom_category, parent, false))
            }
        }
        // A new view holder requests an interstitial only while none is loaded, so a loaded ad is
        // kept. The isAdLoading guard keeps these requests from overlapping.
        if (interstitialAd == null) loadInterstitialAd()
        return viewHolder
    }

    override fun getFilter(): Filter {
        return categoryFilter
    }

    /**
     * Following the Filter contract, performFiltering runs off the main thread and publishResults
     * runs on the main thread.
     */
    val categoryFilter: Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList = ArrayList<CategoryItem>()
            // The empty check happens before trim, so a whitespace-only query trims to "" and
            // still matches every title at index 0. Example: "Cat " becomes "cat", which matches
            // "Big Cats" at index 4.
            if (charSequence.isEmpty()) {
                filteredList.addAll(fullList)
            } else {
                val filterPattern = charSequence.toString().lowercase(Locale.ROOT).trim()
                for (item in fullList) {
                    // The elvis operator binds tighter than >=, so a null title yields -1 and is
                    // excluded.
                    if (item.title?.lowercase(Locale.ROOT)?.indexOf(filterPattern) ?: -1 >= 0) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The list object is cleared and refilled in place rather than replaced, and the whole
            // list is then redrawn.
            displayedItems.clear()
            displayedItems.addAll(filterResults.values as List<CategoryItem>)
            notifyDataSetChanged()
        }
    }

    // Returns true once AD_MOB_TIME seconds have passed since the stored last ad time, and stores the current time
    fun shouldShowAd(): Boolean = shouldShowAdFor(activity)

    // Whether AdMob is the configured ad type and an interstitial is loaded
    fun isAdmobInterstitialEnabled(): Boolean {
        // True only when the ad-type preference equals "admob" and an ad is already loaded.
        return RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType") == "admob" && interstitialAd != null
    }
    /**
     * The shared ad is cleared before the request, so isAdmobInterstitialEnabled reports false
     * until onAdLoaded stores the new one.
     */
    fun loadInterstitialAd() {
        if (!isAdLoading) {
            interstitialAd = null
            isAdLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, RiddleDatabase.getPrefManager().getStatus("AdmobInterstitalId").toString(), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isAdLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                    isAdLoading = false
                }
            })
        }
    }
    /**
     * Unlike the call in onCreateViewHolder, this checks the ad-type preference first.
     */
    fun preloadInterstitialAd() {
        if (RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType") == "admob") {
            loadInterstitialAd()
        }
    }
    // Function to display the loading dialog box
    fun showLoadingThenAd() {
        // The dialog cannot be cancelled, so it stays up until the DismissDialogTask posted below
        // runs.
        val dialog = ProgressDialog(activity) // Use the activity context
        dialog.setMessage("Jaalala")
        dialog.isIndeterminate = true
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setCancelable(false) // Prevent the user from dismissing the dialog
        dialog.show()
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread with a Looper, such as the main thread.
        Handler().postDelayed(DismissDialogTask(dialog, this), 1500)
    }

    /**
     * The ad lives in the companion object, so it is shared by every adapter instance and exposed
     * to Java as a static field.
     */
    companion object {
        // Static variables
        @JvmField var interstitialAd: InterstitialAd? = null
    }
}

// Shared by CategoryAdapter and WishAdapter; the stored time lives in the "status_app" preferences.
fun shouldShowAdFor(activity: Activity): Boolean {
    // The first call stores the current time and returns false. Later calls return true only when
    // more than AD_MOB_TIME seconds have passed, and only then refresh the stored time. Example:
    // with AD_MOB_TIME "60" and 10:00:00 stored, a call at 10:01:30 finds 90 > 60, returns true
    // and stores 10:01:30, while a call at 10:00:45 finds 45, returns false and leaves 10:00:00
    // stored.
    val sharedStatus = activity.applicationContext.getSharedPreferences("status_app", Context.MODE_PRIVATE)
    val editor = sharedStatus.edit()
    val notificationDate = Calendar.getInstance().time
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val strDate = sdf.format(notificationDate)
    // A missing key and a stored empty string both take the first branch below.
    val storedDate = if (sharedStatus.contains("LAST_DATE_ADS")) {
        sharedStatus.getString("LAST_DATE_ADS", "")
    } else {
        ""
    }
    if (storedDate == "") {
        editor.putString("LAST_DATE_ADS", strDate)
        editor.commit()
    } else {
        // Reads the same key again, so lastAdDate equals storedDate.
        val lastAdDate = if (sharedStatus.contains("LAST_DATE_ADS")) {
            sharedStatus.getString("LAST_DATE_ADS", "")
        } else {
            ""
        }
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            // If the stored text does not parse, the ParseException is caught and the function
            // returns false without rewriting the stored value.
            val oldDate = formatter.parse(lastAdDate!!)
            Log.w("TIME", "check: $oldDate")
            println(oldDate)
            // Integer division truncates to whole seconds.
            val timeInSeconds = (Date().time - oldDate.time) / 1000
            val admApptime = activity.resources.getString(R.string.AD_MOB_TIME)
            // Only ParseException is caught, so an AD_MOB_TIME string that is not an integer
            // throws from toInt.
            if (timeInSeconds > admApptime.toInt()) {
                editor.putString("LAST_DATE_ADS", strDate)
                editor.commit()
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
    return false
}
