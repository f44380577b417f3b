/*
 * Shows a single text, taken from the launching intent's "wishes" extra, in a TextView under a
 * toolbar that has an up arrow. onCreate inflates the layout and makes the toolbar the action bar.
 * It then copies the extra into wishesText before giving that text to the view.
 */
package com.sytavo.halxidhaalesomaliyeed.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ui.listener.ShowBackListener
import com.sytavo.halxidhaalesomaliyeed.R

open class ShowActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays an empty string when the intent has no "wishes" extra. It is nullable because
     * getStringExtra can return null.
     */
    var wishesText: String? = ""
    var toolbarTitle: String = "Halxidhaale"
    lateinit var wishesView: TextView

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_wishes)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_text)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        wishesView = findViewById(R.id.showmammaaksa)

        if (intent.hasExtra("wishes")) {
            wishesText = intent.getStringExtra("wishes")
        }
        wishesView.text = wishesText
        supportActionBar?.title = toolbarTitle
        toolbar.setNavigationOnClickListener(ShowBackListener(this))
    }
}
