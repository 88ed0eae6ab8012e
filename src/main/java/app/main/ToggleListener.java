/*
 * Callback interface that reports the new on or off state after a toggle.
 */
package app.main;

public interface ToggleListener {
    void onToggled(boolean isEnabled);
}
