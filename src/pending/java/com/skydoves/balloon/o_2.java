/*
 * Forwards a click to the static q_2.b, passing null, the stored q_2 and the clicked view.
 */
package com.skydoves.balloon;

import android.view.View;

public final class o_2 implements View.OnClickListener {

    public final q_2 a;

    public o_2(B_2 ignored, q_2 instance) {
        this.a = instance;
    }

    @Override
    public final void onClick(View view) {
        q_2.b(null, a, view);
    }
}
