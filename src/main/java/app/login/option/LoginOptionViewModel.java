package app.login.option;

import g.p.a0;

/**
 * Has no state or behaviour beyond its base class.
 */
public final class LoginOptionViewModel extends a0 {
}
