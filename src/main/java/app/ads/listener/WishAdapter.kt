/*
 * Binds a list of WallItem rows to three kinds of holder chosen by each row's viewType, and gives
 * every riddle row listener objects that are handed this adapter together with the question, the
 * answer or the row position. Sharing goes to one app's package, to the system chooser or to the
 * clipboard. The interstitial lives in the companion, so every instance of the adapter sees the
 * same loaded ad, while isAdLoading belongs to each instance. loadInterstitialAd fills the slot
 * and showInterstitialAd shows it. Both delayed paths first put up a non-cancelable progress
 * dialog for 1500 ms.
 */
package app.ads.listener

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.database.RiddleDatabase
import app.database.ShareTarget
import app.model.WallItem
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.squareup.picasso.Picasso
import com.sytavo.halxidhaalesomaliyeed.R

/**
 * Rows of TextActivity, WallActivity and the favourites: type 1 an image, type 2 an ad slot,
 * type 3 a text holding a riddle and its answer.
 */
class WishAdapter(@JvmField val fullList: List<WallItem>, @JvmField val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while a request is out and cleared by either callback, so a failed load does not block
     * the next request; unlike interstitialAd it is kept per instance.
     */
    var isAdLoading = false

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.text_riddle)
        var facebook: Button = itemView.findViewById(R.id.button_facebook)
        var whatsapp: Button = itemView.findViewById(R.id.button_whatsapp)
        var share: Button = itemView.findViewById(R.id.button_share)
        var copy: Button = itemView.findViewById(R.id.button_copy)
        var answer: Button = itemView.findViewById(R.id.button_answer)
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image_wall)
    }

    class AdHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        return fullList[position].viewType
    }

    override fun getItemCount(): Int {
        return fullList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than 3 or 2, for example 1 or 0, gets the image layout.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            3 -> TextHolder(inflater.inflate(R.layout.item_text, parent, false))
            2 -> AdHolder(inflater.inflate(R.layout.item_ad, parent, false))
            else -> ImageHolder(inflater.inflate(R.layout.item_image, parent, false))
        }
        // As in CategoryAdapter, a new view holder requests an interstitial only while none is
        // loaded; isAdLoading keeps the requests from overlapping.
        if (interstitialAd == null) loadInterstitialAd()
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = fullList[position]
        // AdHolder rows get nothing bound here; their layout is shown just as it was inflated.
        if (holder is TextHolder) {
            // The riddle is the text before the first line break, the answer the text after it.
            val text = item.image ?: ""
            // For "Q?\nA" the question is "Q?" and the answer "A"; with no line break the whole
            // text is the question and the answer is empty, and a null text gives two empty
            // strings.
            val question = text.substringBefore('\n')
            val answer = text.substringAfter('\n', "")
            holder.text.text = question
            holder.text.setOnClickListener(OpenWishClickListener(this, position))
            // Only the question goes to the share and copy buttons; the answer reaches only the
            // answer button.
            holder.facebook.setOnClickListener(ShareFacebookClickListener(this, question))
            holder.whatsapp.setOnClickListener(ShareWhatsappClickListener(this, question))
            holder.share.setOnClickListener(ShareGenericClickListener(this, question))
            holder.copy.setOnClickListener(ShareClipboardClickListener(this, question))
            holder.answer.setOnClickListener(AnswerClickListener(this, answer))
        } else if (holder is ImageHolder) {
            // Picasso shows placeholderimage while the image loads and ic_broken if the load
            // fails; calling into() on a reused ImageView replaces the earlier request for it.
            Picasso.get()
                .load(item.image)
                .placeholder(R.drawable.placeholderimage)
                .error(R.drawable.ic_broken)
                .into(holder.image)
        }
    }

    /**
     * Each call builds and shows a new dialog from dialog_answer; nothing here keeps a reference
     * to it after show.
     */
    fun showAnswer(answer: String) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_answer)
        dialog.findViewById<TextView>(R.id.text_answer).text = answer
        dialog.findViewById<Button>(R.id.button_close).setOnClickListener(DismissDialogClickListener(dialog))
        dialog.show()
    }

    fun shareFacebook(text: String?) {
        shareToApp(text, "com.facebook.katana", "Facebook have not been installed")
    }

    fun shareWhatsapp(text: String?) {
        shareToApp(text, "com.whatsapp", "Whatsapp have not been installed")
    }

    // Sends the text to one app, as ShareTextAfterAdCallback does for Twitter and Instagram.
    private fun shareToApp(text: String?, packageName: String, missing: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage(packageName)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        try {
            // setPackage limits the intent to that one app, so when the app is missing
            // startActivity throws ActivityNotFoundException and the toast with the missing
            // message appears instead.
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, missing, Toast.LENGTH_SHORT).show()
        }
    }

    fun shareGeneric(text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }

    fun shareClipboard(text: String?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
    }

    // Shows the loading dialog; ShareAfterAdTask then shows the ad, and the share follows it.
    fun shareAfterAd(shareType: ShareTarget, text: String?) {
        // Handler() binds to the calling thread's looper, which is the main thread when a click
        // calls this, so the task runs there after 1500 ms and receives the dialog that
        // showProgress just put up.
        Handler().postDelayed(ShareAfterAdTask(showProgress(), this, shareType, text), 1500)
    }

    fun shouldShowAd(): Boolean = shouldShowAdFor(activity)

    // Whether AdMob is the configured ad type and an interstitial is loaded
    fun isAdmobInterstitialEnabled(): Boolean {
        // False while a load is in flight, since loadInterstitialAd first sets interstitialAd to
        // null.
        return RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType") == "admob" && interstitialAd != null
    }

    fun loadInterstitialAd() {
        if (!isAdLoading) {
            // The old ad is cleared before the request, so nothing stale is shown while the new
            // one loads; a second call during a load does nothing.
            interstitialAd = null
            isAdLoading = true
            val adRequest = AdRequest.Builder().build()
            // The unit id is read from the stored preferences on every request.
            InterstitialAd.load(activity, RiddleDatabase.getPrefManager().getStatus("AdmobInterstitalId"), adRequest, object : InterstitialAdLoadCallback() {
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

    fun preloadInterstitialAd() {
        // Unlike onCreateViewHolder, this loads only when the stored ad type is "admob".
        if (RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType") == "admob") {
            loadInterstitialAd()
        }
    }

    // Shows the loading dialog, and after 1500 ms DismissAndShowAdTask closes it and shows the ad.
    fun showLoadingThenAd() {
        Handler().postDelayed(DismissAndShowAdTask(showProgress(), this), 1500)
    }

    // Shows the loaded interstitial; once it closes, the next one is preloaded.
    fun showInterstitialAd() {
        // The callback is set before show so that it sees the ad close; with no loaded ad, both
        // calls are skipped.
        interstitialAd?.setFullScreenContentCallback(ReloadAfterAdCallback(this))
        interstitialAd?.show(activity)
    }

    private fun showProgress(): ProgressDialog {
        val dialog = ProgressDialog(activity)
        dialog.setMessage("Jaalala")
        dialog.isIndeterminate = true
        // Not cancelable, so back or an outside tap leaves it up; the dialog is returned so that
        // the delayed task can receive it.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /** This adapter's own interstitial, apart from CategoryAdapter's. */
    companion object {
        @JvmField var interstitialAd: InterstitialAd? = null
    }
}
