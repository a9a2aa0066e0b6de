package com.banking.bankinglibrary.activities.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.banking.bankinglibrary.controller.FragmentHost;

import java.util.HashMap;
import java.util.Map;

/**
 * The forgot password page (ForgotPasswordActivity's forgot_password_fragment; RegistrationActivity
 * shows its enrolment link the same way): the page at the screen's WEBVIEW_REQUEST_URL extra, asked
 * with the KEY_WEBVIEW_REQUEST_HEADER headers when given; its links open in the same view.
 */
public class ForgotPasswordFragment extends FragmentHost {

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        WebView page = new WebView(requireContext());
        page.getSettings().setJavaScriptEnabled(true);
        page.setWebViewClient(new WebViewClient());
        Map<String, String> headers = (Map<String, String>) getIntent().getSerializableExtra("KEY_WEBVIEW_REQUEST_HEADER");
        page.loadUrl(getIntent().getStringExtra("WEBVIEW_REQUEST_URL"), headers != null ? headers : new HashMap<>());
        return page;
    }
}
