/*
 * Abstract base binding for the notification settings screen. The constructor accepts nine views
 * and keeps four: the back image, the notifications layout, the settings layout and the switch.
 * The setter for NotificationSettingViewModel is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.notification.NotificationSettingViewModel;

public abstract class NotificationSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ConstraintLayout layoutNotifications;
    @NonNull
    public final ConstraintLayout layoutSwitch;
    @NonNull
    public final Switch notificationSwitch;

    /**
     * Views must be passed in this parameter order. The five that are not stored (imgApp,
     * imgBottom and the three texts) are accepted and then dropped.
     */
    public NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView imgApp, ImageView imgBack, ImageView imgBottom,
                                         ConstraintLayout layoutNotifications, ConstraintLayout layoutSettings,
                                         Switch notificationSwitch, TextView txtNotifications, TextView txtNotificationsSub,
                                         TextView txtSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.layoutNotifications = layoutNotifications;
        // layoutSwitch is filled from the layoutSettings parameter, so the settings layout is
        // reached under the name layoutSwitch.
        this.layoutSwitch = layoutSettings;
        this.notificationSwitch = notificationSwitch;
    }

    public abstract void setViewModel(@Nullable NotificationSettingViewModel viewModel);
}
