/*
 * Shows a PDF statement handed over in the launching intent and lets the user share it or save a
 * copy. buildUserInterface inflates the layout, reads the uri and file name extras into fields,
 * sets up the title bar with its right icon as the popup-menu trigger, and ends by calling
 * loadPdf, which sets pdfFile and the pager adapter. The popup routes to sharePdf or savePdf.
 * savePdf starts a document request under code 1021, and onReceiveActivityResult copies pdfFile
 * into the returned uri through writeTo. Sharing and saving both read the pdfFile that loadPdf
 * set.
 */
package com.beltera.mcs.views.statements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.Okio;

public class ViewStatementActivity extends BaseActivity {

    /**
     * View for pdf viewer
     */
    VerticalPdfViewPager pdfViewPager;
    /**
     * Uri of file to view
     */
    private Uri statementUri;
    /**
     * name of the statement file
     */
    private String statementFileName;
    /**
     * pdf file
     */
    private File pdfFile;

    /**
     * Asks the user for a target document; the result arrives in onReceiveActivityResult.
     */
    private void savePdf() {
        // The intent action, category and MIME type below are all built from
        // StringSlicer.substring calls; the document picker only offers a target of the type given
        // here.
        int actionSeed;
        Intent intent = new Intent(StringSlicer.substring(18, (actionSeed = StringSlicer.substring()) * 2 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 42)));

        int categorySeed = StringSlicer.substring();
        intent.addCategory(StringSlicer.substring(693, categorySeed * 2 % categorySeed == 0 ? "": StringDecoder.regionMatches("", 6)));

        int typeSeed = StringSlicer.substring();
        intent.setType(StringSlicer.substring(5, typeSeed * 3 % typeSeed == 0 ? "" : StringDecoder.regionMatches("", 53)));

        // The request code 1021 passed to launch must equal the one tested in
        // onReceiveActivityResult, or the chosen uri is never written.
        int extraKeySeed = StringSlicer.substring();
        String extraKey = StringSlicer.substring(196, extraKeySeed * 2 % extraKeySeed != 0 ? StringDecoder.regionMatches("", 90) : "");
        // The suggested name is statementFileName plus a suffix; if the extra was absent,
        // StringBuilder.append writes the text "null" as the base name.
        StringBuilder fileNameBuilder = new StringBuilder().append(statementFileName);
        int extensionSeed = StringSlicer.substring();
        intent.putExtra(extraKey, fileNameBuilder.append(StringSlicer.substring(2907, extensionSeed * 4 % extensionSeed != 0 ? StringSlicer.substring(31, "") : ""))
                .toString());
        (Integer.parseInt("") != 0 ? null : getStartActivityForResultWrapper())
                .launch(intent, 1021, this);
    }

    /**
     * Shares the pdf file through a FileProvider uri.
     */
    private void sharePdf() {
        // Does nothing when the file no longer exists on storage.
        if (pdfFile.exists()) {
            int actionSeed;
            Intent shareIntent = new Intent(StringSlicer.substring(215, (actionSeed = StringSlicer.substring()) * 5 % actionSeed == 0 ? "" : StringDecoder.regionMatches("", 57)));
            Context context = (Integer.parseInt("") != 0 ? null : this);
            String blank = "";
            StringBuilder authorityBuilder;
            if (Integer.parseInt(blank) != 0) {
                authorityBuilder = null;
            } else {
                authorityBuilder = new StringBuilder();
            }
            // The authority is the package name followed by a fixed suffix. It must equal the
            // authority of a FileProvider declared for the app, and the file must lie in one of
            // its configured paths, or getUriForFile throws IllegalArgumentException.
            String packageName = getApplicationContext().getPackageName();
            StringBuilder packageBuilder;
            if (Integer.parseInt(blank) != 0) {
                packageBuilder = null;
            } else {
                packageBuilder = authorityBuilder.append(packageName);
            }
            int authoritySeed = StringSlicer.substring();
            String authoritySuffix = StringSlicer.substring(87 + -27, authoritySeed * 3 % authoritySeed != 0 ? StringDecoder.regionMatches("", 46) : "");
            String authority;
            if (Integer.parseInt(blank) != 0) {
                authority = null;
            } else {
                authority = packageBuilder.append(authoritySuffix)
                        .toString();
            }
            Uri uri = FileProvider.getUriForFile(context, authority, (Integer.parseInt("") != 0 ? null : this).pdfFile);
            int typeSeed = StringSlicer.substring();
            shareIntent.setType(StringSlicer.substring(149, typeSeed * 4 % typeSeed == 0 ? "": StringSlicer.substring(117, "")));
            int extraKeySeed = StringSlicer.substring();
            shareIntent.putExtra(StringSlicer.substring(29, extraKeySeed * 2 % extraKeySeed == 0 ? "": StringDecoder.regionMatches("", 85)), uri);
            // The grant flags let whichever app the user picks open the content uri without
            // holding its own storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            int chooserSeed = StringSlicer.substring();
            // A chooser is shown so the user picks the target app each time, with a title also
            // taken from StringSlicer.
            startActivity(Intent.createChooser(shareIntent, StringSlicer
                    .substring(142, chooserSeed * 2 % chooserSeed == 0 ? "": StringSlicer.substring(67, ""))));
        }
    }

    private void loadPdf() {

        // With no uri, neither pdfFile nor the adapter is set, so the pager stays empty.
        if (statementUri != null) {
            // The uri's path is used directly as a local file path, so the adapter reads the PDF
            // from the filesystem.
            File file = new File(statementUri.getPath());
            MCSPDFPagerAdapter adapter;
            if (Integer.parseInt("") != 0) {
                adapter = null;
            } else {
                // This is the field that sharePdf and writeTo read later.
                pdfFile = file;
                adapter = new MCSPDFPagerAdapter(this, file.getAbsolutePath());
            }
            pdfViewPager.setAdapter(adapter);
        }

    }

    /**
     * Returns true for every item, so the click counts as handled even for an id that matches
     * neither branch.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.pdf_share) {
            sharePdf();
        } else if (item.getItemId() == R.id.pdf_save) {
            savePdf();
        }
        return true;
    }

    /**
     * The popup is anchored on mIconRight, the title bar's right icon that buildUserInterface
     * wires to this handler.
     */
    private void onMoreClicked(View v) {
        try {
            showPopupMenu(mIconRight);
        } catch (ViewStatementActivityException ex) {
        }
    }

    private void showPopupMenu(View btnMore) {
        // Gravity.END lines the popup up with the end edge of the anchor icon.
        PopupMenu popupMenu = new PopupMenu(this, btnMore, Gravity.END);
        Menu menu = (Integer.parseInt("") != 0 ? null : popupMenu.getMenu());
        String blank = "";
        String shareTitle;
        if (Integer.parseInt(blank) != 0) {
            shareTitle = null;
        } else {
            shareTitle = getString(R.string.statement_share);
        }
        // Both items share group 1; orders 0 and 1 put share above save, and their ids are the
        // ones onMenuItemSelected checks.
        menu.add(1, R.id.pdf_share, 0x0, shareTitle);
        menu = popupMenu.getMenu();
        menu.add(1, (Integer.parseInt(blank) != 0 ? 1 : R.id.pdf_save), 0x1, getString(R.string.statement_save));
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        popupMenu.show();
    }

    @Override
    public void buildUserInterface() {
        int serviceIndex;
        int serviceSeed;
        String blank = "";
        if (Integer.parseInt(blank) != 0) {
            serviceSeed = 1;
            serviceIndex = 1;
        } else {
            serviceSeed = StringSlicer.substring();
            serviceIndex = 13;
        }
        // The service name comes from StringSlicer; the result is cast to LayoutInflater, so it
        // must name the layout inflater service.
        String serviceName = StringSlicer.substring(serviceIndex, serviceSeed * 4 % serviceSeed == 0 ? "": StringSlicer.substring(81, ""));
        LayoutInflater layoutInflater;
        if (Integer.parseInt(blank) != 0) {
            layoutInflater = null;
        } else {
            layoutInflater = (LayoutInflater) getSystemService(serviceName);
        }
        View contentView = layoutInflater.inflate(R.layout.activity_view_statement, null);
        if (Integer.parseInt(blank) == 0) {
            // The inflated view must be set as main content before findViewById, or pdfView would
            // not be found.
            setMainContent(contentView);
        }
        pdfViewPager = (VerticalPdfViewPager) findViewById(R.id.pdfView);
        Intent intent = getIntent();
        // When the extras are missing, statementUri stays null and loadPdf shows nothing, and the
        // title bar gets a null file name.
        if (intent != null) {
            int uriSeed = StringSlicer.substring();
            statementUri = (Integer.parseInt("") != 0 ? null : getIntent())
                    .getParcelableExtra(StringSlicer.substring(29 * 11, uriSeed * 4 % uriSeed == 0 ? "": StringSlicer.substring(70, "")));
            int fileNameSeed = StringSlicer.substring();
            statementFileName = (Integer.parseInt("") != 0 ? null : getIntent())
                    .getStringExtra(StringSlicer.substring(185, fileNameSeed * 5 % fileNameSeed == 0 ? "": StringDecoder.regionMatches("", 33)));
        }
        setTitleBar(true, true, true, statementFileName);
        // The right-hand title bar link is hidden unless the app runs in SDK mode.
        if(!OnDotAppUtils.isSDKMode()){
            mTitleBarRightLink.setVisibility(View.GONE);
        }
        (Integer.parseInt("") != 0 ? null
                : mIconRight).setImageResource(R.drawable.sub_menu);
        // Focusing the title and sending a focus event makes screen readers announce the statement
        // name first.
        mTitlebarText.setFocusable(true);
        mTitlebarText.requestFocus();
        // Portrait is locked only when the app is not an SDK hybrid app.
        if (!OnDotAppUtils.isSDKHybridApp(this)) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        OnDotAppUtils.sendAccessibilityEvent(
                (Integer.parseInt("") != 0 ? null
                        : mTitlebarText),
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
        mTitlebarText
                .setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        (Integer.parseInt("") != 0 ? null
                : mIconRight).setOnClickListener(view -> onMoreClicked(view));
        // Runs last because it needs pdfViewPager and statementUri, which are set above.
        loadPdf();
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);
        // Code 1021 is the request started by savePdf; other codes are left to the superclass call
        // above.
        if (requestCode == 1021) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // try-with-resources closes the stream afterwards. writeTo handles its own copy
                // errors, so this catch covers only failures opening or closing the stream.
                try (OutputStream stream = getContentResolver().openOutputStream(data.getData());) {
                    writeTo(stream);
                } catch (IOException e) {
                    int logSeed = StringSlicer.substring();
                    logger.error(StringSlicer
                            .substring(210 / 42, logSeed * 2 % logSeed == 0 ? "" : StringSlicer.substring(43, "")), e.getMessage(), e);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling shows a toast, while RESULT_OK with null data does nothing at all.
                Toast.makeText(this, getString(R.string.statement_saved_cancelled), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the loaded pdf file into the given stream.
     */
    public void writeTo(OutputStream stream) {
        // writeAll copies every byte of pdfFile into the buffered sink; closing the sink flushes
        // it and closes the wrapped stream.
        try (BufferedSink sink = Okio.buffer(Okio.sink(stream));) {
            sink.writeAll(Okio.source(pdfFile));
        } catch (IOException e) {
            OnDotAppUtils.showToast(getString(R.string.error_while_saving_data), (Integer.parseInt("") != 0 ? null
                    : this), false);
            int logSeed = StringSlicer.substring();
            (Integer.parseInt("") != 0 ? null : this.logger)
                    .error(StringSlicer.substring(49 + 107, logSeed * 4 % logSeed != 0 ? StringSlicer.substring(73, "") : ""), e.getMessage(), e);
            // Returning here keeps the success toast below from showing after the error toast.
            return;
        }
        Toast.makeText(this, getString(R.string.statement_saved), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestData() {

    }
}
