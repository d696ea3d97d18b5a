/*
 * Exposes the dashboard view's attribute array from R.styleable, together with the index of its
 * model attribute within that array.
 */
package app.tuner.sdk.core;

import com.garvorio.peace.R;

/** Attribute ids of the tuner views. */
public final class StyleableRes {
    public static final int[] TunerDashboardControllView = R.styleable.TunerDashboardControllView;
    public static final int TunerDashboardControllView_model = R.styleable.TunerDashboardControllView_model;
}
