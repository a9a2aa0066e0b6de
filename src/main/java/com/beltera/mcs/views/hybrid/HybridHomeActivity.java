package com.beltera.mcs.views.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;
import com.beltera.mcs.views.fragment.HybridHomeFragment;
import com.beltera.mcs.views.statements.ViewStatementActivity;
import com.beltera.mcs.views.webview.DisplayWebPageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The home of the hybrid card app when the host does not attach the card app's screens itself:
 * shows the hybrid home (the web app) full screen, and opens what the web app asks for (a page
 * in the app, a link in the browser, a PDF).
 */
public class HybridHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybrid_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hybrid_home_container, HybridHomeFragment.getInstance(null))
                    .commit();
        }
    }

    /**
     * Opens the page inside the app, with its name as the title.
     */
    public static void openAppWebView(String url, String appName, boolean showHeader, Context context) {
        Intent intent = DisplayWebPageActivity.getLaunchIntent(context, url, appName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the link in the browser.
     */
    public static void openLinkInUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Writes the base64 PDF to the app's cache under the given name.
     *
     * @return the file, or null when it could not be written
     */
    public static File convertBase64ToPdf(String base64Pdf, String fileName, Context context) {
        File file = new File(context.getCacheDir(), fileName + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64Pdf, Base64.DEFAULT));
            return file;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Shows the PDF in the app's PDF viewer.
     */
    public static void showNativePDFViewer(File pdfFile, String title, Context context) {
        if (pdfFile == null) {
            return;
        }
        Intent intent = new Intent(context, ViewStatementActivity.class);
        intent.putExtra(StringSlicer.substring(29 * 11, ""), Uri.fromFile(pdfFile));
        intent.putExtra(StringSlicer.substring(185, ""), title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
