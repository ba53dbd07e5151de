package com.google.android.material.datepicker;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The home screen's click listener (the name R8 gave it): with a handler, a weekly button that runs
 * it; with a view and kind 1, the tap on the header's score, rank or avatar, which has no action.
 */
public final class m_2 implements View.OnClickListener {
    public final Function0 handler;

    public m_2(Function0 handler) {
        this.handler = handler;
    }

    public m_2(View view, int kind) {
        this.handler = null;
    }

    @Override
    public void onClick(View view) {
        if (handler != null) {
            handler.invoke();
        }
    }
}
