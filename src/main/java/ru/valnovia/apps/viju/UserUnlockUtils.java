/*
 * Reports whether the current user is unlocked, using UserManager; both calls need API level 24 or
 * higher.
 */
package ru.valnovia.apps.viju;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockUtils {

    public static boolean isUserUnlocked2(Context context) {
        UserManager um = context.getSystemService(UserManager.class);
        return um.isUserUnlocked();
    }

}
