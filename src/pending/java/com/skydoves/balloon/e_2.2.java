/*
 * Forwards a click to the static q_2.d, passing null, the stored q_2 and the clicked view.
 */
package com.skydoves.balloon;

import android.view.View;

public final class e_2 implements View.OnClickListener {

    public final q_2 a;

    public e_2(x_2 ignored, q_2 instance) {
        this.a = instance;
    }

    @Override
    public final void onClick(View view) {
        q_2.d(null, a, view);
    }
}
