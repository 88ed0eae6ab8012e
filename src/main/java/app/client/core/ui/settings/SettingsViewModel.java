package app.client.core.ui.settings;

import app.ui.notification.NotificationSettingViewModel;

/**
 * View model of the settings screen; the biometric switch reads and writes the preferences
 * directly, so it holds no state.
 */
public final class SettingsViewModel extends NotificationSettingViewModel {
}
