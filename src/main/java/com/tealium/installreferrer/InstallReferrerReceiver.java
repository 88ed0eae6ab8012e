/*
 * Declares a final class whose static initializer creates two empty HashSets and keeps neither.
 */
package com.tealium.installreferrer;

import java.util.HashSet;

public final class InstallReferrerReceiver {

    static {
        new HashSet<String>();
        new HashSet<String>();
    }

}
