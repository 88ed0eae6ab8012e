/*
 * Empty ViewModel with no fields or methods of its own.
 */
package app.login.option;

import androidx.lifecycle.ViewModel;

public final class LoginOptionViewModel extends ViewModel {
}
