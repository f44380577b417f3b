/*
 * Shows a two-column grid of categories with a search box, pull-to-refresh, an optional banner ad
 * and an action_fav menu entry. onCreate checks connectivity first: when offline it only shows an
 * alert. When online it builds the banner if the stored ad type is "admob", shows a loading
 * dialog, sets up the grid and starts LoadCategoriesTask. That task registers a single-value
 * listener on the "TextWishes" database node. Typed search text goes to the adapter's filter, and
 * the banner is paused, resumed and destroyed in step with the activity lifecycle.
 */
package com.sytavo.halxidhaalesomaliyeed.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.listener.CategoryAdapter
import app.model.CategoryItem
import app.database.RiddleDatabase
import app.ui.listener.TextCategoryBackListener
import app.ui.listener.TextCategoryBannerAdListener
import app.ui.listener.TextCategoryCancelListener
import app.ui.listener.TextCategoryListener
import app.ui.listener.TextCategoryRefreshListener
import com.sytavo.halxidhaalesomaliyeed.App
import com.sytavo.halxidhaalesomaliyeed.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ui.dialog.LoadingDialog
import java.lang.ref.WeakReference

class TextCategory : AppCompatActivity() {
    /**
     * Assigned only on the online path of onCreate, so it stays uninitialised after the offline
     * alert.
     */
    lateinit var categories: List<CategoryItem>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Like categories, this is set only when the network is available.
     */
    lateinit var loadingDialog: AlertDialog
    @JvmField var adapter: CategoryAdapter? = null
    @JvmField var swipeRefresh: SwipeRefreshLayout? = null
    var adView: AdView? = null
    @JvmField var adContainer: LinearLayout? = null

    /**
     * Destroys the banner here only if it is on screen; onDestroy releases it in every other case.
     */
    override fun onBackPressed() {
        if (adView != null && adView!!.isShown) {
            adView!!.destroy()
        }
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_category)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_text_cat)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setTitle(R.string.app_name)
        }
        toolbar.setNavigationOnClickListener(TextCategoryBackListener(this))
        adContainer = findViewById(R.id.ads_container)
        // When offline, everything in this block is skipped. swipeRefresh, recyclerView and adView
        // then stay null.
        if (App.isNetworkAvailable()) {
            swipeRefresh = findViewById(R.id.swipeTextCategory)
            // Any stored value other than "admob" leaves adView null, so the pause, resume and
            // back handlers do nothing with it.
            val adType = RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType")
            if (adType.equals("admob")) {
                adView = AdView(this)
                adView!!.setAdUnitId(RiddleDatabase.getPrefManager().getStatus("AdmobBannerId").toString())
                adView!!.setAdSize(AdSize.BANNER)
                adView!!.loadAd(AdRequest.Builder().build())
                adView!!.setAdListener(
                    TextCategoryBannerAdListener(
                        adView!!,
                        this
                    )
                )
            }
            // Shown before loading starts; nothing in this class dismisses it.
            loadingDialog = LoadingDialog(this, "Wait...", R.style.Custom, false, null, null)
            loadingDialog.show()
            categories = ArrayList()
            recyclerView = findViewById<RecyclerView>(R.id.recyler_cat)
            if (recyclerView != null) {
                recyclerView!!.setHasFixedSize(true)
                // Two columns, so ten categories fill five rows.
                recyclerView!!.setLayoutManager(GridLayoutManager(this, 2))
            }
            // Runs after the grid is configured. Results arrive through TextCategoryListener, not
            // through the task's return value.
            LoadCategoriesTask(this).execute()
            if (swipeRefresh != null) {
                swipeRefresh!!.setColorSchemeColors(
                    ContextCompat.getColor(
                        this,
                        R.color.blue
                    ), ContextCompat.getColor(this, R.color.green),
                    ContextCompat.getColor(this, R.color.purple),
                    ContextCompat.getColor(
                        this,
                        R.color.orange
                    )
                )
                swipeRefresh!!.setOnRefreshListener(TextCategoryRefreshListener(this))
            }
            // Returns early so that the offline alert below runs only when no network is
            // available.
            return
        }
        AlertDialog.Builder(this).setTitle("No Internet Connection").setMessage(R.string.internet)
            .setPositiveButton("okk", TextCategoryCancelListener.INSTANCE).setIcon(
            R.drawable.ic_signal
        ).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_view, menu)
        // The SearchView's inner EditText is looked up by id so its text colour, hint and
        // background can be restyled.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        val editText = searchView.findViewById<EditText>(R.id.search_src_text)
        editText.setTextColor(ContextCompat.getColor(this, R.color.black))
        editText.hint = editText.resources.getString(R.string.search)
        editText.background = ContextCompat.getDrawable(this, R.drawable.search_view_background)
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.black))
        searchView.imeOptions = EditorInfo.IME_ACTION_DONE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filters on every change of the query text. It does nothing while adapter or its
            // filter is null.
            override fun onQueryTextChange(newText: String): Boolean {
                if (adapter != null) {
                    val filter = adapter!!.categoryFilter
                    if (filter != null) {
                        filter.filter(newText)
                    }
                }
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action_fav item opens SecondActivity. Every item, including this one, still reaches
        // super for default handling.
        if (item.itemId == R.id.action_fav) startActivity(
            Intent(
                this,
                SecondActivity::class.java
            )
        )
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Only a banner that is currently shown is paused or resumed.
        if (adView != null && adView!!.isShown) {
            adView!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (adView != null && adView!!.isShown) {
            adView!!.resume()
        }
    }

    override fun onDestroy() {
        // Released here too, so a banner that was never shown does not outlive the screen.
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Holds the activity through a WeakReference, so a closed screen can be collected before the
     * task runs. doInBackground checks for null and isFinishing before using it.
     */
    class LoadCategoriesTask(activity: TextCategory) :
        AsyncTask<Void?, Void?, Void>() {
        private val categoryRef: WeakReference<TextCategory>?

        override fun doInBackground(vararg voids: Void?): Void? {
            val category = categoryRef!!.get()
            if (category != null && !category.isFinishing) {
                // Only registers the listener and returns null at once. The data is delivered
                // later to TextCategoryListener, not on this background thread.
                RiddleDatabase.reference.child("TextWishes")
                    .addListenerForSingleValueEvent(TextCategoryListener(category))
            }
            return null
        }

        init {
            categoryRef = WeakReference<TextCategory>(activity)
        }
    }
}
