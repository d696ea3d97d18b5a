/*
 * Part of the stand-in for the obfuscated runtime-permission library d.d.a (see u): the answer to
 * a permission request.
 */
package d.d.a;

import java.util.List;

public interface d_2 {
    /** Some permissions were granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never is true when the system will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
