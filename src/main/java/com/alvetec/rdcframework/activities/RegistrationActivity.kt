/*
 * Shows a remote deposit registration page in a WebView, choosing the page from the current
 * DepositModel's registration status. onCreate attaches the model, applies theming from
 * AmountFormatter2 and wires the accept and decline buttons only for UNREGISTERED users. It then
 * configures the WebView and sends control to one of the show methods or to requestRegistration.
 * Every page is built by loadHtml, which wraps a title string and the model's status message into
 * a full HTML document. The accept and request paths show a WorkingDialog, call ConnectionMonitor,
 * and on success or error post the same follow-up work to the main thread. The lateinit fields are
 * assigned in onCreate and must not be read before it runs.
 */
package com.alvetec.rdcframework.activities

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.button.MaterialButton
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.utility.EventManager
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.ViewStyler
import executors.AppExecutors
import ui.overlay.WorkingDialog

class RegistrationActivity : AppCompatActivity() {
    /**
     * Points at this activity; it is set first in onCreate and used as the Context for dialogs and
     * toasts.
     */
    lateinit var context: RegistrationActivity
    lateinit var model: DepositModel
    lateinit var schema: AmountFormatter2
    lateinit var progress: ProgressBar
    lateinit var webView: WebView
    lateinit var bottomBar: LinearLayout

    /**
     * Inline style block that loadHtml places in the page head; the dark-scheme media query forces
     * a black background with white text.
     */
    fun getStyleSheet(): String {
        return (("<style type=\"text/css\">body { font-family: sans-serif; font-size: small; margin: 16pt; }"
                + " h1 { font-size: 110%; } p { font-size: medium; }"
                + " @media (prefers-color-scheme: dark) { body { background-color: black!important; color: white!important; } }"
                + " </style>\n")
                )
    }

    /**
     * Tracks the accept event and registers through ConnectionMonitor. Both callbacks run the same
     * onDone, so the result is read from model.registrationStatus afterwards rather than from the
     * callback.
     */
    fun acceptAgreement() {
        EventManager.track(EventManager.RDCUserEvents.viewTermsAccept)
        WorkingDialog.show(context, resources.getString(R.string.rdc_pleasewait))
        val onDone = Runnable {
            WorkingDialog.dismiss()
            when (model.registrationStatus) {
                // On REGISTERED the screen closes. On PENDING the menu is rebuilt, which drops the
                // close item because onCreateOptionsMenu adds it only for UNREGISTERED. Other
                // statuses leave the page unchanged.
                DepositModel.RDCRegistrationStatus.REGISTERED -> finish()
                DepositModel.RDCRegistrationStatus.PENDING -> {
                    context.invalidateOptionsMenu()
                    showPending()
                }

                else -> {}
            }
            // Hides the buttons whatever the outcome, including on error.
            bottomBar.visibility = View.GONE
        }
        // onDone touches views, so each callback posts it through the main-thread executor.
        ConnectionMonitor.get().register(object : ConnectionMonitor.DepositCallback {
            override fun onError(t: Exception) {
                AppExecutors.instance.mainThread().execute(onDone)
            }

            override fun onSuccess() {
                AppExecutors.instance.mainThread().execute(onDone)
            }
        })
    }

    /**
     * Like showPending and showUnknown, this renders a status title through loadHtml and hides the
     * accept/decline bar.
     */
    fun showDisabled() {
        loadHtml(resources.getString(R.string.rdc_deposit_reg_disabled))
        bottomBar.visibility = View.GONE
    }

    fun showPending() {
        loadHtml(resources.getString(R.string.rdc_deposit_reg_pending))
        bottomBar.visibility = View.GONE
    }

    fun showUnknown() {
        loadHtml(resources.getString(R.string.rdc_deposit_reg_unknown))
        bottomBar.visibility = View.GONE
    }

    /**
     * If the model already has a status message, the page renders at once. Otherwise a
     * ConnectionMonitor submit runs first and the page renders after it returns, whether it
     * succeeded or failed.
     */
    fun requestRegistration() {
        if (model.statusMessage != null) {
            loadHtml(resources.getString(R.string.rdc_deposit_registration))
        } else {
            WorkingDialog.show(context, resources.getString(R.string.rdc_pleasewait))
            val onDone = Runnable {
                // Any exception from dismissing is swallowed so that the page still loads.
                try {
                    WorkingDialog.dismiss()
                } catch (e: Exception) {
                }

                val html = resources.getString(
                    R.string.rdc_deposit_registration
                )
                loadHtml(html)
            }
            ConnectionMonitor.get().submit(object : ConnectionMonitor.DepositCallback {
                override fun onError(t: Exception) {
                    AppExecutors.instance.mainThread().execute(onDone)
                }

                override fun onSuccess() {
                    AppExecutors.instance.mainThread().execute(onDone)
                }
            })
        }
    }

    /**
     * description becomes the page title. The body is statusMessage when it is non-null, else a
     * no-accounts paragraph when the status is UNKNOWN, else empty. For example, UNKNOWN with a
     * null message gives "<p>" plus rdc_accounts_none plus "</p>".
     */
    fun loadHtml(description: String) {
        val message = model.statusMessage

        val moreMessage: String = if (message != null) message
        else if (model.registrationStatus == DepositModel.RDCRegistrationStatus.UNKNOWN) {
            String.format(
                "<p>%s</p>",
                context.resources.getString(R.string.rdc_accounts_none)
            )
        } else {
            ""
        }

        // Assembles the doctype, the html tag and a head holding the title, viewport meta and
        // stylesheet. moreMessage is inserted into the body as raw HTML, not escaped.
        val html = String.format(
            "%s\n%s\n<head><title>%s</title>%s\n%s</head>\n<body>%s</body></html>\n",
            "<!DOCTYPE html>",
            "<html xmlns=\"http://opengraphprotocol.org/schema/\" lang=\"en\" xml:lang=\"en\">",
            description,
            "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=2.0\" />",
            getStyleSheet(),
            moreMessage
        )

        // Uses a null base URL and history URL; the string is loaded as UTF-8 text/html.
        webView.loadDataWithBaseURL(
            null, html,
            "text/html", "utf-8", null
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        context = this
        // The model must be attached before current() is read.
        DepositModel.attach(this)
        model = DepositModel.current()

        schema = AmountFormatter2.get()
        // The theme is applied only when its id is positive, and before setContentView so the
        // layout inflates with it.
        if (schema.themeResId > 0) {
            setTheme(schema.themeResId)
        }
        setContentView(R.layout.rdc_activity_registration)

        bottomBar = findViewById(R.id.bottomBar)
        // Only UNREGISTERED users get working buttons. Decline tracks the event and closes with no
        // network call; every other status hides the bar.
        if (model.registrationStatus == DepositModel.RDCRegistrationStatus.UNREGISTERED) {
            val accept = findViewById<MaterialButton>(R.id.rdc_accept_agreement)
            val decline = findViewById<MaterialButton>(R.id.rdc_decline_agreement)

            val background: Int = schema.getBackgroundColor(this)
            bottomBar.setBackgroundColor(background)
            accept.setTextColor(schema.getTextColor(this))
            decline.setTextColor(schema.getTextColor(this))

            schema.styleButton(this, accept, false)
            schema.styleButton(this, decline, false)

            val typeface: Typeface? = schema.typeface
            if (typeface != null) {
                accept.typeface = typeface
                decline.typeface = typeface
            }

            accept.setOnClickListener { acceptAgreement() }
            decline.setOnClickListener {
                EventManager.track(EventManager.RDCUserEvents.viewTermsDecline)
                finish()
            }
        } else {
            bottomBar.visibility = View.GONE
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        actionBar?.setDisplayHomeAsUpEnabled(true)

        ViewStyler.styleToolbar(this, toolbar)
        // Placeholder title, replaced by the page's own title once loading reaches 100.
        context.title = resources.getString(R.string.rdc_registration_title)

        progress = findViewById(R.id.progressBar)
        webView = findViewById(R.id.webView)

        // Kept hidden until onProgressChanged reports completion, so the progress bar shows alone
        // while the page loads.
        webView.visibility = View.INVISIBLE

        val webSettings = webView.settings
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true

        ViewStyler.styleWebView(this, webSettings)
        webView.webChromeClient = object : WebChromeClient() {
            // Stops a completed load from being handled twice. With progress 40, 100, 100 the page
            // is revealed once; a later load climbing to 100 again reveals it again.
            var lastProgress: Int = 0

            override fun onProgressChanged(view: WebView, p: Int) {
                progress.progress = p

                if (p >= 100 && p != lastProgress) {
                    progress.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                    val title = webView.title
                    if (title != null)
                        setTitle(title)
                }
                lastProgress = p;
            }
        }

        webView.webViewClient = object : WebViewClient() {
            // Newer error overload; it calls super and then toasts the error description.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                req: WebResourceRequest,
                err: WebResourceError
            ) {
                super.onReceivedError(view, req, err)
                Toast.makeText(
                    context,
                    "Error Loading Registration: " + err.description, Toast.LENGTH_SHORT
                ).show()
            }

            // Older overload with a code and a description string; it only shows a toast.
            override fun onReceivedError(
                view: WebView, code: Int,
                description: String, url: String
            ) {
                Toast.makeText(
                    context,
                    "Error Loading Registration: $description", Toast.LENGTH_SHORT
                ).show()
            }

            // Returning false lets this WebView load tapped links itself instead of handing them
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }

        // show the page that fits the registration status
        when (model.registrationStatus) {
            DepositModel.RDCRegistrationStatus.DISABLED -> showDisabled()
            // REGISTERED and UNREGISTERED both fetch the agreement page. A status not listed loads
            // nothing, so the WebView stays invisible.
            DepositModel.RDCRegistrationStatus.REGISTERED, DepositModel.RDCRegistrationStatus.UNREGISTERED -> requestRegistration()
            DepositModel.RDCRegistrationStatus.PENDING -> showPending()
            DepositModel.RDCRegistrationStatus.UNKNOWN -> showUnknown()
            else -> {}
        }
    }

    /**
     * Item 1103 exists only for UNREGISTERED users and is pinned to the action bar with its text.
     * Its icon is tinted when the schema asks for that. Returning true displays the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (model.registrationStatus == DepositModel.RDCRegistrationStatus.UNREGISTERED) {
            val close =
                menu.add(Menu.NONE, 1103, Menu.FIRST, resources.getString(R.string.rdc_close))
            if (schema.useTintedIcons()) {
                close.icon = ViewStyler.tintIcon(this, R.drawable.rdc_close,
                    AmountFormatter2.get().getIconTint(this))
            } else {
                close.setIcon(R.drawable.rdc_close)
            }
            close.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // 1103 matches the close item added in onCreateOptionsMenu; like the up arrow, it
            // closes the screen.
            1103 -> finish()
        }

        return false
    }
}
