/*
 * Holds the R.layout ids of the tuner screens under the same names, so a view that inflates one
 * refers to LayoutRes rather than R.
 */
package app.tuner.sdk.core;

import com.garvorio.peace.R;

/** Layout ids of the tuner screens. */
public final class LayoutRes {
    public static final int tuner_view = R.layout.tuner_view;
    public static final int tuner_dashboard_controll_view = R.layout.tuner_dashboard_controll_view;
    public static final int tuner_guzheng_string_item = R.layout.tuner_guzheng_string_item;
    public static final int tuner_kalimba_key_item = R.layout.tuner_kalimba_key_item;
}
