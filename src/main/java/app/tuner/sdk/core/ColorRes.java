/*
 * Collects the colour resource ids of the tuner screens, each field holding the R.color id of the
 * same name. These are ids, not colours, so a caller still resolves each one through the resources
 * to get the actual colour value.
 */
package app.tuner.sdk.core;

import com.garvorio.peace.R;

/** Colour ids of the tuner screens. */
public final class ColorRes {
    public static final int colorAccent = R.color.colorAccent;
    public static final int dashboardBlueDark = R.color.dashboardBlueDark;
    public static final int dashboardBlueLight = R.color.dashboardBlueLight;
    public static final int dashboardGreenColor = R.color.dashboardGreenColor;
    public static final int dashboardSectorColor = R.color.dashboardSectorColor;
    public static final int kalimba_light_back = R.color.kalimba_light_back;
    public static final int tunerCenterLineColor = R.color.tunerCenterLineColor;
    public static final int tunerGridBackground = R.color.tunerGridBackground;
    public static final int tunerLineColor = R.color.tunerLineColor;
}
