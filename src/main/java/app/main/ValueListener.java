/*
 * Callback interface that passes a changed boolean enabled value to its listener.
 */
package app.main;

public interface ValueListener {
    void onChanged(boolean isEnabled);
}
