/*
 * Shows the issues of one deposit item as HTML bullet lists, one paragraph per side. onCreate
 * attaches the model, applies the theme, reads the item index and observes the view model's items.
 * Each time the items change, describe rebuilds the text, and ErrorMessages turns each code into a
 * message.
 */
package com.alvetec.rdcframework.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.model.ErrorMessages
import com.alvetec.rdcframework.viewmodel.DepositViewModel
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.ViewStyler

/**
 * Lists the issues of one item of the pending deposit (the item index comes in the
 * "com.alvetec.deposit.selectedItemIndex" extra), front image first.
 */
class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DepositModel.attach(this)
        val schema = AmountFormatter2.getInstance()
        // setTheme has to run before setContentView so the layout inflates with that theme; a
        // themeResId of 0 or below keeps the default theme.
        if (schema.themeResId > 0) setTheme(schema.themeResId)
        setContentView(R.layout.rdc_activity_errors)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ViewStyler.styleToolbar(this, toolbar)
        title = resources.getString(R.string.rdc_item_errors)

        // If the extra is missing, the index is 0, the first item.
        val index = intent.getIntExtra("com.alvetec.deposit.selectedItemIndex", 0)
        val textErrors = findViewById<TextView>(R.id.textErrors)
        textErrors.setTextColor(schema.getTextColor(this))
        val viewModel = ViewModelProvider(this)[DepositViewModel::class.java]
        // If getDepositItems returns null, nothing is observed; a null list or an index past its
        // end leaves the text as it was.
        viewModel.getDepositItems()?.observe(this, Observer { items ->
            val item = items?.getOrNull(index) ?: return@Observer
            textErrors.text = HtmlCompat.fromHtml(describe(item), HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
    }

    /**
     * A side with no issues adds nothing, so an item with no issues gives an empty string. For
     * example, front codes ["ImageTooDark"] and no back codes give "<p><b>front
     * label</b><br/>&#8226; message<br/></p>".
     */
    private fun describe(item: DepositItem): String {
        val builder = StringBuilder()
        if (item.frontErrors().isNotEmpty()) {
            builder.append("<p><b>").append(getString(R.string.rdc_front_label)).append("</b><br/>")
            // true selects the front map; a code missing from it falls back to "SystemError", then
            // to the code itself.
            item.frontErrors().forEach { builder.append("&#8226; ").append(ErrorMessages.formatMessage(this, true, it)).append("<br/>") }
            builder.append("</p>")
        }
        if (item.backErrors().isNotEmpty()) {
            builder.append("<p><b>").append(getString(R.string.rdc_back_label)).append("</b><br/>")
            item.backErrors().forEach { builder.append("&#8226; ").append(ErrorMessages.formatMessage(this, false, it)).append("<br/>") }
            builder.append("</p>")
        }
        return builder.toString()
    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
