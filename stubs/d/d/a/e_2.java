/*
 * Part of the stand-in for the obfuscated runtime-permission library d.d.a (see u): the answer
 * when the user comes back from the app's settings page.
 */
package d.d.a;

public interface e_2 {
    /** The permission is granted now. */
    void a();

    /** The permission is still refused. */
    void b();
}
