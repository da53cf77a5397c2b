package com.google.android.material.datepicker;

import android.view.View;

import com.company.dravibex.MainActivity;

/** Merged click listeners; kind 4: the error screen's Retry reloads the WebView. */
public final class o_2 implements View.OnClickListener {
    public final int kind;
    public final Object value;

    public o_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) this.value).binding.webView.reload();
    }
}
