package app.ui.notification;

import androidx.lifecycle.ViewModel;

/**
 * View model type of the settings layout's binding. The screen binds no values from it;
 * SettingsFragment's SettingsViewModel is this type.
 */
public class NotificationSettingViewModel extends ViewModel {
}
